/*
 * Login screens mix this in: initializeAccountInfo loads the user's own data through the shared
 * account manager, marks the activity, browse and tab views for refetch, and starts an account
 * status load when logged in. initializeBrowseFilter resets the browse filter and commits it.
 */
package jp.cylevia.teachme_biz.ui.login

import android.app.Activity
import android.os.AsyncTask

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.user.TMLoadAccountStatus
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState

interface LoginViewHelper {
    fun initializeAccountInfo(activity: Activity) {
        //自分の情報を読み込む
        TMAccountManager.getInstance(activity).setMyData(activity)

        //ログインしたらアクティビティ・ブラウズ・タブを再取得させる
        TMAccountManager.getInstance(activity).needRefreshActivity(true)
        TMAccountManager.getInstance(activity).needRefreshBrowse(true)
        TMAccountManager.getInstance(activity).needRefreshTab(true)

        //ログイン済みならアカウントの状態を取得する
        if (TMAccountManager.getInstance(activity).loginState.isLogin) {
            // Uses the thread pool executor, so this load may run alongside other async tasks
            // instead of queuing behind them.
            TMLoadAccountStatus(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity)
        }

        TMAccountManager.getInstance(activity).setMyData(activity)
    }

    fun initializeBrowseFilter() {
        BrowseFilteringState.initialize()
        BrowseFilteringState.commit()
    }
}
