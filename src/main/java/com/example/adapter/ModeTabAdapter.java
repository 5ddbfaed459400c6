/*
 * Feeds a three-row RecyclerView whose rows come from one of three app lists on ExitActivity,
 * chosen by AdLauncher.shownCount at bind time. RecyclerView calls onCreateViewHolder, which
 * inflates the tab-four row layout into an AppViewHolder, then onBindViewHolder, which casts it
 * back and hands off to bindItem. bindItem writes a random size and rating, then the name, icon
 * and a link-opening click listener for that position. Because shownCount is read on every bind, a
 * rebind after it changes shows the other list.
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
import com.example.AdLauncher;
import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.R;

import java.util.Random;

public class ModeTabAdapter extends RecyclerView.Adapter {

    private Context context;


    public ModeTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Fixed at 3, so whichever name, icon and link lists are chosen need at least three
        // entries each.
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because createHolder is the only source of holders for this adapter.
        bindItem((AppViewHolder) holder, position);
    }

    public void bindItem(AppViewHolder holder, final int position) {

        // Random size and rating shown for the item
        Random random = new Random();
        // nextInt(20) gives 0 to 19; zero leaves sizeView untouched, any other value such as 7
        // shows as "7M".
        int size = random.nextInt(20);
        if (size != 0) {
            if(size!=0) {holder.sizeView.setText(size + "M");}
        }

        // rate is 0 to 4 and rate1 is 0 to 8; only rate 3 or 4 is written, e.g. rate 4 with rate1
        // 7 gives " 4.7 | ", while for 0 to 2 a recycled holder keeps the rating text of its
        // previous bind.
        int rate  = random.nextInt(5);
        int rate1 = random.nextInt(9);
        if (rate != 0) {
            if(rate != 1)
                if(rate != 2)
                    holder.rateView.setText(" "+ rate+"."+rate1+" | ");
        }

        // The shown count picks which list the item comes from
        if(AdLauncher.shownCount == 1){
            // shownCount 1 reads the topOne lists; a value other than 1, 2 or 3 skips every branch
            // and leaves name, icon and click listener as an earlier bind or the layout set them.
            holder.appNameView.setText(ExitActivity.topOneNames.get(position));
            Glide.with(context)
                    .load(ExitActivity.topOneIcons.get(position)).centerCrop()
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(holder.iconView);
            // The listener captures position as bound now and, on tap, sends an ACTION_VIEW intent
            // for the stored link through the adapter's context.
            holder.tab1Click.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ExitActivity.topOneLinks.get(position)));
                    context.startActivity(intent);
                }
            });

        }

        else if(AdLauncher.shownCount == 2){
            // Same steps as the first branch, reading the topTwo lists.
            holder.appNameView.setText(ExitActivity.topTwoNames.get(position));
            Glide.with(context)
                    .load(ExitActivity.topTwoIcons.get(position)).centerCrop()
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(holder.iconView);
            holder.tab1Click.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ExitActivity.topTwoLinks.get(position)));
                    context.startActivity(intent);
                }
            });

        }

        else if(AdLauncher.shownCount == 3){
            // Same steps again, reading the topThree lists.
            holder.appNameView.setText(ExitActivity.topThreeNames.get(position));
            Glide.with(context)
                    .load(ExitActivity.topThreeIcons.get(position)).centerCrop()
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(holder.iconView);
            holder.tab1Click.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ExitActivity.topThreeLinks.get(position)));
                    context.startActivity(intent);
                }
            });

        }



    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root the row's own root layout attributes are not resolved against a parent;
        // RecyclerView attaches the view itself afterwards.
        View view = inflater.inflate(R.layout.lib_home_tab4_recycle_adapter, null);
        return new AppViewHolder(view);
    }


}
