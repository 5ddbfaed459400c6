/*
 * Binds six rows from ExitActivity's topThree lists into AppViewHolders inflated from the
 * tab-three row layout. Each bind sets a random size and rating, the name and icon at the row's
 * position, and a click listener that opens the matching topThree link through the adapter's
 * context.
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
import com.example.mylibrary.R;

import java.util.Random;

public class Tab3Adapter extends RecyclerView.Adapter {

    private Context context;


    public Tab3Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Six rows, so topThreeNames, topThreeIcons and topThreeLinks need at least six entries or
        // binding throws.
        return 6;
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
        // Zero out of 0 to 19 is skipped; 14 is shown as "14M".
        int size = random.nextInt(20);
        if (size != 0) {
            if(size!=0) {holder.sizeView.setText(size + "M");}
        }

        // Only rate 3 or 4 is shown, with rate1 from 0 to 8 after the point, e.g. " 4.0 | ".
        int rate  = random.nextInt(5);
        int rate1 = random.nextInt(9);
        if (rate != 0) {
            if(rate != 1)
                if(rate != 2)
                    holder.rateView.setText(" "+ rate+"."+rate1+" | ");
        }

        holder.appNameView.setText(ExitActivity.topThreeNames.get(position));

        Glide.with(context)
                .load(ExitActivity.topThreeIcons.get(position)).centerCrop()
                .placeholder(R.drawable.lib_exit_app_default_icon)
                .into(holder.iconView);

        // The listener is replaced on every bind, so a recycled row opens the topThree link for
        // its current position.
        holder.tab1Click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ExitActivity.topThreeLinks.get(position)));
                context.startActivity(intent);
            }
        });
    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A null root leaves the row's root layout attributes unresolved against a parent;
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.lib_home_tab3_recycle_adapter, null);
        return new AppViewHolder(view);
    }


}
