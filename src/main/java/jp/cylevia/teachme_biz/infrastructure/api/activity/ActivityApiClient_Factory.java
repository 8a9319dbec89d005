package jp.cylevia.teachme_biz.infrastructure.api.activity;

import android.content.Context;

import b7.a_2;

import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;

import okhttp3.HttpUrl;

/**
 * Each get() call reads all four providers again and builds a new ActivityApiClient; this class
 * keeps no instance between calls.
 */
public final class ActivityApiClient_Factory implements a_2<ActivityApiClient> {
    public final a_2<Context> contextProvider;

    public final a_2<HttpUrl> urlProvider;

    public final a_2<IApiLogger> loggerProvider;

    public final a_2<IHeaders> headersProvider;

    public ActivityApiClient_Factory(a_2<Context> contextProvider,
            a_2<HttpUrl> urlProvider, a_2<IApiLogger> loggerProvider,
            a_2<IHeaders> headersProvider) {
        // Providers are stored unchecked, so a null one fails with a NullPointerException only
        // when get() runs.
        this.contextProvider = contextProvider;
        this.urlProvider = urlProvider;
        this.loggerProvider = loggerProvider;
        this.headersProvider = headersProvider;
    }

    public static ActivityApiClient_Factory create(a_2<Context> contextProvider,
            a_2<HttpUrl> urlProvider, a_2<IApiLogger> loggerProvider,
            a_2<IHeaders> headersProvider) {
        return new ActivityApiClient_Factory(contextProvider, urlProvider, loggerProvider, headersProvider);
    }

    public static ActivityApiClient newInstance(Context context, HttpUrl url, IApiLogger logger,
            IHeaders headers) {
        return new ActivityApiClient(context, url, logger, headers);
    }

    @Override public ActivityApiClient get() {
        return newInstance(contextProvider.get(), urlProvider.get(), loggerProvider.get(), headersProvider.get());
    }
}
