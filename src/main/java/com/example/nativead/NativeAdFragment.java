package com.example.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.AdLauncher;
import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.Res;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.l;
import com.facebook.ads.n;
import com.facebook.ads.o;
import com.facebook.ads.p;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an AdMob native ad when the fragment view is created and the device is online. Each AdMob
 * load failure falls back to a Facebook native unit via loadNativeAd, and a Facebook failure adds
 * an AdMob banner instead.
 */
public class NativeAdFragment extends Fragment implements p {

    protected static final String TAG = "a";
    LayoutInflater inflater;

    /**
     * Native ads container
     */
    private LinearLayout adContainer;

    /**
     * Native ads unit
     */
    private LinearLayout nativeAdUnitView;

    /**
     * Facebook native ad
     */
    private n nativeAd;
    private com.facebook.ads.b adChoicesView;
    private LinearLayout adChoicesContainer;
    private TextView statusText;
    private View rootView;
    /**
     * Read when the view is created and written back in onDestroyView(), so the rotation lock lasts
     * only while this view exists.
     */
    private int originalOrientation;

    /**
     * adView must contain every id looked up below with the matching view type. A missing or
     * mismatched view throws here, and nothing in this method catches it.
     */
    public static void renderFacebookAd(n nativeAd , View adView , Context context) {
        // These callbacks only log. They log under NativeAdFragment.class.toString(), e.g. "class
        // com.example.nativead.NativeAdFragment", not under TAG.
        l mediaListener = new l() {
            @Override
            public void a(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: Paused");

            }
            @Override
            public void a(MediaView mediaView, float volume) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: Volume " + volume);
            }
            @Override
            public void b(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: Play");

            }

            @Override
            public void c(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: FullscreenBackground");

            }

            @Override
            public void d(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: FullscreenForeground");

            }

            @Override
            public void e(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: ExitFullscreen");

            }

            @Override
            public void f(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void g(MediaView mediaView) {
                String TAG = NativeAdFragment.class.toString();
                Log.i(TAG, "MediaViewEvent: Completed");
            }
        };
        AdIconView nativeAdIcon = (AdIconView)  adView.findViewById(Res.IdRes.native_ad_icon);
        TextView nativeAdTitle = (TextView)  adView.findViewById(Res.IdRes.native_ad_title);
        TextView nativeAdBody = (TextView)  adView.findViewById(Res.IdRes.native_ad_body);
        MediaView nativeAdMedia = (MediaView)  adView.findViewById(Res.IdRes.native_ad_media);
        TextView sponsoredLabel = (TextView)  adView.findViewById(Res.IdRes.native_ad_sponsored_label);
        nativeAdMedia.setListener(mediaListener);
        TextView nativeAdSocialContext = (TextView)  adView.findViewById(Res.IdRes.native_ad_social_context);
        Button nativeAdCallToAction = (Button)  adView.findViewById(Res.IdRes.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.q());
        nativeAdCallToAction.setText(nativeAd.p());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.l() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.n());
        nativeAdBody.setText(nativeAd.o());
        sponsoredLabel.setText(nativeAd.r());
        // Register the icon, media and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Only the icon, media and call-to-action are in the list; title and body are not.
        nativeAd.a(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        o.c.a(nativeAdIcon, o.c.AD_ICON);
        o.c.a(nativeAdTitle, o.c.AD_TITLE);
        o.c.a(nativeAdBody, o.c.AD_BODY);
        o.c.a(nativeAdSocialContext, o.c.AD_SOCIAL_CONTEXT);
        o.c.a(nativeAdCallToAction, o.c.AD_CALL_TO_ACTION);
    }

    @SuppressLint("WrongConstant")
    private void populateAppInstallAd(g nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // Any exception while populating is printed and not rethrown, so the caller still adds the
        // view.
        try {
            j vc = nativeAppInstallAd.j();

            vc.a(new VideoLifecycleListener());
            adView.setHeadlineView((TextView) adView.findViewById(Res.IdRes.txtAppTitle));
            adView.setBodyView((TextView) adView.findViewById(Res.IdRes.txtAppDes));
            adView.setCallToActionView((TextView) adView.findViewById(Res.IdRes.btnInstall));
            adView.setIconView((ImageView) adView.findViewById(Res.IdRes.ivIcon));
            adView.setPriceView((TextView) adView.findViewById(Res.IdRes.txtPrice));
            adView.setStarRatingView(adView.findViewById(Res.IdRes.ratingBar));
            adView.setStoreView((TextView) adView.findViewById(Res.IdRes.txtAppStore));

                ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.b());

                ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.d());
                ((TextView) adView.getCallToActionView()).setText(nativeAppInstallAd.f());
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.e().a());

            // These assets may be null, so check before trying to display them.
                if (nativeAppInstallAd.i() == null) {
                    // Hidden with INVISIBLE so the row keeps its height whether or not a price
                    // exists.
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView())
                            .setText(nativeAppInstallAd.i());
                }

                if (nativeAppInstallAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView())
                            .setText(nativeAppInstallAd.h());
                }

                if (nativeAppInstallAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAppInstallAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

            adView.setNativeAd(nativeAppInstallAd);
        } catch (Exception i){
            i.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void populateContentAd(com.google.android.gms.ads.formats.h nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(Res.IdRes.contentad_headline));
        adView.setImageView(adView.findViewById(Res.IdRes.contentad_image));

        adView.setBodyView(adView.findViewById(Res.IdRes.contentad_body));
        adView.setCallToActionView(adView.findViewById(Res.IdRes.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(Res.IdRes.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(Res.IdRes.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.b());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.d());
        ((TextView) adView.getCallToActionView()).setText("  " + nativeContentAd.f()+ "  " );
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.g());
        List<com.google.android.gms.ads.formats.c.b> images = nativeContentAd.c();
        // Only the first image is shown. An empty list leaves the image view without a drawable.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).a());
        }

        // The logo may be missing; hide its view in that case.
        com.google.android.gms.ads.formats.c.b logoImage = nativeContentAd.e();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.a());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign the ad after its assets are populated.
        adView.setNativeAd(nativeContentAd);
    }



    private void loadAdMobAd() {
        try {
            // With no AdMob id, no request is made and nothing else loads here.
            if(ExitActivity.nativeAd !=null) {
                AdLauncher.initAds(getContext());
                com.google.android.gms.ads.b_2.a builder =
                        new com.google.android.gms.ads.b_2.a(
                                getActivity(), ExitActivity.nativeAd);

                // Both format listeners are registered, so either format can arrive and be
                // appended to adContainer.
                builder.a(new AppInstallAdListener());

                builder.a(new ContentAdListener());

                builder.a(new com.google.android.gms.ads.formats.d.a()
                        .a(
                                new k.a().a(false)
                                        .a())
                        .a());

                com.google.android.gms.ads.b_2 googleAdLoader = builder.a(new AdLoadListener()).a();

                // Each delivered ad is appended to adContainer, not swapped in, so views from
                // earlier loads stay.
                googleAdLoader.a(new c_2.a().a());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // Inflate the layout for this fragment
            this.inflater = inflater;

            // Guarded because the orientation calls need a non-null getActivity().
            if(getActivity() !=null) {
                originalOrientation = getActivity().getRequestedOrientation();
                // Locks orientation, which a rotation would otherwise change while the ad is
                // shown.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }



            rootView = inflater.inflate(Res.LayoutRes.fragment_native_ad_sample, container, false);
            adContainer = (LinearLayout) rootView.findViewById(Res.IdRes.native_ad_container);

            // When offline, no request of either kind is started, and adContainer stays empty.
            if (AdLauncher.isOnline(getActivity())){
                loadAdMobAd();
            }


        } catch (Exception D){
            D.printStackTrace();
        }

        // If inflation throws, the exception is swallowed and rootView keeps its previous value,
        // which may be null.
        return rootView;
    }


    /**
     * Each call inflates and appends another unit view to adContainer. It is called again on every
     * AdMob failure, so repeated failures stack units.
     */
    public void loadNativeAd(LayoutInflater inflater) {
        try {
            nativeAdUnitView =
                    (LinearLayout) inflater
                            .inflate(
                                    Res.LayoutRes.native_ad_unit,
                                    adContainer,
                                    false);
            adContainer.addView(nativeAdUnitView);

            statusText =(TextView) rootView.findViewById(Res.IdRes.native_ad_status);
            adChoicesContainer = (LinearLayout) rootView.findViewById(Res.IdRes.ad_choices_container);
            Button nativeAdLoadButton = (Button) rootView.findViewById(Res.IdRes.load_native_ad_button);


            // The Facebook request starts only when an id is set. statusText may be absent from
            // the layout, so it is null-checked.
            if(ExitActivity.facebookNative !=null) {
                if(statusText != null) {
                    statusText.setText("Requesting an ad...");
                }

                nativeAd = new n(getActivity(), ExitActivity.facebookNative);
                nativeAd.a(this);
                nativeAd.i();
            }
            // Every click builds a new ad object and overwrites nativeAd. The identity checks in
            // the callbacks then ignore the older request.
            nativeAdLoadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ExitActivity.facebookNative !=null) {
                        if(statusText != null) {
                            statusText.setText("Requesting an ad...");
                        }

                        nativeAd = new n(getActivity(), ExitActivity.facebookNative);
                        nativeAd.a(NativeAdFragment.this);
                        nativeAd.i();
                    }

                }
            });

        } catch (Exception as){
            as.printStackTrace();
        }
    }
    /**
     * Google native ad listeners
     */

    class AppInstallAdListener implements g.a {
        @Override
        public void a(g nativeAppInstallAd) {
            // Show the app install ad.
            try {
                // Inflated with a null parent and then added to adContainer by hand.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getActivity().getLayoutInflater()
                        .inflate(Res.LayoutRes.ad_app_install, null);
                if (adView != null) {
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    adContainer.addView(adView);
                }
            } catch (Exception O){
                O.printStackTrace();
            }

        }
    }
    /**
     * Callback that handles native content ad loaded event.
     */
    class ContentAdListener implements com.google.android.gms.ads.formats.h.a {
        @Override
        public void a(com.google.android.gms.ads.formats.h nativeContentAd) {
            // Show the content ad.
            try {
                NativeContentAdView adView = (NativeContentAdView) getActivity().getLayoutInflater()
                        .inflate(Res.LayoutRes.ad_content, null);

                if (adView != null) {
                    populateContentAd(nativeContentAd, adView);
                    adContainer.addView(adView);
                }
            } catch (Exception O){
                O.printStackTrace();
            }

        }
    }
    /**
     * On an AdMob failure, this falls back to the Facebook unit using the inflater saved when the
     * view was created.
     */
    class AdLoadListener extends com.google.android.gms.ads.a_2 {
        @Override
        public void a(int errorCode) {
            getActivity();
            // The message is built but never shown.
            String message = "Failed to load native ad: " + errorCode;
            try {
                Log.w("native", "Native Ads - onAdFailedToLoad");
                loadNativeAd(inflater);
            } catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    class VideoLifecycleListener extends j.a {
        @Override
        public void a() {
            super.a();
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // Only logs, and only for the current ad.
        if (nativeAd == ad) {
            Log.d(TAG, "onMediaDownloaded");

        }
    }

    /**
     * The banner fallback only runs while statusText is non-null. That needs the layout to have
     * the status view and onDestroyView() not to have run yet.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {

        if(statusText != null) {
            AdLauncher.initAds(getContext());
            statusText.setText("Ad failed to load: " + adError.b());
            if(ExitActivity.bannerAd !=null) {
                e mAdView = new e(getActivity());
                mAdView.setAdSize(com.google.android.gms.ads.d.a);
                mAdView.setAdUnitId(ExitActivity.bannerAd);
                c_2.a adRequestBuilder = new c_2.a();
                adRequestBuilder.b(c_2.a_4);
                mAdView.a(adRequestBuilder.a());

                adContainer.addView(mAdView);
            }
        }
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

        // Callbacks from an ad that a later load replaced are dropped here, as are callbacks after
        // onDestroyView() has cleared nativeAdUnitView.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if(nativeAdUnitView == null){
            return;
        }
        // Called on the current ad before it is rendered again into nativeAdUnitView.
        nativeAd.w();

        if(statusText != null) {
            statusText.setText("");
        }

        // The ad-choices view is added once per view lifetime at index 0, so it sits first in its
        // container. onDestroyView() resets it so a rebuilt view gets a fresh one.
        if (adChoicesView == null && adChoicesContainer != null) {
            adChoicesView = new com.facebook.ads.b(getActivity(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Create native UI using the ad metadata.
        renderFacebookAd(nativeAd, nativeAdUnitView , getActivity());

        nativeAd.a(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN is logged. Returning false leaves the touch unconsumed, so
                // normal click handling still runs.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int id = view.getId();
                    if (id == Res.IdRes.native_ad_call_to_action) {
                        Log.d(TAG, "Call to action button clicked");
                    } else if (id == Res.IdRes.native_ad_media) {
                        Log.d(TAG, "Main image clicked");
                    } else {
                        Log.d(TAG, "Other ad component clicked");
                    }
                }
                return false;
            }

        });


    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        Log.w("msg", "Ad Clicked");
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        Log.d(TAG, "onLoggingImpression");
    }

    @Override
    public void onDestroyView() {
        // Restores the orientation saved when the view was created, then drops view references so
        // late ad callbacks exit early.
        if (getActivity() != null) {
            // Reset Orientation back to original
            getActivity()
                    .setRequestedOrientation(originalOrientation);
        }
        adChoicesContainer = null;
        nativeAdUnitView = null;
        adChoicesView = null;
        statusText = null;
        super.onDestroyView();
    }

    /**
     * nativeAd is only created when a Facebook id was set, so it can still be null here.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.w();
            nativeAd.j();
        }
        super.onDestroy();
    }

}
