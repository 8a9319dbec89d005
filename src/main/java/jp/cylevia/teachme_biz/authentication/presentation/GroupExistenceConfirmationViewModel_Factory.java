/*
 * Creates GroupExistenceConfirmationViewModel instances from five providers: four use cases and an
 * IFcmTokenGetter. create and the constructor only keep the providers. get() asks each provider
 * for an instance in field order and passes the results to newInstance, which calls the view model
 * constructor. Every get() builds a new view model; whether its dependencies are shared depends on
 * what each provider returns.
 */
package jp.cylevia.teachme_biz.authentication.presentation;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.features.authentication.domain.usecase.FetchGroupInformationForLoginUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.InquireGroupIdNameUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase;
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase;
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;

public final class GroupExistenceConfirmationViewModel_Factory implements Provider {
    public final Provider<FetchGroupInformationForLoginUseCase> fetchGroupInformationForLoginUseCaseProvider;

    public final Provider<InquireGroupIdNameUseCase> inquireGroupIdNameUseCaseProvider;

    public final Provider<LoginUseCase> loginUseCaseProvider;

    public final Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider;

    /**
     * Supplies the IFcmTokenGetter passed as the last constructor argument.
     */
    public final Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider;

    public GroupExistenceConfirmationViewModel_Factory(Provider<FetchGroupInformationForLoginUseCase> fetchGroupInformationForLoginUseCaseProvider, Provider<InquireGroupIdNameUseCase> inquireGroupIdNameUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider, Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
        this.fetchGroupInformationForLoginUseCaseProvider = fetchGroupInformationForLoginUseCaseProvider;
        this.inquireGroupIdNameUseCaseProvider = inquireGroupIdNameUseCaseProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
        this.firebaseInstanceIdFactoryProvider = firebaseInstanceIdFactoryProvider;
    }

    @Override
    public GroupExistenceConfirmationViewModel get() {
        // Every provider is queried on each call, even if a dependency was fetched before. Any
        // provider that creates objects therefore does so again here.
        return newInstance(fetchGroupInformationForLoginUseCaseProvider.get(), inquireGroupIdNameUseCaseProvider.get(), loginUseCaseProvider.get(), registerFcmTokenUseCaseProvider.get(), firebaseInstanceIdFactoryProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is obtained until get() is
     * invoked.
     */
    public static GroupExistenceConfirmationViewModel_Factory create(Provider<FetchGroupInformationForLoginUseCase> fetchGroupInformationForLoginUseCaseProvider, Provider<InquireGroupIdNameUseCase> inquireGroupIdNameUseCaseProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<RegisterFcmTokenUseCase> registerFcmTokenUseCaseProvider, Provider<IFcmTokenGetter> firebaseInstanceIdFactoryProvider) {
        return new GroupExistenceConfirmationViewModel_Factory(fetchGroupInformationForLoginUseCaseProvider, inquireGroupIdNameUseCaseProvider, loginUseCaseProvider, registerFcmTokenUseCaseProvider, firebaseInstanceIdFactoryProvider);
    }

    /**
     * Lets callers build the view model directly from ready instances without the providers. The
     * arguments go to the constructor in the same order.
     */
    public static GroupExistenceConfirmationViewModel newInstance(FetchGroupInformationForLoginUseCase fetchGroupInformationForLoginUseCase, InquireGroupIdNameUseCase inquireGroupIdNameUseCase, LoginUseCase loginUseCase, RegisterFcmTokenUseCase registerFcmTokenUseCase, IFcmTokenGetter firebaseInstanceIdFactory) {
        return new GroupExistenceConfirmationViewModel(fetchGroupInformationForLoginUseCase, inquireGroupIdNameUseCase, loginUseCase, registerFcmTokenUseCase, firebaseInstanceIdFactory);
    }
}
