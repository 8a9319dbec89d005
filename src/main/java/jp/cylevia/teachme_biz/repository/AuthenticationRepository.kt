/*
 * Signs a user in by password or SAML response and caches what the server returns. A successful
 * login response is written to two preference stores and to crash reporting; then the room list
 * and the library list are fetched with the stored token and saved as JSON strings. Each login
 * method builds one lazy chain that runs these steps in order, so any exception thrown along the
 * way (unknown user, SSO required, other HTTP status) ends the returned Completable with that
 * error. Password reset, push token registration and session checks go straight to the API
 * clients.
 */
package jp.cylevia.teachme_biz.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Single
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.commons.kvs.model.LoginState
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt
import jp.cylevia.teachme_biz.controller.exception.LoginForbiddenException
import jp.cylevia.teachme_biz.controller.exception.UserNotFoundException
import jp.cylevia.teachme_biz.controller.util.Strings
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient
import jp.cylevia.teachme_biz.model.modelobject.login.LoginResponse
import org.apache.http.HttpException
import retrofit2.Response

/**
 * The injected preferences receive only the room and library JSON. savePreferences writes to the
 * default preferences and to the "account" file it gets from context.
 */
@Instrumented
class AuthenticationRepository(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val teachmeBizClient: TeachmeBizClient,
    private val teachmeBizClientKt: TeachmeBizClientKt
) : IAuthenticationRepository {

    /**
     * Nothing runs until the Completable is subscribed. The rooms request reads the token from
     * TMAccountManager only after saveUserInfo has stored the login response and called setMyData,
     * so each request has to be chained with flatMap rather than started up front.
     */
    override fun login(
        groupIdName: String,
        loginIdentifier: String,
        loginPassword: String
    ): Completable {
        // saveUserInfo throws for any status other than 200, so the later requests run only after
        // the user data has been saved.
        val loginResult = teachmeBizClient.login(groupIdName, loginIdentifier, loginPassword).map { saveUserInfo(it)!! }
        val rooms = loginResult.flatMap { teachmeBizClient.getRoomsWithCheckSession(TMAccountManager.getInstance(context).token) }
        val roomsResult = rooms.map { checkGetRoomsResult(it)!! }
        val libraries = roomsResult.flatMap { teachmeBizClient.getLibraries(TMAccountManager.getInstance(context).token) }
        val librariesResult = libraries.map { checkGetLibrariesResult(it)!! }
        // ログイン処理の開始時はログアウト状態にする
        val subscribed = librariesResult.doOnSubscribe { TMAccountManager.getInstance(context).loginState = LoginState.LOGOUT }
        // ignoreElement drops the library JSON, so callers see only completion or the first error.
        return subscribed.ignoreElement()
    }

    /**
     * Same chain as the password login, but it starts from the SAML response instead of
     * credentials.
     */
    override fun login(samlResponse: String): Completable {
        val loginResult = teachmeBizClient.loginUsedSaml(samlResponse).map { saveUserInfo(it)!! }
        val rooms = loginResult.flatMap { teachmeBizClient.getRoomsWithCheckSession(TMAccountManager.getInstance(context).token) }
        val roomsResult = rooms.map { checkGetRoomsResult(it)!! }
        val libraries = roomsResult.flatMap { teachmeBizClient.getLibraries(TMAccountManager.getInstance(context).token) }
        val librariesResult = libraries.map { checkGetLibrariesResult(it)!! }
        // ログイン処理の開始時はログアウト状態にする
        val subscribed = librariesResult.doOnSubscribe { TMAccountManager.getInstance(context).loginState = LoginState.LOGOUT }
        return subscribed.ignoreElement()
    }

    override fun resetPassword(
        groupIdName: String,
        loginIdentifier: String
    ): Single<PasswordResetNotificationRecipient> = teachmeBizClient.resetPassword(groupIdName, loginIdentifier)

    override fun registerFcmToken(token: String): Completable =
        teachmeBizClient.sendFcmTokenIfNeeded(token)

    override suspend fun checkSession(): Boolean = teachmeBizClientKt.checkSessionByCoroutine()

    /**
     * Maps the HTTP status to a result. A 200 saves and returns the body, and a 404 throws
     * UserNotFoundException. A 403 throws LoginForbiddenException when the error body contains
     * "sso_required", and otherwise HttpException with the body text. Every other status throws
     * HttpException with the error body text.
     */
    private fun saveUserInfo(response: Response<LoginResponse>): LoginResponse? {
        return when {
            response.code() == 200 -> {
                val loginResponse = response.body()
                savePreferences(loginResponse)
                loginResponse
            }
            response.code() == 404 -> throw UserNotFoundException()
            response.code() == 403 -> {
                val errorBody = response.errorBody()
                // The error body is read once here and reused for both the check and the exception
                // message.
                val errorMessage = errorBody?.string()
                if (errorMessage?.contains("sso_required") == true) {
                    throw LoginForbiddenException()
                } else {
                    throw HttpException(errorMessage!!)
                }
            }
            else -> throw HttpException(response.errorBody()!!.string())
        }
    }

    /**
     * A null element is passed through without touching preferences, so a previously stored
     * "rooms_json" stays in place.
     */
    private fun checkGetRoomsResult(json: JsonElement?): JsonElement? {
        if (json != null) {
            val jsonString = json.toString()
            val editor = preferences.edit()
            editor.putString("rooms_json", jsonString)
            editor.apply()
        }
        return json
    }

    /**
     * Same as checkGetRoomsResult, for the library list under "library_json".
     */
    private fun checkGetLibrariesResult(json: JsonElement?): JsonElement? {
        if (json != null) {
            val jsonString = json.toString()
            val editor = preferences.edit()
            editor.putString("library_json", jsonString)
            editor.apply()
        }
        return json
    }

    /**
     * User display data goes to the default preferences. Account, group and quota data go to the
     * private "account" file. TMAccountManager is then refreshed, and crash reports are tagged.
     * Nullable strings pass through Strings.avoidNull, while the name, ids and counts are stored
     * as they arrive.
     */
    private fun savePreferences(response: LoginResponse?) {
        val token = Strings.avoidNull(response!!.owner.authenticityToken)
        val displayName = Strings.avoidNull(response.owner.user.displayName)
        val text = Strings.avoidNull(response.owner.user.text)
        val displayMailAddress = Strings.avoidNull(response.owner.user.displayMailAddress)
        val name = response.owner.user.name
        val mailAddress = Strings.avoidNull(response.owner.user.mailAddress)
        val groupId = response.group.id
        val userId = response.owner.user.id
        val groupName = Strings.avoidNull(response.group.name)
        val groupDisplayName = Strings.avoidNull(response.group.displayName)
        val groupText = Strings.avoidNull(response.group.text)
        val groupPremiumType = Strings.avoidNull(response.group.premiumType)
        val groupAuthorityToGroup = Strings.avoidNull(response.group.authorityToGroup)
        val groupMemberLimit = response.group.limitGroupMemberCount
        val roomLimit = response.group.limitRoomCount
        val videoLimit = response.group.limitVideoCount
        val groupCurrentVideoCount = response.group.currentVideoCount
        val audioLimit = response.group.limitAudioCount
        val groupCurrentAudioCount = response.group.currentAudioCount

        val groupContentCount = response.group.currentContentCount
        val groupContentCountPerMonth = response.group.currentContentCountPerMonth
        // A missing overall content limit falls back to 9999, both for the stored limit and for
        // the remaining-count calculation below.
        val groupContentLimitAll = response.group.limitContentCount ?: 9999
        val groupContentLimitPerMonth = response.group.limitContentCountPerMonth

        val groupContentLimit = response.group.limitContentCount ?: 9999
        val remainingContentsAll = groupContentLimit - groupContentCount
        val remainingContentsPerMonth = groupContentLimitPerMonth - groupContentCountPerMonth

        // The effective limit is the current count plus the smaller of the two remaining
        // allowances. Example: an overall limit of 100 with 40 used leaves 60, and a monthly limit
        // of 20 with 5 used leaves 15. Since 60 > 15, the value is 40 + 15 = 55, stored under
        // "group_content_limit".
        val group_member_limit = if (remainingContentsAll > remainingContentsPerMonth) {
            groupContentCount + remainingContentsPerMonth
        } else {
            groupContentCount + remainingContentsAll
        }

        val groupJson = Gson().toJson(response.group)
        val groupBasePremiumTypeName = Strings.avoidNull(response.group.basePremiumType.name)
        val hasGuestPlus = response.group.planInfo.isGuestPlus ?: false
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("token", token)
        editor.putString("displayname", displayName)
        editor.putString("aboutme_text", text)
        editor.putString("display_mail", displayMailAddress)

        val editor2 = context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
        editor2.putString("account_name", name)
        editor2.putString("account_mail", mailAddress)
        editor2.putInt("group_id", groupId)
        editor2.putString("group_token", token)
        editor2.putInt("group_user_id", userId)
        editor2.putString("group_name", groupName)
        editor2.putString("group_display_name", Strings.avoidNull(groupDisplayName))
        editor2.putString("group_text", groupText)
        editor2.putString("group_premium_type", groupPremiumType)
        editor2.putString("authority_to_group", groupAuthorityToGroup)
        editor2.putInt("group_content_limit", group_member_limit)
        // On every login, temporary_limit is reset to 0, tag_history and task_check_last_date are
        // cleared, and group_login_state is set to 1.
        editor2.putInt("temporary_limit", 0)
        editor2.putInt("group_member_limit", groupMemberLimit)
        editor2.putInt("room_limit", roomLimit)
        editor2.putInt("group_limit_video_count", videoLimit)
        editor2.putInt("group_current_video_count", groupCurrentVideoCount)
        editor2.putInt("group_limit_audio_count", audioLimit)
        editor2.putInt("group_current_audio_count", groupCurrentAudioCount)
        editor2.putString("tag_history", "")
        editor2.putInt("group_content_count", groupContentCount)
        editor2.putInt("group_content_count_per_month", groupContentCountPerMonth)
        editor2.putInt("group_content_limit_all", groupContentLimitAll)
        editor2.putInt("group_content_limit_per_month", groupContentLimitPerMonth)
        editor2.putString("group_json", groupJson)
        editor2.putString("base_premium_type_name", groupBasePremiumTypeName)
        editor2.putBoolean("has_guest_plus", hasGuestPlus)
        editor2.putString("task_check_last_date", "")
        editor2.putInt("group_login_state", 1)
        // Both editors are applied before setMyData runs. apply updates the in-memory preferences
        // at once and writes to disk in the background.
        editor.apply()
        editor2.apply()

        TMAccountManager.getInstance(context).setMyData(context)

        val analytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // The numeric user id is converted to text for setUserId.
        analytics.setUserId("" + userId)
        analytics.setCustomKey("PremiumType", groupBasePremiumTypeName)
        analytics.setCustomKey("GroupName", groupName)
    }
}
