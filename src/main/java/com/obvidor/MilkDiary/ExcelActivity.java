package com.obvidor.MilkDiary;

import android.os.Bundle;
import android.view.View;

/**
 * The date-wise Excel report: the billing screen with its CSV export button shown.
 */
public class ExcelActivity extends BillingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        excelBillButton.setVisibility(View.VISIBLE);
    }
}
