/*
 * Shows the hosting VideoSnapshotActivity's cuts full size in a pager, with a page counter and a
 * horizontal thumbnail list, all reading the activity's view model. A long press on a page asks to
 * delete that cut. Confirming removes it through VideoSnapshotActivity.onDialogClick and then
 * rebuilds the pager and counter. The fragment works only inside VideoSnapshotActivity, because it
 * casts its activity to that class.
 */
package jp.cylevia.teachme_biz.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.databinding.FragmentSnapshotPreviewBinding;
import jp.cylevia.teachme_biz.model.modelobject.CutMediaItem;
import jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity;

/**
 * The cuts of VideoSnapshotActivity one by one (pager) and as a list; a long press deletes the
 * cut shown, "done" finishes (the view model's clickDone encodes the clips).
 */
public class SnapshotPreviewFragment extends Fragment {
    public FragmentSnapshotPreviewBinding binding;

    /** OK on "delete this cut?". */
    public static void onDialogClick(SnapshotPreviewFragment fragment, CutMediaItem item, DialogInterface dialog, int which) {
        // The activity removes the item and redraws its own list; the pager and counter here are
        // refreshed separately.
        VideoSnapshotActivity.onDialogClick((VideoSnapshotActivity) fragment.requireActivity(), item, dialog, which);
        fragment.binding.snapshotPreviewPager.getAdapter().notifyDataSetChanged();
        fragment.showPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_snapshot_preview, container, false);
        VideoSnapshotActivity activity = (VideoSnapshotActivity) requireActivity();
        binding.setViewModel(activity.viewModel);
        binding.snapshotListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A second adapter instance bound to the same activity, so it reads the same cut list.
        binding.snapshotListView.setAdapter(activity.new SnapshotListAdapter());
        binding.snapshotPreviewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return activity.viewModel.cutMediaItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which is
                // what makes a deleted cut leave the pager.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Captured here, so a long press deletes the cut this page was built for.
                CutMediaItem item = activity.viewModel.cutMediaItems.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setImageBitmap(item.getThumbnail());
                image.setOnLongClickListener(v -> {
                    new AlertDialog.Builder(activity)
                            .setMessage(item.getDeleteTextResource())
                            .setPositiveButton(R.string.ok_button, (dialog, which) ->
                                    onDialogClick(SnapshotPreviewFragment.this, item, dialog, which))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                    // Returning true consumes the long press so no click follows it.
                    return true;
                });
                container.addView(image);
                // The view itself is the page key, which isViewFromObject compares by identity.
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.snapshotPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        showPage();
        return binding.getRoot();
    }

    private void showPage() {
        int count = binding.snapshotPreviewPager.getAdapter().getCount();
        // One-based page over the count; for example, current item 0 of 5 cuts shows 1/5, and with
        // no cuts the text is empty.
        binding.currentPageText.setText(count == 0 ? "" : (binding.snapshotPreviewPager.getCurrentItem() + 1) + "/" + count);
    }
}
