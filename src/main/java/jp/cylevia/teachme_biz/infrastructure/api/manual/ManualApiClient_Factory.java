/*
 * Supplies ManualApiClient objects to the dependency injector. It keeps one Provider per
 * constructor argument: context, url, logger and headers. On get(), it resolves them in that order
 * and passes them to newInstance, which invokes the client constructor. create() only wraps the
 * providers. newInstance() builds a client from values the caller already holds, bypassing the
 * providers.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual;

import android.content.Context;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;

import okhttp3.HttpUrl;

public final class ManualApiClient_Factory implements Provider<ManualApiClient> {
    public final Provider<Context> contextProvider;

    public final Provider<HttpUrl> urlProvider;

    public final Provider<IApiLogger> loggerProvider;

    public final Provider<IHeaders> headersProvider;

    public ManualApiClient_Factory(Provider<Context> contextProvider,
            Provider<HttpUrl> urlProvider, Provider<IApiLogger> loggerProvider,
            Provider<IHeaders> headersProvider) {
        this.contextProvider = contextProvider;
        this.urlProvider = urlProvider;
        this.loggerProvider = loggerProvider;
        this.headersProvider = headersProvider;
    }

    public static ManualApiClient_Factory create(Provider<Context> contextProvider,
            Provider<HttpUrl> urlProvider, Provider<IApiLogger> loggerProvider,
            Provider<IHeaders> headersProvider) {
        return new ManualApiClient_Factory(contextProvider, urlProvider, loggerProvider, headersProvider);
    }

    public static ManualApiClient newInstance(Context context, HttpUrl url, IApiLogger logger,
            IHeaders headers) {
        return new ManualApiClient(context, url, logger, headers);
    }

    @Override public ManualApiClient get() {
        // No client is cached here, so two get() calls give two ManualApiClient objects, built
        // from whatever the providers return at that moment.
        return newInstance(contextProvider.get(), urlProvider.get(), loggerProvider.get(), headersProvider.get());
    }
}
