/*
 * Robolectric tests that drive ExitActivity, the app's start and exit screen, through AppDriver,
 * with the network offline or after a failed request. Each test taps tabs, the privacy dialog, the
 * exit panel, tiles, rows or the slider, and checks the intents those taps start. The helpers at
 * the top find a tab page by asking the pager's adapter for that page's fragment and matching it
 * to a pager child. Several tests compare against static fields of ExitActivity, such as its name
 * and link lists and interstitialAd, and one test overwrites interstitialAd.
 */
package com.obvidor.MilkDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.AdDisplay;
import com.example.AdLauncher;
import com.example.mylibrary.ExitActivity;
import com.example.mylibrary.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    private static int imageOf(Activity activity, int id) {
        // Robolectric's drawable shadow records the resource a drawable was inflated from, so
        // indicator states are compared as R.drawable ids; the view must be an ImageView.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The tab page at a position: Games 0, Home 1, Apps 2. */
    private static View page(ExitActivity exit, int position) {
        ViewPager pager = exit.findViewById(R.id.pager);
        // The match compares this fragment's view with each pager child, so getItem must return
        // the instance the pager already shows; a page not yet added ends in the AssertionError
        // below.
        Object fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getAdapter().isViewFromObject(pager.getChildAt(i), fragment)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertTabsFilled(ExitActivity exit) {
        // In the filled state Home (position 1) is current and visible and the Games page is GONE.
        // Home's list holds six rows and the Apps tiles number three. The first app_name under the
        // Games list reads Sample Game 7, because findViewById returns the first match in tree
        // order.
        assertEquals(1, ((ViewPager) exit.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, page(exit, 1).getVisibility());
        assertEquals(View.GONE, page(exit, 0).getVisibility());
        assertEquals(6, ((ViewGroup) page(exit, 1).findViewById(R.id.recycle_tab4)).getChildCount());
        assertEquals("Sample Game 7", text(page(exit, 0).findViewById(R.id.recycle_tab2), R.id.app_name));
        assertEquals(3, ((ViewGroup) page(exit, 2).findViewById(R.id.recycle_tab1)).getChildCount());
    }

    private static void assertAdFailed(View root) {
        assertTrue(text(root, R.id.native_ad_status).startsWith("Ad failed to load: "));
    }

    @Test
    public void offlineTheTabsFillAtOnceAndATabTapSwapsTheIndicators() {
        AppDriver.goOffline();
        ExitActivity exit = AppDriver.launch();
        // Offline, the tabs are filled with no idling at all, and the Home indicator starts out in
        // its selected drawable.
        assertTabsFilled(exit);
        assertEquals(R.drawable.main_tab_home_selected, imageOf(exit, R.id.home_indicator_img));

        ((View) exit.findViewById(R.id.game).getParent()).performClick();
        // The test relies on the game view's parent carrying the tab's click, so the click goes
        // there. Games (0) then becomes current and the two indicators swap drawables.
        assertEquals(0, ((ViewPager) exit.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, page(exit, 0).getVisibility());
        assertEquals(R.drawable.main_tab_games_selected, imageOf(exit, R.id.game_indicator_img));
        assertEquals(R.drawable.main_tab_home, imageOf(exit, R.id.home_indicator_img));
    }

    @Test
    public void onlineTheTabsFillWhenTheFallbackFollowsTheFailedRequest() {
        ExitActivity exit = AppDriver.launch();
        AppDriver.waitForFailedRequest();
        // Online, the pager has no adapter until the fallback follows the failed request, so no
        // tab page exists yet.
        assertNull(((ViewPager) exit.findViewById(R.id.pager)).getAdapter());
        exit.findViewById(R.id.start_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Continue).performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Leaving for MainActivity does not stop the fallback: after 7000 ms of idle time this
        // ExitActivity's tabs are filled.
        AppDriver.idleFor(7000);
        assertTabsFilled(exit);
    }

    @Test
    public void theFirstStartTapAsksForAgreementAndLaterOnesSkipIt() {
        ExitActivity exit = AppDriver.start();
        exit.findViewById(R.id.start_view).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        View accept = privacy.findViewById(R.id.accept);
        View proceed = privacy.findViewById(R.id.Continue);
        // Continue starts disabled, and only the accept box enables it.
        assertFalse(proceed.isEnabled());
        accept.performClick();
        assertTrue(proceed.isEnabled());
        assertEquals(R.drawable.round, shadowOf(proceed.getBackground()).getCreatedFromResId());
        // Accept is a toggle: a second tap disables Continue again, restores the round_privacy
        // background and shows a toast asking for agreement.
        accept.performClick();
        assertFalse(proceed.isEnabled());
        assertEquals(R.drawable.round_privacy, shadowOf(proceed.getBackground()).getCreatedFromResId());
        assertEquals("Please agree terms", ShadowToast.getTextOfLatestToast());

        privacy.findViewById(R.id.privacy_term).performClick();
        // The terms text opens the terms page, while decline only closes the dialog and starts
        // nothing.
        assertEquals(Uri.parse("https://apps.example/terms"), AppDriver.nextStarted().getData());
        privacy.findViewById(R.id.decline).performClick();
        assertFalse(privacy.isShowing());
        assertNull(AppDriver.nextStarted());

        // Declining stored no agreement, so the next tap shows the dialog again; accepting and
        // continuing now reaches MainActivity.
        exit.findViewById(R.id.start_view).performClick();
        privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.accept).performClick();
        privacy.findViewById(R.id.Continue).performClick();
        assertTrue(AppDriver.follow() instanceof MainActivity);

        AppDriver.start().findViewById(R.id.start_view).performClick();
        // Once the user has agreed, a new start's tap shows no dialog with an accept box and goes
        // straight to MainActivity.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitPanelWhoseButtonsHideLeaveOrGoHome() {
        // On the start screen, back does not leave; it only shows a hint toast.
        AppDriver.start().onBackPressed();
        assertEquals("Press On Start button", ShadowToast.getTextOfLatestToast());

        AppDriver.openMain().onBackPressed();
        ExitActivity exit = AppDriver.follow();
        AppDriver.awaitFallback(exit);
        View panel = exit.findViewById(R.id.dialog_view);
        // When the screen is reached by back from MainActivity, it shows the exit form, topPanel2
        // instead of the start panel topPanel1. Its exit panel stays hidden until back is pressed.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.topPanel2).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.topPanel1).getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        exit.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        exit.findViewById(R.id.home_exit).performClick();
        // home_exit starts MainActivity without finishing; only yes then finishes the activity.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void tilesOpenMoreAppsAndRowsAndSliderPagesOpenTheirLinks() {
        ExitActivity exit = AppDriver.start();
        // Games tile app1 opens MoreAppActivity. Its tile list shows three entries headed by
        // topTwoNames[0], and its second list has one row per entry of allNames.
        page(exit, 0).findViewById(R.id.app_name_app1).performClick();
        MoreAppActivity more = AppDriver.follow();
        ViewGroup tileList = more.findViewById(R.id.recycle_tab1);
        assertEquals(3, tileList.getChildCount());
        assertEquals(ExitActivity.topTwoNames.get(0), text(tileList.getChildAt(0), R.id.app_name));
        assertEquals(ExitActivity.allNames.size(), ((ViewGroup) more.findViewById(R.id.recycle_tab2)).getChildCount());
        tileList.getChildAt(1).performClick();
        // Tile 1 opens topTwoLinks[1] and Home row 2 opens topZeroLinks[2], so each row and its
        // link share one index.
        assertEquals(Uri.parse(ExitActivity.topTwoLinks.get(1)), AppDriver.nextStarted().getData());

        ViewGroup homeList = page(exit, 1).findViewById(R.id.recycle_tab4);
        homeList.getChildAt(2).performClick();
        assertEquals(Uri.parse(ExitActivity.topZeroLinks.get(2)), AppDriver.nextStarted().getData());

        ViewPager slider = page(exit, 1).findViewById(R.id.pager);
        // A down and an up at the same point, at event times 0 and 50 ms, make a tap on the
        // current slider page, which opens the first app's link.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(Uri.parse("https://apps.example/app/1"), AppDriver.nextStarted().getData());
    }

    @Test
    public void nativeAdFragmentsEndOnTheirFailedStatus() {
        ExitActivity exit = AppDriver.start();
        // The Home page's ad ends failed without idling, while the ads of MainActivity and the
        // imageButton4 screen need the looper idled first.
        assertAdFailed(page(exit, 1));
        exit.findViewById(R.id.start_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Continue).performClick();
        MainActivity main = AppDriver.follow();
        AppDriver.idle();
        assertAdFailed(main.getWindow().getDecorView());
        main.findViewById(R.id.imageButton4).performClick();
        Activity billing = AppDriver.follow();
        AppDriver.idle();
        assertAdFailed(billing.getWindow().getDecorView());
    }

    @Test
    public void aCachedResponseIsWhatTheNextOfflineStartShows() {
        AppDriver.goOffline();
        ExitActivity exit = AppDriver.start();
        // For example, the asset's Sample App 1 becomes Cached App 1, and the text read back must
        // equal what was saved.
        String cached = exit.readAssetData().replace("Sample", "Cached");
        exit.saveOfflineData(exit, cached);
        assertEquals(cached, exit.readOfflineData());

        // A second offline start must take its slider titles and the six rows of recycle_tab3 from
        // the saved copy rather than from the asset.
        exit = AppDriver.start();
        ViewGroup slider = page(exit, 1).findViewById(R.id.pager);
        assertEquals("Cached App 1", text(slider.getChildAt(0), R.id.slider_title));
        assertEquals(6, ((ViewGroup) page(exit, 2).findViewById(R.id.recycle_tab3)).getChildCount());
    }

    @Test
    public void adHelpersFallBackWhenNoAdLoads() {
        MainActivity main = AppDriver.openMain();
        AdDisplay.showAdmobAd(main, true);
        AppDriver.idle();
        assertEquals("Slow Internet Connectio...", ShadowToast.getTextOfLatestToast());
        ExitActivity.interstitialAd = "";
        AdDisplay.showAdmobAd(main, true);
        AppDriver.idle();
        // After interstitialAd is overwritten, every dialog the helper showed must be dismissed
        // once the looper idles.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        for (int call = 1; call <= 6; call++) {
            AdLauncher.countAndLaunch(main, Customersummary.class);
            Intent started = AppDriver.nextStarted();
            // Only every third call launches: calls 1 and 2 start nothing, call 3 starts
            // Customersummary, and the same holds for calls 4 to 6.
            assertEquals(call % 3 == 0, started != null);
        }

        // A device with no mobile radio, on Wi-Fi
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the mobile NetworkInfo null and Wi-Fi connected, three more calls must still start
        // Customersummary, so a missing mobile network neither throws nor blocks the launch.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (int call = 1; call <= 3; call++) {
            AdLauncher.countAndLaunch(main, Customersummary.class);
        }
        assertEquals(Customersummary.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSliderTimerTheBannerAdAndTheBlinkingEndWithTheirViews() {
        AppDriver.goOffline();
        ActivityController<ExitActivity> controller = AppDriver.launchController();
        ExitActivity exit = controller.get();
        Fragment home = (Fragment) ((FragmentPagerAdapter) ((ViewPager) exit.findViewById(R.id.pager)).getAdapter()).getItem(1);
        ViewPager slider = page(exit, 1).findViewById(R.id.pager);
        exit.getFragmentManager().beginTransaction().detach(home).commitNow();
        // While Home is detached, 3.5 s of real-time idling must leave the slider on page 0, so
        // its timer does not advance a detached page.
        AppDriver.idleReal(3500);
        assertEquals(0, slider.getCurrentItem());
        exit.getFragmentManager().beginTransaction().attach(home).commitNow();
        // Re-attaching Home must not add a second child fragment to it.
        assertEquals(1, home.getChildFragmentManager().getFragments().size());

        View startText = exit.findViewById(R.id.start_ss);
        View badge = page(exit, 2).findViewById(R.id.blick_new);
        controller.pause().stop().destroy();
        // After destroy, one second passes before sampling starts. Twelve samples 100 ms apart
        // must then find the start text and the new badge unchanged, so no blink still toggles
        // them.
        AppDriver.idleReal(1000);
        int text = startText.getVisibility();
        int shown = badge.getVisibility();
        for (int i = 0; i < 12; i++) {
            AppDriver.idleReal(100);
            assertEquals(text, startText.getVisibility());
            assertEquals(shown, badge.getVisibility());
        }
    }
}
