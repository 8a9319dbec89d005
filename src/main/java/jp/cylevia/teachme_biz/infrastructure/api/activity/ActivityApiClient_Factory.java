/*
 * Lets the dependency injector build ActivityApiClient objects. Each constructor argument has its
 * own Provider field. get() resolves all four and hands them to newInstance, which calls the
 * client constructor with context, url, logger and headers in that order. create() only stores the
 * providers it is given and resolves nothing. newInstance() can be called directly when the four
 * values are already in hand.
 */
package jp.cylevia.teachme_biz.infrastructure.api.activity;

import android.content.Context;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;

import okhttp3.HttpUrl;

public final class ActivityApiClient_Factory implements Provider<ActivityApiClient> {
    public final Provider<Context> contextProvider;

    public final Provider<HttpUrl> urlProvider;

    public final Provider<IApiLogger> loggerProvider;

    public final Provider<IHeaders> headersProvider;

    public ActivityApiClient_Factory(Provider<Context> contextProvider,
            Provider<HttpUrl> urlProvider, Provider<IApiLogger> loggerProvider,
            Provider<IHeaders> headersProvider) {
        this.contextProvider = contextProvider;
        this.urlProvider = urlProvider;
        this.loggerProvider = loggerProvider;
        this.headersProvider = headersProvider;
    }

    public static ActivityApiClient_Factory create(Provider<Context> contextProvider,
            Provider<HttpUrl> urlProvider, Provider<IApiLogger> loggerProvider,
            Provider<IHeaders> headersProvider) {
        return new ActivityApiClient_Factory(contextProvider, urlProvider, loggerProvider, headersProvider);
    }

    public static ActivityApiClient newInstance(Context context, HttpUrl url, IApiLogger logger,
            IHeaders headers) {
        return new ActivityApiClient(context, url, logger, headers);
    }

    @Override public ActivityApiClient get() {
        // Every call resolves the providers again and builds a new client, so any sharing of the
        // context, url, logger or headers comes from the providers supplied.
        return newInstance(contextProvider.get(), urlProvider.get(), loggerProvider.get(), headersProvider.get());
    }
}
