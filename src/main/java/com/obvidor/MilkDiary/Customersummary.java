/*
 * Lists every customer name on request and opens SummaryActivity for the name the user taps. The
 * summary button first opens the database by path and then fills the list from a fresh helper. A
 * tap shows the name in a toast and passes it under the extra "KeyName". Back hands MainActivity
 * to AdLauncher.countAndLaunch after this screen finishes.
 */
package com.obvidor.MilkDiary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.example.AdLauncher;

import java.util.ArrayList;

public class Customersummary extends AppCompatActivity {
    Button summaryButton;
     ListView summaryList;
    private String tag=Customersummary.class.getSimpleName();
    /**
     * Created empty and not filled anywhere in this class; the list shows an adapter of plain
     * names instead.
     */
    ArrayList<CustomerEntry> summaryItems=new ArrayList<>();
    DiaryDatabaseHelper dbHelper=new DiaryDatabaseHelper(this);
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdLauncher.countAndLaunch(getApplicationContext(),MainActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customersummary);

        summaryButton=(Button)findViewById(R.id.totalsummarycustomerid);
        summaryList=(ListView)findViewById(R.id.listviewcsterid);
        summaryButton.setOnClickListener(new TotalSummaryClickListener());
        summaryList.setOnItemClickListener(new SummaryItemClickListener());

    }

    /**
     * Opening by path acts as a check that the database can be opened; if it throws, the toast
     * appears and the list keeps whatever it showed before.
     */
    class TotalSummaryClickListener implements View.OnClickListener{

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            dbHelper.getReadableDatabase();
            try {
                String nameDb = getDatabasePath("DoodhwalaDiary_DB").getPath();

                SQLiteDatabase databases = SQLiteDatabase.openDatabase(nameDb, null, SQLiteDatabase.OPEN_READWRITE);

                // The names come from a new helper, not from the handle opened above, which is
                // closed right after.
                ArrayAdapter new_adapter=new ArrayAdapter(Customersummary.this, android.R.layout.simple_list_item_1, new DiaryDatabaseHelper(getApplicationContext()).getCustomerNames());
                summaryList.setAdapter(new_adapter);
                new_adapter.notifyDataSetChanged();
                databases.close();

            } catch (Exception e) {
                Toast.makeText(Customersummary.this, "Database not exits", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Passes the tapped item's text as the customer name SummaryActivity reads from "KeyName".
     */
    class SummaryItemClickListener implements AdapterView.OnItemClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            String item=parent.getItemAtPosition(position).toString();
            Toast.makeText(Customersummary.this,""+item,Toast.LENGTH_SHORT).show();
            Intent in=new Intent(Customersummary.this,SummaryActivity.class);
            in.putExtra("KeyName",item);
            startActivity(in);
        }
    }
}
