package com.weltatec.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatec.statusdownloader.activity.MyStatusActivity;

import configserver.ConfigServer;

import defpackage.AdManager;
import defpackage.AdView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyStatusActivityTest {
    private MyStatusActivity activity;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    @Before
    public void openOnceTheAdIdsAreIn() throws Exception {
        Host.awaitAdIds();
        AdManager.actionCount = 0;
        activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
    }

    private TextView tabText(int position) {
        return activity.getTabLayout().getTabAt(position).getCustomView().findViewById(R.id.tab);
    }

    private void assertPressed(int position, boolean pressed) {
        int color = activity.getColor(pressed ? R.color.tab_txt_press : R.color.tab_txt_unpress);
        assertEquals(color, tabText(position).getCurrentTextColor());
    }

    @Test
    public void opensOnPhotosAndChoosingVideosMovesThePagerSwapsTheLooksAndCountsOneAction() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Photos", tabText(0).getText().toString());
        assertPressed(0, true);
        assertPressed(1, false);

        TabLayout.Tab videos = activity.getTabLayout().getTabAt(1);
        videos.select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Videos", tabText(1).getText().toString());
        assertPressed(0, false);
        assertPressed(1, true);
        assertEquals(1, AdManager.actionCount);
    }

    @Test
    public void theBackPressThatReachesTheLimitShowsTheInterstitialAndTheNextOneLeaves() {
        activity.getTabLayout().getTabAt(1).select();
        activity.getTabLayout().getTabAt(0).select();
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.backIV).performClick();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotNull(interstitial);
        assertEquals("InterstitialAd: interstitial-0002", shadowOf((AlertDialog) interstitial).getMessage().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannerGoesIntoItsContainer() {
        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals("Banner ad: banner-0001", ((AdView) container.getChildAt(0)).getText().toString());
    }
}
