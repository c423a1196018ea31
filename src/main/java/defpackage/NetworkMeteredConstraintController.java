package defpackage;

import android.content.Context;
import android.os.Build;

/**
 * Treats work as blocked until a metered network is available. isConstrained returning true means
 * the work waits.
 */
public class NetworkMeteredConstraintController extends BaseConstraintController<NetworkStatus> {
    public static final String TAG = WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(Context context, WorkTaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    public boolean isWorkSpecConstrained(WorkSpecification workSpec) {
        // Tracks only work that requires a metered network.
        return workSpec.constraints.getRequiredNetworkType() == androidx.work.d.METERED;
    }

    @Override
    public boolean isConstrained(NetworkStatus networkState) {
        // From API 26 only a connected metered network lets work run. Before that, any connected
        // network does.
        if (Build.VERSION.SDK_INT >= 26) {
            return networkState.isConnected() && networkState.isMetered() ? false : true;
        } else {
            WorkLogger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.isConnected();
        }
    }
}
