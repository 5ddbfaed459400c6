/*
 * Builds the entry form, fills in its defaults, and wires four listeners that share the form's
 * views and one database helper. The date and time buttons each open a picker whose result
 * replaces the button's text. That text is what gets stored, so the date must stay in the
 * yyyy-MM-dd form that the database queries compare against. Choosing a milk type writes its rate
 * into the rate field. Saving reads the name, type, quantity and rate back from the form and
 * inserts one row.
 */
package com.obvidor.MilkDiary;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The day's entry for one customer, on Showdata's form with the customer's name above it. The date
 * is today and the time now unless picked; saving stores the entry with total = rate x quantity.
 */
public class DailyMilkActivity extends AppCompatActivity {
    EditText nameEditText, rateEditText;
    Button dateButton, timeButton, saveButton;
    Spinner quantitySpinner;
    RadioGroup milkTypeGroup;
    /**
     * Creating the helper here only records the context; the database itself is opened by the
     * first addRecord call.
     */
    DiaryDatabaseHelper dbHelper = new DiaryDatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_milk);
        // The native ad fragment goes into the myContainer_fbBanner slot, so this layout must
        // contain a view with that id.
        getSupportFragmentManager().beginTransaction().add(R.id.myContainer_fbBanner, new NativeAdFragment()).commit();
        nameEditText = (EditText) findViewById(R.id.dailynameid);
        dateButton = (Button) findViewById(R.id.showDateid);
        timeButton = (Button) findViewById(R.id.showtimeid);
        rateEditText = (EditText) findViewById(R.id.showrate_editid);
        quantitySpinner = (Spinner) findViewById(R.id.showSpinnerid);
        milkTypeGroup = (RadioGroup) findViewById(R.id.showradiogrpid);
        saveButton = (Button) findViewById(R.id.showupdateid);
        // The form's button is relabelled because this screen adds an entry rather than updating
        // one.
        saveButton.setText("Save");

        Calendar now = Calendar.getInstance();
        // Today's date in yyyy-MM-dd. This is the same form onDateSet writes and the database
        // queries match on.
        dateButton.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime()));
        // Hour and minute are not zero-padded, so five past nine shows as 9:5; onTimeSet uses the
        // same format.
        timeButton.setText(now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE));

        // Every choice in Quantity_in_Liter must parse as a double, because saving converts the
        // selected item with Double.parseDouble.
        ArrayAdapter<CharSequence> quantityAdapter = ArrayAdapter.createFromResource(this, R.array.Quantity_in_Liter,
                android.R.layout.simple_spinner_item);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantitySpinner.setAdapter(quantityAdapter);

        milkTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener());
        dateButton.setOnClickListener(new DateClickListener());
        timeButton.setOnClickListener(new TimeClickListener());
        saveButton.setOnClickListener(new SaveClickListener());
    }

    class DateClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
        @Override
        public void onClick(View view) {
            Calendar c = Calendar.getInstance();
            // The picker opens on today, not on the date already shown on the button.
            new DatePickerDialog(DailyMilkActivity.this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)).show();
        }

        // The picker's month is 0-based.
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // A picked month of 9 is written as 10, so the first of that month in 2026 becomes
            // 2026-10-01.
            dateButton.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
        }
    }

    class TimeClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
        @Override
        public void onClick(View view) {
            Calendar c = Calendar.getInstance();
            new TimePickerDialog(DailyMilkActivity.this, this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            timeButton.setText(hour + ":" + minute);
        }
    }

    // Each milk type sets its rate, as on Showdata.
    class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the text field is set, so a rate typed afterwards replaces this default when
            // the entry is saved.
            if (checkedId == R.id.showradioBuffid) {
                rateEditText.setText("50.00");
            } else if (checkedId == R.id.showradioCowid) {
                rateEditText.setText("45.00");
            }
        }
    }

    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String name = nameEditText.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(DailyMilkActivity.this, "Please First Enter Customer Name!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A milk type must be checked before saving. The checked button's label, not its id,
            // is stored as milktype.
            String milkType = ((RadioButton) findViewById(milkTypeGroup.getCheckedRadioButtonId())).getText().toString();
            double quantity = Double.parseDouble(quantitySpinner.getSelectedItem().toString());
            // The rate field must hold a number; picking a milk type fills it.
            double rate = Double.parseDouble(rateEditText.getText().toString());
            // The total is computed here, for example 2 lit at 45.00 gives 90.0.
            dbHelper.addRecord(name, quantity, dateButton.getText().toString(), milkType, timeButton.getText().toString(),
                    rate, rate * quantity);
            // The form keeps its values after saving, so each further entry needs only the fields
            // that differ.
            Toast.makeText(DailyMilkActivity.this, "Saved " + quantity + " lit for " + name, Toast.LENGTH_SHORT).show();
        }
    }
}
