/*
 * Forwards each LiveData value to one of four static handlers, picked by a kind code from 0 to 3
 * that the constructor fixes together with the single owner it targets. onChanged casts the owner
 * back to its class and casts the value to what the handler takes: Boolean for kinds 0 and 3,
 * String for kinds 1 and 2.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.presentation.common.view.ModalBottomSheet;
import jp.cylevia.teachme_biz.training.presentation.course.list.CourseListFragment;

public final class LiveDataObserver
implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(GroupExistenceConfirmationFragment groupExistenceConfirmationFragment) {
        this.kind = 0;
        this.target = groupExistenceConfirmationFragment;
    }

    public LiveDataObserver(NavigationActivity navigationActivity) {
        this.kind = 1;
        this.target = navigationActivity;
    }

    public LiveDataObserver(ModalBottomSheet modalBottomSheet) {
        this.kind = 2;
        this.target = modalBottomSheet;
    }

    public LiveDataObserver(CourseListFragment courseListFragment) {
        this.kind = 3;
        this.target = courseListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 3 shares its branch with default, and kind 0 leaves the switch to reach the last
        // call. The constructors set only 0 to 3, so each kind gets its own handler. A value of
        // any other type makes the cast throw ClassCastException.
        switch (this.kind) {
            default:
            case 3: {
                CourseListFragment.onViewCreated$lambda_0((CourseListFragment)this.target, (Boolean)object);
                return;
            }
            case 2: {
                ModalBottomSheet.onCreateView$lambda_4$lambda_1((ModalBottomSheet)this.target, (String)object);
                return;
            }
            case 1: {
                NavigationActivity.setupRootTopNavigation$lambda_0((NavigationActivity)this.target, (String)object);
                return;
            }
            case 0: 
        }
        GroupExistenceConfirmationFragment.onViewCreated$lambda_1((GroupExistenceConfirmationFragment)this.target, (Boolean)object);
    }
}
