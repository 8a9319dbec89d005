package jp.cylevia.teachme_biz.di;

import android.content.Context;

import b7.a_2;

public final class ResourceResolver_Factory implements a_2<ResourceResolver> {
  public final a_2<Context> contextProvider;

  public ResourceResolver_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context provider on every call and builds a fresh ResourceResolver; nothing is
   * cached.
   */
  @Override
  public ResourceResolver get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceResolver_Factory create(a_2<Context> contextProvider) {
    return new ResourceResolver_Factory(contextProvider);
  }

  public static ResourceResolver newInstance(Context context) {
    return new ResourceResolver(context);
  }
}
