package defpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.weltatec.statusdownloader.Host;
import com.weltatec.statusdownloader.R;
import com.weltatec.statusdownloader.activity.MyStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {
    private static File folder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/" + name);
        folder.mkdirs();
        return folder;
    }

    /** Files in the folder, the first one the newest. */
    private static List<File> saved(String folderName, String... names) throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder(folderName), names[i]);
            file.createNewFile();
            file.setLastModified(1_000_000_000_000L - i * 60_000L);
            files.add(file);
        }
        return files;
    }

    private static <T extends StatusFragment> T page(Class<T> type) throws Exception {
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                Host.waitFor(() -> ((StatusFragment) fragment).getAdapter() != null);
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> paths(StatusFragment fragment) {
        List<String> paths = new ArrayList<>();
        for (StatusItem item : fragment.getAllItems()) {
            paths.add(item.getPath());
        }
        return paths;
    }

    private static void tap(StatusFragment fragment, int position) {
        fragment.getAdapter().getView(position, null, fragment.getGridView()).performClick();
    }

    private static void confirmDelete(StatusFragment fragment) {
        fragment.deleteLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressSelectAll(StatusFragment fragment) {
        CheckBox box = fragment.getSelectAllBox();
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    @Test
    public void photosAreListedNewestFirstInTheGrid() throws Exception {
        List<File> files = saved("Images", "new.jpg", "mid.jpg", "old.jpg");
        StatusFragment photos = page(StatusFragment.class);
        assertEquals(List.of(files.get(0).getPath(), files.get(1).getPath(), files.get(2).getPath()), paths(photos));
        assertEquals(3, photos.getGridView().getAdapter().getCount());
        assertEquals(View.GONE, photos.getLoaderLayout().getVisibility());
        assertEquals(View.GONE, photos.getEmptyLayout().getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        StatusFragment photos = page(StatusFragment.class);
        assertTrue(photos.getAllItems().isEmpty());
        assertEquals(View.VISIBLE, photos.getEmptyLayout().getVisibility());
    }

    @Test
    public void theVideosPageListsTheVideosFolder() throws Exception {
        saved("Images", "photo.jpg");
        List<File> videos = saved("Videos", "clip.mp4");
        assertEquals(List.of(videos.get(0).getPath()), paths(page(VideoStatusFragment.class)));
    }

    @Test
    public void deletingTheTappedFilesDropsThemAndShowsOneToast() throws Exception {
        List<File> files = saved("Images", "a.jpg", "b.jpg", "c.jpg");
        StatusFragment photos = page(StatusFragment.class);
        tap(photos, 0);
        tap(photos, 2);
        assertEquals(View.VISIBLE, photos.getActionLayout().getVisibility());

        confirmDelete(photos);
        assertFalse(files.get(0).exists());
        assertTrue(files.get(1).exists());
        assertFalse(files.get(2).exists());
        assertEquals(List.of(files.get(1).getPath()), paths(photos));
        assertTrue(photos.getSelectedItems().isEmpty());
        assertEquals(View.GONE, photos.getActionLayout().getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Statuses deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDeletionAmongSuccessesStillUpdatesEverythingAndReportsTheFailure() throws Exception {
        List<File> files = saved("Images", "a.jpg", "b.jpg", "c.jpg");
        StatusFragment photos = page(StatusFragment.class);
        tap(photos, 0);
        tap(photos, 1);
        tap(photos, 2);
        files.get(1).delete();

        confirmDelete(photos);
        assertFalse(files.get(2).exists());
        assertEquals(List.of(files.get(1).getPath()), paths(photos));
        assertTrue(photos.getSelectedItems().isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Some statuses could not be deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectAllSelectsEverythingAndPressedAgainClearsIt() throws Exception {
        saved("Images", "a.jpg", "b.jpg", "c.jpg");
        StatusFragment photos = page(StatusFragment.class);
        tap(photos, 1);
        pressSelectAll(photos);
        assertEquals(photos.getAllItems(), photos.getSelectedItems());
        assertTrue(photos.getAllItems().stream().allMatch(StatusItem::isSelected));

        pressSelectAll(photos);
        assertTrue(photos.getSelectedItems().isEmpty());
        assertTrue(photos.getAllItems().stream().noneMatch(StatusItem::isSelected));
        assertEquals(View.GONE, photos.getActionLayout().getVisibility());
    }

    @Test
    public void onlyAResultWithCodeTenReloadsFromDisk() throws Exception {
        saved("Images", "a.jpg");
        StatusFragment photos = page(StatusFragment.class);
        File added = new File(folder("Images"), "added.jpg");
        added.createNewFile();

        photos.onActivityResult(10, 0, null);
        assertEquals(1, photos.getAllItems().size());
        photos.onActivityResult(10, 10, null);
        assertEquals(2, photos.getAllItems().size());
        assertEquals(2, photos.getGridView().getAdapter().getCount());
    }
}
