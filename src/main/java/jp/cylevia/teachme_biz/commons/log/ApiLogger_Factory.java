package jp.cylevia.teachme_biz.commons.log;

import b7.a_2;

public final class ApiLogger_Factory implements a_2 {
  public final a_2<CrashlyticsLogSender> logSenderProvider;

  public ApiLogger_Factory(a_2<CrashlyticsLogSender> logSenderProvider) {
    this.logSenderProvider = logSenderProvider;
  }

  public static ApiLogger_Factory create(a_2<CrashlyticsLogSender> logSenderProvider) {
    return new ApiLogger_Factory(logSenderProvider);
  }

  /**
   * Builds an ApiLogger straight from a given sender, with no provider involved.
   */
  public static ApiLogger newInstance(CrashlyticsLogSender logSender) {
    return new ApiLogger(logSender);
  }

  @Override
  public ApiLogger get() {
    // Each call creates a new ApiLogger with whatever the provider returns at that moment.
    return newInstance(logSenderProvider.get());
  }
}
