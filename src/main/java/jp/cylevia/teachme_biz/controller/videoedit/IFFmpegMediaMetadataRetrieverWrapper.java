/*
 * Contract for reading a video's rotated size and RxJava Single thumbnails, including resizing and
 * saving one to a file, and for freeing the reader with release.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.graphics.Bitmap;

import io.reactivex.Single;

public interface IFFmpegMediaMetadataRetrieverWrapper {

    Single<Bitmap> getResizedThumbnailAsSingle(
            long thumbnailSec,
            int thumbnailHeight,
            String savedFilePath
    );

    Single<Bitmap> getThumbnailAsSingle(long posSec);
    int getVideoHeight();
    int getVideoWidth();
    void release();
}
