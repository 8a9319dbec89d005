/*
 * Supplies an IVideoTranscoder by taking a Context from contextProvider and passing it with the
 * held VideoModule to the static providesVideoTransCoder, which calls the module and rejects a
 * null result. Every get() call repeats these steps, so whether instances are shared rests on the
 * module and the provider.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder;

public final class VideoModule_ProvidesVideoTransCoderFactory implements Factory<IVideoTranscoder> {
  public final VideoModule module;

  public final Provider<Context> contextProvider;

  public VideoModule_ProvidesVideoTransCoderFactory(VideoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IVideoTranscoder get() {
    return providesVideoTransCoder(module, contextProvider.get());
  }

  public static VideoModule_ProvidesVideoTransCoderFactory create(VideoModule module,
      Provider<Context> contextProvider) {
    return new VideoModule_ProvidesVideoTransCoderFactory(module, contextProvider);
  }

  public static IVideoTranscoder providesVideoTransCoder(VideoModule instance, Context context) {
    IVideoTranscoder transcoder = instance.providesVideoTransCoder(context);
    // A null transcoder from the module throws NullPointerException with this message, so get()
    // never returns null.
    Objects.requireNonNull(transcoder, "Cannot return null from a non-@Nullable @Provides method");
    return transcoder;
  }
}
