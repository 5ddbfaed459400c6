/*
 * Shows one native ad inside a fragment, trying a Google ad first and then falling back to
 * Facebook and a Google banner. While the fragment's view exists the screen rotation is locked.
 * When the device is online, onCreateView requests a Google app-install or content ad. If that
 * request fails, AdLoadListener calls loadNativeAd, which inflates a Facebook ad unit and loads a
 * Facebook NativeAd with this fragment as its listener. On success onAdLoaded renders the ad
 * through renderFacebookAd; on error onError adds a Google banner instead. onCreateView stores
 * inflater, rootView and adContainer for these later callbacks, onDestroyView clears the Facebook
 * view fields so late Facebook callbacks return early, and onDestroy releases the Facebook ad.
 */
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
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdFragment extends Fragment implements NativeAdListener {

    protected static final String TAG = "a";
    /**
     * Kept from onCreateView so AdLoadListener can pass it to loadNativeAd when the Google request
     * fails later.
     */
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
    private NativeAd nativeAd;
    /**
     * Created at most once per view lifetime in onAdLoaded and reset to null in onDestroyView.
     */
    private com.facebook.ads.AdChoicesView adChoicesView;
    private LinearLayout adChoicesContainer;
    /**
     * Stays null until loadNativeAd looks it up, and is null again after onDestroyView; onError
     * only acts while it is non-null.
     */
    private TextView statusText;
    /**
     * Set in onCreateView; loadNativeAd searches it for the status text, the ad-choices container
     * and the reload button.
     */
    private View rootView;
    /**
     * Read when the view is created and written back in onDestroyView(), so the rotation lock lasts
     * only while this view exists.
     */
    private int originalOrientation;

    /**
     * Fills adView's Facebook ad views from nativeAd by their Res.IdRes ids, then registers the
     * icon, media and call-to-action views for clicks and tags each view with its component role.
     * adView must hold every id with the cast type; a missing id gives null and a
     * NullPointerException that is not caught here. onAdLoaded passes nativeAdUnitView, which is
     * inflated from native_ad_unit.
     */
    public static void renderFacebookAd(NativeAd nativeAd , View adView , Context context) {
        // Every callback only logs the media event; nothing else depends on this listener.
        MediaViewListener mediaListener = new MediaViewListener() {
            @Override
            public void onPause(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: Paused");

            }
            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: Volume " + volume);
            }
            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: Play");

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: FullscreenBackground");

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: FullscreenForeground");

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: ExitFullscreen");

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(NativeAdFragment.class.toString(), "MediaViewEvent: Completed");
            }
        };
        AdIconView nativeAdIcon = (AdIconView)  adView.findViewById(Res.IdRes.native_ad_icon);
        TextView nativeAdTitle = (TextView)  adView.findViewById(Res.IdRes.native_ad_title);
        TextView nativeAdBody = (TextView)  adView.findViewById(Res.IdRes.native_ad_body);
        MediaView nativeAdMedia = (MediaView)  adView.findViewById(Res.IdRes.native_ad_media);
        TextView sponsoredLabel = (TextView)  adView.findViewById(Res.IdRes.native_ad_sponsored_label);
        // The media view is the first lookup used, so a layout without native_ad_media fails here
        // before any text is set.
        nativeAdMedia.setListener(mediaListener);
        TextView nativeAdSocialContext = (TextView)  adView.findViewById(Res.IdRes.native_ad_social_context);
        Button nativeAdCallToAction = (Button)  adView.findViewById(Res.IdRes.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name, not a separate headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the icon, media and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Only the icon, media and button in clickableViews react to clicks; the title, body and
        // social text do not. onAdLoaded calls unregisterView before this, so a repeated render
        // does not stack registrations.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Binds each asset view to adView first and fills it afterwards, because the get*View getters
     * return only what was set. Any exception, such as a missing view or a null icon, is printed
     * and swallowed, so setNativeAd may be skipped while the caller still adds the view.
     */
    @SuppressLint("WrongConstant")
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        try {
            VideoController vc = nativeAppInstallAd.getVideoController();

            // VideoLifecycleListener only forwards to super, so these callbacks add no behaviour.
            vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());
            adView.setHeadlineView((TextView) adView.findViewById(Res.IdRes.txtAppTitle));
            adView.setBodyView((TextView) adView.findViewById(Res.IdRes.txtAppDes));
            adView.setCallToActionView((TextView) adView.findViewById(Res.IdRes.btnInstall));
            adView.setIconView((ImageView) adView.findViewById(Res.IdRes.ivIcon));
            adView.setPriceView((TextView) adView.findViewById(Res.IdRes.txtPrice));
            adView.setStarRatingView(adView.findViewById(Res.IdRes.ratingBar));
            adView.setStoreView((TextView) adView.findViewById(Res.IdRes.txtAppStore));

                ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

                ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
                ((TextView) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

            // These assets may be null, so check before trying to display them.
                if (nativeAppInstallAd.getPrice() == null) {
                    // Each optional asset (price, store, rating) is hidden with INVISIBLE when
                    // null, keeping its space in the layout.
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView())
                            .setText(nativeAppInstallAd.getPrice());
                }

                if (nativeAppInstallAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView())
                            .setText(nativeAppInstallAd.getStore());
                }

                // getStarRating returns a Double; floatValue turns, for example, 4.5 into 4.5f for
                // the RatingBar, and the rating is set before the bar is shown.
                if (nativeAppInstallAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAppInstallAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

            // Called last, after every asset view is set and filled.
            adView.setNativeAd(nativeAppInstallAd);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike populateAppInstallAd this method has no try block, so an exception reaches
     * ContentAdListener's catch and the half-filled view is not added.
     */
    @SuppressLint("WrongConstant")
    private void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(Res.IdRes.contentad_headline));
        adView.setImageView(adView.findViewById(Res.IdRes.contentad_image));

        adView.setBodyView(adView.findViewById(Res.IdRes.contentad_body));
        adView.setCallToActionView(adView.findViewById(Res.IdRes.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(Res.IdRes.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(Res.IdRes.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText("  " + nativeContentAd.getCallToAction()+ "  " );
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the image view as the layout had it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo may be missing; hide its view in that case.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign the ad after its assets are populated.
        adView.setNativeAd(nativeContentAd);
    }



    /**
     * Runs only when ExitActivity.nativeAd holds an ad unit id. When it is null no request is
     * made, so onAdFailedToLoad never fires and the Facebook fallback never starts.
     */
    private void loadAdMobAd() {
        try {
            if(ExitActivity.nativeAd !=null) {
                AdLauncher.initAds(getContext());
                com.google.android.gms.ads.AdLoader.Builder builder =
                        new com.google.android.gms.ads.AdLoader.Builder(
                                getActivity(), ExitActivity.nativeAd);

                // Both formats are registered, and whichever kind the server returns goes to the
                // matching listener.
                builder.forAppInstallAd(new AppInstallAdListener());

                builder.forContentAd(new ContentAdListener());

                // Video in the ad starts with sound on.
                builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                        .setVideoOptions(
                                new VideoOptions.Builder().setStartMuted(false)
                                        .build())
                        .build());

                // AdLoadListener overrides only the failure callback, which starts the Facebook
                // fallback.
                com.google.android.gms.ads.AdLoader googleAdLoader = builder.withAdListener(new AdLoadListener()).build();

                googleAdLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Steps run in this order: keep the inflater, lock rotation, inflate, find the container,
        // then request. An exception is printed and rootView is returned as it stands.
        try {
            // Inflate the layout for this fragment
            this.inflater = inflater;

            // Guarded because the orientation calls need a non-null getActivity().
            if(getActivity() !=null) {
                // The current setting is saved before the lock so onDestroyView can restore it.
                originalOrientation = getActivity().getRequestedOrientation();
                // NOSENSOR keeps the screen from rotating with the device while this view exists.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }



            // attachToRoot is false because the returned view is attached by the fragment manager.
            rootView = inflater.inflate(Res.LayoutRes.fragment_native_ad_sample, container, false);
            adContainer = (LinearLayout) rootView.findViewById(Res.IdRes.native_ad_container);

            // Offline means no request at all, so neither the Google ad nor any fallback appears.
            if (AdLauncher.isOnline(getActivity())){
                loadAdMobAd();
            }


        } catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }


    /**
     * Reached from AdLoadListener with the stored inflater. Each call adds one more native_ad_unit
     * to adContainer and starts a Facebook load when ExitActivity.facebookNative is set. The
     * reload button repeats that load without adding another unit.
     */
    public void loadNativeAd(LayoutInflater inflater) {
        try {
            nativeAdUnitView =
                    (LinearLayout) inflater
                            .inflate(
                                    Res.LayoutRes.native_ad_unit,
                                    adContainer,
                                    false);
            // The unit is added empty; onAdLoaded fills it once the Facebook ad arrives.
            adContainer.addView(nativeAdUnitView);

            statusText =(TextView) rootView.findViewById(Res.IdRes.native_ad_status);
            adChoicesContainer = (LinearLayout) rootView.findViewById(Res.IdRes.ad_choices_container);
            // A layout without this button gives null here, and the setOnClickListener call below
            // throws into the catch after the first load has already started.
            Button nativeAdLoadButton = (Button) rootView.findViewById(Res.IdRes.load_native_ad_button);


            if(ExitActivity.facebookNative !=null) {
                if(statusText != null) {
                    statusText.setText("Requesting an ad...");
                }

                // The new ad replaces the field, and onAdLoaded compares by identity, so callbacks
                // from an older ad are ignored.
                nativeAd = new NativeAd(getActivity(), ExitActivity.facebookNative);
                nativeAd.setAdListener(this);
                nativeAd.loadAd();
            }
            // The button makes the same request again with a fresh NativeAd.
            nativeAdLoadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ExitActivity.facebookNative !=null) {
                        if(statusText != null) {
                            statusText.setText("Requesting an ad...");
                        }

                        nativeAd = new NativeAd(getActivity(), ExitActivity.facebookNative);
                        nativeAd.setAdListener(NativeAdFragment.this);
                        nativeAd.loadAd();
                    }

                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Google native ad listeners
     */

    class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
            // Show the app install ad.
            try {
                // Inflated with no parent, and added to adContainer below. If the fragment is
                // detached, getActivity is null and the exception is caught.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getActivity().getLayoutInflater()
                        .inflate(Res.LayoutRes.ad_app_install, null);
                if (adView != null) {
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    // Appended after any views already in adContainer.
                    adContainer.addView(adView);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Callback that handles native content ad loaded event.
     */
    class ContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
        @Override
        public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
            // Show the content ad.
            try {
                NativeContentAdView adView = (NativeContentAdView) getActivity().getLayoutInflater()
                        .inflate(Res.LayoutRes.ad_content, null);

                if (adView != null) {
                    // Exceptions from populateContentAd land in the catch, so a failed view is
                    // never added.
                    populateContentAd(nativeContentAd, adView);
                    adContainer.addView(adView);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Only failure is handled; success is delivered through the format listeners instead.
     */
    class AdLoadListener extends com.google.android.gms.ads.AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            try {
                Log.w("native", "Native Ads - onAdFailedToLoad");
                // The inflater comes from onCreateView; this starts the Facebook path described in
                // loadNativeAd.
                loadNativeAd(inflater);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // The identity check limits the log to the ad currently held.
        if (nativeAd == ad) {
            Log.d(TAG, "onMediaDownloaded");

        }
    }

    /**
     * The banner fallback only runs while statusText is non-null. That needs the layout to have
     * the status view and onDestroyView() not to have run yet.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

        // statusText doubles as a sign that loadNativeAd has run and the view still exists.
        if(statusText != null) {
            AdLauncher.initAds(getContext());
            statusText.setText("Ad failed to load: " + adError.getErrorMessage());
            // The banner is added only when a banner unit id is set; otherwise only the error text
            // appears.
            if(ExitActivity.bannerAd !=null) {
                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(ExitActivity.bannerAd);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                // Requests from the emulator are marked as test requests.
                adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
                mAdView.loadAd(adRequestBuilder.build());

                // The banner is appended below whatever adContainer already holds.
                adContainer.addView(mAdView);
            }
        }
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

        // Callbacks from an ad that a later load replaced are dropped here, as are callbacks after
        // onDestroyView() has cleared nativeAdUnitView.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // onDestroyView nulls this field, so an ad that arrives after the view is gone is not
        // rendered.
        if(nativeAdUnitView == null){
            return;
        }
        // Clears any earlier registration before renderFacebookAd registers views again.
        nativeAd.unregisterView();

        if(statusText != null) {
            statusText.setText("");
        }

        // The ad-choices view is added once per view lifetime at index 0, so it sits first in its
        // container. onDestroyView() resets it so a rebuilt view gets a fresh one.
        if (adChoicesView == null && adChoicesContainer != null) {
            // The true argument is passed through to the SDK as written.
            adChoicesView = new com.facebook.ads.AdChoicesView(getActivity(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Create native UI using the ad metadata.
        renderFacebookAd(nativeAd, nativeAdUnitView , getActivity());

        // Only logs which component was touched; returning false lets the touch go on to the SDK's
        // own click handling.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN is checked, so each touch logs once, not once per move or
                // release.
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
    public void onAdClicked(com.facebook.ads.Ad ad) {
        Log.w("msg", "Ad Clicked");
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        Log.d(TAG, "onLoggingImpression");
    }

    /**
     * Restores rotation, then nulls the Facebook view fields so late onAdLoaded and onError calls
     * return early. adContainer and rootView are not cleared.
     */
    @Override
    public void onDestroyView() {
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
     * The ad is released here rather than in onDestroyView because nativeAd lives as long as the
     * fragment, not just its view.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
