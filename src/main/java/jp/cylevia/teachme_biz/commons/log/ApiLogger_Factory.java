/*
 * Supplies ApiLogger objects through javax.inject.Provider. Each get pulls a CrashlyticsLogSender
 * from the held provider and passes it to newInstance, so every call builds a new ApiLogger;
 * create only wraps the constructor.
 */
package jp.cylevia.teachme_biz.commons.log;

import javax.inject.Provider;

public final class ApiLogger_Factory implements Provider {
  public final Provider<CrashlyticsLogSender> logSenderProvider;

  public ApiLogger_Factory(Provider<CrashlyticsLogSender> logSenderProvider) {
    this.logSenderProvider = logSenderProvider;
  }

  public static ApiLogger_Factory create(Provider<CrashlyticsLogSender> logSenderProvider) {
    return new ApiLogger_Factory(logSenderProvider);
  }

  public static ApiLogger newInstance(CrashlyticsLogSender logSender) {
    return new ApiLogger(logSender);
  }

  @Override
  public ApiLogger get() {
    return newInstance(logSenderProvider.get());
  }
}
