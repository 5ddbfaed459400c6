/*
 * Two nested holders copy the library's generated resource values, layouts into LayoutRes and view
 * ids into IdRes, so callers can reach both through this one class. Each constant is only an alias
 * that holds whatever value R gives the same name, read when its holder class is first
 * initialized. Adding or renaming a layout or id in the resources therefore also needs a matching
 * line here. Neither the outer class nor the holders carry any state or behaviour beyond these
 * fields.
 */
package com.example.mylibrary;

/**
 * The library's layouts and view ids, under the names its screens and fragments use.
 */
public final class Res {

    /**
     * Layout ids, one per layout resource of the same name, to pass to setContentView or to an
     * inflater.
     */
    public static final class LayoutRes {
        public static final int ad_app_install = R.layout.ad_app_install;
        public static final int ad_content = R.layout.ad_content;
        public static final int fragment_apps = R.layout.fragment_apps;
        public static final int fragment_games = R.layout.fragment_games;
        public static final int fragment_home = R.layout.fragment_home;
        public static final int fragment_native_ad_sample = R.layout.fragment_native_ad_sample;
        public static final int more_app_actvity = R.layout.more_app_actvity;
        public static final int native_ad_unit = R.layout.native_ad_unit;
    }

    /**
     * View ids for findViewById, each copied from the R.id entry of the same name. A lookup finds
     * a view only in a tree whose layout declares that id, and returns null anywhere else.
     */
    public static final class IdRes {
        public static final int ad_choices_container = R.id.ad_choices_container;
        public static final int app_name_app = R.id.app_name_app;
        public static final int app_name_app1 = R.id.app_name_app1;
        public static final int app_name_app2 = R.id.app_name_app2;
        public static final int btnInstall = R.id.btnInstall;
        public static final int contentad_advertiser = R.id.contentad_advertiser;
        public static final int contentad_body = R.id.contentad_body;
        public static final int contentad_call_to_action = R.id.contentad_call_to_action;
        public static final int contentad_headline = R.id.contentad_headline;
        public static final int contentad_image = R.id.contentad_image;
        public static final int contentad_logo = R.id.contentad_logo;
        /**
         * The numbered families, such as home_more1 to home_more3 and recycle_tab1 to
         * recycle_tab4, are separate ids, one per view. They are not a range that can be computed
         * by adding to the first id.
         */
        public static final int home_more1 = R.id.home_more1;
        public static final int home_more2 = R.id.home_more2;
        public static final int home_more3 = R.id.home_more3;
        public static final int indicator = R.id.indicator;
        public static final int ivIcon = R.id.ivIcon;
        public static final int load_native_ad_button = R.id.load_native_ad_button;
        public static final int myContainer_fbBanner = R.id.myContainer_fbBanner;
        public static final int native_ad_body = R.id.native_ad_body;
        public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
        public static final int native_ad_container = R.id.native_ad_container;
        public static final int native_ad_icon = R.id.native_ad_icon;
        public static final int native_ad_media = R.id.native_ad_media;
        public static final int native_ad_social_context = R.id.native_ad_social_context;
        public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
        public static final int native_ad_status = R.id.native_ad_status;
        public static final int native_ad_title = R.id.native_ad_title;
        public static final int pager = R.id.pager;
        public static final int ratingBar = R.id.ratingBar;
        public static final int recycle_tab1 = R.id.recycle_tab1;
        public static final int recycle_tab2 = R.id.recycle_tab2;
        public static final int recycle_tab3 = R.id.recycle_tab3;
        public static final int recycle_tab4 = R.id.recycle_tab4;
        public static final int txtAppDes = R.id.txtAppDes;
        public static final int txtAppStore = R.id.txtAppStore;
        public static final int txtAppTitle = R.id.txtAppTitle;
        public static final int txtPrice = R.id.txtPrice;
    }
}
