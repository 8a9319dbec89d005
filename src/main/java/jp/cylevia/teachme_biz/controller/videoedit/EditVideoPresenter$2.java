/*
 * Receives callbacks from the VideoTranscoder that requestEditVideoModel starts when the source
 * video needs converting. Progress goes to the view's progress dialog. On success the converted
 * file at dst becomes the editing base video, and EditVideoPresenter.prepare builds the timeline
 * and posts the model to handler. A cancel closes the screen, and errors show a dialog that closes
 * it.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.os.Handler;

import java.io.File;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;

public class EditVideoPresenter$2 implements VideoTranscoder.Listener {
    public final EditVideoPresenter presenter;
    public final VideoTranscoder converter;
    public final String dst;
    public final EditVideoModel model;
    public final Handler handler;

    public EditVideoPresenter$2(EditVideoPresenter presenter, VideoTranscoder converter, String dst, EditVideoModel model, Handler handler) {
        this.presenter = presenter;
        this.converter = converter;
        this.dst = dst;
        this.model = model;
        this.handler = handler;
    }

    /**
     * progress is a fraction: 0.456 becomes Math.round(45.6) = 46 percent.
     */
    @Override
    public void onProgress(float progress) {
        ((EditVideoPresenter.View) presenter.view).showProgressBarDialogProgress(Math.round(progress * 100));
    }

    @Override
    public void onDone() {
        // A cancelled conversion closes the screen without copying or preparing anything.
        if (converter.isCancel()) {
            presenter.view.finish();
        } else {
            // The converted file needs room in app storage; on failure nothing is posted to
            // handler, so the view never gets a model.
            if (!FileUtils.checkFreeSpace(new File(dst), presenter.view.getFilesDir())) {
                presenter.view.runOnUiThread(() -> showOutOfStorageError());
                return;
            }
            // The copy must come first because prepare reads the editing base video file.
            EditVideoPresenter.copyEditingDir(presenter.view, dst);
            EditVideoPresenter.prepare(presenter.view, model, handler);
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtil.stackTrace(e);
        presenter.view.runOnUiThread(() -> showConvertErrorAndFinish());
    }

    private void showOutOfStorageError() {
        presenter.showOutOfStorageError();
    }

    private void showConvertErrorAndFinish() {
        ((EditVideoPresenter.View) presenter.view).showErrorDialogAndFinish(R.string.video_edit_error_convert_message);
    }
}
