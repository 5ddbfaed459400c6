/*
 * Lets the user edit one stored milk record. onCreate fills the date, time, rate, quantity spinner
 * and milk-type radio group from intent extras, and only then attaches the listeners. Date and
 * time dialogs write the picked values into their buttons. A change of milk type resets the rate
 * to a fixed price, and the spinner keeps the chosen quantity in a field. SaveClickListener reads
 * those fields and buttons, computes the total and updates the row through DiaryDatabaseHelper by
 * record id, then finishes.
 */
package com.obvidor.MilkDiary;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.nativead.NativeAdFragment;

import java.util.Arrays;
import java.util.List;

public class Showdata extends AppCompatActivity {
    Button dateButton,timeButton,updateButton;
    EditText rateEditText ;
    Spinner quantitySpinner;
    RadioButton buffaloRadio;
    RadioButton cowRadio;
    RadioGroup milkTypeGroup;
    RadioButton checkedRadio;
    String defaultMilkType;
    String selectedQuantity;
    String selectedMilkType = null;
    DiaryDatabaseHelper dbHelper=new DiaryDatabaseHelper(this);
    /**
     * Text from the "Keyidddd" extra, parsed to int on save; a non-numeric value makes the save
     * throw.
     */
    String recordId;

    private void addBannerFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().add(R.id.myContainer_fbBanner,fragment).commit();
    }

    /**
     * After finishing, it starts MainActivity as the root of a new cleared task instead of
     * returning to the previous screen.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_showdata);
        addBannerFragment(new NativeAdFragment());
        dateButton = (Button) findViewById (R.id.showDateid);
        timeButton = (Button) findViewById (R.id.showtimeid);
        rateEditText = (EditText) findViewById (R.id.showrate_editid);
        buffaloRadio =(RadioButton)findViewById (R.id.showradioBuffid);
        cowRadio =(RadioButton)findViewById (R.id.showradioCowid);
        quantitySpinner=(Spinner)findViewById (R.id.showSpinnerid);
        updateButton=(Button)findViewById (R.id.showupdateid);

        milkTypeGroup = (RadioGroup)findViewById (R.id.showradiogrpid);


        Intent intent =getIntent();
        recordId = intent.getStringExtra("Keyidddd");


        String date=intent.getStringExtra("Keyshadte");
        String time =intent.getStringExtra("Keytime");
        String milktype=intent.getStringExtra("Keymilktype");
        String quantity=intent.getStringExtra("Keyquantity");
        String rate=intent.getStringExtra("Keymilkrate");

        dateButton.setText(date);
        timeButton.setText(time);
        // The stored rate gets ".00" appended for display, so "50" shows as "50.00".
        rateEditText.setText(rate+".00");



        // populate the spinner with list of quantity in liter
        ArrayAdapter<CharSequence> quantityAdapter=ArrayAdapter.createFromResource(this,R.array.Quantity_in_Liter,
                android.R.layout.simple_spinner_item);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(quantityAdapter);

        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.Quantity_in_Liter));
        // Selects the entry whose text exactly equals the stored quantity string.
        quantitySpinner.setSelection(stringList.indexOf(quantity));


        // The comparison ignores case, and only these two texts check a radio button.
        if (milktype.equalsIgnoreCase("Buffalo Milk")){
            Toast.makeText(this, "Buffalo Milk",Toast.LENGTH_SHORT).show();
            buffaloRadio.setChecked(true);
        }
        if (milktype.equalsIgnoreCase("Cow Milk")){
            Toast.makeText(this, "Cow Milk",Toast.LENGTH_SHORT).show();
            cowRadio.setChecked(true);

        }

        // Get select radio button  from the radioButton
        int selectedId = milkTypeGroup.getCheckedRadioButtonId();
        RadioButton radioButton = findViewById(selectedId);
        defaultMilkType = radioButton.getText().toString();






        // Attached after the checks above, so filling the form does not trigger the fixed-rate
        // reset in RadioCheckedListener.
        milkTypeGroup.setOnCheckedChangeListener (new Showdata.RadioCheckedListener ());
        dateButton.setOnClickListener (new Showdata.DateClickListener ());
        timeButton.setOnClickListener (new Showdata.TimeClickListener ());
        // selectedQuantity is set only by this listener; the spinner also reports its initial
        // selection after layout, which save relies on when the quantity is left unchanged.
        quantitySpinner.setOnItemSelectedListener(new Showdata.SpinnerSelectionListener ());
        updateButton.setOnClickListener(new Showdata.SaveClickListener());

    }


    class SpinnerSelectionListener  implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected (AdapterView<?> parent, View view,
                                    int position, long id) {
            selectedQuantity = quantitySpinner.getSelectedItem ().toString ();
        }

        @Override
        public void onNothingSelected (AdapterView<?> parent) {
        }
    }

    class TimeClickListener implements View.OnClickListener {
        @Override
        public void onClick (View view) {
            // The dialog starts at the current time in 24-hour mode, not at the record's stored
            // time.
            Calendar cal = Calendar.getInstance ();
            int currentHour = cal.get (Calendar.HOUR_OF_DAY);
            int currentMinute = cal.get (Calendar.MINUTE);

            TimePickerDialog timePickerDialog =
                    new TimePickerDialog (Showdata.this, new Showdata.TimeClickListener.TimeSetListener (),
                            currentHour, currentMinute, true);
            timePickerDialog.setTitle ("Select Time");
            timePickerDialog.show ();
        }

        class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

            @Override
            public void onTimeSet (TimePicker view, int hour, int minute) {


                // Set selected hour and minute in the TimeButton
                timeButton.setText (hour + ":" + minute);
            }
        }
    }


    class DateClickListener implements View.OnClickListener {
        @Override
        public void onClick (View view) {

            // The dialog opens at today's date, not at the record's date.
            Calendar c = Calendar.getInstance();
            int year = c.get (Calendar.YEAR);
            int month = c.get (Calendar.MONTH);
            int day = c.get (Calendar.DAY_OF_MONTH);

            System.out.println ("the selected " + day);

            DatePickerDialog dialog = new DatePickerDialog (Showdata.this,new Showdata.DatePickerListener (),year,month,day);
            dialog.setTitle ("Select Date");
            dialog.show ();
        }
    }

    // An object of a type that implements an OnDateSetListener
    private class DatePickerListener implements DatePickerDialog.OnDateSetListener {

        /**
         * The month arrives 0-based, so month 2 and day 7 become "03" and "07", giving year-03-07
         * in the yyyy-MM-dd form MainActivity parses.
         */
        @Override
        public void onDateSet (DatePicker view, int year, int month,
                               int dayOfMonth) {


            // Set selected date into TextView
            month +=1;

            String monthuse = "" + month;
            String dayofmonth = "" + dayOfMonth;


            // Pad month and day to two digits
            if ((month < 10)) {
                monthuse = "0" + month;
            }
            if ((dayOfMonth < 10)) {
                dayofmonth = "0" + dayOfMonth;
            }
            dateButton.setText (
                    year + "-" + monthuse + "-" + dayofmonth + "");
        }
    }


    /**
     * Fires only on user changes, because it is attached after onCreate checks a button. Buffalo
     * sets the rate to 50.00 and cow to 45.00, replacing any typed rate.
     */
    class RadioCheckedListener  implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged (RadioGroup group, int checkedId) {

            //This is for get a selected radio item id

            checkedRadio= findViewById(group.getCheckedRadioButtonId());

            // was checked change to corresponding rate value by user
            switch (checkedId) {
                case R.id.showradioBuffid:
                    rateEditText.setText("50.00");
                    break;
                case R.id.showradioCowid:
                    rateEditText.setText("45.00");
                    break;
                // Any other id returns early and leaves selectedMilkType as it was.
                default:
                    return;
            }
            Toast.makeText(Showdata.this,checkedRadio.getText() ,Toast.LENGTH_SHORT).show();
            selectedMilkType =(String) checkedRadio.getText();

        }


    }
    class SaveClickListener  implements View.OnClickListener {

        @Override
        public void onClick (View view) {

            // Get all selection user requirement to change parameter
            int id =Integer.parseInt(recordId);
            String selDate = dateButton.getText().toString();
            String selTime = timeButton.getText().toString();
            // If the user never changed the type, the stored type is saved.
            String selectedMilkTypee = (selectedMilkType == null) ? defaultMilkType : selectedMilkType;
            double rate = Double.parseDouble(rateEditText.getText().toString());
            double totalAmount = rate * Double.valueOf(selectedQuantity);


// Code to update database columns

            SQLiteDatabase sqLiteDatabase= dbHelper.getWritableDatabase();
            dbHelper.updateRecord(id,Double.valueOf (selectedQuantity),selDate,selectedMilkTypee,selTime,rate,totalAmount);
            // Closes this screen once updateRecord returns, without restarting MainActivity.
            finish();



        }
    }

}
