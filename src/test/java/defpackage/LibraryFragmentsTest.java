package defpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.internal.ads.j2;
import com.google.android.gms.internal.ads.p2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static WorkSpec workNeeding(NetworkType network) {
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(network).build();
        return spec;
    }

    @Test
    public void meteredConstraintTracksMeteredWorkAndHoldsItUntilAConnectedMeteredNetwork() {
        NetworkMeteredConstraintController controller =
                new NetworkMeteredConstraintController(context, new WorkManagerTaskExecutor(Runnable::run));
        assertTrue(controller.hasConstraint(workNeeding(NetworkType.METERED)));
        assertFalse(controller.hasConstraint(workNeeding(NetworkType.CONNECTED)));

        assertFalse(controller.isConstrained(new NetworkState(true, true, true, false)));
        assertTrue(controller.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(controller.isConstrained(new NetworkState(false, false, true, false)));
    }

    @Test
    public void environmentSignalPutsTheEnvironmentUnderGmsSdkEnv() throws Exception {
        JSONObject target = new JSONObject();
        new SdkEnvironmentSupplier(context).get().get().apply(target);
        assertEquals("com.weltatec.statusdownloader", target.getJSONObject("gms_sdk_env").getString("package"));
    }

    @Test
    public void signalRequestFactoryGivesAComponentHoldingTheRequestAndCallback() {
        Executor direct = Runnable::run;
        SignalRequestFactory factory = new SignalRequestFactory(context, direct, new p2(),
                new UiTaskExecutor(), new AdAdapterFactory(), new AdRequestManager());
        RequestConfig request = new RequestConfig();
        RequestCallback callback = new RequestCallback();
        RequestComponent component = factory.c(new SignalData(), request, callback);
        assertSame(request, component.request);
        assertSame(callback, component.callback);
    }

    @Test
    public void destroyRunnableDestroysItsAdView() {
        j2 adView = new j2(context);
        DestroyRunnable.of(adView).run();
        assertTrue(shadowOf(adView).wasDestroyCalled());
    }

    @Test
    public void remoteCallTaskIsAnsweredThroughTheRemoteOrWithNullOnFailure() {
        Bundle[] answer = new Bundle[1];
        RemoteServiceClient bound = new RemoteServiceClient(new RemoteService());
        bound.run(new RemoteCallTask(bound, "com.example", "session-1", result -> answer[0] = result));
        assertEquals("com.example", answer[0].getString("packageName"));
        assertEquals("session-1", answer[0].getString("sessionId"));

        RemoteServiceClient unbound = new RemoteServiceClient(null);
        unbound.run(new RemoteCallTask(unbound, "com.example", "session-2", result -> answer[0] = result));
        assertNull(answer[0]);
    }

    @Test
    public void providerFactoryIsSharedAndBuildsANewObjectEachGet() {
        ProviderFactory factory = ProviderFactory.create();
        assertSame(factory, ProviderFactory.create());
        Object first = factory.get();
        assertTrue(first instanceof ProvidedObject);
        assertNotSame(first, factory.get());
    }
}
