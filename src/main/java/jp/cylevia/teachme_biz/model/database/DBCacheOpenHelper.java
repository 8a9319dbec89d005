/*
 * Keeps a SQLite table named cache in cache.db that records downloaded files: server id, type,
 * URL, local path, extension, size, owning content and step family ids, two timestamps and a
 * temporary flag. The helper creates the table on first open, and static methods take an open
 * database to insert a TmCache, delete rows by content family or by row, and read rows back. Every
 * read builds its SQL with getSelectQuery, which selects ROWID first and sorts by cacheDateTime.
 * Each row is then turned into a TmCache by parseCacheObject, whose column positions depend on
 * that select list, and the ROWID it reads becomes the local id that deleteCache uses.
 */
package jp.cylevia.teachme_biz.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.TmCache;

/**
 * The annotation goes with the SQLiteInstrumentation calls that this class uses to run its SQL.
 */
@Instrumented
public class DBCacheOpenHelper extends SQLiteOpenHelper{
	public DBCacheOpenHelper(Context context) {
		// Schema version 1 with an empty onUpgrade, so changing the table needs both a version
		// bump and upgrade code.
		super(context, "cache.db", null, 1);
	}
	// create table
	@Override
	public void onCreate(SQLiteDatabase db){
		// The table declares no primary key, so the implicit ROWID is the only unique handle on a
		// row; getSelectQuery and deleteCache rely on it.
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(
					"CREATE TABLE cache (id INTEGER," +
					"type TEXT, " +
					"url TEXT, " +
					"path TEXT, " +
					"fileExtension TEXT, " +
					"dataSize INTEGER, " +
					"contentFamilyId INTEGER, " +
					"stepFamilyId INTEGER, " +
					"createDateTime TEXT, " +
					"cacheDateTime TEXT, " +
					"isTemporary INTEGER);");
		} else {
			SQLiteInstrumentation.execSQL(db,
					"CREATE TABLE cache (id INTEGER," +
							"type TEXT, " +
							"url TEXT, " +
							"path TEXT, " +
							"fileExtension TEXT, " +
							"dataSize INTEGER, " +
							"contentFamilyId INTEGER, " +
							"stepFamilyId INTEGER, " +
							"createDateTime TEXT, " +
							"cacheDateTime TEXT, " +
							"isTemporary INTEGER);");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * cacheテーブルにキャッシュデータを追加する
	 * @param db
	 * @param TmCache
	 * @return 追加した行のROWID
	 */
	public static long execCacheInsert(SQLiteDatabase db, TmCache TmCache) {
		// The column list fixes the meaning of each placeholder, so its order must match the bind
		// indices below.
		SQLiteStatement statement = db.compileStatement("INSERT INTO cache(id, type, url, path, fileExtension, dataSize, contentFamilyId, stepFamilyId, createDateTime, cacheDateTime, isTemporary) VALUES " +
				"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		try {
		// Bind positions are 1-based and follow the column list. Both dates are stored as text
		// formatted by TMDateUtil, and the flag as an integer. executeInsert returns the new
		// ROWID, which callers can keep as the local id.
		statement.bindLong(1, TmCache.getFileId());
		statement.bindString(2, TmCache.getFileType());
		statement.bindString(3, TmCache.getFileUrl());
		statement.bindString(4, TmCache.getLocalFilePath());
		statement.bindString(5, TmCache.getFileExtension());
		statement.bindLong(6, TmCache.getFileSize());
		statement.bindLong(7, TmCache.getContentFamilyId());
		statement.bindLong(8, TmCache.getStepFamilyId());
		statement.bindString(9, TMDateUtil.getInstance().format(TmCache.getCreateDatetime()));
		statement.bindString(10, TMDateUtil.getInstance().format(TmCache.getCacheDatetime()));
		statement.bindLong(11, TmCache.isTemporaryInt());
		return statement.executeInsert();
		} finally {
			// Closing in finally releases the compiled statement even when a bind or the insert
			// throws.
			statement.close();
		}
	}

	/**
	 * コンテンツファミリーIDをもとにcacheテーブルからキャッシュデータを削除する
	 *
	 * @param db
	 * @param contentFamilyId
	 */
	public static void deleteContentCache(SQLiteDatabase db, int contentFamilyId) {
		// The id is an int, so concatenating it yields a plain clause such as contentFamilyId =
		// 42, and every row of that family is removed.
		String str_sql = "contentFamilyId = "+Integer.toString(contentFamilyId);

		if (!(db instanceof SQLiteDatabase)) {
			db.delete("cache", str_sql, null);
		} else {
			SQLiteInstrumentation.delete(db, "cache", str_sql, null);
		}
	}

	/**
	 * cacheテーブルからキャッシュデータを削除する
	 *
	 * @param db
	 * @param cache
	 */
	public static void deleteCache(SQLiteDatabase db, TmCache cache) {
		// Deletes by ROWID, so cache must carry the local id filled in by parseCacheObject; at
		// most one row matches.
		String str_sql = "ROWID = "+Integer.toString(cache.getLocalId());

		if (!(db instanceof SQLiteDatabase)) {
			db.delete("cache", str_sql, null);
		} else {
			SQLiteInstrumentation.delete(db, "cache", str_sql, null);
		}
	}
	/**
	 * 全キャッシュデータを取得する
	 * @param db
	 * @return
	 */
	public static List<TmCache> getCaches(SQLiteDatabase db) {
		List<TmCache> TmCaches = new ArrayList<TmCache>();

		Cursor cursor = null;

		try {
			// Rowids that SQLite assigns start at 1, so this matches every row, returned in
			// cacheDateTime order.
			String sql = getSelectQuery(" where ROWID > 0 ");
			if (!(db instanceof SQLiteDatabase)) {
				cursor = db.rawQuery(sql, null);
			} else {
				cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
			}
			while(cursor.moveToNext()) {
				TmCaches.add(parseCacheObject(cursor));
			}
		} finally {
			if (cursor != null) {cursor.close();}
		}

		return TmCaches;
	}


	/**
	 * 指定したurlのキャッシュデータを取得する(キャッシュがない場合は、空のTmCacheオブジェクトを返す)
	 * @param db
	 * @return
	 */
	public static TmCache getCacheFromUrl(SQLiteDatabase db, String str_url) {
		TmCache TmCache = new TmCache();

		Cursor cursor = null;

		try {
			String sql = getSelectQuery(" where url = ?");
			// The URL is bound as an argument rather than concatenated into the SQL.
			String[] whereArgs = new String[]{String.valueOf(str_url)};
			if (!(db instanceof SQLiteDatabase)) {
				cursor = db.rawQuery(sql, whereArgs);
			} else {
				cursor = SQLiteInstrumentation.rawQuery(db, sql, whereArgs);
			}
			// When several rows share the URL, the first in cacheDateTime order wins. With no
			// match the caller gets a fresh TmCache, not null, and must inspect its fields.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				TmCache = parseCacheObject(cursor);
			}

		} finally {
			if (cursor != null) {cursor.close();}
		}

		return TmCache;
	}


	/**
	 * 指定したコンテンツファミリーのキャッシュデータの一覧を取得する
	 * ステップファミリーとタイプはnullを許容する
	 * @param db
	 * @param contentFamilyId
	 * @param stepFamilyId
	 * @return
	 */
	public static List<TmCache> getCaches(SQLiteDatabase db, Integer contentFamilyId, Integer stepFamilyId, String type) {
		List<TmCache> TmCaches = new ArrayList<TmCache>();

		Cursor cursor = null;

		try {

			String whereClause = " where ";
			String[] whereArgs = null;
			// Filters narrow in fixed order: type applies only when both family ids are given, and
			// stepFamilyId only together with contentFamilyId. For example, (5, null, "image")
			// returns every row of content family 5 of any type. The ids are concatenated as
			// integers, while type is bound.
			if (contentFamilyId != null && stepFamilyId != null && type != null) {
				whereClause += " contentFamilyId = " + contentFamilyId + " and stepFamilyId = " + stepFamilyId + " and type = ?";
				whereArgs = new String[]{type};
			} else if (contentFamilyId != null && stepFamilyId != null) {
				whereClause += " contentFamilyId = " + contentFamilyId + " and stepFamilyId = " + stepFamilyId;
			} else if (contentFamilyId != null) {
				whereClause += " contentFamilyId = " + contentFamilyId;
			}

			String sql = getSelectQuery(whereClause);
			if (!(db instanceof SQLiteDatabase)) {
				cursor = db.rawQuery(sql, whereArgs);
			} else {
				cursor = SQLiteInstrumentation.rawQuery(db, sql, whereArgs);
			}

			while(cursor.moveToNext()) {
				TmCaches.add(parseCacheObject(cursor));
			}
		} finally {
			if (cursor != null) {cursor.close();}
		}

		return TmCaches;
	}

	/**
	 * selectクエリの実行結果をもとに TmCacheオブジェクトに変換する
	 * @param cursor
	 * @return
	 */
	public static TmCache parseCacheObject(Cursor cursor) {
		TmCache TmCache = new TmCache();
		// Indexes follow getSelectQuery's select list with ROWID at 0, so each value sits one
		// position later than in the insert; adding a column means updating both places.
		TmCache.setLocalId(cursor.getInt(0));
		TmCache.setFileId(cursor.getInt(1));
		TmCache.setFileType(cursor.getString(2));
		TmCache.setFileUrl(cursor.getString(3));
		TmCache.setLocalFilePath(cursor.getString(4));
		TmCache.setFileExtension(cursor.getString(5));
		TmCache.setFileSize(cursor.getInt(6));
		TmCache.setContentFamilyId(cursor.getInt(7));
		TmCache.setStepFamilyId(cursor.getInt(8));
		TmCache.setCreateDatetime(cursor.getString(9));
		TmCache.setCacheDatetime(cursor.getString(10));
		TmCache.setIsTemporary(cursor.getInt(11));

		return TmCache;
	}

	/**
	 * キャッシュデータ用の基本となるselectクエリを取得する
	 * @param str_where
	 * @return
	 */
	public static String getSelectQuery(String str_where) {
		String sql = "SELECT ROWID, id, type, url, path, fileExtension, dataSize, contentFamilyId, stepFamilyId, createDateTime, cacheDateTime, isTemporary FROM cache";
		// The clause is appended directly after "FROM cache", so it must begin with a space, as
		// the callers' " where ..." strings do.
		if (str_where != null) {
			sql += str_where;
		}
		// Ordering is added after the where clause, so callers must not pass their own ORDER BY.
		sql += " ORDER BY cacheDateTime";

		return sql;
	}
}
