/*
 * Builds the manual-edit ManualRepository for dependency injection from two providers, one for
 * TeachmeBizClient and one for TeachmeBizClientKt. create() stores both providers without
 * resolving them. get() resolves each one and passes the pair to newInstance, which calls the
 * repository constructor in the same order. This class shares its simple name with the
 * infrastructure repository factory but lives in a different package and builds a different type.
 */
package jp.cylevia.teachme_biz.manual.edit.detail.repository;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;

public final class ManualRepository_Factory implements Provider<ManualRepository> {
    public final Provider<TeachmeBizClient> teachmeBizClientProvider;

    public final Provider<TeachmeBizClientKt> teachmeBizClientKtProvider;

    public ManualRepository_Factory(Provider<TeachmeBizClient> teachmeBizClientProvider,
            Provider<TeachmeBizClientKt> teachmeBizClientKtProvider) {
        this.teachmeBizClientProvider = teachmeBizClientProvider;
        this.teachmeBizClientKtProvider = teachmeBizClientKtProvider;
    }

    public static ManualRepository_Factory create(
            Provider<TeachmeBizClient> teachmeBizClientProvider,
            Provider<TeachmeBizClientKt> teachmeBizClientKtProvider) {
        return new ManualRepository_Factory(teachmeBizClientProvider, teachmeBizClientKtProvider);
    }

    public static ManualRepository newInstance(TeachmeBizClient teachmeBizClient,
            TeachmeBizClientKt teachmeBizClientKt) {
        return new ManualRepository(teachmeBizClient, teachmeBizClientKt);
    }

    @Override public ManualRepository get() {
        // Both providers are read on every call, client before the Kt client, and a new repository
        // is returned each time.
        return newInstance(teachmeBizClientProvider.get(), teachmeBizClientKtProvider.get());
    }
}
