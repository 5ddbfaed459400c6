/*
 * Builds the apps page. It inflates fragment_apps, gives three rows click handlers that each store
 * a different number in the static AdLauncher.shownCount and then open MoreAppActivity, and fills
 * three RecyclerViews with their adapters. All of this happens in onCreateView, so the listeners,
 * adapters and view references are created anew each time the fragment's view is rebuilt. The
 * static field is the only state this fragment shares with other code; the Intent itself carries
 * no extras.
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
import com.example.adapter.AppTab1Adapter;
import com.example.adapter.AppTab2Adapter;
import com.example.adapter.HomeTab4Adapter;
import com.example.mylibrary.MoreAppActivity;
import com.example.mylibrary.Res;

public class AppsFragment extends Fragment {

    /**
     * These hold references into the current view only. Every onCreateView call overwrites them,
     * so they should not be used once that view is gone.
     */
    private RecyclerView recyclerTab1 , recyclerTab2 , recyclerTab3 ;
    private AppTab1Adapter adapterTab1 ;
    private AppTab2Adapter adapterTab2 ;
    private HomeTab4Adapter adapterTab3 ;
    private RelativeLayout appLayout1 , appLayout2 , appLayout3 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(Res.LayoutRes.fragment_apps, container, false);

        appLayout1 = (RelativeLayout)rootView.findViewById(Res.IdRes.app_name_app) ;
        appLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 marks the first row; rows two and three write 2 and 3. The field is set before
                // startActivity so the value is already in place when MoreAppActivity is created.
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
        adapterTab1 = new AppTab1Adapter(getContext()) ;
        recyclerTab1.setAdapter(adapterTab1);
        recyclerTab1.setItemAnimator(new DefaultItemAnimator());

        // Three spans lay adapterTab2's items out three to a row; for example, seven items fill
        // rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) ;
        recyclerTab2 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab2) ;
        adapterTab2 = new AppTab2Adapter(getContext()) ;
        recyclerTab2.setLayoutManager(gridLayoutManager);
        recyclerTab2.setAdapter(adapterTab2);
        recyclerTab2.setItemAnimator(new DefaultItemAnimator());

        recyclerTab3 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab3) ;
        recyclerTab3.setLayoutManager(new LinearLayoutManager(getActivity())) ;
        adapterTab3 = new HomeTab4Adapter(getContext());
        recyclerTab3.setAdapter(adapterTab3);
        recyclerTab3.setItemAnimator(new DefaultItemAnimator());

        return rootView ;
    }
}
