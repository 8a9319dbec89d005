/*
 * Reads an int from a cursor column and returns the given default if the read throws any
 * exception.
 */
package jp.cylevia.teachme_biz.model.database;

import android.database.Cursor;

public class SqliteUtils {
    public static int tryGetInt(Cursor cursor, int columnIndex, int defaultValue){
        try {
            return cursor.getInt(columnIndex);
        } catch(Exception e) {
            return defaultValue;
        }
    }
}
