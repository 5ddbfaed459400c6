package com.obvidor.MilkDiary;

/**
 * The messaging registration id, once one is saved.
 */
public class FirebaseConfig {
    public static String regId;
}
