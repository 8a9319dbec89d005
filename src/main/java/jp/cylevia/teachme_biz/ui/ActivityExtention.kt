package jp.cylevia.teachme_biz.ui

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.cylevia.teachme_biz.controller.util.MessageUtil

/**
 * Returns null for a null uri. Only video uris are queried for a data column; any other uri, and a
 * cursor that cannot be opened, also give null.
 */
fun Activity.getFilePathFromUri(uri: Uri?): String? {
    if (uri == null) {
        return null
    } else {
        var filePath: String?
        val contentType = contentResolver.getType(uri)
        return if (contentType?.startsWith("video/") == true) {
            filePath = null
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                it.moveToFirst()
                filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
            }
            cursor?.close()
            filePath
        } else {
            null
        }
    }
}

fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    // The fragment's canonical class name is used as its tag, so it can be looked up again by
    // class.
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, fragment::class.java.canonicalName)
        .commit()
}

fun Activity.showErrorDialog(@StringRes messageId: Int) {
    MessageUtil.getInstance().alert(this, messageId)
}
