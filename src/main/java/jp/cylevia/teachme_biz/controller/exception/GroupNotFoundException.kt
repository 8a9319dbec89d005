/*
 * A CommonException with no message resource, so its resourceId is 0.
 */
package jp.cylevia.teachme_biz.controller.exception

class GroupNotFoundException : CommonException()
