/*
 * Contract for a video encoder set up with an input path, edit model and listener. It encodes cut
 * items into an Observable of Integer values or encodes a marking video, with cancel and
 * isProcessing for a running job.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;

public interface IVideoEncoder {
    void cancel();

    Observable<Integer> encodeVideos(List<CutVideoItem> cutVideoItemList);

    boolean isProcessing();

    void setup(String inputVideoPath, EditVideoModel editVideoModel, VideoEncoder.Listener listener) throws IOException;

    void setVideoPath(String baseVideoFile);

    void encodeMarkingVideo();

    void withAudio(boolean withAudio);
}
