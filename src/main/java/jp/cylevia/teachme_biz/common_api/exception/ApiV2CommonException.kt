/*
 * Closed set of v2 API failures; only the maintenance case keeps a payload, the raw 503 body in
 * json.
 */
package jp.cylevia.teachme_biz.common_api.exception

sealed class ApiV2CommonException: RuntimeException() {
    class UnAuthorizedException : ApiV2CommonException()
    class UserNotFoundException : ApiV2CommonException()
    class UnexpectedException : ApiV2CommonException()

    class UnderMaintenanceException(val json: String) : ApiV2CommonException()
}
