/*
 * Adds isTablet, which is true only when the device value is TABLET.
 */
package jp.cylevia.teachme_biz.controller.util

val TMDeviceInfo.Device.isTablet: Boolean get() = this == TMDeviceInfo.Device.TABLET
