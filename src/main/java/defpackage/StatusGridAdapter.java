package defpackage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weltatec.statusdownloader.R;

import java.util.List;

/**
 * Grid cells of saved statuses: the picture, or a video's frame, with a mark while selected. A tap
 * flips the item's selection and reports the whole list to the listener.
 */
public final class StatusGridAdapter extends BaseAdapter {
    public interface SelectionListener {
        void onItemsSelected(View view, List<? extends StatusItem> items);
    }

    public final Fragment fragment;
    public final List<StatusItem> items;
    public final SelectionListener listener;

    public StatusGridAdapter(Fragment fragment, List<StatusItem> items, SelectionListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StatusItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(fragment.getContext()).inflate(R.layout.status_item, parent, false);
        StatusItem item = items.get(position);
        ImageView thumb = cell.findViewById(R.id.thumb);
        if (item.getPath().endsWith(".mp4")) {
            thumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            thumb.setImageBitmap(BitmapFactory.decodeFile(item.getPath()));
        }
        cell.findViewById(R.id.selectedMark).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(view -> {
            item.selected = !item.selected;
            notifyDataSetChanged();
            listener.onItemsSelected(view, items);
        });
        return cell;
    }

    /**
     * A screen opened from a cell may have changed the files: the cells are drawn again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyDataSetChanged();
    }
}
