package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.mylibrary.ExitActivity;

import java.util.Random;

/**
 * Fixed three-item list. Names come from topOneNames, while icons and links come from the topTwo
 * lists, so each list needs at least three entries.
 */
public class AppTab1Adapter extends RecyclerView.Adapter {
    private Context context;

    public AppTab1Adapter(Context context) {
        this.context = context;
    }

    /**
     * Sleeps 500 ms on a new thread, then toggles visibility through the handler and calls itself
     * again, so the view flips about every 500 ms (a full blink about 1 s) while it is attached to
     * a window. The Handler binds to the calling thread's looper, so call this on the main thread.
     */
    private void blinkView(final ImageView image) {

        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (image.getVisibility() == View.VISIBLE) {
                            image.setVisibility(View.INVISIBLE);
                        } else {
                            image.setVisibility(View.VISIBLE);
                        }
                        // schedule the next toggle to keep the view blinking while it is shown;
                        // a later bind starts it again
                        if (image.isAttachedToWindow()) {
                            blinkView(image);
                        } else {
                            image.setTag(null);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return 3;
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

        // One chain a badge: a bind starts it only when none runs.
        if (viewHolder.newBadge.getTag() == null) {
            viewHolder.newBadge.setTag(this);
            blinkView(viewHolder.newBadge);
        }
        Random r = new Random();
        // Range 0..19. Zero leaves the recycled holder's previous text, and 7 shows "7M". A fresh
        // Random per bind means values change on every rebind.
        int size = r.nextInt(20);
        if (size != 0 && size != 0) {
            viewHolder.sizeView.setText(String.valueOf(size) + "M");
        }
        // Only 3 or 4 is shown, with a decimal of 0..8. Example: 4 and 7 give " 4.7 | ".
        int rating = r.nextInt(5);
        int rateDec = r.nextInt(9);
        if (rating != 0 && rating != 1 && rating != 2) {
            viewHolder.rateView.setText(" " + String.valueOf(rating) + "." + rateDec + " | ");
        }
        viewHolder.appNameView.setText(ExitActivity.topOneNames.get(pos));
        Glide.with(context)
                .load(ExitActivity.topTwoIcons.get(pos))
                .centerCrop()
                .placeholder(com.example.mylibrary.R.drawable.lib_exit_app_default_icon)
                .into(viewHolder.iconView);
        viewHolder.tab1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ExitActivity.topTwoLinks.get(pos)));
                context.startActivity(browserIntent);
            }
        });
    }

    public AppViewHolder newViewHolder(ViewGroup parent, int pos) {
        // With a null root, the item layout's own layout_width and layout_height are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.mylibrary.R.layout.lib_app_tab1_recycle_adapter, null);
        AppViewHolder sch = new AppViewHolder(view);
        return sch;
    }
}
