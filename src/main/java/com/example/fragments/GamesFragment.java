/*
 * Sets up the games page from fragment_games and the Game tab adapters. Three rows store 1, 2 or 3
 * in the static AdLauncher.shownCount and then start MoreAppActivity with an Intent that has no
 * extras. Three RecyclerViews get their adapters: a three-column grid for the second and a
 * vertical list for the third. Everything is built inside onCreateView, so a rebuilt view gets
 * fresh listeners and adapters while the static field keeps its last value.
 */
package com.example.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.AdLauncher;
import com.example.adapter.GameTab1Adapter;
import com.example.adapter.GameTab2Adapter;
import com.example.adapter.GameTab4Adapter;
import com.example.mylibrary.MoreAppActivity;
import com.example.mylibrary.Res;

public class GamesFragment extends Fragment {

    /**
     * These fields hold the current view's widgets and adapters; each call to onCreateView
     * replaces them.
     */
    private RecyclerView recyclerTab1 , recyclerTab2 , recyclerTab3 ;
    private GameTab1Adapter adapterTab1 ;
    private GameTab2Adapter adapterTab2 ;
    private GameTab4Adapter adapterTab3 ;
    private RelativeLayout appLayout1 , appLayout2 , appLayout3 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(Res.LayoutRes.fragment_games, container, false);

        appLayout1 = (RelativeLayout)rootView.findViewById(Res.IdRes.app_name_app) ;
        appLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows differ only in the number stored here before MoreAppActivity is
                // launched. A tap on the third row, for example, leaves shownCount at 3 until
                // another row is tapped.
                AdLauncher.shownCount = 1 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });

        appLayout2 = (RelativeLayout)rootView.findViewById(Res.IdRes.app_name_app1) ;
        appLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLauncher.shownCount = 2 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });

        appLayout3 = (RelativeLayout)rootView.findViewById(Res.IdRes.app_name_app2) ;
        appLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLauncher.shownCount = 3 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });


        recyclerTab1 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab1) ;
        adapterTab1 = new GameTab1Adapter(getContext()) ;
        recyclerTab1.setAdapter(adapterTab1);
        recyclerTab1.setItemAnimator(new DefaultItemAnimator());

        // With a span count of 3, adapterTab2 fills rows three items wide; ten items would give
        // rows of 3, 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) ;
        recyclerTab2 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab2) ;
        adapterTab2 = new GameTab2Adapter(getContext()) ;
        recyclerTab2.setLayoutManager(gridLayoutManager);
        recyclerTab2.setAdapter(adapterTab2);
        recyclerTab2.setItemAnimator(new DefaultItemAnimator());

        recyclerTab3 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab3) ;
        recyclerTab3.setLayoutManager(new LinearLayoutManager(getActivity())) ;
        adapterTab3 = new GameTab4Adapter(getContext());
        recyclerTab3.setAdapter(adapterTab3);
        recyclerTab3.setItemAnimator(new DefaultItemAnimator());
        // The view is returned unattached because inflate was told not to attach it; the fragment
        // manager adds it to the container.
        return rootView ;
    }
}
