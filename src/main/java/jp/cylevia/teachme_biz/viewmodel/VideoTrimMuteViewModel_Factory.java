package jp.cylevia.teachme_biz.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import inject.ViewModelCreator;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoMetadataRetriever;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;
import jp.cylevia.teachme_biz.controller.videotrimmute.IMarkingVideoEncodeUseCase;

/**
 * Builds a VideoTrimMuteViewModel from six providers. Every get() returns a new instance.
 */
public final class VideoTrimMuteViewModel_Factory
        implements ViewModelCreator<VideoTrimMuteViewModel> {
    public final ViewModelCreator<Context> contextProvider;

    public final ViewModelCreator<IVideoEncoder> videoEncoderProvider;

    public final ViewModelCreator<SharedPreferences> sharedPreferencesProvider;

    public final ViewModelCreator<IVideoTranscoder> videoTranscoderProvider;

    public final ViewModelCreator<IVideoMetadataRetriever> videoMetadataRetrieverProvider;

    public final ViewModelCreator<IMarkingVideoEncodeUseCase> useCaseProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public VideoTrimMuteViewModel_Factory(
            ViewModelCreator<Context> contextProvider,
            ViewModelCreator<IVideoEncoder> videoEncoderProvider,
            ViewModelCreator<SharedPreferences> sharedPreferencesProvider,
            ViewModelCreator<IVideoTranscoder> videoTranscoderProvider,
            ViewModelCreator<IVideoMetadataRetriever> videoMetadataRetrieverProvider,
            ViewModelCreator<IMarkingVideoEncodeUseCase> useCaseProvider) {
        this.contextProvider = contextProvider;
        this.videoEncoderProvider = videoEncoderProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.videoTranscoderProvider = videoTranscoderProvider;
        this.videoMetadataRetrieverProvider = videoMetadataRetrieverProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public VideoTrimMuteViewModel get() {
        // Each provider is queried on every call, left to right in constructor argument order.
        return newInstance(contextProvider.get(), videoEncoderProvider.get(), sharedPreferencesProvider.get(), videoTranscoderProvider.get(), videoMetadataRetrieverProvider.get(), useCaseProvider.get());
    }

    /**
     * Same as calling the constructor, given as a static entry point.
     */
    public static VideoTrimMuteViewModel_Factory create(
            ViewModelCreator<Context> contextProvider,
            ViewModelCreator<IVideoEncoder> videoEncoderProvider,
            ViewModelCreator<SharedPreferences> sharedPreferencesProvider,
            ViewModelCreator<IVideoTranscoder> videoTranscoderProvider,
            ViewModelCreator<IVideoMetadataRetriever> videoMetadataRetrieverProvider,
            ViewModelCreator<IMarkingVideoEncodeUseCase> useCaseProvider) {
        return new VideoTrimMuteViewModel_Factory(contextProvider, videoEncoderProvider, sharedPreferencesProvider, videoTranscoderProvider, videoMetadataRetrieverProvider, useCaseProvider);
    }

    /**
     * Builds the view model directly from ready values, bypassing the providers. Arguments are
     * forwarded unchanged in the same order.
     */
    public static VideoTrimMuteViewModel newInstance(Context context,
            IVideoEncoder videoEncoder, SharedPreferences sharedPreferences,
            IVideoTranscoder videoTranscoder, IVideoMetadataRetriever videoMetadataRetriever,
            IMarkingVideoEncodeUseCase useCase) {
        return new VideoTrimMuteViewModel(context, videoEncoder, sharedPreferences, videoTranscoder, videoMetadataRetriever, useCase);
    }
}
