/*
 * Builds a ResourceResolver from a Context fetched through contextProvider; get() asks the
 * provider anew and passes that Context to newInstance on every call, so each call constructs a
 * fresh ResourceResolver.
 */
package jp.cylevia.teachme_biz.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceResolver_Factory implements Factory<ResourceResolver> {
  public final Provider<Context> contextProvider;

  public ResourceResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceResolver get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceResolver_Factory create(Provider<Context> contextProvider) {
    return new ResourceResolver_Factory(contextProvider);
  }

  public static ResourceResolver newInstance(Context context) {
    return new ResourceResolver(context);
  }
}
