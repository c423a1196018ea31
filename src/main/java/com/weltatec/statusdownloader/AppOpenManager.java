/*
 * Shows a full-screen app-open ad each time the whole process comes back to the foreground. The
 * constructor registers the instance both for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and for process lifecycle events, whose
 * ON_START calls showAdIfAvailable. A loaded ad waits in appOpenAd until it is shown. After the ad
 * is dismissed, the slot is cleared and a new load starts. The static isShowingAd flag blocks a
 * second show while one is on screen.
 */
package com.weltatec.statusdownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import defpackage.AdConfig;
import defpackage.AdError;
import defpackage.AdRequest;
import defpackage.AppOpenAd;
import defpackage.FullScreenContentCallback;
import defpackage.LoadAdError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance; it becomes true only once the ad reports it is on
     * screen, and false again on dismissal.
     */
    public static boolean isShowingAd;
    public static final Companion companion = new Companion(null);
    /**
     * Null means no ad is ready; isAdLoaded checks only this field.
     */
    public AppOpenAd appOpenAd;
    public final Application application;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Host for showing the ad and source for AdConfig; it is set to null when any activity is
     * destroyed.
     */
    public Activity currentActivity;
    public AdConfig adConfig;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public AppOpenManager(Application myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        application = myApplication;
        // Each construction adds another pair of registrations, so a second instance would also
        // react to every foreground start.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // An ad already held is kept, so the load calls from showAdIfAvailable and dismissal do
        // not replace a ready ad.
        if (isAdLoaded())
            return;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves appOpenAd null, so the next foreground start reaches
                // showAdIfAvailable's else branch and tries again.
                Intrinsics.stringPlus("error in loading ", loadAdError);


            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
                super.onAdLoaded(appOpenAd);
                // Writes through the static setter into the enclosing manager.
                setAppOpenAd(AppOpenManager.this, appOpenAd);

            }

        };
        AdRequest adRequest = createAdRequest();
        // Rebuilt on every load from whichever activity is current at that moment.
        adConfig = new AdConfig(currentActivity);
        // 1 = portrait orientation
        AppOpenAd.load(application, String.valueOf(adConfig.getAdUnitId()), adRequest, 1, loadCallback);
    }


    public final AdRequest createAdRequest() {
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        return build;
    }

    public final boolean isAdLoaded() {
        return appOpenAd != null;
    }

    public final void showAdIfAvailable() {
        // With an ad held and nothing on screen, the ad is shown. With no ad held, or one already
        // on screen, the code falls to loadAd instead, which returns at once if an ad is held.
        if (!isShowingAd &&
                isAdLoaded()) {
            FullScreenContentCallback callback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            // Clearing the ad on a show failure lets the next loadAd fetch a fresh
                            // one.
                            setAppOpenAd(AppOpenManager.this, null);

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // The ad is cleared before loadAd runs, because loadAd returns early
                            // while an ad is still held.
                            setAppOpenAd(AppOpenManager.this, null);
                            setShowingAd(false);
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            setShowingAd(true);
                        }
                    };
            AppOpenAd currentAd = appOpenAd;
            Intrinsics.checkNotNull(currentAd);
            // The callback is attached before show so the shown and dismissed events reach this
            // manager.
            currentAd.setFullScreenContentCallback(callback);
            AppOpenAd adToShow = appOpenAd;
            Intrinsics.checkNotNull(adToShow);
            adToShow.show(currentActivity);
        } else {

            loadAd();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared whichever activity was destroyed.
        currentActivity = null;
    }


    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }


    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Resume and start both update the host, so it follows whichever activity moved to the
        // front last.
        currentActivity = activity;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

    }


    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;

    }


    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
    }

    public static final void setAppOpenAd(AppOpenManager appOpenManager, AppOpenAd ad) {
        appOpenManager.appOpenAd = ad;
    }

    public static final void setShowingAd(boolean showing) {
        isShowingAd = showing;
    }
}
