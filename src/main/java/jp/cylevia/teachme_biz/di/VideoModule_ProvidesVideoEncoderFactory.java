/*
 * Supplies an IVideoEncoder by taking a Context from contextProvider and passing it with the held
 * VideoModule to the static providesVideoEncoder, which calls the module and rejects a null
 * result. Every get() call repeats these steps, so whether instances are shared rests on the
 * module and the provider.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;

public final class VideoModule_ProvidesVideoEncoderFactory implements Factory<IVideoEncoder> {
  public final VideoModule module;

  public final Provider<Context> contextProvider;

  public VideoModule_ProvidesVideoEncoderFactory(VideoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IVideoEncoder get() {
    return providesVideoEncoder(module, contextProvider.get());
  }

  public static VideoModule_ProvidesVideoEncoderFactory create(VideoModule module,
      Provider<Context> contextProvider) {
    return new VideoModule_ProvidesVideoEncoderFactory(module, contextProvider);
  }

  public static IVideoEncoder providesVideoEncoder(VideoModule instance, Context context) {
    IVideoEncoder encoder = instance.providesVideoEncoder(context);
    // A null encoder from the module throws NullPointerException with this message instead of
    // reaching callers.
    Objects.requireNonNull(encoder, "Cannot return null from a non-@Nullable @Provides method");
    return encoder;
  }
}
