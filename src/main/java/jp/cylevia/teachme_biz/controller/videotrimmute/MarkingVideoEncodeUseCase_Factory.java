/*
 * Supplies MarkingVideoEncodeUseCase objects through the Provider interface. Each get() takes a
 * Context from contextProvider and passes it to newInstance, so every call builds a new use case
 * instead of reusing one. create only wraps a given context provider in a new factory.
 */
package jp.cylevia.teachme_biz.controller.videotrimmute;

import android.content.Context;

import javax.inject.Provider;

public final class MarkingVideoEncodeUseCase_Factory implements Provider<MarkingVideoEncodeUseCase> {
  public final Provider<Context> contextProvider;

  public MarkingVideoEncodeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarkingVideoEncodeUseCase get() {
    // The Context is fetched at call time, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static MarkingVideoEncodeUseCase_Factory create(Provider<Context> contextProvider) {
    return new MarkingVideoEncodeUseCase_Factory(contextProvider);
  }

  public static MarkingVideoEncodeUseCase newInstance(Context context) {
    return new MarkingVideoEncodeUseCase(context);
  }
}
