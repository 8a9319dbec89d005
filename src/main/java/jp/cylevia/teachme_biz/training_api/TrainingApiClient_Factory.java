package jp.cylevia.teachme_biz.training_api;

import javax.inject.Provider;

import okhttp3.HttpUrl;

/**
 * Supplies training API clients built from a JSON web token provider and a base HttpUrl. It
 * implements a plain Provider rather than a Factory. get resolves both providers and passes them,
 * token provider first and URL second, to newInstance. create wraps the providers, and newInstance
 * builds a client from objects already in hand.
 */
public final class TrainingApiClient_Factory implements Provider<TrainingApiClient> {
  public final Provider<IJsonWebTokenProvider> jsonWebTokenProvider;

  public final Provider<HttpUrl> urlProvider;

  public TrainingApiClient_Factory(Provider<IJsonWebTokenProvider> jsonWebTokenProvider,
      Provider<HttpUrl> urlProvider) {
    this.jsonWebTokenProvider = jsonWebTokenProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public TrainingApiClient get() {
    return newInstance(jsonWebTokenProvider.get(), urlProvider.get());
  }

  public static TrainingApiClient_Factory create(
      Provider<IJsonWebTokenProvider> jsonWebTokenProvider,
      Provider<HttpUrl> urlProvider) {
    return new TrainingApiClient_Factory(jsonWebTokenProvider, urlProvider);
  }

  public static TrainingApiClient newInstance(IJsonWebTokenProvider jsonWebTokenProvider,
      HttpUrl url) {
    return new TrainingApiClient(jsonWebTokenProvider, url);
  }
}
