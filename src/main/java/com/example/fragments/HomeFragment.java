/*
 * Builds the home page. It inflates fragment_home and adds a NativeAdFragment to the banner
 * container once. Three rows store 1, 2 or 3 in the static AdLauncher.shownCount before opening
 * MoreAppActivity, four RecyclerViews get their adapters, and an image slider is set up. Tapping a
 * slider page opens the link at the same index in ExitActivity.allLinks. A Timer started in
 * onCreateView advances the pager through SliderTask until onDestroyView cancels it, so those two
 * calls must stay paired.
 */
package com.example.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.example.adapter.HomeSliderAdapter;
import com.example.adapter.Tab1Adapter;
import com.example.adapter.Tab2Adapter;
import com.example.adapter.Tab3Adapter;
import com.example.adapter.Tab4Adapter;
import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.MoreAppActivity;
import com.example.mylibrary.Res;
import com.example.nativead.NativeAdFragment;
import com.example.slider.ClickableViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {

    private RecyclerView recyclerTab1,recyclerTab2,recyclerTab3,recyclerTab4 ;
    private Tab1Adapter adapterTab1 ;
    private Tab2Adapter adapterTab2 ;
    private Tab3Adapter adapterTab3 ;
    private Tab4Adapter adapterTab4 ;
    private RelativeLayout moreLayout1 , moreLayout2 , moreLayout3 ;
    private ClickableViewPager bannerPager ;
    private TabLayout tabIndicator ;
    /**
     * This is the timer of the current view only. It is replaced on each onCreateView, which is
     * why onDestroyView must cancel it before the next one is made.
     */
    private Timer sliderTimer ;

    /**
     * Adds, rather than replaces, the fragment in myContainer_fbBanner through the child fragment
     * manager, so it follows this fragment's lifecycle. Calling it twice would stack two
     * fragments, hence the null check before the call.
     */
    private void loadBannerFragment(Fragment bannerFragment) {
        getChildFragmentManager().beginTransaction()
                .add(Res.IdRes.myContainer_fbBanner, bannerFragment)
                .commit();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(Res.LayoutRes.fragment_home, container, false);

        // Only the first build adds the NativeAdFragment; the child manager keeps it, and puts it
        // back into Res.IdRes.myContainer_fbBanner of each rebuilt or restored view.
        if (getChildFragmentManager().findFragmentById(Res.IdRes.myContainer_fbBanner) == null) {
            loadBannerFragment(new NativeAdFragment());
        }

        moreLayout1 = (RelativeLayout)rootView.findViewById(Res.IdRes.home_more1) ;
        moreLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number written here, 1 to 3 across the three rows, is the only difference
                // between them. It is set before startActivity so it is in place when
                // MoreAppActivity starts.
                AdLauncher.shownCount = 1 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });

        moreLayout2 = (RelativeLayout)rootView.findViewById(Res.IdRes.home_more2) ;
        moreLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLauncher.shownCount = 2 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });

        moreLayout3 = (RelativeLayout)rootView.findViewById(Res.IdRes.home_more3) ;
        moreLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLauncher.shownCount = 3 ;
                Intent intent = new Intent(getActivity() , MoreAppActivity.class) ;
                startActivity(intent);
            }
        });

        recyclerTab1 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab1) ;
        adapterTab1 = new Tab1Adapter(getContext() ,getActivity() ) ;
        recyclerTab1.setAdapter(adapterTab1);
        recyclerTab1.setItemAnimator(new DefaultItemAnimator());

        recyclerTab2 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab2) ;
        adapterTab2 = new Tab2Adapter(getContext()) ;
        recyclerTab2.setAdapter(adapterTab2);
        recyclerTab2.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) ;
        recyclerTab3 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab3) ;
        adapterTab3 = new Tab3Adapter(getContext()) ;
        recyclerTab3.setLayoutManager(gridLayoutManager);
        recyclerTab3.setAdapter(adapterTab3);
        recyclerTab3.setItemAnimator(new DefaultItemAnimator());

        recyclerTab4 = (RecyclerView)rootView.findViewById(Res.IdRes.recycle_tab4) ;
        recyclerTab4.setLayoutManager(new LinearLayoutManager(getActivity())) ;
        adapterTab4 = new Tab4Adapter(getContext());
        recyclerTab4.setAdapter(adapterTab4);
        recyclerTab4.setItemAnimator(new DefaultItemAnimator());

        bannerPager = (ClickableViewPager)rootView.findViewById(Res.IdRes.pager);
        tabIndicator = (TabLayout)rootView.findViewById(Res.IdRes.indicator);

        HomeSliderAdapter homeSliderAdapter = new HomeSliderAdapter(getActivity());
        bannerPager.setAdapter(homeSliderAdapter);
        bannerPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ExitActivity.allLinks.get(position)));
                startActivity(intent);
            }
        });
        // A new Timer thread is created on every onCreateView and cancelled with its view. At a
        // fixed rate, the first advance comes after 3000 ms and then every 3000 ms; late ticks run
        // back to back to catch up.
        sliderTimer = new Timer();
        sliderTimer.scheduleAtFixedRate(new SliderTask(), 3000, 3000);

        return rootView ;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops further ticks, so no SliderTask keeps posting updates to a pager
        // that belongs to the destroyed view. A tick that is already running is not interrupted.
        sliderTimer.cancel();
        super.onDestroyView();
    }

    // Moves the slider to the next page on each tick, wrapping back to the first one.
    private class SliderTask  extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's thread, so the pager is only touched inside runOnUiThread.
            // The catch swallows any failure, for example a null getActivity() once the fragment
            // is detached, so a late tick cannot end the timer thread with an exception.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pager advances while the current index is below the last index of
                        // ExitActivity.allNames, and otherwise wraps to 0. With five names, page 2
                        // goes to 3 and page 4 goes to 0. With an empty list the limit is -1, so
                        // the pager is always set to 0.
                        bannerPager.setCurrentItem(bannerPager.getCurrentItem() < ExitActivity.allNames.size() - 1 ? bannerPager.getCurrentItem() + 1 : 0);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

}
