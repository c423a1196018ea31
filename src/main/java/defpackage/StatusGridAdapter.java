/*
 * Shows StatusItem files as grid cells: getView reuses or inflates a status_item cell, draws a
 * thumbnail from the file and shows selectedMark for selected items. A tap flips the item's flag,
 * redraws the grid and hands the listener the whole list, not just the selected items.
 */
package defpackage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weltatec.statusdownloader.R;

import java.util.List;

public final class StatusGridAdapter extends ArrayAdapter<StatusItem> {
    public interface SelectionListener {
        void onItemsSelected(View view, List<? extends StatusItem> items);
    }

    public final List<StatusItem> items;
    public final SelectionListener listener;

    public StatusGridAdapter(Fragment fragment, List<StatusItem> items, SelectionListener listener) {
        super(fragment.requireContext(), R.layout.status_item, items);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.status_item, parent, false);
        StatusItem item = items.get(position);
        // Only a lowercase .mp4 ending means video; other files, .MP4 included, are decoded as
        // images, and an unreadable file gives a null bitmap and a blank cell.
        String path = item.getPath();
        ((ImageView) cell.findViewById(R.id.thumb)).setImageBitmap(path.endsWith(".mp4")
                ? ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(path));
        cell.findViewById(R.id.selectedMark).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled cell toggles only the item it was
        // last bound to.
        cell.setOnClickListener(view -> {
            item.selected = !item.selected;
            notifyDataSetChanged();
            listener.onItemsSelected(view, items);
        });
        return cell;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }
}
