/*
 * Fills a six-row RecyclerView from ExitActivity's topSixNames, topSixIcons and topSixLinks,
 * indexing each by row position, so each list needs six or more entries. Size and rating text are
 * random on every bind, the icon loads through Glide with a default placeholder, and a tap opens
 * the row's link with ACTION_VIEW.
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

public class GameTab2Adapter extends RecyclerView.Adapter {
    private Context context;

    public GameTab2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A fixed six, independent of the lists' lengths.
        return 6;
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
        Random r = new Random();
        int size = r.nextInt(20);
        // Only sizes 1 to 19 update the text; a 0 keeps what the recycled holder showed before.
        if (size != 0 && size != 0) {
            viewHolder.sizeView.setText(String.valueOf(size) + "M");
        }
        int rating = r.nextInt(5);
        int rateDec = r.nextInt(9);
        // Shown ratings run from 3.0 to 4.8, since rating must be 3 or 4 and rateDec is 0 to 8.
        if (rating != 0 && rating != 1 && rating != 2) {
            viewHolder.rateView.setText(" " + String.valueOf(rating) + "." + rateDec + " | ");
        }
        viewHolder.appNameView.setText(ExitActivity.topSixNames.get(pos));
        Glide.with(context)
                .load(ExitActivity.topSixIcons.get(pos))
                .centerCrop()
                .placeholder(com.example.mylibrary.R.drawable.lib_exit_app_default_icon)
                .into(viewHolder.iconView);
        viewHolder.tab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is fixed when the row is bound, and the link list is read when the row is
                // tapped.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitActivity.topSixLinks.get(pos)));
                context.startActivity(browserIntent);
            }
        });
    }

    public AppViewHolder newViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.mylibrary.R.layout.lib_game_tab2_recycle_adapter, null);
        AppViewHolder sch = new AppViewHolder(view);
        return sch;
    }
}
