/*
 * Supplies CrashlyticsLogSenderImpl objects, which need no dependencies. create returns the single
 * shared factory kept in InstanceHolder. get and newInstance each build a new sender on every
 * call.
 */
package jp.cylevia.teachme_biz.util;

import javax.inject.Provider;

public final class CrashlyticsLogSenderImpl_Factory implements Provider {
  @Override
  public CrashlyticsLogSenderImpl get() {
    return newInstance();
  }

  public static CrashlyticsLogSenderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashlyticsLogSenderImpl newInstance() {
    return new CrashlyticsLogSenderImpl();
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE, and class
   * initialization makes that one-time creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final CrashlyticsLogSenderImpl_Factory INSTANCE = new CrashlyticsLogSenderImpl_Factory();
  }
}
