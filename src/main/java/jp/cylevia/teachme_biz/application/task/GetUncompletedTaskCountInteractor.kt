/*
 * Returns the uncompleted task count saved in shared preferences, or 0 when the key holds no
 * value.
 */
package jp.cylevia.teachme_biz.application.task

import android.content.SharedPreferences

class GetUncompletedTaskCountInteractor(private val preferences: SharedPreferences) :
    GetUncompletedTaskCountUseCase {
    override suspend fun execute(): Int {
        return preferences.getInt("unfinished_task_num", 0)
    }
}
