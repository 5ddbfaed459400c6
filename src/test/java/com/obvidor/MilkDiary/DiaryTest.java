/*
 * Drives the app end to end under Robolectric through AppDriver. Every test opens MainActivity,
 * fills a small diary through the daily form, then checks the database rows, the bill texts, the
 * SMS and share intents, or the CSV file. The shared fixture has Ram on 1, 2 and 3 October 2026
 * and Shyam on 2 October. Buffalo milk is priced at 50 and cow milk at 45, so every expected total
 * can be worked out by hand. Customer spinners and the summary list put Ram at index 0 and Shyam
 * at index 1.
 */
package com.obvidor.MilkDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    private static void selectQuantity(Spinner spinner, String litres) {
        List<String> choices = Arrays.asList(spinner.getResources().getStringArray(R.array.Quantity_in_Liter));
        // The choice is made by its index in the same resource array the adapter uses; a litres
        // value missing from the array gives index -1.
        spinner.setSelection(choices.indexOf(litres));
        AppDriver.idle();
    }

    /** One entry on the daily screen; a null date keeps today. */
    private static void addEntry(DailyMilkActivity daily, String name, String date, String litres, boolean cow) {
        ((EditText) daily.findViewById(R.id.dailynameid)).setText(name);
        if (date != null) {
            String[] ymd = date.split("-");
            // A date such as 2026-10-01 becomes year 2026, month 9 and day 1, because the picker
            // counts months from 0.
            AppDriver.pickDate(daily.findViewById(R.id.showDateid), Integer.parseInt(ymd[0]),
                    Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        selectQuantity((Spinner) daily.findViewById(R.id.showSpinnerid), litres);
        // Clicking the type also fills the rate field before the save, with 45.00 for cow milk and
        // 50.00 for buffalo milk.
        daily.findViewById(cow ? R.id.showradioCowid : R.id.showradioBuffid).performClick();
        // The daily screen stays open, so the same activity adds the next entry.
        daily.findViewById(R.id.showupdateid).performClick();
    }

    /** Opens the daily screen from MainActivity's tile. */
    private static DailyMilkActivity daily(MainActivity main) {
        main.findViewById(R.id.imageButton1).performClick();
        return AppDriver.follow();
    }

    /** Ram on 1, 2 and 3 October, Shyam on 2 October. */
    private static MainActivity diary(MainActivity main) {
        DailyMilkActivity daily = daily(main);
        addEntry(daily, "Ram", "2026-10-01", "1.5", false);
        addEntry(daily, "Ram", "2026-10-02", "2", true);
        addEntry(daily, "Ram", "2026-10-03", "1", false);
        addEntry(daily, "Shyam", "2026-10-02", "0.5", false);
        return main;
    }

    private static List<String> rows(android.content.Context context) {
        DiaryDatabaseHelper helper = new DiaryDatabaseHelper(context);
        Cursor cursor = helper.queryAll(helper.getReadableDatabase());
        // Rows are placed by cursor position in queryAll's order, by date and then insertion. The
        // time, at index 5, is left out because it comes from the clock.
        String[] rows = new String[cursor.getCount()];
        while (cursor.moveToNext()) {
            rows[cursor.getPosition()] = cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3) + " "
                    + cursor.getString(4) + " " + cursor.getString(6) + " " + cursor.getString(7);
        }
        return Arrays.asList(rows);
    }

    /** The billing screen from MainActivity's tile, for a customer and a date range. */
    private static BillingActivity billFor(int tile, MainActivity main, int customer, int fromDay, int toDay) {
        main.findViewById(tile).performClick();
        BillingActivity billing = AppDriver.follow();
        billing.customerSpinner.setSelection(customer);
        // Month 9 is October, so a fromDay of 1 shows as 01-10-2026 on the button.
        AppDriver.pickDate(billing.fromDateButton, 2026, 9, fromDay);
        AppDriver.pickDate(billing.toDateButton, 2026, 9, toDay);
        return billing;
    }

    private static String text(BillingActivity billing) {
        return billing.billResultText.getText().toString();
    }

    @Test
    public void dailyEntriesAreStoredWithTheirTotalsAndAnEmptyNameIsRefused() {
        MainActivity main = AppDriver.openMain();
        // Saving with an empty name shows the toast and stores nothing.
        daily(main).findViewById(R.id.showupdateid).performClick();
        assertEquals("Please First Enter Customer Name!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main).size());

        diary(main);
        // 1.5 x 50 = 75, 2 x 45 = 90, 0.5 x 50 = 25 and 1 x 50 = 50. Shyam's entry on the 2nd
        // sorts before Ram's entry on the 3rd.
        assertEquals(Arrays.asList("Ram 2026-10-01 1.5 Buffalo Milk 50 75", "Ram 2026-10-02 2 Cow Milk 45 90",
                "Shyam 2026-10-02 0.5 Buffalo Milk 50 25", "Ram 2026-10-03 1 Buffalo Milk 50 50"), rows(main));
    }

    @Test
    public void aBillSumsOneCustomersRangeWithBothEnds() {
        MainActivity main = AppDriver.openMain();
        main.findViewById(R.id.imageButton4).performClick();
        BillingActivity empty = AppDriver.follow();
        // With no entries yet, Go asks for daily entries first.
        empty.goButton.performClick();
        assertEquals("Please First Insert Daily milk!", ShadowToast.getTextOfLatestToast());

        diary(main);
        main.findViewById(R.id.report).performClick();
        BillingActivity billing = AppDriver.follow();
        // Once entries exist but no from date has been picked, Go asks for one.
        billing.goButton.performClick();
        assertEquals("Please First Select  FROM Date!", ShadowToast.getTextOfLatestToast());

        billing = billFor(R.id.imageButton4, main, 0, 1, 2);
        assertEquals("01-10-2026", billing.fromDateButton.getText().toString());
        billing.goButton.performClick();
        // Ram on the 1st and 2nd gives 75 + 90 = 165 Rs for 1.5 + 2 = 3.5 lit; his entry on the
        // 3rd falls outside the range.
        assertEquals("Dear Your bill from 01-10-2026 to 02-10-2026 is 165.0 Rs for 3.5 lit\nThank You", text(billing));
    }

    @Test
    public void todaysBillSumsTodaysEntriesOrSaysTheDayIsEmpty() {
        MainActivity main = diary(AppDriver.openMain());
        DailyMilkActivity daily = daily(main);
        addEntry(daily, "Ram", null, "2", true);
        addEntry(daily, "Ram", null, "1", false);
        main.findViewById(R.id.imageButton4).performClick();
        BillingActivity billing = AppDriver.follow();
        billing.todayBillButton.performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only the two entries added today count: 2 x 45 + 1 x 50 = 140 Rs for 3.0 lit.
        assertEquals("Dear Ram Your bill Today " + today + "  is 140.0 Rs for 3.0 lit\nThank You", text(billing));

        billing.customerSpinner.setSelection(1);
        billing.todayBillButton.performClick();
        // Shyam has no entry today, so a toast appears and the result text stays hidden.
        assertEquals("Today entery is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, billing.billResultText.getVisibility());
    }

    @Test
    public void theSmsButtonSendsTheBillText() {
        // Shyam has one entry from the 1st to the 31st: 0.5 lit at 50 = 25 Rs.
        BillingActivity billing = billFor(R.id.imageButton4, diary(AppDriver.openMain()), 1, 1, 31);
        billing.goButton.performClick();
        billing.smsButton.performClick();
        Intent sms = AppDriver.nextStarted();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("Dear Your bill from 01-10-2026 to 31-10-2026 is 25.0 Rs for 0.5 lit\nThank You", sms.getStringExtra("sms_body"));
        // Sending the SMS also finishes the billing screen.
        assertTrue(billing.isFinishing());
    }

    @Test
    public void theSummaryListsEachCustomerOnceAndOpensTheirEntries() {
        diary(AppDriver.openMain()).findViewById(R.id.imageButton12).performClick();
        Customersummary summary = AppDriver.follow();
        summary.summaryButton.performClick();
        ListView names = summary.summaryList;
        // Ram's three entries still produce one name, so the list holds two.
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("Shyam", names.getAdapter().getItem(1));
        shadowOf(names).performItemClick(0);
        SummaryActivity entries = AppDriver.follow();
        assertEquals("Ram", entries.customerName);
        // Tapping the first name opens Ram's summary, which lists all three of his entries.
        assertEquals(3, entries.entryList.getAdapter().getCount());
    }

    @Test
    public void editingAnEntryChangesItInTheDatabaseAndTheList() {
        diary(AppDriver.openMain()).findViewById(R.id.imageButton12).performClick();
        Customersummary summary = AppDriver.follow();
        summary.summaryButton.performClick();
        shadowOf(summary.summaryList).performItemClick(0);
        ActivityController<SummaryActivity> entries = AppDriver.followController();
        shadowOf(entries.get().entryList).performItemClick(0);
        // Ram's earliest entry, priced at 50.00, opens in the edit form.
        Showdata edit = AppDriver.follow();
        assertEquals("2026-10-01", edit.dateButton.getText().toString());
        assertEquals("50.00", edit.rateEditText.getText().toString());
        // Under Robolectric the edit screen's ad reports a failed load instead of showing.
        assertTrue(((TextView) edit.findViewById(R.id.native_ad_status)).getText().toString().startsWith("Ad failed to load"));

        selectQuantity(edit.quantitySpinner, "2.5");
        edit.cowRadio.performClick();
        edit.updateButton.performClick();
        assertTrue(edit.isFinishing());
        // 2.5 lit of cow milk at 45 gives 112.5, written into the first row.
        assertEquals("Ram 2026-10-01 2.5 Cow Milk 45 112.5", rows(edit).get(0));
        // Pausing and resuming reruns SummaryActivity.onResume, which reloads the list from the
        // database.
        entries.pause().resume();
        assertTrue(entries.get().entryList.getAdapter().getItem(0).toString().endsWith("2.5 lit x 45 Rs = 112.5 Rs"));

        shadowOf(entries.get().entryList).performItemClick(1);
        edit = AppDriver.follow();
        edit.rateEditText.setText("47");
        edit.updateButton.performClick();
        // A typed rate replaces the type's default: 2 lit at 47 gives 94.
        assertEquals("Ram 2026-10-02 2 Cow Milk 47 94", rows(edit).get(1));
    }

    @Test
    public void theExcelReportWritesTheRangeAndSharesTheFile() throws Exception {
        MainActivity main = diary(AppDriver.openMain());
        main.findViewById(R.id.imageButton42).performClick();
        // The intent from this tile is consumed here. billFor then opens the report from its own
        // tile, which must also start ExcelActivity for the cast to hold.
        assertEquals(ExcelActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        ExcelActivity excel = (ExcelActivity) billFor(R.id.reportbillexcelnew, main, 0, 1, 2);
        assertEquals(View.VISIBLE, excel.excelBillButton.getVisibility());
        excel.excelBillButton.performClick();

        // The expected file name ends with the customer's name, Ram, under a report folder on
        // external storage.
        File csv = new File(Environment.getExternalStorageDirectory(), "CustomerDoodhwala/DateWisebill/CustomerdateRam.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        // The file holds a header, Ram's two entries in the range, and a summary line with the
        // same 165 Rs and 3.5 lit as the bill.
        assertEquals(4, lines.size());
        assertEquals("name,date,quantity,milktype,time,rate,total", lines.get(0));
        assertTrue(lines.get(1).startsWith("Ram,2026-10-01,1.5,Buffalo Milk,"));
        assertTrue(lines.get(2).startsWith("Ram,2026-10-02,2,Cow Milk,"));
        assertEquals("Dear Ram Your Total bill is :::::::::::: 01-10-2026 to 02-10-2026 is 165.0 Rs for  3.5 lit thank you", lines.get(3));

        AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the dialog shown after the export starts a chooser whose send intent carries
        // the CSV file's Uri.
        email.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(csv), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
