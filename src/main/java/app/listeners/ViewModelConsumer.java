/*
 * Delivers results or errors to a GroupExistenceConfirmationViewModel through one of six handlers
 * picked by a kind the caller supplies. accept casts the value to GroupInformationForLogin for
 * kinds 0 and 2, and to Throwable for kinds 1, 3, 4 and 5. Callers must pair each kind with the
 * matching value type, otherwise the cast throws ClassCastException.
 */
package app.listeners;

import functions.Consumer;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin;

public final class ViewModelConsumer
implements Consumer {
    public final int kind;
    public final GroupExistenceConfirmationViewModel viewModel;

    public ViewModelConsumer(GroupExistenceConfirmationViewModel groupExistenceConfirmationViewModel, int n) {
        this.kind = n;
        this.viewModel = groupExistenceConfirmationViewModel;
    }

    @Override
    public final void accept(Object object) {
        // The kind is never range-checked, so any value outside 0 to 5 takes the default branch
        // shared with kind 5 and is cast to Throwable. Kind 0 leaves the switch and runs the final
        // call.
        switch (this.kind) {
            default:
            case 5: {
                GroupExistenceConfirmationViewModel.inquireGroupIdName$lambda_5(this.viewModel, (Throwable)object);
                return;
            }
            case 4: {
                GroupExistenceConfirmationViewModel.login$lambda_7(this.viewModel, (Throwable)object);
                return;
            }
            case 3: {
                GroupExistenceConfirmationViewModel.fetchGroupInformation$lambda_3(this.viewModel, (Throwable)object);
                return;
            }
            case 2: {
                GroupExistenceConfirmationViewModel.fetchGroupInformation$lambda_2(this.viewModel, (GroupInformationForLogin)object);
                return;
            }
            case 1: {
                GroupExistenceConfirmationViewModel.fetchGroupInformation$lambda_1(this.viewModel, (Throwable)object);
                return;
            }
            case 0: 
        }
        GroupExistenceConfirmationViewModel.fetchGroupInformation$lambda_0(this.viewModel, (GroupInformationForLogin)object);
    }
}
