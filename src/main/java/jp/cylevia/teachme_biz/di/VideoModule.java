/*
 * Creates the video encoder and transcoder from a Context and hands them back as their interface
 * types.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTranscoder;

public class VideoModule {

    /**
     * Each call builds a new VideoEncoder; nothing is cached here.
     */
    public IVideoEncoder providesVideoEncoder(Context context){
        return new VideoEncoder(context);
    }
    public IVideoTranscoder providesVideoTransCoder(Context context){
         return new VideoTranscoder(context);
    }
}
