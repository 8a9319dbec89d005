package jp.cylevia.teachme_biz.infrastructure.api.folder;

import android.content.Context;

import b7.a_2;

import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;

import okhttp3.HttpUrl;

/**
 * Each get() call reads all four providers again and builds a new FolderApiClient; this class
 * keeps no instance between calls.
 */
public final class FolderApiClient_Factory implements a_2<FolderApiClient> {
    public final a_2<Context> contextProvider;

    public final a_2<HttpUrl> urlProvider;

    public final a_2<IApiLogger> loggerProvider;

    public final a_2<IHeaders> headersProvider;

    public FolderApiClient_Factory(a_2<Context> contextProvider,
            a_2<HttpUrl> urlProvider, a_2<IApiLogger> loggerProvider,
            a_2<IHeaders> headersProvider) {
        // Providers are stored unchecked, so a null one fails with a NullPointerException only
        // when get() runs.
        this.contextProvider = contextProvider;
        this.urlProvider = urlProvider;
        this.loggerProvider = loggerProvider;
        this.headersProvider = headersProvider;
    }

    public static FolderApiClient_Factory create(a_2<Context> contextProvider,
            a_2<HttpUrl> urlProvider, a_2<IApiLogger> loggerProvider,
            a_2<IHeaders> headersProvider) {
        return new FolderApiClient_Factory(contextProvider, urlProvider, loggerProvider, headersProvider);
    }

    public static FolderApiClient newInstance(Context context, HttpUrl url, IApiLogger logger,
            IHeaders headers) {
        return new FolderApiClient(context, url, logger, headers);
    }

    @Override public FolderApiClient get() {
        return newInstance(contextProvider.get(), urlProvider.get(), loggerProvider.get(), headersProvider.get());
    }
}
