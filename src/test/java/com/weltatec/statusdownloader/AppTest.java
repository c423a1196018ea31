/*
 * Exercises the app under Robolectric against a local config server that is started once for the
 * class. Helpers create the manifest's content providers, pump the main looper until a condition
 * holds, and wait for the stored ad ids. Tests cover app-open and interstitial ads, splash
 * permissions, navigation, status files and several ad and WorkManager pieces.
 */
package com.weltatec.statusdownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.*;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.work.*;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.internal.ads.*;
import com.weltatec.statusdownloader.activity.MyStatusActivity;

import configserver.ConfigServer;

import defpackage.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** In name order: the app-open test starts the one process lifecycle, so it goes first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppTest {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    /** The manifest's content providers, which Android creates. */
    static void startProviders() throws Exception {
        // Flag 8 is GET_PROVIDERS, which fills in providers; each one is then created under its
        // manifest authority.
        for (var provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.weltatec.statusdownloader", 8).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * Runs up to 500 rounds of 100 ms fake looper time plus a 20 ms real sleep, so other threads
     * can progress. That is about 10 s real and 50 s fake time before the test fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static AdConfig awaitAdIds() throws InterruptedException {
        // Reads the same ad_config file the app writes; a set open_ad is taken to mean the ids
        // have been stored.
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());
        waitFor(() -> config.getAdUnitId() != null);
        return config;
    }

    /**
     * Pauses and stops the current activity, lets 1 s of fake time pass, then creates, starts and
     * resumes a new MainActivity.
     */
    private static ActivityController<MainActivity> openAfterBackground(ActivityController<?> current) {
        current.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void foregroundLoadsThenShowsTheAppOpenAdAndClosingLoadsAnother() throws Exception {
        // The app-open unit id must be set first, because FullScreenAd fails any load whose id is
        // null.
        awaitAdIds();
        startProviders();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        ActivityController<MainActivity> second = openAfterBackground(first);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog message is the ad class's simple name plus its unit id, so this checks both
        // the ad type and the unit.
        assertEquals("AppOpenAd: open-3", shadowOf(shown).getMessage().toString());
        // The ad is shown over the newly resumed activity, not over the stopped one.
        assertSame(second.get(), ((ContextWrapper) shown.getContext()).getBaseContext());
        shown.dismiss();
        // A dialog delivers its dismiss listener through a posted message, so the looper must idle
        // before the callback runs.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MainActivity> third = openAfterBackground(second);
        // A different latest dialog means a new ad was loaded after the close.
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        third.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startUpStoresTheTenIdsAndStartsAds() throws Exception {
        // Ten entries, one per AdConfig setter, mean every id arrived; AdManager.adConfig being
        // set means init ran.
        assertEquals(10, awaitAdIds().preferences.getAll().size());
        assertEquals("interstitial-2", AdManager.adConfig.getInterstitialId());
    }

    @Test
    public void splashAsksForThePermissionsThenOpensHomeAfterTwoAndAHalfSecondsAlsoWhenRefusedForGood() {
        // -1 is PERMISSION_DENIED for both; this refused splash must still finish, which is
        // checked at the end.
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        refused.onRequestPermissionsResult(100, refused.permissions, new int[]{-1, -1});
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertArrayEquals(splash.permissions, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(splash.getApplication()).grantPermissions(splash.permissions);
        // Two zeros are PERMISSION_GRANTED, matching the grant made above.
        splash.onRequestPermissionsResult(100, splash.permissions, new int[2]);
        // 2499 ms and then 1 ms pin the delay to exactly 2500 ms: nothing happens at 2499, and
        // MainActivity is started at 2500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void homeOpensMyStatusAndThePolicyPageWithJavaScriptOn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.myStatusBtn).performClick();
        assertEquals(MyStatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.policyBtn).performClick();
        WebView webView = Robolectric.buildActivity(PolicyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://privacy.example/p/status-saver.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The text color of the tab's custom TextView, which switches between tab_txt_press and
     * tab_txt_unpress.
     */
    private static int tabColor(MyStatusActivity activity, int position) {
        return ((TextView) activity.getTabLayout().getTabAt(position).getCustomView().findViewById(R.id.tab)).getCurrentTextColor();
    }

    @Test
    public void myStatusTabsSwapTheirLooksAndTheBackPressReachingTheLimitShowsTheInterstitialThenTheNextLeaves() throws Exception {
        awaitAdIds();
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        // AdView is a TextView naming its unit id, so this child shows which banner id was used.
        TextView banner = (TextView) activity.<ViewGroup>findViewById(R.id.banner_container).getChildAt(0);
        assertEquals("Banner ad: banner-1", banner.getText().toString());
        int pressed = activity.getColor(R.color.tab_txt_press);
        assertEquals(pressed, tabColor(activity, 0));
        // From 1, the tab switch raises the count to 2 and the back button raises it to 3, equal
        // to actionLimit, so the interstitial shows instead of the activity leaving.
        AdManager.actionCount = 1;
        activity.getTabLayout().getTabAt(1).select();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals(activity.getColor(R.color.tab_txt_unpress), tabColor(activity, 0));
        assertEquals(pressed, tabColor(activity, 1));
        assertEquals(2, AdManager.actionCount);
        activity.backButton.performClick();
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("InterstitialAd: interstitial-2", shadowOf(interstitial).getMessage().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Files in Download/<app_name>/<folder>, newest first, and their page. */
    private static <T extends StatusFragment> T page(Class<T> type, String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/" + folder);
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            new File(dir, names[i]).createNewFile();
            // The first name gets 1,000,000,000,000 ms and each later one a minute less, so
            // newest-first order equals argument order.
            new File(dir, names[i]).setLastModified(1_000_000_000_000L - i * 60_000L);
        }
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        // Matches the exact class, so StatusFragment.class never picks a VideoStatusFragment; get
        // throws if no page matches.
        T page = type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getClass() == type).findFirst().get());
        // The adapter need not exist right after setup, hence the polling.
        waitFor(() -> page.getAdapter() != null);
        return page;
    }

    private static List<String> names(StatusFragment page) {
        return page.getAllItems().stream().map(item -> new File(item.getPath()).getName()).collect(Collectors.toList());
    }

    @Test
    public void photosAreListedNewestFirstAndDeletingTheSelectedOnesUpdatesAllAfterAFailure() throws Exception {
        StatusFragment photos = page(StatusFragment.class, "Images", "a.jpg", "b.jpg", "c.jpg");
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), names(photos));
        // Tapping fresh cells for positions 0 and 1 selects a.jpg and b.jpg.
        photos.getAdapter().getView(0, null, photos.getGridView()).performClick();
        photos.getAdapter().getView(1, null, photos.getGridView()).performClick();
        File missing = new File(photos.getAllItems().get(0).getPath());
        // Removing a.jpg first makes its delete fail while the delete of b.jpg succeeds.
        missing.delete();
        photos.deleteLayout.performClick();
        // In this confirmation dialog the negative button is the one that carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only c.jpg remains on disk, yet a.jpg stays listed: only deleted files leave the list,
        // and one toast reports the failure.
        assertEquals(List.of("c.jpg"), List.of(missing.getParentFile().list()));
        assertEquals(List.of("a.jpg", "c.jpg"), names(photos));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Not all could be deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideosPageListsTheVideosFolder() throws Exception {
        // new.mp4 comes first, so it gets the newer time and must be listed first.
        assertEquals(List.of("new.mp4", "old.mp4"), names(page(VideoStatusFragment.class, "Videos", "new.mp4", "old.mp4")));
    }

    @Test
    public void meteredConstraintTracksMeteredWorkAndHoldsItUntilAConnectedMeteredNetwork() {
        // Runnable::run runs the executor's work on the calling thread, so nothing waits on
        // another thread.
        NetworkMeteredConstraintController controller = new NetworkMeteredConstraintController(
                RuntimeEnvironment.getApplication(), new WorkManagerTaskExecutor(Runnable::run));
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.METERED).build();
        assertTrue(controller.hasConstraint(spec));
        // The arguments are connected, validated, metered and not roaming: a connected metered
        // network frees the work, and an unmetered one holds it.
        assertFalse(controller.isConstrained(new NetworkState(true, true, true, false)));
        assertTrue(controller.isConstrained(new NetworkState(true, true, false, true)));
    }

    @Test
    public void sdkEnvironmentSupplierSignalRequestFactoryAndDestroyRunnableDoTheirJobs() throws Exception {
        MainActivity context = Robolectric.buildActivity(MainActivity.class).get();
        JSONObject target = new JSONObject();
        // The second get is the future's blocking get; the signal it returns must write
        // gms_sdk_env holding the package name.
        new SdkEnvironmentSupplier(context).get().get().apply(target);
        assertEquals(context.getPackageName(), target.getJSONObject("gms_sdk_env").getString("package"));

        RequestConfig request = new RequestConfig();
        RequestCallback callback = new RequestCallback();
        RequestComponent component = new SignalRequestFactory(context, Runnable::run, new p2(), new UiTaskExecutor(),
                new AdAdapterFactory(), new AdRequestManager()).c(new SignalData(), request, callback);
        assertSame(request, component.request);
        assertSame(callback, component.callback);

        j2 adView = new j2(context);
        DestroyRunnable.of(adView).run();
        // The runnable must call destroy on the view, which the view's shadow records.
        assertTrue(shadowOf(adView).wasDestroyCalled());
    }

    @Test
    public void remoteCallTaskIsAnsweredThroughTheRemoteOrWithNullOnFailure() {
        Bundle[] answer = new Bundle[1];
        RemoteServiceClient client = new RemoteServiceClient(new RemoteServiceClient.Remote());
        client.run(new RemoteCallTask(client, "com.example", "session-1", result -> answer[0] = result));
        assertEquals("session-1", answer[0].getString("sessionId"));
        client = new RemoteServiceClient(null);
        // With no remote, run takes its failure path. answer[0] still holds session-1's bundle at
        // that point, so this passes only if the failure path calls back with null.
        client.run(new RemoteCallTask(client, "com.example", "session-2", result -> answer[0] = result));
        assertNull(answer[0]);
    }

    @Test
    public void providerFactoryIsSharedAndBuildsANewObjectEachGet() {
        // create must return one shared factory, while each get builds a distinct ProvidedObject.
        assertSame(ProviderFactory.create(), ProviderFactory.create());
        assertTrue(ProviderFactory.create().get() instanceof ProvidedObject);
        assertNotSame(ProviderFactory.create().get(), ProviderFactory.create().get());
    }
}
