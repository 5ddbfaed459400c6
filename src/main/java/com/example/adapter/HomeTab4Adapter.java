/*
 * Fills a RecyclerView with one row per entry in ExitActivity.topZeroIcons, taking the name and
 * link at the same position from topZeroNames and topZeroLinks, which therefore need at least as
 * many entries. Size and rating text are drawn at random on each bind, and a tap opens the row's
 * link through ACTION_VIEW.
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

public class HomeTab4Adapter extends RecyclerView.Adapter {
    private Context context;

    public HomeTab4Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Taken from the icon list on each call, so an empty list shows no rows.
        return ExitActivity.topZeroIcons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return newViewHolder(parent, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because newViewHolder always returns an AppViewHolder.
        bindItem((AppViewHolder) holder, pos);
    }

    public void bindItem(AppViewHolder viewHolder, final int pos) {
        viewHolder.appNameView.setText(ExitActivity.topZeroNames.get(pos));
        Random r = new Random();
        int size = r.nextInt(20);
        if (size != 0 && size != 0) {
            // A 0 from nextInt(20) skips this, so a reused holder keeps its old size text; 4 shows
            // "4M".
            viewHolder.sizeView.setText(String.valueOf(size) + "M");
        }
        int rating = r.nextInt(5);
        int rateDec = r.nextInt(9);
        if (rating != 0 && rating != 1 && rating != 2) {
            // Only 3 or 4 is shown, with one digit 0 to 8 after the point, such as " 4.2 | ".
            viewHolder.rateView.setText(" " + String.valueOf(rating) + "." + rateDec + " | ");
        }
        Glide.with(context)
                .load(ExitActivity.topZeroIcons.get(pos))
                .centerCrop()
                .placeholder(com.example.mylibrary.R.drawable.lib_exit_app_default_icon)
                .into(viewHolder.iconView);
        viewHolder.tab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitActivity.topZeroLinks.get(pos)));
                context.startActivity(browserIntent);
            }
        });
    }

    public AppViewHolder newViewHolder(ViewGroup parent, int pos) {
        // Inflated with a null root, so the layout's root layout_ attributes are not resolved
        // against parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.mylibrary.R.layout.lib_home_tab4_recycle_adapter, null);
        AppViewHolder sch = new AppViewHolder(view);
        return sch;
    }
}
