/*
 * Fills a RecyclerView with one row per entry in ExitActivity.topSevenIcons, reading topSevenNames
 * and topSevenLinks at the same position, so both must be at least as long as the icon list. Each
 * bind sets the name, draws a random size and rating, loads the icon with Glide and sets a tap
 * that opens the row's link with ACTION_VIEW.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.mylibrary.ExitActivity;

import java.util.Random;

public class GameTab4Adapter extends RecyclerView.Adapter {
    private Context context;

    public GameTab4Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the count tracks the icon list; an empty list gives no rows and no
        // get calls.
        return ExitActivity.topSevenIcons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return newViewHolder(parent, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindItem((AppViewHolder) holder, pos);
    }

    public void bindItem(AppViewHolder viewHolder, final int pos) {
        viewHolder.appNameView.setText(ExitActivity.topSevenNames.get(pos));
        Random r = new Random();
        int size = r.nextInt(20);
        // Size 0 leaves sizeView unchanged; 15 shows "15M".
        if (size != 0 && size != 0) {
            viewHolder.sizeView.setText(String.valueOf(size) + "M");
        }
        int rating = r.nextInt(5);
        int rateDec = r.nextInt(9);
        // Ratings below 3 are not shown; 3 and 8 would give " 3.8 | ".
        if (rating != 0 && rating != 1 && rating != 2) {
            viewHolder.rateView.setText(" " + String.valueOf(rating) + "." + rateDec + " | ");
        }
        Glide.with(context)
                .load(ExitActivity.topSevenIcons.get(pos))
                .centerCrop()
                .placeholder(com.example.mylibrary.R.drawable.lib_exit_app_default_icon)
                .into(viewHolder.iconView);
        viewHolder.tab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is looked up at tap time by the position captured at bind.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitActivity.topSevenLinks.get(pos)));
                context.startActivity(browserIntent);
            }
        });
    }

    public AppViewHolder newViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.mylibrary.R.layout.lib_game_tab4_recycle_adapter, null);
        AppViewHolder sch = new AppViewHolder(view);
        return sch;
    }
}
