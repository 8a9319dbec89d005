/*
 * Receives callbacks from the encode run by the use case in
 * encodeMarkingVideoAfterVideoTranscoding. It maps the finished model onto the TMVideo for
 * finishEncode and shows a retry dialog on any error, without logging it.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;

public class EditVideoPresenter$4 implements VideoEncoder.Listener {
    public final EditVideoPresenter presenter;
    public final TMVideo tmVideo;

    public EditVideoPresenter$4(EditVideoPresenter presenter, TMVideo tmVideo) {
        this.presenter = presenter;
        this.tmVideo = tmVideo;
    }

    /**
     * Halves the percentage: 0.8 gives 80 / 2 = 40, and integer division turns 99 into 49, so this
     * listener reports at most 50.
     */
    @Override
    public void onProgress(float progress) {
        ((EditVideoPresenter.View) presenter.view).showProgressBarDialogProgress(Math.round(progress * 100) / 2);
    }

    @Override
    public void onDone(EditVideoModel editVideoModel) {
        TMVideo v = EditVideoModelMapper.transformForMarking(tmVideo, editVideoModel);
        ((EditVideoPresenter.View) presenter.view).hideDialog();
        ((EditVideoPresenter.View) presenter.view).finishEncode(v);
    }

    @Override
    public void onError(Throwable error) {
        presenter.view.runOnUiThread(() -> showEncodeRetryError());
    }

    private void showEncodeRetryError() {
        ((EditVideoPresenter.View) presenter.view).showEncodeRetryErrorDialog();
    }
}
