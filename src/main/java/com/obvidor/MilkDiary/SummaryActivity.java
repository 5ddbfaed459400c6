/*
 * Reloads one customer's entries into a list on every resume and opens the edit screen for a
 * tapped entry. The entries list is shared: onResume refills it and the click listener reads from
 * it by position, so a tap always maps to the row shown at that place.
 */
package com.obvidor.MilkDiary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * One customer's entries, named by the "KeyName" extra. Tapping an entry opens Showdata to edit
 * it; the list is read again whenever this screen comes back.
 */
public class SummaryActivity extends AppCompatActivity {
    ListView entryList;
    String customerName;
    ArrayList<MilkRecord> entries = new ArrayList<>();
    DiaryDatabaseHelper dbHelper = new DiaryDatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        customerName = getIntent().getStringExtra("KeyName");
        setTitle(customerName);
        entryList = (ListView) findViewById(R.id.summarylistid);
        entryList.setOnItemClickListener(new EntryClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that returning from the edit screen replaces the rows instead of
        // appending copies.
        entries.clear();
        Cursor cursor = dbHelper.queryByName(dbHelper.getReadableDatabase(), customerName);
        while (cursor.moveToNext()) {
            // Column indexes follow the table's order, from _id through total. Every value except
            // the id is read as text.
            entries.add(new MilkRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        entryList.setAdapter(new ArrayAdapter<MilkRecord>(this, android.R.layout.simple_list_item_1, entries));
    }

    class EntryClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            MilkRecord record = entries.get(position);
            Intent intent = new Intent(SummaryActivity.this, Showdata.class);
            // The id is sent as a String, together with the entry's date, time, type, quantity and
            // rate; the name and the total are not passed.
            intent.putExtra("Keyidddd", String.valueOf(record.id));
            intent.putExtra("Keyshadte", record.date);
            intent.putExtra("Keytime", record.time);
            intent.putExtra("Keymilktype", record.milktype);
            intent.putExtra("Keyquantity", record.quantity);
            intent.putExtra("Keymilkrate", record.rate);
            startActivity(intent);
        }
    }
}
