/*
 * Supplies the app-wide objects handed out by dependency injection: the application Context, three
 * SharedPreferences stores, API clients, repositories and loggers. Some methods build a new object
 * from their inputs, some return a shared instance from getInstance or INSTANCE, and several
 * return the concrete object they receive so it can be requested by its interface type. The
 * Retrofit built here feeds the update-notification client, which in turn feeds the
 * update-notification repository.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.cylevia.teachme_biz.common_api.Headers;
import jp.cylevia.teachme_biz.common_api.IHeaders;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.commons.log.ApiLogger;
import jp.cylevia.teachme_biz.commons.log.CrashlyticsLogSender;
import jp.cylevia.teachme_biz.commons.log.IApiLogger;
import jp.cylevia.teachme_biz.communication.v1.IJsonWebTokenAuthenticator;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository;
import jp.cylevia.teachme_biz.infra.user.UserPasswordRepository;
import jp.cylevia.teachme_biz.infrastructure.api.activity.ActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.FolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient;
import jp.cylevia.teachme_biz.infrastructure.api.manual.ManualApiClient;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationClient;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;
import jp.cylevia.teachme_biz.notification.update.UpdateNotificationRepository;
import jp.cylevia.teachme_biz.repository.BrowseManualRepository;
import jp.cylevia.teachme_biz.repository.FolderRepository;
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;
import jp.cylevia.teachme_biz.repository.IFolderRepository;
import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider;
import jp.cylevia.teachme_biz.training.infrastructure.JsonWebTokenProvider;
import jp.cylevia.teachme_biz.training.infrastructure.TimeProvider;
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider;
import jp.cylevia.teachme_biz.util.CrashlyticsLogSenderImpl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {
    /**
     * Returns the application context, which lives as long as the process rather than any one
     * screen.
     */
    public Context providesContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Private file named permanence; the default and account providers below return the same type,
     * so the three differ only in which method supplies them.
     */
    public SharedPreferences providePermanenceSharedPreferences(Application application) {
        return application.getSharedPreferences("permanence", Context.MODE_PRIVATE);
    }

    /**
     * The preference parameter's name shows it expects the permanence store rather than the
     * default or account one.
     */
    public IFolderRepository provideFolderRepository(TeachmeBizClient client, SharedPreferences permanenceSharedPreferences, TMAccountManager accountManager) {
        return new FolderRepository(client, permanenceSharedPreferences, accountManager);
    }

    public IHeaders provideHeaders() {
        // Returns the same INSTANCE object on every call.
        return Headers.INSTANCE;
    }

    public BrowseListDao provideBrowseListDao() {
        return BrowseListDao.getInstance();
    }

    /**
     * The default shared preferences of the application package.
     */
    public SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public SharedPreferences provideAccountSharedPreferences(Application application) {
        // Private file named account.
        return application.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public TeachmeBizClient provideTeachmeBizClient(Context context) {
        return new TeachmeBizClient(context);
    }

    public TeachmeBizClientKt provideTeachmeBizClientKt(Context context) {
        return new TeachmeBizClientKt(context);
    }

    /**
     * Also expects the permanence store, alongside the API client.
     */
    public IUserPasswordRepository provideUserPasswordRepository(TeachmeBizClient teachmeBizClient, SharedPreferences permanenceSharedPreferences) {
        return new UserPasswordRepository(teachmeBizClient, permanenceSharedPreferences);
    }

    public IJsonWebTokenProvider provideJsonWebTokenProvider(JsonWebTokenProvider jsonWebTokenProvider) {
        // Passes the concrete provider through unchanged so callers can ask for the interface type
        // instead.
        return jsonWebTokenProvider;
    }

    public TMAccountManager provideTmAccountManager(Context context) {
        // Obtained through getInstance rather than built with new.
        return TMAccountManager.getInstance(context);
    }

    public ITimeProvider provideITimeProvider() {
        return new TimeProvider();
    }

    public IJsonWebTokenAuthenticator provideIJsonWebTokenAuthenticator(TeachmeBizClient teachmeBizClient) {
        // The same API client object is returned as the token authenticator, so both types resolve
        // to one client.
        return teachmeBizClient;
    }

    public Retrofit provideRetrofit(Context context) {
        // Lenient parsing accepts some malformed JSON; dates are read with a pattern of date, a
        // literal T, time and a general time zone.
        Gson gson = new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        // The base URL is read once, when this Retrofit is built; the HTTP client comes from the
        // API client's createOkHttpClient, and the RxJava2 adapter lets interface methods return
        // Rx types.
        return new Retrofit.Builder()
                .client(TeachmeBizClient.createOkHttpClient(context))
                .baseUrl(ServerUrlGetter.INSTANCE.getUrl(context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public IUpdateNotificationClient provideUpdateNotificationClient(Retrofit retrofit) {
        // Retrofit builds the implementation of the interface, sharing this Retrofit's base URL,
        // HTTP client and Gson settings.
        return retrofit.create(IUpdateNotificationClient.class);
    }

    public IUpdateNotificationRepository provideUpdateNotificationRepository(IUpdateNotificationClient client, SharedPreferences sharedPreferences) {
        // Pairs the Retrofit-backed client with a SharedPreferences store.
        return new UpdateNotificationRepository(client, sharedPreferences);
    }

    public IApiLogger provideApiLogger(ApiLogger apiLogger) {
        // Like the methods below, binds a concrete class to its interface by returning the
        // argument as it is.
        return apiLogger;
    }

    public IFolderApiClient provideFolderApi(FolderApiClient folderApiClient) {
        return folderApiClient;
    }

    public CrashlyticsLogSender provideCrashlyticsLogSender(CrashlyticsLogSenderImpl crashlyticsLogSender) {
        return crashlyticsLogSender;
    }

    public IBrowseManualRepository provideBrowseManualRepository(BrowseManualRepository browseManualRepository) {
        return browseManualRepository;
    }

    public IActivityApiClient provideActivityApiClient(ActivityApiClient activityApiClient) {
        return activityApiClient;
    }

    public IManualApiClient provideManualApiClient(ManualApiClient manualApiClient) {
        return manualApiClient;
    }
}
