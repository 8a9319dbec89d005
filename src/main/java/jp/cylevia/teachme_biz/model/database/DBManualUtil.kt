/*
 * Reads one blob column from the row whose ROWID equals the given local id; getImage and
 * getOriginImage only fix the column name.
 */
package jp.cylevia.teachme_biz.model.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import jp.cylevia.teachme_biz.controller.util.LogUtil

fun getBinary(db: SQLiteDatabase, contentLocalId: Int,
              tableName: String, imageColumn: String): ByteArray? {
    var cursor: Cursor? = null
    var image: ByteArray? = null

    try {
        val query = "SELECT $imageColumn FROM $tableName " +
                "WHERE ROWID = $contentLocalId"

        cursor = db.rawQuery(query, null)
        // On an empty result there is no first row, so getBlob throws, the exception is logged and
        // null is returned.
        cursor!!.moveToFirst()
        image = cursor.getBlob(0)
    } catch (e: Exception) {
        LogUtil.stackTrace(e)
    } finally {
        cursor?.close()
    }
    return image
}

fun getImage(db: SQLiteDatabase, contentLocalId: Int, tableName: String): ByteArray? {
    return getBinary(db, contentLocalId, tableName, "image")
}

fun getOriginImage(db: SQLiteDatabase, contentLocalId: Int, tableName: String): ByteArray? {
    return getBinary(db, contentLocalId, tableName, "modifiedImage")
}
