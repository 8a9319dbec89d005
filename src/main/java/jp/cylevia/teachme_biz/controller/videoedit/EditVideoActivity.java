/*
 * Hosts the marking editor: it wires a timeline and a preview to an EditVideoPresenter and acts as
 * that presenter's View. onCreate either asks the presenter for the model or, after recreation,
 * redraws the one Icepick restored once the layout has a size. The presenter's results come back
 * through the View methods, which update both widgets and the marking buttons. The preview's and
 * timeline's listener callbacks keep playback, position and buttons in step. markingPositionMS
 * carries the add position from the button press to onActivityResult, and one dialog field holds
 * whichever progress dialog is showing.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import icepick.State;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.MarkeeActivity;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.databinding.ActivityEditVideoBinding;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;

/**
 * 動画にマーキング (静止画の注釈) を挿入する画面.
 *
 * Started with the element's TMVideo (EXTRA_TM_VIDEO), whose file is already local. The preview
 * and the timeline show editVideoModel; "add" opens MarkeeActivity on the frame at the current
 * position, and the marking under the cursor can be edited, deleted or given another duration.
 * "save" encodes the marked video and returns the new TMVideo (RESULT_TM_VIDEO).
 */
public class EditVideoActivity extends AppCompatActivity implements EditVideoPresenter.View,
        PreviewView.OnPreviewListener, TimeLineView.OnTimeLineTouchListener {

    /**
     * The request extra and the result extra use the same key, so callers read the new video under
     * the name they sent it with.
     */
    public static final String EXTRA_TM_VIDEO = "tm_video";
    public static final String RESULT_TM_VIDEO = "tm_video";

    /**
     * These codes let onActivityResult tell whether the returned markee JSON is a new marking or
     * replaces the focused one.
     */
    private static final int REQUEST_ADD_MARKING = 1;
    private static final int REQUEST_EDIT_MARKING = 2;

    /**
     * Saved and restored through Icepick; null after onCreate's restore means no model had arrived
     * yet, so it is requested again.
     */
    @State
    EditVideoModel editVideoModel;

    public ActivityEditVideoBinding binding;
    public EditVideoPresenter<EditVideoActivity> presenter;
    private TMVideo tmVideo;
    /**
     * Holds the one progress or loading dialog; showDialog dismisses the previous one before
     * replacing it, and hideDialog clears it.
     */
    private ProgressDialog dialog;
    /** Position in the source video where the marking being added is inserted. */
    private long markingPositionMS;

    public static Intent createIntent(Context context, TMVideo tmVideo) {
        return new Intent(context, EditVideoActivity.class).putExtra(EXTRA_TM_VIDEO, tmVideo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the editVideoModel check below, which decides between loading and
        // redrawing.
        new EditVideoActivity$$Icepick<EditVideoActivity>().restore(this, savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_video);
        presenter = new EditVideoPresenter<>(new MarkingVideoEncodeUseCase(this));
        presenter.setView(this);
        tmVideo = (TMVideo) getIntent().getSerializableExtra(EXTRA_TM_VIDEO);

        binding.markingAdd.setOnClickListener(v -> onClickMarkingAdd());
        binding.markingEditAndTrash.getRoot().setOnClickListener(v -> onClickMarkingEditAndTrash());
        binding.save.setOnClickListener(v -> onClickSave());
        // Hidden until a marking is focused; after that, updateMarkingViews decides.
        binding.markingEditAndTrash.getRoot().setVisibility(View.GONE);

        // First start: the presenter loads the model and answers through resultEditVideoModel,
        // which prepares both views.
        if (editVideoModel == null) {
            presenter.requestEditVideoModel(tmVideo);
        } else {
            // The views need their size for the thumbnails, so the saved model is shown after the
            // first layout.
            binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new EditVideoLayoutListener(this, binding.root));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        new EditVideoActivity$$Icepick<EditVideoActivity>().save(this, outState);
    }

    @Override
    protected void onPause() {
        // Playback is stopped through the timeline before the preview itself pauses.
        pausePlayback();
        binding.previewView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        binding.timeLineView.release();
        // Disposing stops the presenter's subscriptions, so pending results no longer reach this
        // activity.
        presenter.compositeDisposable.dispose();
        // Caches are removed only when the activity really ends; a configuration change keeps them
        // for the recreated activity.
        if (isFinishing()) {
            presenter.removeCaches();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fixOrientation locked the screen while MarkeeActivity was open.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        String markeeJson = data.getStringExtra(MarkeeActivity.EXTRA_MARKEE);
        if (requestCode == REQUEST_ADD_MARKING) {
            // Uses the position captured when add was pressed, not the preview's current one.
            presenter.addMarkingVideo(editVideoModel, markingPositionMS, markeeJson);
        } else if (requestCode == REQUEST_EDIT_MARKING) {
            // The focused entity is the marking that was opened, since playback was paused before
            // the markee screen started.
            presenter.editMarking(editVideoModel, (MarkingVideoElementEntity) editVideoModel.getNowEntity(), markeeJson);
        }
    }

    private String getEditingVideoPath() {
        return FileUtils.getEditingBaseVideoFile(this).getAbsolutePath();
    }

    private void pausePlayback() {
        // Checked first, so a timeline that is not playing isn't sent a pause click.
        if (binding.timeLineView.isPlaybacking) {
            binding.timeLineView.onPauseButtonClick();
        }
    }

    /**
     * The add button is shown on a trimming while fewer than the maximum markings exist; the edit
     * and trash buttons and the duration are shown on a marking.
     */
    private void updateMarkingViews() {
        // A cursor on a marking focuses it; any other entity is treated as a trimming.
        boolean focusMarking = editVideoModel.getNowEntity() instanceof MarkingVideoElementEntity;
        // INVISIBLE keeps the add button's space in the layout, while the edit and trash group
        // collapses with GONE.
        binding.markingAdd.setVisibility(!focusMarking && presenter.canAddMarking(editVideoModel) ? View.VISIBLE : View.INVISIBLE);
        binding.markingEditAndTrash.getRoot().setVisibility(focusMarking ? View.VISIBLE : View.GONE);
        if (focusMarking) {
            binding.timeLineView.showMarkingDuration();
        } else {
            binding.timeLineView.hideMarkingDuration();
        }
    }

    private void onClickMarkingAdd() {
        pausePlayback();
        // Taken after pausing, in source-video time, so the frame sent to the markee screen
        // matches the stored insertion point.
        markingPositionMS = binding.previewView.getOriginCurrentPosition();
        // An empty JSON starts a new marking; the edit path passes the entity's own JSON instead.
        presenter.startMarkeeActivity(getEditingVideoPath(), "", REQUEST_ADD_MARKING, markingPositionMS);
    }

    private void onClickMarkingEditAndTrash() {
        pausePlayback();
        MarkingVideoElementEntity entity = (MarkingVideoElementEntity) editVideoModel.getNowEntity();
        String[] items = {getString(R.string.edit), getString(R.string.markee_remove)};
        new AlertDialog.Builder(this)
                .setItems(items, (dialogInterface, which) -> {
                    // Item 0 edits; any other index deletes.
                    if (which == 0) {
                        // For an edit, the marking's timeline start serves as the frame position.
                        presenter.startMarkeeActivity(getEditingVideoPath(), entity.getMarkingJson(),
                                REQUEST_EDIT_MARKING, entity.getStartTimeLine());
                    } else {
                        // Only the model is passed, so whichever entity is focused decides which
                        // marking goes.
                        presenter.deleteMarking(editVideoModel);
                    }
                })
                .show();
    }

    private void onClickSave() {
        // Playback is paused so the preview does not run while the model is encoded.
        pausePlayback();
        presenter.encodeMarkingVideo(editVideoModel, tmVideo);
    }

    private ProgressDialog createProgressBarDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A percentage scale, matching the values given to showProgressBarDialogProgress.
        progressDialog.setMax(100);
        // Back and outside taps don't close it; only the cancel variant offers a way out, through
        // its button.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    private void showDialog(ProgressDialog progressDialog) {
        // Keeps at most one dialog on screen and in the field.
        hideDialog();
        dialog = progressDialog;
        dialog.show();
    }

    // ------ EditVideoPresenter.View ------

    @Override
    public void showErrorDialog(int message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok_button, null)
                .show();
    }

    @Override
    public void showErrorDialogAndFinish(int message) {
        // Removes any progress dialog so the error is not left behind it.
        hideDialog();
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_button, (dialogInterface, which) -> finish())
                .show();
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_message_loading));
        progressDialog.setCancelable(false);
        showDialog(progressDialog);
    }

    @Override
    public void showProgressBarDialog() {
        showDialog(createProgressBarDialog());
    }

    @Override
    public void showProgressBarDialogProgress(int progress) {
        // Ignored once the dialog is hidden, so a late progress value has nothing to update.
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void showCancelProgressBarDialog(DialogInterface.OnClickListener canceledListener) {
        ProgressDialog progressDialog = createProgressBarDialog();
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), canceledListener);
        showDialog(progressDialog);
    }

    @Override
    public void hideDialog() {
        // Dismisses only a dialog that is showing, but clears the field either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void fixOrientation() {
        // The lock is released in onActivityResult.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    @Override
    public void addMarking(EditVideoModel editVideoModel) {
        // The timeline changes first, then the preview reloads and seeks to the cursor, then the
        // buttons reflect the entity now under it.
        binding.timeLineView.addMarking();
        binding.previewView.reload();
        binding.previewView.seekExact();
        updateMarkingViews();
    }

    @Override
    public void changeDurationMarkingVideo(EditVideoModel editVideoModel, MarkingVideoElementEntity entity) {
        binding.timeLineView.changeDurationOfMarking(entity);
        binding.previewView.reload();
        binding.previewView.seekExact();
    }

    @Override
    public void editMarkingVideo(EditVideoModel editVideoModel, MarkingVideoElementEntity entity) {
        binding.timeLineView.editMarking(entity);
        // An edit keeps the timing, so the preview only swaps its video instead of reloading and
        // seeking.
        binding.previewView.changeVideo();
    }

    @Override
    public void deleteMarking(EditVideoModel editVideoModel) {
        binding.timeLineView.removeMarking();
        binding.previewView.reload();
        binding.previewView.seekExact();
        updateMarkingViews();
    }

    @Override
    public void resultEditVideoModel(EditVideoModel editVideoModel) {
        // Stored before the views are prepared, because they and updateMarkingViews read it.
        this.editVideoModel = editVideoModel;
        // The loading dialog stays until the preview calls onPrepared.
        showLoadingDialog();
        binding.timeLineView.prepare(getEditingVideoPath(), editVideoModel, this);
        binding.previewView.prepare(getEditingVideoPath(), editVideoModel, this);
        updateMarkingViews();
    }

    @Override
    public void finishEncode(TMVideo tmVideo) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_TM_VIDEO, tmVideo));
        finish();
    }

    /**
     * The first encode failed: the progress dialog stays, and retrying encodes again after
     * transcoding the video.
     */
    @Override
    public void showEncodeErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.video_edit_error_encode_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_retry_button, (dialogInterface, which) ->
                        presenter.encodeMarkingVideoAfterVideoTranscoding(editVideoModel, tmVideo, binding.previewView.hasAudio()))
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> hideDialog())
                .show();
    }

    @Override
    public void showEncodeRetryErrorDialog() {
        // The retry failed too, so the progress dialog is removed before the error shows.
        hideDialog();
        showErrorDialog(R.string.video_edit_error_encode_message);
    }

    @Override
    public void showEncodeTimeOutErrorDialog() {
        // Unlike the retry failure, this leaves any progress dialog in place.
        showErrorDialog(R.string.video_edit_error_encode_message);
    }

    // ------ PreviewView.OnPreviewListener ------

    @Override
    public void onCurrentPositionChanged(long currentPosition) {
        // The position value isn't passed on; the timeline moves itself.
        binding.timeLineView.moveTimeLine();
    }

    @Override
    public void onPrepared() {
        hideDialog();
    }

    @Override
    public void onCompletion() {
        // The end of the video resets the timeline's playing state.
        binding.timeLineView.stopPlayback();
    }

    // ------ TimeLineView.OnTimeLineTouchListener ------

    @Override
    public void onMoveStart() {
        // Touching the timeline stops playback, so the drag controls the position.
        pausePlayback();
    }

    @Override
    public void onTouchMove() {
        // A quick seek is enough while dragging; onMoveEnd then seeks exactly.
        binding.previewView.seek();
        updateMarkingViews();
    }

    @Override
    public void onMoveEnd() {
        binding.previewView.seekExact();
        updateMarkingViews();
    }

    /**
     * Thumbnail drawing needs no handling in this screen.
     */
    @Override
    public void startDrawThumbnail() {
    }

    @Override
    public void endDrawThumbnail() {
    }

    @Override
    public void stopMovie() {
        // Playback stopped on the timeline, so the buttons are refreshed for the entity at the
        // stop point.
        binding.previewView.pause();
        updateMarkingViews();
    }

    @Override
    public void startMovie() {
        binding.previewView.play();
    }

    @Override
    public void onMarkingDurationChanged(int sec) {
        // Both timeline callbacks carry seconds and end in the same presenter call.
        presenter.changeMarkingTime(editVideoModel, sec);
    }

    @Override
    public void onMarkingVideoTimeChanged(int sec) {
        presenter.changeMarkingTime(editVideoModel, sec);
    }
}
