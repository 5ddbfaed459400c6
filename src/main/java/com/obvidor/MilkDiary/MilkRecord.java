package com.obvidor.MilkDiary;

/**
 * One diary entry as the screens read it back, each value as SQLite gives it in text.
 */
public class MilkRecord {
    final int id;
    final String name, date, quantity, milktype, time, rate, total;

    public MilkRecord(int id, String name, String date, String quantity, String milktype, String time, String rate, String total) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.quantity = quantity;
        this.milktype = milktype;
        this.time = time;
        this.rate = rate;
        this.total = total;
    }

    @Override
    public String toString() {
        return date + "  " + time + "  " + milktype + "\n" + quantity + " lit x " + rate + " Rs = " + total + " Rs";
    }
}
