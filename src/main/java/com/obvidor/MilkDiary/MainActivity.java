/*
 * Acts as the milk diary's home screen. onCreate binds each tile, meaning an image button and the
 * layout around it, to the shared onClick, which opens the daily entry, billing, Excel report or
 * customer summary screen. It also builds a Play Store version checker, asks for storage write
 * permission and subscribes to Firebase topics using a saved registration id. onResume registers a
 * local receiver for registration and push broadcasts and a system receiver for time changes, and
 * onPause unregisters both. Two further listeners load yesterday's records into the bills list and
 * export every row to a shared CSV file.
 */
package com.obvidor.MilkDiary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.AdLauncher;
import com.example.mylibrary.ExitActivity;
import com.example.nativead.NativeAdFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obvidor.MilkDiary.firebase.MyFirebaseMessagingService;
import com.robohorse.gpversionchecker.GPVersionChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    MilkRecord currentBill;
    ImageButton summaryButton;
    ImageButton excelReportButton;

    LinearLayout summaryLayout;
    boolean run=false;
    SQLiteDatabase database;
    /**
     * Filled only by LoadBillsClickListener, which appends on every tap and never clears, so
     * records from earlier taps stay in the list.
     */
    ArrayList<MilkRecord> bills =new ArrayList<>();
    /**
     * Built as a field initializer with the activity as context, before onCreate runs;
     * LoadBillsClickListener uses it.
     */
    DiaryDatabaseHelper dbHelper= new DiaryDatabaseHelper(MainActivity.this);
    Button excelButton,bulkInsertButton,bulkSqliteButton;
    Cursor cursor;
    LinearLayout reportLayout;
    LinearLayout reportExcelLayout;
    LinearLayout bulkLayout;
    ImageButton billButton;
    ImageButton addCustomerButton;
    LinearLayout addCustomerLayout;



    /**
     * Group and item id are both 1, so the single item added in onCreateOptionsMenu is the one
     * matched by case 1 in onOptionsItemSelected.
     */
    private int menuGroupId = 1;
    int menuItemId = 1;
    private BroadcastReceiver registrationReceiver;



    // Catch an action that is broadcast when the date has changed
    private final BroadcastReceiver dateChangeReceiver =new DateChangeReceiver();

    /**
     * Registered in onResume for time, timezone and date changes; the first two show their action
     * name in a toast.
     */
    class DateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (action.equals(Intent.ACTION_TIME_CHANGED ) || action.equals (Intent.ACTION_TIMEZONE_CHANGED)) {
                Toast.makeText(context,"date changes"+action,Toast.LENGTH_SHORT).show();
                Log.d("SSSSSDSSDDD","date change"+action);

            }else {
                // Reached for ACTION_DATE_CHANGED, the third action in the filter that onResume
                // builds.
                Toast.makeText(context,"current date and time  ",Toast.LENGTH_SHORT).show();

            }

        }


    }



    @Override
    public void onClick(View v) {

        // Each destination has two ids, an image button and its layout, so a tap on either lands
        // on the same method: imageButton1 and add_customer open daily entry, report and
        // imageButton4 open billing.
        switch (v.getId()){
            case R.id.imageButton1:
                addCustomer(v);
                break;
            case R.id.add_customer:
                addCustomer(v);
                break;
            case R.id.report:
                reportBill(v);
                break;
            case R.id.imageButton4:
                reportBill(v);
                break;
             case R.id.summaryid:
                summarycustomer(v);
                break;

            case R.id.imageButton12:
                summarycustomer(v);
                break;

            case R.id.imageButton42:
                reportBillexcelnew(v);
                break;
            case R.id.reportbillexcelnew:
                reportBillexcelnew(v);
                break;

        }


    }

    private void addCustomer(View view) {
        Intent intent=new Intent(MainActivity.this, DailyMilkActivity.class);
        startActivity(intent);
    }
    private void addBannerFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().add(R.id.myContainer_fbBanner,fragment).commit();
    }


    /**
     * findViewById only works after setContentView, and every listener is set here, before the
     * screen is first shown.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addBannerFragment(new NativeAdFragment());
        billButton = (ImageButton)findViewById(R.id.imageButton1);
        addCustomerButton=(ImageButton)findViewById(R.id.imageButton4);

        addCustomerLayout=(LinearLayout)findViewById(R.id.add_customer);
        reportLayout =(LinearLayout)findViewById(R.id.report);
        summaryButton=(ImageButton)findViewById(R.id.imageButton12);
        summaryLayout=(LinearLayout)findViewById(R.id.summaryid) ;

        excelButton= (Button) findViewById(R.id.excelbtnid);
        bulkInsertButton=(Button)findViewById(R.id.bulkinsertrowid);
        bulkSqliteButton=(Button)findViewById(R.id.bulksqliteid);
        // Hidden, but its export listener is still attached below.
        excelButton.setVisibility(View.GONE);

       excelReportButton=(ImageButton)findViewById(R.id.imageButton42);
       reportExcelLayout=(LinearLayout)findViewById(R.id.reportbillexcelnew);
        bulkLayout=(LinearLayout)findViewById(R.id.bulk_linid);
        bulkLayout.setVisibility(View.GONE);


        reportLayout.setOnClickListener(this);
        addCustomerLayout.setOnClickListener(this);
        billButton.setOnClickListener(this);
        addCustomerButton.setOnClickListener(this);
        summaryButton.setOnClickListener(this);
        summaryLayout.setOnClickListener(this);
        excelReportButton.setOnClickListener(this);
        reportExcelLayout.setOnClickListener(this);

        GPVersionChecker.Builder builder = new GPVersionChecker.Builder(this);
        builder.create();


        // Storage permission for writing the CSV export
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This class never reads the result for request code 1; until the permission is
                // granted, the export's file write throws and lands in its catch block.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        excelButton.setOnClickListener(new MainActivity.ExportCsvClickListener());
        bulkInsertButton.setOnClickListener(new MainActivity.LoadBillsClickListener());
        bulkSqliteButton.setOnClickListener(new MainActivity.BillListClickListener());

        // Created here, before onResume first registers it, so the registration there never
        // receives null.
        registrationReceiver =new RegistrationReceiver();

        subscribeToTopics();
    }

    /**
     * Listens through the local broadcast manager, so only broadcasts sent inside this app reach
     * it.
     */
    class RegistrationReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {



            // After registration it subscribes to "global", then calls subscribeToTopics to also
            // subscribe to "application" once a regId is saved.
            if (intent.getAction().equals("registrationComplete")){
                FirebaseMessaging.getInstance().subscribeToTopic("global");
                subscribeToTopics();

            }

            else if (intent.getAction().equals("pushNotification")){

                String string =intent.getStringExtra("message");
            }
        }

    }

    // Keep the saved registration id and subscribe to the "application" topic
    private void subscribeToTopics() {

        // A missing or empty "regId" skips the subscription and leaves FirebaseConfig.regId
        // unchanged.
        SharedPreferences pref =getApplicationContext().getSharedPreferences("ah_firebase",MODE_PRIVATE);
        String regid =pref.getString("regId",null);

        if (!TextUtils.isEmpty(regid)){
            FirebaseConfig.regId=regid;
            FirebaseMessaging.getInstance().subscribeToTopic("application");

        }

    }

    /**
     * Formats in the device's default time zone; on the first day of a month, the Calendar rolls
     * back to the last day of the previous month.
     */
    private String getYesterdayDateText() {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(getYesterdayDate());
    }

    @SuppressLint("WrongConstant")
    private Date getYesterdayDate() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }



    /**
     * Opens billing directly, while the Excel and summary screens below go through AdLauncher.
     */
    private void reportBill(View view) {

        Intent intent=new Intent(MainActivity.this,BillingActivity.class);
        startActivity(intent);


    }




    private void reportBillexcelnew(View view) {

        AdLauncher.showAdThenLaunch(this,true,ExcelActivity.class);

    }
    private void summarycustomer(View view) {
    AdLauncher.showAdThenLaunch(this,true,Customersummary.class);
    }


    /**** Method for Sharing File
     */
    public void shareFile(File file) {
        if (file==null)
            return;
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Doodhwala bill with Attachment bill");
        intentShareFile.putExtra(Intent.EXTRA_TEXT, "Total Monthly bill  \n");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.getAbsoluteFile()));
        intentShareFile.setType("text/plain");
        startActivity(Intent.createChooser(intentShareFile, "Pick an Email provider"));
    }
    /**
     * Reads yesterday's rows, moves each date forward one day and appends a MilkRecord per row to
     * bills, so yesterday's entries come back dated today.
     */
    class LoadBillsClickListener implements View.OnClickListener{


        @SuppressLint("WrongConstant")
        @Override

        public void onClick(View view) {

            String yesday =getYesterdayDateText();
            SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();


            try {

                SQLiteDatabase db=SQLiteDatabase.openDatabase("/data/data/dailymilkdiary.doodhwala/databases/Doodhwala_DB",null,SQLiteDatabase.OPEN_READWRITE);

                cursor =dbHelper.queryByDate(database,yesday);


                // moveToFirst returns false on an empty result, so no record is added.
                if (cursor.moveToFirst()){
                    do {

                        // _id is read as text and parsed, so a non-numeric value throws and ends
                        // the loop in the catch.
                        int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id")));
                        String name =cursor.getString(cursor.getColumnIndex("name"));
                        String date =cursor.getString(cursor.getColumnIndex("date"));
                        String quantity =cursor.getString(cursor.getColumnIndex("quantity"));
                        String milktype =cursor.getString(cursor.getColumnIndex("milktype"));
                        String time =cursor.getString(cursor.getColumnIndex("time"));
                        String rate = cursor.getString(cursor.getColumnIndex("rate"));
                        String total = cursor.getString(cursor.getColumnIndex("total"));







                        SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd");

                        // Shift the stored date forward by one day
                        Calendar calendar = Calendar.getInstance();
                        // A date not in yyyy-MM-dd form makes parse throw, which stops the loop;
                        // records added before that stay in bills.
                        calendar.setTime(dateformatJava.parse(date));
                        // Calendar rolls over month and year, so day 31 of a 31-day month becomes
                        // day 1 of the next month.
                        calendar.add(Calendar.DATE, 1);
                        String modifiedDate = dateformatJava.format(calendar.getTime());




                        currentBill = new MilkRecord(id, name, modifiedDate,quantity, milktype, time,rate,total);
                        bills.add(currentBill);
                    }

                    while (cursor.moveToNext());
                }


            } catch (Exception e) {

                // Any failure, whether opening, query, parse or cursor, shows this same message.
                Toast.makeText(getApplicationContext(), "Database not created",
                        Toast.LENGTH_SHORT).show();
            }



        }

    }

    class BillListClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (!bills.equals(bills)){

            }


            for (MilkRecord i : bills){
            }

        }
    }

    /**
     * The helper is created once, when this listener is built in onCreate. Every tap takes its
     * database again, since an export error closes it.
     */
    class ExportCsvClickListener implements View.OnClickListener{
        DiaryDatabaseHelper helper= new DiaryDatabaseHelper(getApplicationContext());
        /**
         * Opened once when onCreate builds the listener; onClick opens it again on every tap.
         */
        SQLiteDatabase database=helper.getReadableDatabase();
        Cursor cursor;

        @SuppressLint("WrongConstant")
        @Override

        public void onClick(View view) {

            try {

                database=helper.getReadableDatabase();
                // queryAll reads all rows. The cursor is walked twice: once to collect columns 3
                // and 7, once to write every row.
                cursor =helper.queryAll(database);

                // Create a File to export a csv format
                File DataFile = new File(Environment.
                        getExternalStorageDirectory(), "MydoodhBackUp.csv");

                // FileWriter creates or empties the file, so with zero rows it is left empty and
                // nothing is shared.
                FileWriter fileWriter = new FileWriter(DataFile);

                ArrayList<String> quan =new ArrayList<String>();
                ArrayList<String> totalmonth =new ArrayList<String>();

                 BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);


                int rowCount = cursor.getCount();//Amount of rows of the cursor
                int colCount = cursor.getColumnCount();//amout of columns of the cursor

                // With no rows, nothing is written, no toast is shown and nothing is shared, but
                // the writer and cursor are still closed.
                if(rowCount > 0){

                    cursor.moveToFirst();

                    do {

                        // Columns are taken by position; the summary line treats column 3 as
                        // liters and column 7 as rupees.
                        quan.add(cursor.getString(3));


                      totalmonth.add(cursor.getString(7));
                    } while (cursor.moveToNext());




                    // Settings for Heading names from database
                    for (int i = 0; i < colCount; i++) {
                        if (i != colCount - 1) {
                            bufferedWriter.write(cursor.getColumnName(i) + ",");
                        } else {
                            bufferedWriter.write(cursor.getColumnName(i));
                        }
                    }
                    bufferedWriter.newLine();

                    //Next line for writing row values from the corresponding columns
                    for (int i = 0; i < rowCount; i++) {

                        // The collecting loop left the cursor past the last row, so each row is
                        // positioned explicitly.
                        cursor.moveToPosition(i);

                        for (int j = 0; j < colCount; j++) {
                            if (j != colCount - 1) {
                                bufferedWriter.write(cursor.getString(j) + ",");

                            } else {
                                bufferedWriter.write(cursor.getString(j));

                            }
                        }
                        bufferedWriter.newLine();

                    }
                    // Values are parsed only now, so a non-numeric cell throws after the rows are
                    // written. For example, column 3 values "1.5" and "2" with column 7 values
                    // "75" and "100" give sum 3.5 and summonth 175.0.
                    double sum = 0;
                    double summonth = 0;
                    for (int i = 0; i < quan.size(); i++)
                        sum += Double.parseDouble(quan.get(i));
                    for (int i = 0; i < totalmonth.size(); i++)
                        summonth += Double.parseDouble(totalmonth.get(i));

                    // Using the example sums, this writes "... 175.0 Rs for 3.5 lit thank you".
                    bufferedWriter.write( "Dear  "+ "Your Total bill is :::::::::::: "+summonth +" Rs for  "+sum+" lit"+" thank you");

                    // Flushing before shareFile puts the data in the file before the chooser hands
                    // it out; the close comes after.
                    bufferedWriter.flush();

                    Toast.makeText(MainActivity.this, "Exported Successfully.", Toast.LENGTH_SHORT).show();
                    shareFile(DataFile);
                }
                bufferedWriter.close();
                cursor.close();


            } catch (Exception sqlEx) {
                // The toast shows only when the database was still open; the helper's database is
                // closed here.
                if (database.isOpen()) {
                    database.close();

                    Toast.makeText(MainActivity.this, ""+ sqlEx.getMessage().toString(), Toast.LENGTH_SHORT).show();

                }
            }
        }

    }



    @Override
    public void onBackPressed() {
        // The static field is set before ExitActivity starts, so it is in place when that screen
        // is created.
        ExitActivity.startState = 1;
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(),ExitActivity.class);
        // The two flags start ExitActivity as the only activity of a fresh task, after super has
        // already finished this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public void onPause() {

        // Context.unregisterReceiver throws if the receiver is not registered, so this depends on
        // onResume having registered it.
        unregisterReceiver(dateChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu item 1
        final MenuItem menuItem1 = menu.add(menuGroupId, menuItemId, menuItemId, "");

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids 1 to 6 are consumed; any other id, such as the home button, goes to the superclass.
        switch (item.getItemId()) {
            case 1:
                Toast.makeText(MainActivity.this,"Menu 1",Toast.LENGTH_LONG).show();
                // Menu item 1 Tap
                return true; // Consume the menu action
            case 2:
                // Return true and do nothing.
                return true;
            case 3:
                // Return true and do nothing.
                return true;

            case 4:
                // Return true and do nothing.
                return true;
            case 5:
                // Return true and do nothing.
                return true;
            case 6:
                // Return true and do nothing.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver listens for both actions through two separate filters, until onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver
                ,new IntentFilter("registrationComplete"));


        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver
                ,new IntentFilter("pushNotification"));
        // Runs on every return to this screen, after both local receivers are registered.
        MyFirebaseMessagingService.clearNotifications(getApplicationContext());

        // Date and time changes are heard while this screen shows.
        IntentFilter dateFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        dateFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateChangeReceiver, dateFilter);


    }

}
