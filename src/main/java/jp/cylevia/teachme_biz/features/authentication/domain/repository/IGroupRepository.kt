/*
 * Declares group data access for login. A mail address inquiry reports only completion or error.
 * Two lookups return a group's login information, one by numeric ID and one by ID name.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.repository

import io.reactivex.Single
import io.reactivex.Completable
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin

interface IGroupRepository {
    /**
     * Returns a Completable rather than a value; only the fetches below return
     * GroupInformationForLogin.
     */
    fun inquireGroupIdName(accountMailAddress: AccountMailAddress): Completable
    /**
     * The two fetch overloads differ only in parameter type, so the compiler picks one by the
     * argument's value class.
     */
    fun fetchInformationForLogin(
        groupId: GroupId,
    ): Single<GroupInformationForLogin>

    fun fetchInformationForLogin(
        groupIdName: GroupIdName,
    ): Single<GroupInformationForLogin>
}
