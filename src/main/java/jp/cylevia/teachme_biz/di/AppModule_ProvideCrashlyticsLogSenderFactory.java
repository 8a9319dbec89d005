/*
 * Factory that exposes CrashlyticsLogSenderImpl as the CrashlyticsLogSender type: get() fetches
 * the implementation from its provider and passes it through AppModule via the static helper,
 * which rejects null.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.commons.log.CrashlyticsLogSender;
import jp.cylevia.teachme_biz.util.CrashlyticsLogSenderImpl;

public final class AppModule_ProvideCrashlyticsLogSenderFactory implements Factory<CrashlyticsLogSender> {
  public final AppModule module;

  public final Provider<CrashlyticsLogSenderImpl> senderProvider;

  public AppModule_ProvideCrashlyticsLogSenderFactory(AppModule module,
      Provider<CrashlyticsLogSenderImpl> senderProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
  }

  @Override
  public CrashlyticsLogSender get() {
    // Each get asks the provider again; this factory keeps no instance.
    return provideCrashlyticsLogSender(module, senderProvider.get());
  }

  public static AppModule_ProvideCrashlyticsLogSenderFactory create(AppModule module,
      Provider<CrashlyticsLogSenderImpl> senderProvider) {
    return new AppModule_ProvideCrashlyticsLogSenderFactory(module, senderProvider);
  }

  public static CrashlyticsLogSender provideCrashlyticsLogSender(AppModule instance,
      CrashlyticsLogSenderImpl sender) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideCrashlyticsLogSender(sender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
