package jp.cylevia.teachme_biz.di;

import android.content.Context;

import b7.a_2;

import java.util.Objects;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;

public final class VideoModule_ProvidesVideoTransCoderFactory implements a_2<IVideoTranscoder> {
  public final VideoModule module;

  public final a_2<Context> contextProvider;

  public VideoModule_ProvidesVideoTransCoderFactory(VideoModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the context and calls the module on every get(), so each call gets a new transcoder.
   */
  @Override
  public IVideoTranscoder get() {
    return providesVideoTransCoder(module, contextProvider.get());
  }

  public static VideoModule_ProvidesVideoTransCoderFactory create(VideoModule module,
      a_2<Context> contextProvider) {
    return new VideoModule_ProvidesVideoTransCoderFactory(module, contextProvider);
  }

  public static IVideoTranscoder providesVideoTransCoder(VideoModule instance, Context context) {
    IVideoTranscoder transcoder = instance.providesVideoTransCoder(context);
    // A null from the module, including from a subclass override, fails here with
    // NullPointerException.
    Objects.requireNonNull(transcoder, "Cannot return null from a non-@Nullable @Provides method");
    return transcoder;
  }
}
