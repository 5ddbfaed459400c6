/*
 * Holds the widget references for one app row so the adapters in this package can bind it without
 * looking views up on every bind. The constructor finds each view once from the inflated row and
 * registers the holder as the click listener on the row's root. Rows from several different
 * layouts share this holder type, so each of those layouts needs the ids that its adapter touches.
 */
package com.example.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mylibrary.R;

import java.util.ArrayList;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Built in the constructor with 27 fixed values, kept in the order they are added, and rebuilt
     * for every holder created.
     */
    final ArrayList<Float> ratings;
    /**
     * Built the same way as ratings, also with 27 values, so both lists have the same length and
     * index range.
     */
    final ArrayList<Float> sizes;

    ImageView  iconView;
    TextView   appNameView;
    LinearLayout tab1Background;
    LinearLayout tab1Click;
    ImageView newBadge;
    TextView rateView;
    TextView sizeView;



    public AppViewHolder(View view) {
        super(view);
        // A tap on the row that no child consumes goes to onClick below; the adapters set their
        // own listener on tab1Click separately.
        view.setOnClickListener(this);


        // findViewById returns null when the inflated layout lacks an id, and the adapters use
        // sizeView, rateView, appNameView, iconView and tab1Click without checks, so a missing id
        // only fails at bind time.
        iconView          = view.findViewById(R.id.icon);
        appNameView       = view.findViewById(R.id.app_name);
        tab1Background    = view.findViewById(R.id.tab1_background);
        tab1Click         = view.findViewById(R.id.tab1_click);
        newBadge          = view.findViewById(R.id.blick_new);
        rateView          = view.findViewById(R.id.rate);
        sizeView          = view.findViewById(R.id.size);


        ratings = new ArrayList<>();

        ratings.add(4.1f);
        ratings.add(3.6f);
        ratings.add(4.3f);
        ratings.add(3.3f);
        ratings.add(4.4f);
        ratings.add(4.9f);
        ratings.add(3.1f);
        ratings.add(3.2f);
        ratings.add(4.2f);
        ratings.add(3.5f);
        ratings.add(4.7f);
        ratings.add(3.5f);
        ratings.add(4.5f);
        ratings.add(3.7f);
        ratings.add(4.5f);
        ratings.add(3.7f);
        ratings.add(4.9f);
        ratings.add(3.1f);
        ratings.add(4.2f);
        ratings.add(4.7f);
        ratings.add(3.8f);
        ratings.add(3.4f);
        ratings.add(4.0f);
        ratings.add(4.8f);
        ratings.add(3.0f);
        ratings.add(4.0f);
        ratings.add(2.0f);


        sizes = new ArrayList<>();


        sizes.add(9.4f);
        sizes.add(11.6f);
        sizes.add(12.0f);
        sizes.add(9.3f);
        sizes.add(15.4f);
        sizes.add(41.9f);
        sizes.add(13.1f);
        sizes.add(22.0f);
        sizes.add(5.2f);
        sizes.add(8.5f);
        sizes.add(33.7f);
        sizes.add(23.5f);
        sizes.add(21.5f);
        sizes.add(13.7f);
        sizes.add(11.5f);
        sizes.add(9.7f);
        sizes.add(4.9f);
        sizes.add(2.1f);
        sizes.add(8.2f);
        sizes.add(30.7f);
        sizes.add(33.8f);
        sizes.add(27.4f);
        sizes.add(18.0f);
        sizes.add(14.8f);
        sizes.add(24.0f);
        sizes.add(25.2f);
        sizes.add(3.9f);

    }


    @Override
    public void onClick(View v) {

    }
}
