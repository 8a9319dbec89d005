package jp.cylevia.teachme_biz.controller.videoedit;

import android.graphics.Bitmap;

import d6.x_2;

/**
 * Thumbnail and size access for one video; call release() when finished.
 */
public interface IFFmpegMediaMetadataRetrieverWrapper {

    x_2<Bitmap> getResizedThumbnailAsSingle(
            long thumbnailSec,
            int thumbnailHeight,
            String savedFilePath
    );

    x_2<Bitmap> getThumbnailAsSingle(long posSec);
    int getVideoHeight();
    int getVideoWidth();
    void release();
}
