/*
 * Shows two fragment pages titled Photos and Videos in a ViewPager tied to a TabLayout whose tabs
 * use custom views from custom_tab. onCreate builds the pager, fills tabTitles, links the tabs,
 * and gives every tab the unselected look and then tab 0 the selected look. Only after that is the
 * selection listener attached; it swaps the looks and shows the chosen page. Tab changes and back
 * presses both add one to AdManager.actionCount before asking AdManager for an interstitial.
 */
package com.weltatec.statusdownloader.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltatec.statusdownloader.R;
import com.google.android.material.tabs.TabLayout;

import defpackage.AdManager;
import defpackage.StatusFragment;
import defpackage.VideoStatusFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyStatusActivity extends AppCompatActivity {
    public ImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Indexed by tab position and set in onCreate to two entries before any tab view is built; a
     * position of 2 or more throws ArrayIndexOutOfBoundsException in the view builders.
     */
    public String[] tabTitles;

    /**
     * Sends the back arrow through onBackPressed, so it counts toward actionCount like the system
     * back key.
     */
    public static final void onBackClicked(MyStatusActivity myStatusActivity, View view) {
        Intrinsics.checkNotNullParameter(myStatusActivity, "this$0");
        myStatusActivity.onBackPressed();
    }

    public final TabLayout getTabLayout() {
        return this.tabLayout;
    }

    /**
     * Page order follows addFragment order: 0 is StatusFragment and 1 is VideoStatusFragment. A
     * null pager fails at checkNotNull with a NullPointerException before any adapter is set.
     */
    public final void setupViewPager(ViewPager pager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new StatusFragment(), "Photos");
        tabPagerAdapter.addFragment(new VideoStatusFragment(), "Videos");
        Intrinsics.checkNotNull(pager);
        pager.setAdapter(tabPagerAdapter);
    }

    public final ViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * Inflated without a parent, so no layout params come from the XML. The size is set here
     * instead, scaled from 438×140 on a 1080×1920 screen: on 720×1280 it is 720×438/1080 = 292
     * wide and 1280×140/1920 = 93 high, with integer division dropping the .33.
     */
    public final View createUnselectedTab(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.tab);
        String[] titles = this.tabTitles;
        Intrinsics.checkNotNull(titles);
        textView.setText(titles[i]);
        textView.setTextColor(getResources().getColor(R.color.tab_txt_unpress));
        textView.setBackgroundResource(R.drawable.unpress_tab);
        textView.setLayoutParams(new FrameLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 438) / 1080, (getResources().getDisplayMetrics().heightPixels * 140) / 1920));
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return view;
    }

    /**
     * Same build and size as createUnselectedTab, differing only in the pressed colour and
     * background; keep the two and setupFirstTab in step or tab sizes will change on selection.
     */
    public final View createSelectedTab(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.tab);
        String[] titles = this.tabTitles;
        Intrinsics.checkNotNull(titles);
        textView.setText(titles[i]);
        textView.setTextColor(getResources().getColor(R.color.tab_txt_press));
        textView.setBackgroundResource(R.drawable.press_tab);
        textView.setLayoutParams(new FrameLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 438) / 1080, (getResources().getDisplayMetrics().heightPixels * 140) / 1920));
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_status);
        this.backButton = findViewById(R.id.backIV);
        Intrinsics.checkNotNull(this.backButton);
        this.backButton.setOnClickListener(view -> onBackClicked(this, view));
        this.viewPager = findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        this.tabTitles = new String[2];
        this.tabTitles[0] = getResources().getString(R.string.photos);
        this.tabTitles[1] = getResources().getString(R.string.videos);
        this.tabLayout = findViewById(R.id.tablayout);
        Intrinsics.checkNotNull(this.tabLayout);
        // Creates one tab per adapter page, two here; the visible labels come from the custom
        // views set next, not from the adapter titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
        int tabCount = this.tabLayout.getTabCount();
        // Gives every tab from 0 to tabCount−1 the unselected view; with no tabs the loop is
        // skipped.
        if (tabCount > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                TabLayout.Tab tab = this.tabLayout.getTabAt(i);
                Intrinsics.checkNotNull(tab);
                tab.setCustomView(createUnselectedTab(i));
                if (next >= tabCount) {
                    break;
                }
                i = next;
            }
        }
        // Tab 0 is already selected when the listener is attached below, so onTabSelected never
        // runs for it at start. This call sets its selected look directly, and no action is
        // counted.
        setupFirstTab();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            // Gives the tab that lost the selection its unselected look.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                TabLayout layout = MyStatusActivity.this.getTabLayout();
                Intrinsics.checkNotNull(layout);
                TabLayout.Tab current = layout.getTabAt(tab.getPosition());
                Intrinsics.checkNotNull(current);
                current.setCustomView(null);
                current.setCustomView(MyStatusActivity.this.createUnselectedTab(tab.getPosition()));
            }

            // Shows the chosen page, marks its tab as selected and counts the action for ads.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                ViewPager pager = MyStatusActivity.this.getViewPager();
                Intrinsics.checkNotNull(pager);
                pager.setCurrentItem(tab.getPosition());
                TabLayout layout = MyStatusActivity.this.getTabLayout();
                Intrinsics.checkNotNull(layout);
                TabLayout.Tab current = layout.getTabAt(tab.getPosition());
                Intrinsics.checkNotNull(current);
                current.setCustomView(null);
                current.setCustomView(MyStatusActivity.this.createSelectedTab(tab.getPosition()));
                // Counted on every new selection, including one caused by swiping; reselecting the
                // current tab goes to onTabReselected and counts nothing.
                AdManager.actionCount++;
                AdManager.showInterstitial(MyStatusActivity.this, null, 0);
            }
        });
        AdManager.loadBanner(this, findViewById(R.id.banner_container));
        AdManager.prepareAds(this);
    }

    @Override
    public void onBackPressed() {
        AdManager.actionCount++;
        // The test is equality, not ≥. With actionLimit 3 and a count of 2, this press makes 3,
        // the interstitial is requested and the activity stays open; if nothing else changes the
        // count, the next press makes 4 and goes back.
        if (AdManager.actionCount == AdManager.actionLimit) {
            AdManager.showInterstitial(this, null, 0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same view as createSelectedTab(0), built inline and set on tab 0; getTabAt(0) is null when
     * there are no tabs, and checkNotNull then throws.
     */
    public final void setupFirstTab() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.tab);
        String[] titles = this.tabTitles;
        Intrinsics.checkNotNull(titles);
        textView.setText(titles[0]);
        textView.setTextColor(getResources().getColor(R.color.tab_txt_press));
        textView.setBackgroundResource(R.drawable.press_tab);
        textView.setLayoutParams(new FrameLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 438) / 1080, (getResources().getDisplayMetrics().heightPixels * 140) / 1920));
        Intrinsics.checkNotNull(this.tabLayout);
        TabLayout.Tab tab = this.tabLayout.getTabAt(0);
        Intrinsics.checkNotNull(tab);
        tab.setCustomView(null);
        tab.setCustomView(view);
    }

    /**
     * fragments and titles are parallel lists, and index i in both is page i, so add only through
     * addFragment. getItem, getCount and getPageTitle read these lists, and an index past the end
     * throws IndexOutOfBoundsException.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkNotNull(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when its manager holds no fragment for position
            // i, so after the activity is recreated, restored fragments can be shown instead of
            // the instances in this list.
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        public final void addFragment(Fragment fragment, String title) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(title, "title");
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
