/*
 * Lets the user pick a customer and either a date range or today, then totals milk quantity and
 * amount from the diary database and shows the result as text that can be sent by SMS; for a range
 * it can also write the rows to a CSV file and offer to share it. onCreate binds the views, fills
 * the customer spinner and attaches one listener object per button. The date listeners write
 * zero-padded day-month-year text onto the from and to buttons, and the range listeners read that
 * text back as the query bounds. The shared quantities and amounts lists collect column 3 and
 * column 7 of each matching row and are cleared after a total is shown.
 */
package com.obvidor.MilkDiary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nativead.NativeAdFragment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillingActivity extends AppCompatActivity implements  AdapterView.OnItemSelectedListener{
    private String tag=BillingActivity.class.getSimpleName();
    public Button fromDateButton;
    public Button toDateButton;
    Button todayBillButton;
    Button excelBillButton;
    Button  goButton ;
    Button smsButton;
    SQLiteDatabase database;
    /**
     * Holds the cursor from the most recent bill query; the range and today listeners both assign
     * it and close it once its rows are copied.
     */
    Cursor billCursor;
    /**
     * Raw text of column 3 from each matching row, parsed as a double only when summed, so a
     * non-numeric value throws at summing time.
     */
    ArrayList<String>quantities=new ArrayList<String>();
    /**
     * Raw text of column 7 from each matching row, summed the same way as quantities.
     */
    ArrayList<String>amounts=new ArrayList<String>();
    /**
     * Created when the activity object is constructed; the listeners call it to make sure the
     * database exists and to run its query methods.
     */
    DiaryDatabaseHelper dbHelper=new DiaryDatabaseHelper(this);
    TextView billResultText;
    Spinner customerSpinner;
    ArrayAdapter<String> customerAdapter;
    /**
     * Kept alongside the adapter so the bill listeners can refuse to run with isEmpty() when no
     * customer has been recorded.
     */
    List<String> customerNames;
    /**
     * Uses add rather than replace, so each call stacks another fragment in the banner container;
     * onCreate calls it once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.myContainer_fbBanner, fragment)
                .commit();

    }
	@SuppressLint("ResourceType")
	private void loadCustomerNames(){

        // A fresh helper reads the names; the spinner shows them in the order that list returns.
        customerNames = new DiaryDatabaseHelper(getApplicationContext()).getCustomerNames();

        customerAdapter= new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, customerNames);
        customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerSpinner.setAdapter(customerAdapter);
    }
	
	/**
	 * Sends the file through ACTION_SEND with a preset recipient, subject and body; the chooser
	 * opens only when the file exists and is readable, otherwise the call returns without any
	 * message.
	 */
	public void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String existedEmailId = "billing@example.com";
        String subject = "Doodhwala bill";
        String body = "Total bill";
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{existedEmailId});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        File imageFile = file;
        if (imageFile.exists() && imageFile.canRead()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
            startActivity(Intent.createChooser(intent, "Pick an Email provider"));
        }
    }
	
	@SuppressLint("ResourceType")
	public void exportBillCsv(String customerName, String fromDate, String toDate) {
        DiaryDatabaseHelper  mHelpers = new DiaryDatabaseHelper(getApplicationContext());
        FileWriter fileWriter = null;
        SQLiteDatabase  mDbHelpers = mHelpers.getReadableDatabase();
        try {
        Cursor curCsv = mHelpers.queryByDateRangeAndName(mDbHelpers, fromDate, toDate, customerName);
            // Splitting on a single whitespace character means a name with a leading space yields
            // an empty first token and the file name Customerdate.csv.
            String[] splitStr=customerName.split("\\s");
            String cstmrName=splitStr[0];
            String baseDir = Environment.getExternalStorageDirectory().toString() + "/CustomerDoodhwala/DateWisebill";
            File fileDir = new File(baseDir);
            // mkdirs also creates the CustomerDoodhwala parent when it is missing.
            if (!fileDir.exists())
            {
                fileDir.mkdirs();
            }

            final String fileName = "Customerdate"+cstmrName+".csv";
            File file = new File(fileDir.toString(), fileName);

            // FileWriter truncates any existing file of the same name before writing.
            fileWriter = new FileWriter(file);
            List<String> billQuantity = new ArrayList<String>();
            List<String> billAmount = new ArrayList<String>();
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            int rowCount = curCsv.getCount();
            int colCount = curCsv.getColumnCount();
            // With no matching rows the file is left empty, and no toast or share dialog appears,
            // but the writer, cursor and database are still closed below.
            if (rowCount > 0) {
                curCsv.moveToFirst();
               // This first pass leaves the cursor past the last row, which is why the value loop
               // below repositions it for each row.
               do {
                   String qty=curCsv.getString(3);
                   String total=curCsv.getString(7);
                   billQuantity.add(qty);
                   billAmount.add(total);
               }
               while(curCsv.moveToNext());

                // Inserting Header in the CSV file
                for (int k = 1; k < colCount; k++) {
                    bufferedWriter.write(k != colCount - 1 ? curCsv.getColumnName(k) + "," : curCsv.getColumnName(k));
                }
                bufferedWriter.newLine();

                // Inserting values in CSV file
                for (int h = 0; h < rowCount; h++) {
                    curCsv.moveToPosition(h);
                    for (int j = 1; j < colCount; j++) {
                        // Same comma rule as the header, so each data line lines up with the
                        // header line.
                        bufferedWriter.write(j!= colCount - 1 ? curCsv.getString(j) + "," : curCsv.getString(j));
                    }
                    bufferedWriter.newLine();
                }
                // Totals for the closing bill line
                double bills = 0;
                double billAmt = 0;
                // Sums the quantities; rows with "2" and "1.5" give 3.5, and any unparsable value
                // throws into the catch below after the data rows were already buffered.
                for (int w = 0; w < billQuantity.size(); w++) {
                    bills += Double.parseDouble(billQuantity.get(w));
                }
                for (int a = 0; a < billAmount.size(); a++) {
                    billAmt += Double.parseDouble(billAmount.get(a));
                }
                // Written directly after the last data line with no newline after it, so the file
                // ends on this sentence.
                bufferedWriter.write("Dear "+customerName+" Your Total bill is :::::::::::: "+fromDate+" to "+toDate+" is "+billAmt+" Rs for  "+bills+" lit thank you");
                bufferedWriter.flush();
                Toast.makeText(this, "Exported Successfully in CustomerDoodhwala Folder.", Toast.LENGTH_SHORT).show();
                // Choosing yes shares the file; choosing no runs DialogExitListener, which closes
                // the whole billing screen.
                new AlertDialog.Builder(this)
                        .setTitle("Send Bill Email")
                        .setMessage("Are you sure you want to Send this Excel?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                shareFile(file);
                            }
                        })
                        .setNegativeButton(android.R.string.no,new DialogExitListener())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
            bufferedWriter.close();
            curCsv.close();
            mDbHelpers.close();

        } catch (Exception sqlEx) {
           if(mDbHelpers.isOpen()){
               mDbHelpers.close();
               Toast.makeText(this,""+sqlEx.getMessage().toString(), Toast.LENGTH_SHORT).show();
           }
        }

    }
	
	/**
	 * Finishes the activity; used as the negative button of the share dialog.
	 */
	class DialogExitListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }
	
	/**
	 * Handles the range bill: checks inputs, queries the selected customer between the two button
	 * dates, sums and shows the result.
	 */
	class BillClickListener implements View.OnClickListener{

        @SuppressLint("WrongConstant")
		@Override
        public void onClick(View v) {
           // Until a date is picked the buttons still show their initial captions, which the
           // checks below compare case-insensitively against "From" and "To".
           String fromDate=fromDateButton.getText().toString();
            String toDate=toDateButton.getText().toString();
            if(customerNames.isEmpty()){
                Toast.makeText(BillingActivity.this,"Please First Insert Daily milk!",Toast.LENGTH_SHORT).show();
                return;
            }
            if(fromDate.equalsIgnoreCase("From")){
                Toast.makeText(BillingActivity.this,"Please First Select  FROM Date!",Toast.LENGTH_SHORT).show();
                return;
            }
            if(toDate.equalsIgnoreCase("To")){
                Toast.makeText(BillingActivity.this,"Please First Select  TO Date!",Toast.LENGTH_SHORT).show();
                return;
            }

            // Made visible before the query, so they stay shown even if the query fails and the
            // totals come out as zero.
            billResultText.setVisibility(View.VISIBLE);
            smsButton.setVisibility(View.VISIBLE);

            String cstName=customerSpinner.getSelectedItem().toString();

           // Opening through the helper makes sure the database file exists before it is opened
           // again by path below.
           dbHelper.getReadableDatabase();
            try {
                String nameDb = getDatabasePath("DoodhwalaDiary_DB").getPath();
                SQLiteDatabase databases = SQLiteDatabase.openDatabase(nameDb, null, SQLiteDatabase.OPEN_READWRITE);

              // The bounds are passed as the day-month-year text written by the date listeners.
              billCursor = dbHelper.queryByDateRangeAndName(databases,fromDate,toDate,cstName);
                if (billCursor.moveToFirst()) {
                    do {
                        quantities.add(billCursor.getString(3));
                        amounts.add(billCursor.getString(7));
                    } while (billCursor.moveToNext());

                }
                billCursor.close();
                databases.close();

            } catch (Exception e) {
                // totals below are computed from whatever was collected
            }
            // Summed after the try block, so if the query failed partway the shown totals include
            // only the rows collected before the failure; with no rows both totals are 0.0.
            double bill = 0;
            for (int w = 0;w < quantities.size();w++ ) {
                double d=Double.parseDouble(quantities.get(w));
                bill+=d;
            }
            double billAmt = 0;
            for (int a = 0;a < amounts.size();a++ ) {
                double ds=Double.parseDouble(amounts.get(a));
                billAmt+=ds;
            }
            billResultText.setText("Dear Your bill from "+fromDate+" to "+toDate+" is "+billAmt+" Rs for "+bill+" lit"+"\n"+"Thank You");
            // Cleared so the next click does not add onto this result.
            quantities.clear();
            amounts.clear();
        }
    }
	
	/**
	 * Delegates to sendSms, which sends whatever bill text is currently shown.
	 */
	class SmsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            sendSms();
        }
    }
	
	 @SuppressLint("WrongConstant")
	 protected void sendSms() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:"));
        intent.setType("vnd.android-dir/mms-sms");
        String number = "";
        intent.putExtra("address", number);
        intent.putExtra("sms_body", billResultText.getText().toString());
        try {
            startActivity(intent);
            finish();
            Log.i("Finished sending SMS...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                    "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
	 
	 /**
	  * Passes the current button texts straight to exportBillCsv, without the placeholder and
	  * empty-list checks BillClickListener makes.
	  */
	 class ExcelBillClickListener implements View.OnClickListener{

	        @Override
	        public void onClick(View v) {
	            String fDate=fromDateButton.getText().toString();
	            String tDate=toDateButton.getText().toString();
	            exportBillCsv(customerSpinner.getSelectedItem().toString(),fDate,tDate);

	        }
	    }
	
	/**
	 * Bills only today's entries for the selected customer and hides the result again when there
	 * are none.
	 */
	class TodayBillClickListener implements View.OnClickListener{

        @SuppressLint("WrongConstant")
		@Override
        public void onClick(View v) {
            if(customerNames.isEmpty()){
                Toast.makeText(BillingActivity.this,"Please First Insert Daily milk!",Toast.LENGTH_SHORT).show();
                return;
            }
            billResultText.setVisibility(View.VISIBLE);
            smsButton.setVisibility(View.VISIBLE);
            // Today's date is formatted year-month-day for this query, not the day-month-year text
            // the date buttons produce.
            SimpleDateFormat toDateSdf = new SimpleDateFormat("yyyy-MM-dd");
            billResultText.setText("");
            billResultText.setVisibility(View.VISIBLE);
            String cstName=customerSpinner.getSelectedItem().toString();
            dbHelper.getReadableDatabase();

            try {
                String nameDb = getDatabasePath("DoodhwalaDiary_DB").getPath();
                SQLiteDatabase  databases = SQLiteDatabase.openDatabase(nameDb, null, SQLiteDatabase.OPEN_READWRITE);
                billCursor =  dbHelper.queryByDateAndName(databases,toDateSdf.format(new Date()),cstName);
                // Zero rows take the else branch: a toast, and the result text and SMS button go
                // back to GONE.
                if(billCursor.getCount()!=0){
                    if (billCursor.moveToFirst()) {
                        do {
                            quantities.add(billCursor.getString(3));
                            amounts.add(billCursor.getString(7));
                        } while (billCursor.moveToNext());

                    }
                    double bill = 0;
                    for (int w = 0;w < quantities.size();w++ ) {
                        double d=Double.parseDouble(quantities.get(w));
                        bill+=d;
                    }
                    double billAmt = 0;
                    for (int a = 0;a < amounts.size();a++ ) {
                        double ds=Double.parseDouble(amounts.get(a));
                        billAmt+=ds;
                    }
                    billResultText.setText("Dear "+cstName+" Your bill Today "+toDateSdf.format(new Date())+"  is "+ billAmt +" Rs for "+bill+" lit"+"\n"+"Thank You");
                    // Cleared only on this branch; the empty branch never added to the lists.
                    quantities.clear();
                    amounts.clear();
                }else {
                    Toast.makeText(BillingActivity.this,"Today entery is empty",Toast.LENGTH_SHORT).show();
                    billResultText.setVisibility(View.GONE);
                    smsButton.setVisibility(View.GONE);

                }
               databases.close();
            } catch (Exception e) {
                Toast.makeText(BillingActivity.this, "Database not created", Toast.LENGTH_SHORT).show();
            }


        }
    }
	
	/**
	 * Writes the picked date onto the from button as two-digit day, two-digit month and year,
	 * separated by dashes.
	 */
	private class FromDateListener implements DatePickerDialog.OnDateSetListener {
        // when a date is picked, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year = String.valueOf(selectedYear);
            // DatePicker months are zero-based, so 2 becomes "3" and is then padded to "03"; a day
            // of 5 becomes "05".
            String month = String.valueOf(selectedMonth + 1);
            String day = String.valueOf(selectedDay);
            if (selectedMonth + 1 < 10) {
                month = "0" + month;
            }
            if (selectedDay < 10) {
                day = "0" + day;
            }
            fromDateButton.setText(day + "-" + (month) + "-" + year
                    + "");
        }
    }
	
	/**
	 * Opens a date picker preset to today; the picked value reaches fromDateButton through
	 * FromDateListener.
	 */
	class FromDatePickerClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                System.out.println("the selected " + day);

                DatePickerDialog dialog = new DatePickerDialog(BillingActivity.this, new FromDateListener(), year, month, day);
                dialog.show();
        }
    }
	
	/**
	 * Same as the from picker, but the result goes to toDateButton through ToDateListener.
	 */
	class ToDatePickerClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                System.out.println("the selected " + day);

                DatePickerDialog dialog = new DatePickerDialog(BillingActivity.this, new ToDateListener(), year, month, day);
                dialog.show();
        }
    }
	
	 /**
	  * Same formatting as FromDateListener, applied to the to button.
	  */
	 private class ToDateListener implements DatePickerDialog.OnDateSetListener {
	        // when a date is picked, below method will be called.
	        @Override
	        public void onDateSet(DatePicker view, int selectedYear,
	                int selectedMonth, int selectedDay) {
	            String year = String.valueOf(selectedYear);
	            String month = String.valueOf(selectedMonth + 1);
	            String day = String.valueOf(selectedDay);
	            if (selectedMonth + 1 < 10) {
	                month = "0" + month;
	            }
	            if (selectedDay < 10) {
	                day = "0" + day;
	            }
	            toDateButton.setText(day + "-" + (month) + "-" + year
	                    + "");
	        }
	    }
	
	   @SuppressLint("WrongConstant")
	   @Override
		public void onBackPressed() {
			// super finishes this activity, then MainActivity starts in a new task with the old
			// task cleared, so back lands on a fresh main screen.
			super.onBackPressed();
			Intent upIntent = new Intent(getApplicationContext(),MainActivity.class);
			upIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(upIntent);
		}
	   
	   @SuppressLint("WrongConstant")
	   @Override
		protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_billing);

	        showFragment(new NativeAdFragment());

	        fromDateButton=(Button)findViewById(R.id.fromdateid);
	        goButton=(Button)findViewById(R.id.goid);
	        toDateButton=(Button)findViewById(R.id.todateidi);
	        billResultText=(TextView)findViewById(R.id.tvtotalbillresult);
	        todayBillButton=(Button)findViewById(R.id.todaybillid);
	        smsButton =(Button)findViewById(R.id.smsendid);
	        customerSpinner=(Spinner)findViewById(R.id.spinneridname);
	        excelBillButton=(Button)findViewById(R.id.excelbilldateid);
	        billResultText.setVisibility(View.GONE);
	        smsButton.setVisibility(View.GONE);
	        excelBillButton.setVisibility(View.GONE);
	        customerSpinner.setOnItemSelectedListener(this);
	        loadCustomerNames();
	        
	        fromDateButton.setOnClickListener(new FromDatePickerClickListener());
	        toDateButton.setOnClickListener(new ToDatePickerClickListener());
	        todayBillButton.setOnClickListener(new TodayBillClickListener());
	        goButton.setOnClickListener(new BillClickListener());
	        smsButton.setOnClickListener(new SmsClickListener());
	        excelBillButton.setOnClickListener(new ExcelBillClickListener());
	    }

		/**
		 * Left empty: the listeners read the spinner choice at click time through getSelectedItem.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
