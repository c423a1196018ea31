/*
 * Fragment that lists the files of one Download/<app_name> folder in a grid, with multi-select,
 * select-all and delete. onCreateView inflates the views and starts LoadStatusesTask, which scans
 * the folder into allItems on a background thread and then builds a StatusGridAdapter over that
 * list. onItemsSelected, the selection callback handed to the adapter, rebuilds selectedItems and
 * shows or hides the action bar. The select-all box and delete button work on allItems and
 * selectedItems directly. onActivityResult rescans and rebuilds the grid when both codes match
 * requestCode.
 */
package defpackage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weltatec.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class StatusFragment extends Fragment implements StatusGridAdapter.SelectionListener {
    public LinearLayout actionLayout;
    public LinearLayout deleteLayout;
    public GridView gridView;
    public CheckBox selectAllBox;
    public RelativeLayout emptyLayout;
    public RelativeLayout loaderLayout;
    /**
     * Every file found by the last scan, in FileComparators.SORT_ORDER order. loadStatuses
     * replaces this list object rather than clearing it.
     */
    public ArrayList<StatusItem> allItems = new ArrayList<>();
    public StatusGridAdapter adapter;
    /**
     * Filled by onItemsSelected and onSelectAllChanged, and emptied by deleteSelected.
     * deleteSelected acts on exactly these items.
     */
    public ArrayList<StatusItem> selectedItems = new ArrayList<>();
    public int requestCode = 10;
    /** The folder under Download/<app_name> that this page lists. */
    public String folder = "Images";

    /**
     * Asks for confirmation before deleting, and does nothing when no items are selected. The
     * negative button carries the yes label and runs deleteSelected. The positive button carries
     * the no label and only dismisses the dialog.
     */
    public static final void onDeleteClick(final StatusFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.getSelectedItems().isEmpty()) {
            (new AlertDialog.Builder(fragment.getContext()))
                    .setMessage(fragment.getResources().getString(R.string.delete_alert))
                    .setCancelable(true)
                    .setNegativeButton(fragment.getResources().getString(R.string.yes), (dialogInterface, i) -> deleteSelected(fragment, dialogInterface, i))
                    .setPositiveButton(fragment.getResources().getString(R.string.no), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                    .create().show();
        }

    }

    /**
     * Deletes each selected file and removes from allItems only the items whose file was deleted.
     * It then refreshes the grid, shows one toast for the whole batch, hides the action bar and
     * unchecks select-all.
     */
    public static final void deleteSelected(StatusFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList<StatusItem> deleteList = new ArrayList<>();
        // -1: nothing deleted yet, 1: all deletions succeeded so far, 0: a deletion failed
        int check = -1;

        for (StatusItem item : fragment.getSelectedItems()) {
            File file = new File(item.getPath());
            // A missing file counts as a failure, the same as a delete that returns false.
            if (file.exists() && file.delete()) {
                deleteList.add(item);
                // A success after an earlier failure leaves the batch failed.
                if (check != 0) {
                    check = 1;
                }
            } else {
                check = 0;
            }
        }

        // The selection is cleared even for items whose delete failed; those stay in allItems, so
        // they remain in the grid.
        fragment.getSelectedItems().clear();

        // deleteList is needed because selectedItems has just been cleared, and it holds only the
        // items that were really deleted.
        for (StatusItem item : deleteList) {
            ArrayList<StatusItem> items = fragment.getAllItems();
            Intrinsics.checkNotNull(items);
            items.remove(item);
        }

        BaseAdapter currentAdapter = fragment.getAdapter();
        Intrinsics.checkNotNull(currentAdapter);
        // The adapter built in populateViews holds this same allItems list, so the removals above
        // appear after this refresh without a new adapter.
        currentAdapter.notifyDataSetChanged();
        Context context;
        Resources resources;
        int messageId;
        // Example: success, failure, success moves check from -1 to 1, then 0, then stays 0, so
        // the error toast shows. If check is still -1, neither case matches and no toast appears.
        switch (check) {
            case 0:
                context = fragment.getContext();
                resources = fragment.getResources();
                messageId = R.string.delete_error;
                Toast.makeText(context, resources.getString(messageId),
                        Toast.LENGTH_SHORT).show();
                break;
            case 1:
                context = fragment.getActivity();
                resources = fragment.getResources();
                messageId = R.string.delete_success;
                Toast.makeText(context, resources.getString(messageId),
                        Toast.LENGTH_SHORT).show();
                break;
        }

        // These resets run whatever the outcome, including when every delete failed.
        LinearLayout layout = fragment.getActionLayout();
        Intrinsics.checkNotNull(layout);
        layout.setVisibility(View.GONE);
        CheckBox box = fragment.getSelectAllBox();
        Intrinsics.checkNotNull(box);
        box.setChecked(false);
    }

    public static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Runs on every checked change, including setChecked calls from code. Each call adds to
     * AdManager.actionCount and passes the activity to AdManager.showInterstitial before the
     * pressed check. Only a change made by pressing the box changes the selection.
     */
    public static final void onSelectAllChanged(StatusFragment fragment,
                                                CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AdManager.actionCount++;
        FragmentActivity activity = fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        AdManager.showInterstitial(activity, null, 0);
        if (!compoundButton.isPressed()) {
            return;
        }
        // Starts from the new checked state, and the scan turns it true if any item is unselected,
        // so unchecking clears the selection only when every item was selected. Example: three
        // items with one unselected and the box just unchecked leads to all three being selected
        // and the box checked again.
        boolean selectAll = isChecked;
        // Cleared up front, so the deselect branch needs no removals and the select branch
        // rebuilds the list from allItems in order.
        fragment.getSelectedItems().clear();
        ArrayList<StatusItem> items = fragment.getAllItems();
        Intrinsics.checkNotNull(items);
        int lastIndex = items.size() - 1;
        // Everything gets selected unless all items were already selected
        for (int index = 0; index <= lastIndex; index++) {
            ArrayList<StatusItem> current = fragment.getAllItems();
            Intrinsics.checkNotNull(current);
            if (!current.get(index).selected) {
                selectAll = true;
                break;
            }
        }

        items = fragment.getAllItems();
        Intrinsics.checkNotNull(items);
        lastIndex = items.size() - 1;
        if (selectAll) {
            for (int index = 0; index <= lastIndex; index++) {
                ArrayList<StatusItem> current = fragment.getAllItems();
                Intrinsics.checkNotNull(current);
                current.get(index).selected = true;
                ArrayList<StatusItem> selected = fragment.getSelectedItems();
                ArrayList<StatusItem> all = fragment.getAllItems();
                Intrinsics.checkNotNull(all);
                selected.add(all.get(index));
            }

            CheckBox box = fragment.getSelectAllBox();
            if (box != null) {
                box.setChecked(true);
            }
        } else {
            for (int index = 0; index <= lastIndex; index++) {
                ArrayList<StatusItem> current = fragment.getAllItems();
                Intrinsics.checkNotNull(current);
                current.get(index).selected = false;
            }

            LinearLayout layout = fragment.getActionLayout();
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        BaseAdapter currentAdapter = fragment.getAdapter();
        Intrinsics.checkNotNull(currentAdapter);
        currentAdapter.notifyDataSetChanged();
    }

    /**
     * Scans Download/<app_name>/<folder> under external storage. allItems is replaced by a new list
     * first, so a missing or unlistable folder leaves it empty. Runs on the background thread from
     * LoadStatusesTask and on the main thread from onActivityResult.
     */
    public final Unit loadStatuses() {
        // getResources needs the fragment attached to a host, including when this runs from the
        // background task.
        File directory = new File(Environment.getExternalStorageDirectory().toString() +
                File.separator + "Download" + File.separator +
                this.getResources().getString(R.string.app_name) + "/" + folder);

        allItems = new ArrayList<>();

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null)
                return Unit.INSTANCE;
            // Sorting before wrapping makes the grid order follow FileComparators.SORT_ORDER.
            Arrays.sort(files, FileComparators.SORT_ORDER);
            int lastIndex = files.length - 1;

            for (int index = 0; index <= lastIndex; index++) {
                ArrayList<StatusItem> items = this.allItems;
                Intrinsics.checkNotNull(items);
                String path = files[index].getAbsolutePath();
                StatusItem status = new StatusItem(path);
                items.add(status);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Shows the loader, scans the folder off the main thread, then fills the grid.
     */
    public final class LoadStatusesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The Handler is created in onPostExecute, so it posts to the main thread. The
            // one-second delay keeps the loader visible for at least that long after the scan
            // ends.
            StatusFragment fragment = StatusFragment.this;
            (new Handler()).postDelayed(() -> populateViews(fragment), 1000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            RelativeLayout layout = StatusFragment.this.getLoaderLayout();
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            StatusFragment.this.loadStatuses();
            return null;
        }

        /**
         * The empty view shows only when allItems is empty. The loader is always hidden.
         */
        public final void populateViews(final StatusFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The adapter receives the allItems list object itself rather than a copy taken here,
            // which later in-place removals rely on.
            fragment.setAdapter(new StatusGridAdapter(fragment, fragment.getAllItems(), fragment));
            GridView grid = fragment.getGridView();
            Intrinsics.checkNotNull(grid);
            grid.setAdapter(fragment.getAdapter());
            RelativeLayout loader = fragment.getLoaderLayout();
            Intrinsics.checkNotNull(loader);
            loader.setVisibility(View.GONE);
            RelativeLayout empty;
            if (fragment.getAllItems() != null) {
                ArrayList<StatusItem> items = fragment.getAllItems();
                Intrinsics.checkNotNull(items);
                if (items.size() != 0) {
                    empty = fragment.getEmptyLayout();
                    Intrinsics.checkNotNull(empty);
                    empty.setVisibility(View.GONE);
                    return;
                }
            }

            empty = fragment.getEmptyLayout();
            Intrinsics.checkNotNull(empty);
            empty.setVisibility(View.VISIBLE);
        }
    }

    public final LinearLayout getActionLayout() {
        return this.actionLayout;
    }

    public final RelativeLayout getLoaderLayout() {
        return this.loaderLayout;
    }

    public final GridView getGridView() {
        return this.gridView;
    }

    public final RelativeLayout getEmptyLayout() {
        return this.emptyLayout;
    }

    public final StatusGridAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(StatusGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final ArrayList<StatusItem> getAllItems() {
        return this.allItems;
    }

    public final ArrayList<StatusItem> getSelectedItems() {
        return this.selectedItems;
    }

    public final CheckBox getSelectAllBox() {
        return this.selectAllBox;
    }

    @Override
    public void onItemsSelected(View view, List<? extends StatusItem> items) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(items, "list");
        this.selectedItems.clear();

        for (StatusItem statusItem : items) {
            if (statusItem.isSelected()) {
                this.selectedItems.add(statusItem);
            }
        }

        ArrayList<StatusItem> all = this.allItems;
        Intrinsics.checkNotNull(all);
        if (this.selectedItems.size() == all.size()) {
            CheckBox box = this.selectAllBox;
            Intrinsics.checkNotNull(box);
            // This fires onSelectAllChanged, which counts an action but returns before touching
            // the selection because the box was not pressed.
            box.setChecked(true);
        }

        if (!this.selectedItems.isEmpty()) {
            LinearLayout layout = this.actionLayout;
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.VISIBLE);
        } else {
            CheckBox box = this.selectAllBox;
            Intrinsics.checkNotNull(box);
            box.setChecked(false);
            LinearLayout layout = this.actionLayout;
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * Each call starts a new task. AsyncTask.execute runs tasks one after another on the default
     * serial executor.
     */
    public final void startLoading() {
        (new LoadStatusesTask()).execute(new Void[0]);
    }

    /**
     * startLoading runs before the action bar and select-all box are looked up. That order works
     * because the task's populateViews touches only the grid, loader and empty views, which are
     * already assigned.
     */
    @Override
    @SuppressLint({"UseRequireInsteadOfGet"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.my_status_fragment, container, false);
        this.loaderLayout = view.findViewById(R.id.loaderLay);
        this.emptyLayout = view.findViewById(R.id.emptyLay);
        this.gridView = view.findViewById(R.id.videoGrid);
        this.startLoading();
        this.actionLayout = view.findViewById(R.id.actionLay);
        this.deleteLayout = view.findViewById(R.id.deleteIV);
        LinearLayout layout = this.deleteLayout;
        Intrinsics.checkNotNull(layout);
        layout.setOnClickListener((view1) -> onDeleteClick(this, view1));
        this.selectAllBox = view.findViewById(R.id.selectAll);
        CheckBox box = this.selectAllBox;
        // The select-all listener is attached only if the inflated layout contains that view.
        if (box != null) {
            box.setOnCheckedChangeListener((compoundButton, isChecked) -> StatusFragment.onSelectAllChanged(this, compoundButton, isChecked));
        }

        return view;
    }

    /**
     * Every result is first forwarded to the adapter. The adapter is checked for null, so a result
     * arriving before populateViews has set it throws a NullPointerException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StatusGridAdapter currentAdapter = this.adapter;
        Intrinsics.checkNotNull(currentAdapter);
        currentAdapter.onActivityResult(requestCode, resultCode, data);
        int expectedCode = this.requestCode;
        // When both codes equal requestCode, the folder is rescanned on the main thread and a new
        // adapter is set over the new list. The action bar is hidden and select-all unchecked.
        // notifyDataSetChanged on the old adapter runs before that adapter is replaced.
        if (requestCode == expectedCode && resultCode == expectedCode) {
            BaseAdapter baseAdapter = this.adapter;
            Intrinsics.checkNotNull(baseAdapter);
            baseAdapter.notifyDataSetChanged();
            this.loadStatuses();
            this.adapter = new StatusGridAdapter(this, this.allItems, this);
            GridView grid = this.gridView;
            Intrinsics.checkNotNull(grid);
            grid.setAdapter(this.adapter);
            LinearLayout layout = this.actionLayout;
            Intrinsics.checkNotNull(layout);
            layout.setVisibility(View.GONE);
            CheckBox box = this.selectAllBox;
            Intrinsics.checkNotNull(box);
            box.setChecked(false);
        }

    }

}
