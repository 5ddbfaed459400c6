/*
 * Shows two vertical lists, one fed by ModeTabAdapter and one by MoreTabAdapter, and logs the
 * "pos" string extra from the Intent that started it.
 */
package com.example.mylibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.example.adapter.ModeTabAdapter;
import com.example.adapter.MoreTabAdapter;

public class MoreAppActivity extends AppCompatActivity {

    private RecyclerView recyclerTab1,recyclerTab2;
    private ModeTabAdapter adapterTab1 ;
    private MoreTabAdapter adapterTab2 ;
    private String position ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.more_app_actvity);

        Intent intent = getIntent() ;
        // getStringExtra returns null when no "pos" extra was put on the Intent; position is only
        // logged here.
        position = intent.getStringExtra("pos") ;
        // Prepending an empty string turns a null position into the text "null" instead of
        // failing.
        Log.w("sbg500" , ""+position);

        recyclerTab1 = (RecyclerView)findViewById(Res.IdRes.recycle_tab1) ;
        // The layout managers get the application context, while the adapters get this Activity.
        recyclerTab1.setLayoutManager(new LinearLayoutManager(getApplicationContext())) ;
        adapterTab1 = new ModeTabAdapter(this) ;
        recyclerTab1.setAdapter(adapterTab1);
        recyclerTab1.setItemAnimator(new DefaultItemAnimator());

        recyclerTab2 = (RecyclerView)findViewById(Res.IdRes.recycle_tab2) ;
        recyclerTab2.setLayoutManager(new LinearLayoutManager(getApplicationContext())) ;
        adapterTab2 = new MoreTabAdapter(this) ;
        recyclerTab2.setAdapter(adapterTab2);
        recyclerTab2.setItemAnimator(new DefaultItemAnimator());
    }

}
