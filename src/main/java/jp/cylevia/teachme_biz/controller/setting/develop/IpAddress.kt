/*
 * Checks that a dotted string has four integers, starts with 10, 172 or 192, and has each part
 * within 0 to 255, reporting the first rule that fails.
 */
package jp.cylevia.teachme_biz.controller.setting.develop

class IpAddress(val ipAddress: String) {

    companion object {
        private val FIRST_OCTET = arrayOf(10, 172, 192)
    }

    fun validate(): Result {
        val splitIpAddress = try {
            ipAddress.split(".").map { it.toInt() }
        } catch (e: Exception) {
            // Any non-numeric part empties the list, so such input reports INVALID_PERIOD.
            listOf()
        }
        return if (splitIpAddress.size != 4) {
            Result.INVALID_PERIOD
        } else if (!FIRST_OCTET.contains(splitIpAddress[0])) {
            Result.INVALID_FIRST_OCTET
        } else if (!splitIpAddress.all { it in 0..255 }) {
            Result.INVALID_OCTET
        } else {
            Result.VALID
        }
    }

    enum class Result {
        VALID,
        INVALID_PERIOD,
        INVALID_FIRST_OCTET,
        INVALID_OCTET;
    }
}
