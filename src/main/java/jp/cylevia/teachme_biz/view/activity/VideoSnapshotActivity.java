/*
 * Runs the screen that cuts still images and clips out of one video file. The activity owns the
 * player, the range selection view and a horizontal list of cuts. A VideoSnapshotViewModel holds
 * the cut list, does the cutting and encoding, and calls back here for progress, dialogs and new
 * cuts. Range view events drive the player and ask the view model to cut, and each new cut is
 * inserted in video order before the list redraws. Preview stacks a SnapshotPreviewFragment that
 * reads the same view model, and done or cancel sets the result and finishes.
 */
package jp.cylevia.teachme_biz.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.videoedit.FFmpegMediaMetadataRetrieverWrapper;
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoUtil;
import jp.cylevia.teachme_biz.databinding.ActivityVideoSnapshotBinding;
import jp.cylevia.teachme_biz.model.modelobject.CutImageItem;
import jp.cylevia.teachme_biz.model.modelobject.CutMediaItem;
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.view.ImageMode;
import jp.cylevia.teachme_biz.view.SnapshotMode;
import jp.cylevia.teachme_biz.view.VideoMode;
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView;
import jp.cylevia.teachme_biz.view.fragment.SnapshotPreviewFragment;
import jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel;
import jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModelCallback;

import net.protyposis.android.mediaplayer.MediaPlayer;
import net.protyposis.android.mediaplayer.UriSource;

/**
 * Cuts still images (at the cursor) and clips (a range) from one video; each cut becomes a new
 * step. "preview" shows the cuts (SnapshotPreviewFragment), whose "done" encodes the clips and
 * returns the list of files (video_path_list of EncodedSnapshotFile).
 */
public class VideoSnapshotActivity extends AppCompatActivity implements VideoSnapshotViewModelCallback,
        VideoRangeSelectionView.InitListener, VideoRangeSelectionView.ClickListener,
        VideoRangeSelectionView.TouchPositionChangeListener {

    /**
     * The path extra must be present, because onCreate builds a File from it; the step limit is
     * read as 0 when absent.
     */
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_STEP_UPPER_LIMIT = "step_upper_limit";
    public static final String RESULT_VIDEO_PATH_LIST = "video_path_list";

    public ActivityVideoSnapshotBinding binding;
    public VideoSnapshotViewModel viewModel;
    /**
     * The adapter reads viewModel.cutMediaItems live, so every change to that list needs a notify
     * on it.
     */
    public final SnapshotListAdapter adapter = new SnapshotListAdapter();
    private FFmpegMediaMetadataRetrieverWrapper retriever;
    private ProgressDialog circleProgress;
    private ProgressDialog horizontalProgress;

    public static Intent createIntent(Context context, String videoPath, int stepUpperLimit) {
        return new Intent(context, VideoSnapshotActivity.class)
                .putExtra(EXTRA_VIDEO_PATH, videoPath)
                .putExtra(EXTRA_STEP_UPPER_LIMIT, stepUpperLimit);
    }

    /** The player is prepared: the timeline images are read from the video. */
    public static void handleMediaPlayer(VideoSnapshotActivity activity, String videoPath, MediaPlayer mediaPlayer) {
        // The mediaPlayer argument is unused; the player being prepared only triggers loading the
        // timeline images for the same path.
        activity.binding.videoRangeSelectionView.loadTimelineImagesIfNeeded(videoPath);
    }

    /** OK on "delete this cut?". */
    public static void onDialogClick(VideoSnapshotActivity activity, CutMediaItem item, DialogInterface dialog, int which) {
        // Removes the cut, updates the view model's count and redraws this activity's list;
        // SnapshotPreviewFragment calls this too and then refreshes its own pager.
        activity.viewModel.cutMediaItems.remove(item);
        activity.viewModel.updateCutSceneCount();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes first because every later step reads views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_snapshot);
        String videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        Uri uri = Uri.fromFile(new File(videoPath));
        retriever = new FFmpegMediaMetadataRetrieverWrapper(videoPath);
        // The same retriever is kept in a field and handed to the view model, which gets this
        // activity as its callback.
        viewModel = new VideoSnapshotViewModel(this, getIntent().getIntExtra(EXTRA_STEP_UPPER_LIMIT, 0),
                new VideoEncoder(this, videoPath), retriever, videoPath, this);
        viewModel.hasAudio = VideoUtil.INSTANCE.hasAudio(this, uri);
        binding.setViewModel(viewModel);

        long duration = VideoUtil.INSTANCE.getVideoDurationInMillis(this, uri);
        VideoRangeSelectionView range = binding.videoRangeSelectionView;
        range.setInitListener(this);
        range.setClickListener(this);
        range.setTouchPositionChangeListener(this);
        range.setMaximumCutVideoDurationInMillis(viewModel.getMaximumCutVideoDurationInMillis());
        range.setDurationInMillis(duration);
        // The view starts in image mode, where a cut takes one still at the cursor;
        // onClickStartVideoCut switches it to VideoMode.
        viewModel.updateMode(new ImageMode());

        binding.snapshotListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.snapshotListView.setAdapter(adapter);

        // The prepared listener is registered before the source is set, and the timeline images
        // load only after preparation.
        binding.videoView.setOnPreparedListener(mediaPlayer -> handleMediaPlayer(this, videoPath, mediaPlayer));
        binding.videoView.setVideoSource(new UriSource(this, uri));
        // The duration read above is reused for the view model's capacity check.
        viewModel.showVideoCapacityErrorDialogIfNeeded(duration);
    }

    @Override
    protected void onDestroy() {
        // Releases the range view and the view model, and closes any progress dialog still open so
        // its window does not leak.
        binding.videoRangeSelectionView.release();
        viewModel.release();
        dismissCircleProgress();
        dismissHorizontalProgress();
        super.onDestroy();
    }

    private void addItem(CutMediaItem item) {
        viewModel.cutMediaItems.add(item);
        // in the order of the video
        Collections.sort(viewModel.cutMediaItems, Comparator.comparingLong(CutMediaItem::getSortPositionMillis));
        adapter.notifyDataSetChanged();
    }

    /** the height the cuts' thumbnails are shown at (the view model hands it to the retriever) */
    private int thumbnailHeight() {
        // Before the list is laid out its height is 0, so 160 px is used instead.
        return binding.snapshotListView.getHeight() > 0 ? binding.snapshotListView.getHeight() : 160;
    }

    // ------ VideoSnapshotViewModelCallback ------

    @Override
    public void showCircleProgress(int msg) {
        // An earlier circle dialog is closed first so two never stack.
        dismissCircleProgress();
        circleProgress = new ProgressDialog(this);
        circleProgress.setMessage(getString(msg));
        circleProgress.setCancelable(false);
        circleProgress.show();
    }

    @Override
    public void beforeVideoItemEncode() {
        // Either button starts the encode; only yes keeps the audio.
        new AlertDialog.Builder(this)
                .setMessage(R.string.snapshot_keep_audio_confirm)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> viewModel.startEncode(true))
                .setNegativeButton(R.string.video_mute_on, (dialog, which) -> viewModel.startEncode(false))
                .show();
    }

    @Override
    public void dismissCircleProgress() {
        if (circleProgress != null && circleProgress.isShowing()) circleProgress.dismiss();
    }

    @Override
    public void dismissHorizontalProgress() {
        if (horizontalProgress != null && horizontalProgress.isShowing()) horizontalProgress.dismiss();
    }

    @Override
    public void showHorizontalProgress(int max) {
        horizontalProgress = new ProgressDialog(this);
        horizontalProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        horizontalProgress.setMax(max);
        horizontalProgress.setCancelable(false);
        horizontalProgress.show();
    }

    @Override
    public void updateHorizontalProgress(int progress) {
        // Ignored when no horizontal dialog has been created.
        if (horizontalProgress != null) horizontalProgress.setProgress(progress);
    }

    @Override
    public void onUpdateMode(SnapshotMode mode) {
        binding.videoRangeSelectionView.setMode(mode);
    }

    @Override
    public void addImage(CutImageItem item) {
        addItem(item);
    }

    @Override
    public void addVideo(CutVideoItem item) {
        addItem(item);
    }

    @Override
    public void showErrorDialog(int msg) {
        showErrorDialog(getString(msg));
    }

    @Override
    public void showErrorDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.ok_button, null).show();
    }

    @Override
    public void onClickVideoCutOut() {
        // Playback stops before the range is cut, and the mode returns to image cutting
        // afterwards.
        if (binding.videoRangeSelectionView.isPlaying()) binding.videoRangeSelectionView.stopVideo();
        viewModel.cutSelectionRange(binding.videoRangeSelectionView.getSelectionRange(), thumbnailHeight());
        viewModel.updateMode(new ImageMode());
    }

    @Override
    public void onClickImageCut() {
        viewModel.cutImage(binding.videoRangeSelectionView.getCutPositionInMillis(), thumbnailHeight());
    }

    @Override
    public void onClickStartVideoCut() {
        viewModel.updateMode(new VideoMode());
    }

    @Override
    public void onClickPreview() {
        // Added over the whole content view and put on the back stack, so back removes the preview
        // and returns here.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SnapshotPreviewFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onClickCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void clickDone(Intent intent) {
        // The intent from the view model is passed on unchanged as the OK result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void encodeFailed(Throwable throwable) {
        showErrorDialog(R.string.error_video_encode);
    }

    // ------ VideoRangeSelectionView listeners ------

    @Override
    public void onInitCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        showErrorDialog(R.string.video_edit_error_get_image);
    }

    @Override
    public void onClickPlay(int startTime) {
        // Seeks before starting so playback begins at the time the view passes.
        binding.videoView.seekTo(startTime);
        binding.videoView.start();
    }

    @Override
    public void onClickStop() {
        binding.videoView.pause();
    }

    @Override
    public void onPositionChangeStart() {
        binding.videoView.pause();
    }

    @Override
    public void onCurrentPositionChanged(View target, int milliSec, boolean seek) {
        // During a drag the balloon follows the touched view and the player seeks to each new
        // position.
        binding.timeBalloonTextView.show(target, milliSec, seek);
        binding.videoView.seekTo(milliSec);
    }

    @Override
    public void onPositionChangeFinished(int milliSec, boolean seek) {
        // The balloon hides only when the change was not a seek, and the player lands on the final
        // position.
        binding.timeBalloonTextView.hideIfNeeded(!seek);
        binding.videoView.seekTo(milliSec);
    }

    /** The cuts as thumbnails; a tap asks whether to delete the cut. */
    public class SnapshotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Thumbnails are 16:9 for the list height; for example, a 90 px tall list gives 160 px
            // wide cells, and before layout the width falls back to 160 px.
            image.setLayoutParams(new RecyclerView.LayoutParams(parent.getHeight() > 0 ? parent.getHeight() * 16 / 9 : 160,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item is captured per bind, so the delete dialog acts on the cut this row showed
            // when tapped.
            CutMediaItem item = viewModel.cutMediaItems.get(position);
            ((ImageView) holder.itemView).setImageBitmap(item.getThumbnail());
            holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(VideoSnapshotActivity.this)
                    .setMessage(item.getDeleteTextResource())
                    .setPositiveButton(R.string.ok_button, (dialog, which) ->
                            onDialogClick(VideoSnapshotActivity.this, item, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .show());
        }

        @Override
        public int getItemCount() {
            // Counts the live list, so an added or removed cut shows after the next notify.
            return viewModel.cutMediaItems.size();
        }
    }
}
