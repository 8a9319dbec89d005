/*
 * Contract for transcoding a source file to a destination path, emitting Integer values, with
 * cancel.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import io.reactivex.Observable;

public interface IVideoTranscoder {
    Observable<Integer> transcodeAsObservable(String srcFilePath, String dstFilePath);
    void cancel();
}
