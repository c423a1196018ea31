/*
 * WorkManager constraint controller for work that requires a metered network. The base class
 * receives NetworkState values from the network state tracker built here. hasConstraint picks the
 * WorkSpecs it governs, and isConstrained decides for each state whether they must wait.
 */
package defpackage;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkMeteredConstraintController extends ConstraintController<NetworkState> {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState networkState) {
        // From API 26 the work is held back unless the network is both connected and metered.
        // Below API 26 meteredness is not checked, so any connected network lets the work run.
        if (Build.VERSION.SDK_INT >= 26) {
            return !(networkState.isConnected() && networkState.isMetered());
        } else {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.isConnected();
        }
    }
}
