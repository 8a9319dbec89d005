/*
 * Queries the media store for the file path of every external image into arrPath and makes
 * thumbnailsselection the same length, so a grid position indexes both arrays. Both arrays are
 * filled before the adapter is set, because the adapter reads them for its count and rows. The
 * adapter writes each check box change back into thumbnailsselection. The OK button's listener is
 * given the activity itself.
 */
package jp.cylevia.teachme_biz.controller.media;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;

/**
 * The app's own gallery: the images of the device's media store with check boxes; OK
 * (ConfirmSelectionListener) returns the checked files.
 */
public class MultiSelectGalleryActivity extends AppCompatActivity {

    /** checked state of each image, index for index with arrPath */
    boolean[] thumbnailsselection;

    /** the file path of each image */
    String[] arrPath;

    public static Intent createIntent(Context context) {
        return new Intent(context, MultiSelectGalleryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_select_gallery);
        List<String> paths = new ArrayList<>();
        // The query asks only for the DATA column, with no selection and no sort order, so rows
        // come in the provider's default order. Try-with-resources closes the cursor even if
        // reading throws.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The query can return a null cursor. The null check then gives an empty list,
            // zero-length arrays and an empty grid.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        arrPath = paths.toArray(new String[0]);
        // New boolean arrays are all false, so every image starts unchecked.
        thumbnailsselection = new boolean[arrPath.length];
        ((GridView) findViewById(R.id.gallery_grid)).setAdapter(new ImageAdapter());
        findViewById(R.id.gallery_ok_button).setOnClickListener(new ConfirmSelectionListener(this));
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count comes from arrPath, so it matches thumbnailsselection, which has the same
            // length.
            return arrPath.length;
        }

        @Override
        public Object getItem(int position) {
            return arrPath[position];
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the index into arrPath.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused as it is; only a missing one is inflated.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.multi_select_gallery_item, parent, false);
            ((ImageView) view.findViewById(R.id.gallery_item_image)).setImageBitmap(
                    ImageUtil.getBitmap(arrPath[position], ImageUtil.ImageSize.THUMBNAIL));
            CheckBox check = view.findViewById(R.id.gallery_item_check);
            // A recycled check box still has the listener of the position it showed before.
            // Example: a view moves from position 3 to position 10. Without this line, setChecked
            // would fire the old lambda and write position 10's state into thumbnailsselection[3].
            check.setOnCheckedChangeListener(null);
            check.setChecked(thumbnailsselection[position]);
            // The lambda captures this row's position, so a tap changes only its own slot.
            check.setOnCheckedChangeListener((button, checked) -> thumbnailsselection[position] = checked);
            return view;
        }
    }
}
