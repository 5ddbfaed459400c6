package com.obvidor.MilkDiary;

/**
 * An item of the customer summary's list.
 */
public class CustomerEntry {
}
