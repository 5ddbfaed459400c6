/*
 * Wraps the single entries table. addRecord and updateRecord both build their values through
 * entryValues. Five query methods return Cursors ordered by _id, with date first wherever more
 * than one date can match. These queries run on a database the caller passes in and leave the
 * Cursor for the caller to close, while getCustomerNames opens, reads and closes on its own. Only
 * the range query takes its dates as dd-MM-yyyy, and it converts them before comparing.
 */
package com.obvidor.MilkDiary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The diary's database: one table of daily milk entries, whose columns come back in the order _id,
 * name, date, quantity, milktype, time, rate, total. Dates are kept as yyyy-MM-dd.
 */
public class DiaryDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "DoodhwalaDiary_DB";
    private static final String TABLE = "milk_entries";

    public DiaryDatabaseHelper(Context context) {
        // This is version 1; the helper calls onCreate only when no database of this name exists
        // yet.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only ever grow, so ordering by _id keeps the order in which entries
        // were added.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT,"
                + " quantity REAL, milktype TEXT, time TEXT, rate REAL, total REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The name is left out so that an update cannot change whose entry a row is; addRecord adds it
     * separately.
     */
    private static ContentValues entryValues(double quantity, String date, String milktype, String time, double rate, double total) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("quantity", quantity);
        values.put("milktype", milktype);
        values.put("time", time);
        values.put("rate", rate);
        values.put("total", total);
        return values;
    }

    public long addRecord(String name, double quantity, String date, String milktype, String time, double rate, double total) {
        ContentValues values = entryValues(quantity, date, milktype, time, rate, total);
        values.put("name", name);
        // Returns the new row's _id, or -1 if the insert fails.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public void updateRecord(int id, double quantity, String date, String milktype, String time, double rate, double total) {
        // Only the row whose _id matches is changed; the id is bound as a text argument.
        getWritableDatabase().update(TABLE, entryValues(quantity, date, milktype, time, rate, total),
                "_id = ?", new String[]{String.valueOf(id)});
    }

    public Cursor queryAll(SQLiteDatabase db) {
        // Dates in yyyy-MM-dd sort as text in calendar order, so 2026-10-02 comes after
        // 2026-10-01, and entries of the same day follow in insertion order.
        return db.rawQuery("SELECT * FROM " + TABLE + " ORDER BY date, _id", null);
    }

    public Cursor queryByDate(SQLiteDatabase db, String date) {
        return db.rawQuery("SELECT * FROM " + TABLE + " WHERE date = ? ORDER BY _id", new String[]{date});
    }

    public Cursor queryByName(SQLiteDatabase db, String name) {
        return db.rawQuery("SELECT * FROM " + TABLE + " WHERE name = ? ORDER BY date, _id", new String[]{name});
    }

    public Cursor queryByDateAndName(SQLiteDatabase db, String date, String name) {
        return db.rawQuery("SELECT * FROM " + TABLE + " WHERE date = ? AND name = ? ORDER BY _id", new String[]{date, name});
    }

    /** from and to are dd-MM-yyyy, as the billing screen shows them; both days belong to the range. */
    public Cursor queryByDateRangeAndName(SQLiteDatabase db, String from, String to, String name) {
        // BETWEEN includes both ends, so a range from 01-10-2026 to 02-10-2026 takes the entries
        // of both days.
        return db.rawQuery("SELECT * FROM " + TABLE + " WHERE name = ? AND date BETWEEN ? AND ? ORDER BY date, _id",
                new String[]{name, storedDate(from), storedDate(to)});
    }

    // dd-MM-yyyy to yyyy-MM-dd
    private static String storedDate(String shownDate) {
        String[] parts = shownDate.split("-");
        // Turns 01-10-2026 into 2026-10-01; the input must have exactly three dash-separated
        // parts.
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    /** Each customer once, in name order; the helper's database is closed afterwards. */
    public List<String> getCustomerNames() {
        List<String> names = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT name FROM " + TABLE + " ORDER BY name", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        // Closing the helper closes its cached database; the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        close();
        return names;
    }
}
