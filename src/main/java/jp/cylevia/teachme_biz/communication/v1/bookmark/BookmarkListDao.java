/*
 * Keeps the app's local bookmark table in step with the server's bookmark API. Server reads and
 * writes go through multipart or JSON HTTP calls built from the account's user id and token. Local
 * reads and writes go through DBBookmarkOpenHelper. syncBookmarks ties the two together: it
 * fetches the server list, diffs it against a snapshot of local rows, then deletes, inserts and
 * updates in that order. Server failures turn into local sync or delete flags, which
 * uploadEdittedBookmarks later replays. Each instance method opens its own database and closes it
 * in finally; the static addBookmarks leaves closing to its caller.
 */
package jp.cylevia.teachme_biz.communication.v1.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsRequests;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.CacheFileUtils;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.database.DBBookmarkOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BookmarkListDao {

	/**
	 * Filter codes handed to getLivingBookmarkSelectQuery by getItems; VIEW_ALL is the default
	 * held in mBookmarkFilter.
	 */
	public final static int VIEW_ALL = 0;
	public final static int VIEW_CONTENT = 1;
	public final static int VIEW_USER = 2;

	/**
	 * Snapshot of one local bookmark row, keyed by bookmark id in getLocalBookmarkUpdateDate, used
	 * by syncBookmarks to decide whether to update and by deleteBookmarks to build its where
	 * clauses. Being a non-static inner class, it can only be created through a BookmarkListDao
	 * instance.
	 */
	public class BookmarkInfo{
		private Date updateDate = null;
		private Date cacheUpdateDate = null;
		private int familyId = -1;
		private String thumbUrl = "";
		private int mBookmarkType = 0;

		public BookmarkInfo(int familyId, Date updateDate, Date cacheUpdateDate, String thumbUrl, int type){
			this.familyId = familyId;
			this.updateDate = updateDate;
			this.cacheUpdateDate = cacheUpdateDate;
			this.thumbUrl = thumbUrl;
			mBookmarkType = type;
		}

		public int getBookmarkType() {
			return mBookmarkType;
		}
		public Date getCacheUpdateDate() {
			return cacheUpdateDate;
		}

		public int getFamilyId() {
			return familyId;
		}
		public String getThumbnailUrl() {
			return thumbUrl;
		}

		public Date getUpdateDate() {
			return updateDate;
		}

	}

	private DBBookmarkOpenHelper bookmarkHelper = null;
	private Context context = null;
	private int mBookmarkFilter = VIEW_ALL;

	public BookmarkListDao(Context context){
		this.context = context;
		bookmarkHelper = new DBBookmarkOpenHelper(context);
	}

	/**
	 * ブックマークをアプリ内DBに追加する。<br/>
	 * isNeedSyncがtrueで既にDBに存在する場合は更新し、その際forceがtrueならサムネイルも取り直す。
	 * @param db 書き込み用DB
	 * @param contents 追加するブックマーク
	 * @param isNeedSync 既存のブックマークを更新するかどうか
	 * @param force 更新時にサムネイルをダウンロードするかどうか
	 */
	public static void addBookmarks(SQLiteDatabase db, Iterable<BookmarkContents> contents, boolean isNeedSync, boolean force) {

		// The caller owns this database and must close it; none of the steps below close it.
		SQLiteDatabase writableDatabase = db;
		
		for (BookmarkContents bc : contents) {
			// With isNeedSync false every item is inserted, even if a row with that id already
			// exists.
			if (isNeedSync && DBBookmarkOpenHelper.hasBookmark(writableDatabase, bc.getId())){
				Bitmap thumbnail = null;
				// When force is false the update is given a null thumbnail.
				if (force) {
					thumbnail = ImageUtil.downloadImage(bc.getImage().getThumbnailUrl());
				}
				DBBookmarkOpenHelper.execBookmarkUpdate(writableDatabase, bc, thumbnail);
			} else {
				Bitmap thumbnail = ImageUtil.downloadImage(bc.getImage().getThumbnailUrl());
				DBBookmarkOpenHelper.execBookmarkInsert(writableDatabase, bc, thumbnail);
			}
		}
	}
	
	/**
	 * サーバに登録されたbookmarkを取得する
	 * @param context コンテキスト情報
	 * @return BookmarkContentsのリスト(取得できなかった場合はnull)
	 * @throws IOException エラー情報が返される
	 */
	public static List<BookmarkContents> getServerBookmarks(Activity context) throws IOException {

		Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context.getApplicationContext());
		builder.path("api/v1/bookmarks.json");
		// The user id and token both come from the account store, so a signed-in account is
		// assumed.
		builder.appendQueryParameter("user_id", Integer.toString(TMAccountManager.getInstance(context).getUserId()));
		builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(context).getToken());
		builder.appendQueryParameter("all", "true");

		ArrayList<BookmarkContents> list = new ArrayList<BookmarkContents>();

		// GETリクエストでJSONを取得する
		JSONArray json = TMHttpUtil.getJsonArray(builder.toString(), context);

		// A null array and a JSON parse error both give null, while an IOException from the
		// request reaches the caller. The list is only returned when every element parsed.
		if (json != null) {
			try {
				JSONObject j;
				int infoLen = json.length();
				for (int i = 0; i < infoLen; i++) {
					j = json.getJSONObject(i);
					BookmarkContents bookmark = BookmarkRequests.parseBookmark(j);
					list.add(bookmark);
				}
			} catch (JSONException e) {
				LogUtil.stackTrace(e);
				return null;
			}
		} else {
			return null;
		}
		return list;
	}

	public void deleteBookmark(final BookmarkContents bookmark) {

		// The cached content is removed before the server call, so it is gone even if the server
		// delete then fails.
		try {
			CacheFileUtils.getInstance().deleteContentCache(context, bookmark.getFamilyId());
			deleteServerBookmark(bookmark);
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			// On any failure the row is only flagged as deleted and kept, so
			// uploadEdittedBookmarks can retry the server delete later; the early return skips
			// deleteLocalBookmark.
			SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
			try {
				DBBookmarkOpenHelper.setDeleteStatus(writableDatabase, bookmark.getId(), true);
			} catch (Exception e1) {
				LogUtil.stackTrace(e1);
			} finally {
				if (writableDatabase != null) {
					writableDatabase.close();
				}
			}
			return;
		}
		deleteLocalBookmark(bookmark);
	}

	public final void deleteBookmarks(final SparseArray<BookmarkInfo> bookmarkDeleteArray) {

		// An empty array would otherwise produce "id IN (" with no closing bracket.
		if (bookmarkDeleteArray.size() == 0) return;

		String bookmarkWhereString = "id IN (";
		String contentsWhereString = "";
		boolean exsistContents = false;
		for (int i = 0; i < bookmarkDeleteArray.size(); i++) {
			// The key at index i is the bookmark id, and the value's family id identifies the
			// cached content. For keys 3 and 7, where 3 has type 0 and family id 12 and 7 has type
			// 1, the loop builds "id IN (3, 7)" and "familyId IN (12)".
			int bookmarksCount = bookmarkDeleteArray.keyAt(i);
			bookmarkWhereString = bookmarkWhereString  + Integer.toString(bookmarksCount);
			if(bookmarkDeleteArray.get(bookmarksCount).getBookmarkType() == 0){
				int id = bookmarkDeleteArray.get(bookmarksCount).getFamilyId();
				if (exsistContents) {
					contentsWhereString +=  ", " + Integer.toString(id);
				} else {
					contentsWhereString +=  "familyId IN (" + Integer.toString(id);
					exsistContents = true;
				}
			}
			// The closing bracket is added on the last index only, and contentsWhereString is
			// closed only if at least one type-0 entry opened it.
			if(i == bookmarkDeleteArray.size() - 1){
				bookmarkWhereString = bookmarkWhereString + ")";
				if (exsistContents) {
					contentsWhereString = contentsWhereString + ")";
				}
			} else {
				bookmarkWhereString = bookmarkWhereString + ", ";
			}
		}
		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			// A non-null database always takes the SQLiteInstrumentation branch, which is given
			// the same table and where clause.
			if(!(writableDatabase instanceof SQLiteDatabase)){
				writableDatabase.delete("bookmark", bookmarkWhereString, null);
			}else{
				SQLiteInstrumentation.delete(writableDatabase,"bookmark",bookmarkWhereString,null);
			}
			// Cached content and step rows are removed only for bookmarks of type 0, matched by
			// family id.
			if(exsistContents){
				if(!(writableDatabase instanceof SQLiteDatabase)){
					writableDatabase.delete("content", contentsWhereString, null);
				}else{
					SQLiteInstrumentation.delete(writableDatabase,"content",contentsWhereString,null);
				}
				if(!(writableDatabase instanceof SQLiteDatabase)){
					writableDatabase.delete("step", contentsWhereString, null);
				}else{
					SQLiteInstrumentation.delete(writableDatabase,"step",contentsWhereString,null);
				}
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}
	
	/**
	 * ブックマークの削除の時にContentsをキャッシュしている場合は削除する
	 * @param bookmarkContentId 削除するContentsのID
	 */
	public void deleteContentsCache(int bookmarkContentId) {
		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			DBBookmarkOpenHelper.deleteContents(writableDatabase,
					bookmarkContentId);
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}

	public final void deleteLocalBookmark(final BookmarkContents bookmark) {

		// Ids are ints, so concatenating them into the clause cannot inject text.
		String bookmarkWhereString = "id = " + Integer.toString(bookmark.getId());

		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			if(!(writableDatabase instanceof SQLiteDatabase)){
				writableDatabase.delete("bookmark", bookmarkWhereString, null);
			}else{
				SQLiteInstrumentation.delete(writableDatabase,"bookmark",bookmarkWhereString,null);
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}

	public final void deleteServerBookmark(BookmarkContents bookmark) throws IOException {
		Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context);
		// The bookmark id forms the path; only the token is sent in the body.
		builder.path(String.format("api/v1/bookmarks/%d", Integer.valueOf(bookmark.getId())));

		// HTTPリクエスト
		MultipartEntity multipartEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		try {
			multipartEntity.addPart("authenticity_token", new StringBody(
					TMAccountManager.getInstance(context).getToken(), TMHttpUtil.DEFAULT_CHARSET));
		} catch (UnsupportedEncodingException e) {
			LogUtil.stackTrace(e);
			// An encoding failure returns without sending and without throwing.
			return;
		}

		// リクエスト実行
		TMHttpUtil.execRequest(builder.toString(), 2, multipartEntity,
				context);
	}

	public void doContentsCache(int bookmarkContentId,
			BookmarkContents bookmark, Activity context) throws IOException,
			JSONException {

		// The content list comes from the server for this content id.
		List<ContentsElement> elements = ContentsRequests.getContents(
				bookmarkContentId, null, -1, null, context, false);

		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			Date cacheUpdateTime = DBBookmarkOpenHelper.getContentLastUpdate(
					writableDatabase, bookmarkContentId);
			// A null list leaves the cache untouched. An empty list clears it. With no cache date,
			// the list is stored. Otherwise the cache is replaced only when the first element's
			// update date is later in whole seconds. For example, a cache time of 1000.9 s against
			// 1000.2 s compares as 1000 to 1000, so nothing changes.
			if (elements != null) {
				if (elements.isEmpty()) {
					DBBookmarkOpenHelper.deleteContents(writableDatabase,
							bookmarkContentId);
				} else if (cacheUpdateTime == null) {
					DBBookmarkOpenHelper.addBookmarkContent(writableDatabase,
							bookmark, elements);
				} else if (cacheUpdateTime.getTime() / 1000 < elements.get(0)
						.getContentUpdateDate().getTime() / 1000) {
					DBBookmarkOpenHelper.deleteContents(writableDatabase,
							bookmarkContentId);
					DBBookmarkOpenHelper.addBookmarkContent(writableDatabase,
							bookmark, elements);
				}
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}

	public List<BookmarkContents> getItems() throws IOException{
		return getItems(mBookmarkFilter);
	}
	
	public final SparseArray<BookmarkInfo> getLocalBookmarkUpdateDate(){

		SparseArray<BookmarkInfo> serverList = new SparseArray<BookmarkInfo>();
		SQLiteDatabase readableDatabase = bookmarkHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Column positions 0 to 5 here must match the getInt and getString indices read below.
			final String BOOKMARK_SELECT_QUERY = "SELECT id, contentId, updateDateTime, manualCacheDateTime, thumbnailImageUrl, bookmarkType FROM bookmark";
			if(!(readableDatabase instanceof SQLiteDatabase)){
				cursor =  readableDatabase.rawQuery(BOOKMARK_SELECT_QUERY, null);
			}else{
				cursor = SQLiteInstrumentation.rawQuery(readableDatabase,BOOKMARK_SELECT_QUERY,null);
			}
			while (cursor.moveToNext()) {
				// Bookmark id maps to family id, update date, manual cache date, thumbnail URL and
				// type; both dates are parsed from stored strings.
				serverList.put(cursor.getInt(0),
						new BookmarkInfo(cursor.getInt(1),
								TMDateUtil.getInstance().parse(cursor.getString(2)),
								TMDateUtil.getInstance().parse(cursor.getString(3)),
								cursor.getString(4),
								cursor.getInt(5)));
			}
		} finally {
			if(cursor != null) cursor.close();
			if(readableDatabase != null) readableDatabase.close();
		}
		return serverList;
	}

	public void setBookmarkFilter(int filter) {
		mBookmarkFilter  = filter;
	}

	public void syncBookmarks(Activity context){

		List<BookmarkContents> serverList;
		try {
			serverList = BookmarkListDao.getServerBookmarks(context);
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			((Activity) this.context ).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!TMHttpUtil.isNetworkEnable(BookmarkListDao.this.context)){
						new AlertDialog.Builder(BookmarkListDao.this.context)
						.setMessage(R.string.offline_message)
						.setCancelable(false)
						.setPositiveButton("OK", null).show();
					}else{
						new AlertDialog.Builder(BookmarkListDao.this.context)
						.setMessage(R.string.server_error_message)
						.setCancelable(false)
						.setPositiveButton("OK", null).show();
					}
				}
			});
			serverList = null;
		}
		if(serverList == null){
			// サーバへの接続エラー
			return;
		}
		ArrayList<BookmarkContents> addList = new ArrayList<BookmarkContents>();
		ArrayList<BookmarkContents> updateList = new ArrayList<BookmarkContents>();
		// After the loop, entries still left in this map are local bookmarks the server no longer
		// lists, and they are deleted.
		SparseArray<BookmarkInfo> array = this.getLocalBookmarkUpdateDate();
		for (BookmarkContents contents : serverList) {
			BookmarkInfo info = array.get(contents.getId());
			if(info != null){
				Date update = info.getUpdateDate();
				// If the local update date is null, the entry is neither queued nor removed from
				// the map, so deleteBookmarks below deletes its local row.
				if(update != null){
					// Bookmarkのupdate dateが古い場合、またはサムネイルの有無が変わった場合は更新する
					if(update.getTime()/1000 < contents.getUpdateDate().getTime()/1000
							|| (!contents.getImage().getThumbnailUrl().isEmpty() && info.getThumbnailUrl().isEmpty())
							|| (contents.getImage().getThumbnailUrl().isEmpty() && !info.getThumbnailUrl().isEmpty())){
						// The local manual cache date is copied onto the server object before it
						// is queued, in both update branches.
						contents.setManualCacheDatetime(info.getCacheUpdateDate());
						updateList.add(contents);
					} else {
						// bookmarkのupdateは新しくする必要はないがcontentsのmanualCacheが新しい場合はアップデートする
						if(info.getCacheUpdateDate() != null && contents.getManualUpdateDatetime() != null 
								&& info.getCacheUpdateDate().getTime()/1000 < contents.getManualUpdateDatetime().getTime()/1000){
							contents.setManualCacheDatetime(info.getCacheUpdateDate());
							updateList.add(contents);
						}
					}
					// A matched bookmark is removed from the map so it is not deleted as stale.
					array.delete(contents.getId());
				}
			} else {
				addList.add(contents);
			}
		}
		// The order is delete, then insert, then update; each step opens and closes its own
		// database.
		this.deleteBookmarks(array);
		this.addBookmarks(addList);
		this.updateBookmarks(updateList);
	}

	public void updateBookmark(BookmarkContents content) {
		// サーバへ送信し、失敗した場合は同期待ちとしてアプリ内DBに保存する
		try {
			this.uploadBookmark(content);
			// uploadBookmark returns normally on an encoding failure, so that case is also marked
			// SYNCED.
			content.setSyncStatus(SyncStatus.SYNCED);
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			content.setSyncStatus(SyncStatus.NEED_SYNC);
		}

		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			if(DBBookmarkOpenHelper.hasBookmark(writableDatabase, content.getId())){
				// An existing row is updated with a null thumbnail; only a new row gets a
				// downloaded one.
				DBBookmarkOpenHelper.execBookmarkUpdate(writableDatabase, content, null);
			}else{
				Bitmap thumbnail = ImageUtil.downloadImage(content.getImage().getThumbnailUrl());
				DBBookmarkOpenHelper.execBookmarkInsert(writableDatabase, content, thumbnail);
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}

	/**
	 * ブックマークをアップデート(ローカルストレージに保存する)<br/>
	 * サーバとの通信を行う<br/>
	 * <br/>
	 * @param contents 更新するContentsのリスト
	 */
	public void updateBookmarkPosition(Iterable<BookmarkContents> contents) {
		// 	サーバへ送信

		Exception exception = null;
		// Uploads stop at the first failure, so later items are not sent.
		try {
			for (BookmarkContents bc : contents) {
				this.uploadBookmark(bc);
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			exception = e;
		}
		// After any failure every item is flagged NEED_SYNC, including those already uploaded.
		// contents is iterated again here and in updateBookmarks, so it must be re-iterable.
		if (exception != null) {
			for (BookmarkContents bc : contents) {
				bc.setSyncStatus(SyncStatus.NEED_SYNC);
			}
		}

		this.updateBookmarks(contents);
	}

	public void updateBookmarks(Iterable<BookmarkContents> contents) {

		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			for (BookmarkContents contentsItem : contents) {
				// Each update downloads the thumbnail again, whether or not it changed.
				Bitmap thumbnail = ImageUtil.downloadImage(contentsItem.getImage().getThumbnailUrl());
				DBBookmarkOpenHelper.execBookmarkUpdate(writableDatabase, contentsItem, thumbnail);
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}

	public final void uploadBookmark(BookmarkContents bookmark) throws IOException {
		Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(context);
		builder.path(String.format("api/v1/bookmarks/%d", Integer.valueOf(bookmark.getId())));

		// HTTPリクエスト
		MultipartEntity multipartEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		try {
			// The title, text, family id, origin title, position and token are sent as form fields
			// in the default charset.
			multipartEntity.addPart("bookmark[title]", new StringBody(
					bookmark.getTitle(), TMHttpUtil.DEFAULT_CHARSET));
			multipartEntity.addPart("bookmark[text]", new StringBody(
					bookmark.getText(), TMHttpUtil.DEFAULT_CHARSET));
			multipartEntity.addPart("bookmark[family_id]", new StringBody(
					Integer.toString(bookmark.getFamilyId()),
					TMHttpUtil.DEFAULT_CHARSET));
			multipartEntity.addPart("bookmark[origin_title]", new StringBody(
					bookmark.getContentTitle(), TMHttpUtil.DEFAULT_CHARSET));
			multipartEntity.addPart("bookmark[position]", new StringBody(
					Integer.toString(bookmark.getPosition()), TMHttpUtil.DEFAULT_CHARSET));
			multipartEntity.addPart("authenticity_token",
					new StringBody(TMAccountManager.getInstance(context)
							.getToken(), TMHttpUtil.DEFAULT_CHARSET));
		} catch (UnsupportedEncodingException e) {
			LogUtil.stackTrace(e);
			return;
		}

		// リクエスト実行
		TMHttpUtil.execRequest(builder.toString(), 3,
				multipartEntity, context);
	}

	/**
	 * ブックマークのサーバへアップロード(サーバとの通信を行う) オフライン時保存されたBookmarkをアップロードする
	 */
	public void uploadEdittedBookmarks() {

		SQLiteDatabase readableDatabase = bookmarkHelper.getReadableDatabase();
		Cursor cursor = null;
		try{
			// Pending deletes are replayed before pending edits.
			final String DELETED_BOOKMARK_SELECT_QUERY = DBBookmarkOpenHelper
					.getDeletedBookmarkSelectQuery();

			if(!(readableDatabase instanceof SQLiteDatabase)){
				cursor = readableDatabase.rawQuery(DELETED_BOOKMARK_SELECT_QUERY, null);
			}else{
				cursor = SQLiteInstrumentation.rawQuery(readableDatabase,DELETED_BOOKMARK_SELECT_QUERY,null);
			}
			while (cursor.moveToNext()) {
				// deleteBookmark may flag the row again if the server call still fails, leaving it
				// for the next run.
				this.deleteBookmark(DBBookmarkOpenHelper.getBookmarkObject(cursor));
			}
			// The first cursor is closed here because the variable is reused, and finally closes
			// only the second one.
			cursor.close();

			final String EDITTED_BOOKMARK_SELECT_QUERY = DBBookmarkOpenHelper
					.getEdittedBookmarkSelectQuery();

			if(!(readableDatabase instanceof SQLiteDatabase)){
				cursor = readableDatabase.rawQuery(EDITTED_BOOKMARK_SELECT_QUERY, null);
			}else{
				cursor = SQLiteInstrumentation.rawQuery(readableDatabase,EDITTED_BOOKMARK_SELECT_QUERY,null);
			}
			while (cursor.moveToNext()) {
				// Each edited row goes through updateBookmark, which uploads it and rewrites its
				// local row.
				this.updateBookmark(DBBookmarkOpenHelper.getBookmarkObject(cursor));
			}
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (readableDatabase != null) {
				readableDatabase.close();
			}
		}
	}

	/**
	 * DBからBookmarkの一覧を取得する
	 * @param filter 取得したい表データのフィルタ
	 * @return 行の配列リスト
	 */
	public ArrayList<BookmarkContents> getItems(final int filter) {

		ArrayList<BookmarkContents> rowItems = new ArrayList<BookmarkContents>();
		SQLiteDatabase readableDatabase = bookmarkHelper.getReadableDatabase();

		Cursor cursor = null;
		try {
			final String BOOKMARK_SELECT_QUERY = DBBookmarkOpenHelper
					.getLivingBookmarkSelectQuery(filter);

			if(!(readableDatabase instanceof SQLiteDatabase)){
				cursor = readableDatabase.rawQuery(BOOKMARK_SELECT_QUERY, null);
			}else{
				cursor = SQLiteInstrumentation.rawQuery(readableDatabase,BOOKMARK_SELECT_QUERY,null);
			}
			// The loop reads at most getCount rows and also stops when moveToNext reports no
			// further row; an empty result gives an empty list, never null.
			if (cursor.getCount() != 0 && cursor.moveToPosition(0)) {
				for (int i = 0; i < cursor.getCount(); i++) {
					rowItems.add(DBBookmarkOpenHelper.getBookmarkObject(cursor));
					if (!cursor.moveToNext()) {
						break;
					}
				}
			}
		} finally {
			if(cursor != null) cursor.close();
			if(readableDatabase != null) readableDatabase.close();
		}
		return rowItems;
	}

	/**
	 * Bookmarkをアプリ内に追加する
	 * 
	 * @param contents
	 *            サーバーから取ってきたデータ
	 */
	public final void addBookmarks(List<BookmarkContents> contents) {

		SQLiteDatabase writableDatabase = bookmarkHelper.getWritableDatabase();
		try {
			// Here isNeedSync is false and force is true, so every item is inserted with a freshly
			// downloaded thumbnail.
			addBookmarks(writableDatabase, contents, false, true);
		} catch (Exception e) {
			LogUtil.stackTrace(e);
		} finally {
			if (writableDatabase != null) {
				writableDatabase.close();
			}
		}
	}
}
