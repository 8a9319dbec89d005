/*
 * Assigns the given ViewModelProvider.Factory directly to the fragment's viewModelFactory field,
 * replacing any value already there.
 */
package jp.cylevia.teachme_biz.authentication.presentation;

import androidx.lifecycle.ViewModelProvider;

public final class GroupExistenceConfirmationFragment_MembersInjector {
    public static void injectViewModelFactory(GroupExistenceConfirmationFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
