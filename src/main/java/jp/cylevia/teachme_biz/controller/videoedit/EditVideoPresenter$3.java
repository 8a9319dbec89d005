/*
 * Receives callbacks from the VideoEncoder that encodeMarkingVideo starts. Progress turns a 0..1
 * fraction into 0..100 percent. On completion the encoded model is mapped onto the original
 * TMVideo and handed to the view; on failure the error is logged and a dialog is chosen by the
 * error's type.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import java.util.concurrent.TimeoutException;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;

public class EditVideoPresenter$3 implements VideoEncoder.Listener {
    public final EditVideoPresenter presenter;
    public final TMVideo tmVideo;

    public EditVideoPresenter$3(EditVideoPresenter presenter, TMVideo tmVideo) {
        this.presenter = presenter;
        this.tmVideo = tmVideo;
    }

    @Override
    public void onProgress(float progress) {
        ((EditVideoPresenter.View) presenter.view).showProgressBarDialogProgress(Math.round(progress * 100));
    }

    @Override
    public void onDone(EditVideoModel editVideoModel) {
        LogUtil.d("onDone");
        // transformForMarking combines the kept TMVideo with the finished model; the dialog is
        // hidden before finishEncode receives the result.
        TMVideo v = EditVideoModelMapper.transformForMarking(tmVideo, editVideoModel);
        ((EditVideoPresenter.View) presenter.view).hideDialog();
        ((EditVideoPresenter.View) presenter.view).finishEncode(v);
    }

    @Override
    public void onError(Throwable error) {
        LogUtil.stackTrace(error);
        // A TimeoutException hides the progress dialog before showing its own dialog; other errors
        // leave hiding it to showEncodeErrorDialog.
        if (error instanceof TimeoutException) {
            presenter.view.runOnUiThread(() -> showEncodeTimeoutError());
        } else {
            presenter.view.runOnUiThread(() -> showEncodeError());
        }
    }

    private void showEncodeTimeoutError() {
        ((EditVideoPresenter.View) presenter.view).hideDialog();
        ((EditVideoPresenter.View) presenter.view).showEncodeTimeOutErrorDialog();
    }

    private void showEncodeError() {
        ((EditVideoPresenter.View) presenter.view).showEncodeErrorDialog();
    }
}
