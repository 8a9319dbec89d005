package jp.cylevia.teachme_biz.controller.videoedit;

import d6.o_2;

/**
 * Transcodes srcFilePath into dstFilePath; cancel() stops a running transcode.
 */
public interface IVideoTranscoder {
    o_2<Integer> transcodeAsObservable(String srcFilePath, String dstFilePath);
    void cancel();
}
