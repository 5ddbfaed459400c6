/*
 * Shows the first three apps of the topOne lists on ExitActivity as rows, each with its own
 * coloured background. RecyclerView creates AppViewHolders from the tab-one row layout and binds
 * each through bindItem, which sets a random size and rating, the name and icon, a link-opening
 * click listener and the background for that position. Taps start the link through the stored
 * Activity, while context serves Glide.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.R;

import java.util.Random;

public class Tab1Adapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Used only to start the link intent in the click listener.
     */
    private Activity activity;


    public Tab1Adapter(Context context, Activity activity) {
        this.context  = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Three rows, matching the three background cases at the end of bindItem; the topOne name,
        // icon and link lists need at least three entries.
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    public void bindItem(AppViewHolder holder, final int position) {

        // Random size and rating shown for the item
        Random random = new Random();
        // Zero out of 0 to 19 leaves sizeView as it was; 5 is shown as "5M".
        int size = random.nextInt(20);
        if (size != 0) {
            if(size!=0) {holder.sizeView.setText(size + "M");}
        }

        // Written only when rate is 3 or 4, e.g. 4 and 2 give " 4.2 | ".
        int rate  = random.nextInt(5);
        int rate1 = random.nextInt(9);
        if (rate != 0) {
            if(rate != 1)
                if(rate != 2)
                    holder.rateView.setText(" "+ rate+"."+rate1+" | ");
        }

        holder.appNameView.setText(ExitActivity.topOneNames.get(position));

        Glide.with(context)
                .load(ExitActivity.topOneIcons.get(position)).centerCrop()
                .placeholder(R.drawable.lib_exit_app_default_icon)
                .into(holder.iconView);

        // position is captured at bind time, so the listener opens topOneLinks at that index.
        holder.tab1Click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ExitActivity.topOneLinks.get(position)));
                activity.startActivity(intent);
            }
        });

        // Positions 0, 1 and 2 get the red, blue and violet drawables; getItemCount keeps position
        // within that range, so every row receives one.
        if(position == 0)
            holder.tab1Background.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_red);
        else if(position == 1)
            holder.tab1Background.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_blue);
        else if(position == 2)
            holder.tab1Background.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_violet);


    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A null root means the row's root layout attributes are not taken from a parent;
        // RecyclerView attaches the view later.
        View view = inflater.inflate(R.layout.lib_home_tab1_recycle_adapter, null);
        return new AppViewHolder(view);
    }


}
