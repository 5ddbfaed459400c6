/*
 * Supplies the pages of a ViewPager banner slider, one page per entry in ExitActivity.banners.
 * Each page is inflated on demand, filled with the name, icon and banner image at the same index,
 * added to the pager and returned as its own key object. destroyItem takes that same view back out
 * of the pager.
 */
package com.example.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.R;
import com.squareup.picasso.Picasso;

public class HomeSliderAdapter extends PagerAdapter{
    private Activity activity;

    public HomeSliderAdapter(Activity activity){this.activity = activity;}


    @Override
    public int getCount() {
        // allNames and allIcons are read at the same index as banners, so each needs at least as
        // many entries as banners or instantiateItem throws.
        return ExitActivity.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view == ((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the page is added to the pager explicitly further down.
        View view = activity.getLayoutInflater().inflate(R.layout.lib_home_slider_adapter, container, false);
        ImageView imageView   = (ImageView)view.findViewById(R.id.icon);
        ImageView bannerView  = (ImageView)view.findViewById(R.id.banner);
        ImageView iconImage   = (ImageView)view.findViewById(R.id.icon);
        TextView appName      = (TextView)view.findViewById(R.id.slider_title);

        appName.setText(ExitActivity.allNames.get(position));
        Log.w("adapter","Jordan");

        // Picasso shows the placeholder drawable until the image at this position has loaded.
        Picasso.with(activity.getApplicationContext())
                .load(ExitActivity.allIcons.get(position)).placeholder(R.drawable.appicon).into(iconImage);

        Picasso.with(activity.getApplicationContext())
                .load(ExitActivity.banners.get(position)).placeholder(R.drawable.banner).into(bannerView);

        // PagerAdapter leaves adding the page to the adapter, so without addView the returned page
        // would never appear; the cast requires the container to be a ViewPager.
        ViewPager vp = (ViewPager) container;
        vp.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ViewPager vp = (ViewPager) container;
        // Once removed, a page that is revisited goes through instantiateItem again and reloads
        // both images.
        vp.removeView(view);
    }
}
