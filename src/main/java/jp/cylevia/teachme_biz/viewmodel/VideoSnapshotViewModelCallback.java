/*
 * Declares every call the snapshot view model makes to its screen: showing and dismissing
 * progress, adding cut items, errors given as a resource id or a text, forwarding clicks, the mode
 * change, and the final result or encode failure.
 */
package jp.cylevia.teachme_biz.viewmodel;

import android.content.Intent;

import androidx.annotation.StringRes;

import jp.cylevia.teachme_biz.model.modelobject.CutImageItem;
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.view.SnapshotMode;

public interface VideoSnapshotViewModelCallback {
    void showCircleProgress(@StringRes int msg);

    /**
     * Called by clickDone, instead of encoding, when the source has audio and a video clip was
     * cut.
     */
    void beforeVideoItemEncode();

    void dismissCircleProgress();

    void dismissHorizontalProgress();

    /**
     * The view model passes 100 for each clip being encoded.
     */
    void showHorizontalProgress(int max);

    void updateHorizontalProgress(int progress);

    void onUpdateMode(SnapshotMode mode);

    void addImage(CutImageItem item);

    void addVideo(CutVideoItem item);

    void showErrorDialog(@StringRes int msg);

    void showErrorDialog(String msg);

    void onClickVideoCutOut();

    void onClickImageCut();

    void onClickStartVideoCut();

    void onClickPreview();

    void onClickCancel();

    void clickDone(Intent intent);

    void encodeFailed(Throwable throwable);
}
