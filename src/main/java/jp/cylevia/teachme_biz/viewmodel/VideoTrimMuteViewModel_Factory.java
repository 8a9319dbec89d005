/*
 * Supplies VideoTrimMuteViewModel instances through javax.inject.Provider from six dependency
 * providers. Each get() asks every provider for a fresh value and passes them to the constructor
 * in a fixed order, so each call yields a new view model. The static create and newInstance
 * methods give the same results without using an instance.
 */
package jp.cylevia.teachme_biz.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoMetadataRetriever;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;
import jp.cylevia.teachme_biz.controller.videotrimmute.IMarkingVideoEncodeUseCase;

public final class VideoTrimMuteViewModel_Factory
        implements Provider<VideoTrimMuteViewModel> {
    /**
     * Every provider is kept unresolved, so no dependency is fetched until get() is called.
     */
    public final Provider<Context> contextProvider;

    public final Provider<IVideoEncoder> videoEncoderProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<IVideoTranscoder> videoTranscoderProvider;

    public final Provider<IVideoMetadataRetriever> videoMetadataRetrieverProvider;

    public final Provider<IMarkingVideoEncodeUseCase> useCaseProvider;

    public VideoTrimMuteViewModel_Factory(
            Provider<Context> contextProvider,
            Provider<IVideoEncoder> videoEncoderProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<IVideoTranscoder> videoTranscoderProvider,
            Provider<IVideoMetadataRetriever> videoMetadataRetrieverProvider,
            Provider<IMarkingVideoEncodeUseCase> useCaseProvider) {
        this.contextProvider = contextProvider;
        this.videoEncoderProvider = videoEncoderProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.videoTranscoderProvider = videoTranscoderProvider;
        this.videoMetadataRetrieverProvider = videoMetadataRetrieverProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public VideoTrimMuteViewModel get() {
        // The order of the provider calls here matches the parameter order of newInstance and of
        // the view model constructor; reordering the constructor's parameters means changing all
        // three together.
        return newInstance(contextProvider.get(), videoEncoderProvider.get(), sharedPreferencesProvider.get(), videoTranscoderProvider.get(), videoMetadataRetrieverProvider.get(), useCaseProvider.get());
    }

    /**
     * Same as calling the constructor; it only wraps the six providers.
     */
    public static VideoTrimMuteViewModel_Factory create(
            Provider<Context> contextProvider,
            Provider<IVideoEncoder> videoEncoderProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<IVideoTranscoder> videoTranscoderProvider,
            Provider<IVideoMetadataRetriever> videoMetadataRetrieverProvider,
            Provider<IMarkingVideoEncodeUseCase> useCaseProvider) {
        return new VideoTrimMuteViewModel_Factory(contextProvider, videoEncoderProvider, sharedPreferencesProvider, videoTranscoderProvider, videoMetadataRetrieverProvider, useCaseProvider);
    }

    /**
     * Builds a view model directly from resolved values, skipping the providers, so a caller can
     * pass chosen instances.
     */
    public static VideoTrimMuteViewModel newInstance(Context context,
            IVideoEncoder videoEncoder, SharedPreferences sharedPreferences,
            IVideoTranscoder videoTranscoder, IVideoMetadataRetriever videoMetadataRetriever,
            IMarkingVideoEncodeUseCase useCase) {
        return new VideoTrimMuteViewModel(context, videoEncoder, sharedPreferences, videoTranscoder, videoMetadataRetriever, useCase);
    }
}
