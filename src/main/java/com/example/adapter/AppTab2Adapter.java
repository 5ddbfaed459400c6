/*
 * Fills a six-row RecyclerView from ExitActivity's topThreeNames, topThreeIcons and topThreeLinks,
 * indexing each by row position, so all three lists need at least six entries. Each bind draws a
 * new random size and rating, so the figures change when a row is rebound, and a tap opens the
 * row's link with ACTION_VIEW.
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

public class AppTab2Adapter extends RecyclerView.Adapter {
    private Context context;

    public AppTab2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return newViewHolder(parent, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder always returns the AppViewHolder made by
        // newViewHolder.
        bindItem((AppViewHolder) holder, pos);
    }

    public void bindItem(AppViewHolder viewHolder, final int pos) {
        Random r = new Random();
        // 0 to 19; 7 shows "7M", while 0 leaves sizeView with whatever text it already had,
        // possibly from an earlier row.
        int size = r.nextInt(20);
        if (size != 0 && size != 0) {
            viewHolder.sizeView.setText(String.valueOf(size) + "M");
        }
        int rating = r.nextInt(5);
        int rateDec = r.nextInt(9);
        // rating is 0 to 4 and only 3 or 4 is shown, with rateDec 0 to 8 after the point: 4 and 6
        // give " 4.6 | ".
        if (rating != 0 && rating != 1 && rating != 2) {
            viewHolder.rateView.setText(" " + String.valueOf(rating) + "." + rateDec + " | ");
        }
        viewHolder.appNameView.setText(ExitActivity.topThreeNames.get(pos));
        Glide.with(context)
                .load(ExitActivity.topThreeIcons.get(pos))
                .centerCrop()
                .placeholder(com.example.mylibrary.R.drawable.lib_exit_app_default_icon)
                .into(viewHolder.iconView);
        viewHolder.tab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitActivity.topThreeLinks.get(pos)));
                context.startActivity(browserIntent);
            }
        });
    }

    public AppViewHolder newViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.mylibrary.R.layout.lib_app_tab2_recycle_adapter, null);
        AppViewHolder sch = new AppViewHolder(view);
        return sch;
    }
}
