/*
 * Keeps the on-device SQLite copy of contents, their steps and their attachment links, which live
 * in three databases reached through the three open helpers. Most public methods open the
 * databases they need, do their work and close them again. The overloads that take SQLiteDatabase
 * arguments leave opening and closing to the caller, so several of them can share the same
 * handles. Server sync works in two passes. syncContents reconciles the content list, and
 * syncCacheContents reconciles one content's steps and links, downloading any missing link
 * thumbnails on a thread pool before it writes rows. When a step or content is removed, the video
 * files it kept in app-internal storage are deleted as well.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilteringState;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.database.DBContentOpenHelper;
import jp.cylevia.teachme_biz.model.database.DBLinkOpenHelper;
import jp.cylevia.teachme_biz.model.database.DBStepOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * Local cache control Dao class.
 * ローカルキャッシュ（SQLite）のコンテンツ・ステップ・リンクの読み書きを行う。
 */
public class LocalCacheDao {
	/**
	 * One helper for each table (content, step, link). Methods open a database from the helper for
	 * each call rather than keeping one open.
	 */
	private DBContentOpenHelper contentsHelper = null;
	private DBStepOpenHelper stepHelper = null;
	private DBLinkOpenHelper linkHelper = null;
	/**
	 * Used only to find the app's files and cache directories when deleting video files.
	 */
	private Context context = null;

	/**
	 * Builds the three helpers but opens no database. Every database is opened later, inside the
	 * method that uses it.
	 */
	public LocalCacheDao(Context context){
		this.context = context;
		contentsHelper = new DBContentOpenHelper(this.context);
		stepHelper = new DBStepOpenHelper(this.context);
		linkHelper = new DBLinkOpenHelper(this.context);
	}

	/**
	 * キャッシュしてあるVideoのファイルを削除する。
	 * 内部ストレージの場合のみ削除を行い、サーバーURLや内部ストレージでないURLの場合は何も処理しない
	 * @param context アプリケーションContext
	 * @param video キャッシュに保存されたVideo
	 */
	public static void deleteVideoFile(Context context, TMVideo video){
		// video and its URL must be non-null, because new File(null) throws NullPointerException.
		// The base entity's origin file is checked as a second candidate only when a base entity
		// exists.
		File file = new File(video.getUrl());
		File originFile = null;
		if(video.getBaseVideoEntity() != null){
			originFile = new File(video.getBaseVideoEntity().getUrlOrigin());
		}
		File[] files = {file, originFile};

		String localPath = context.getFilesDir().getAbsolutePath();
		String cachePath = context.getCacheDir().getAbsolutePath();
		for(File f : files){
			if(f != null){
				String urlPath = f.getAbsolutePath();
				// A candidate is deleted only if it exists and its absolute path starts with the
				// files or cache directory. Any other path, such as a server URL, fails one of
				// these two tests and is left alone.
				if(f.exists()){
					// 内部ストレージに格納されたファイルのみ消す
					if(urlPath.startsWith(localPath) || urlPath.startsWith(cachePath)){
						f.delete();
					}
				}
			}
		}
	}

	/**
	 * 同期処理の進捗を通知するためのインターフェース。
	 */
	public interface SyncListener {

		/**
		 * Called once, before any rows change, with the total number of progress units the sync
		 * will report.
		 */
		void onStartSync(int countMax);

		/**
		 * Called with 1 for each unit finished: the content row, and each step deleted, inserted
		 * or updated.
		 */
		void onProgress(int addCount);

		/**
		 * Called after the last step update. It is not called when the server has no steps and the
		 * sync returns early.
		 */
		void onFinishSync();
	}

	/**
	 * コンテンツを作成します。
	 * @param contents 作成するコンテンツ
	 * @return 作成したコンテンツのローカルID
	 */
	public int create(TeachmeContents contents) {
		int row_id = -1;

		SQLiteDatabase db = contentsHelper.getWritableDatabase();
		SQLiteDatabase linkDatabase = linkHelper.getWritableDatabase();

		try {
			// The new row id is narrowed to int and written back to the contents before the links
			// are inserted, so each link row is created after its parent already carries its local
			// id.
			row_id = (int)DBContentOpenHelper.create(db, contents);
			contents.setLocalId(row_id);

			for (AttachmentElement link : contents.getLinks()){
				DBLinkOpenHelper.create(linkDatabase, link, contents);
			}
		}
		finally {
			if (db != null) {
				db.close();
			}
			if (linkDatabase != null) {
				linkDatabase.close();
			}
		}

		return row_id;
	}

	/**
	 * ステップを作成します。
	 * @param step
	 */
	public void create(ContentsStep step){

		SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();
		SQLiteDatabase linkDatabase = linkHelper.getWritableDatabase();
		try{
			// Same order as the content overload: the step's local id is set first, then its links
			// are inserted.
			int row_id = (int)DBStepOpenHelper.create(stepDatabase, step);
			step.setLocalId(row_id);

			for (AttachmentElement link : step.getLinks()){
				DBLinkOpenHelper.create(linkDatabase, link, step);
			}
		}
		catch(Exception e){
			LogUtil.stackTrace(e);
			// Any failure is logged and rethrown unchecked, so callers see a RuntimeException that
			// wraps the cause.
			throw new RuntimeException(e);
		}
		finally{
			if(stepDatabase != null)
				stepDatabase.close();
			if(linkDatabase != null)
				linkDatabase.close();
		}
	}

	/**
	 * ステップを更新します。
	 * @param step
	 */
	public void updateStep(ContentsStep step) {
		SQLiteDatabase db = stepHelper.getWritableDatabase();
		try {
			DBStepOpenHelper.update(db, step);
		}
		finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * ステップの並び変えを反映させる。
	 * @param steps
	 */
	public void updateStepsIndex(List<ContentsStep> steps) {
		// Rewrites only the index, sync status and update time of each step, matched by ROWID,
		// which is the step's local id.
		final String sql = "UPDATE step SET stepIndex = ?, syncStatus = ?, updateDateTime = ? WHERE ROWID = ? ";

		SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();
		// All steps are updated in one transaction. If any bind or execute throws,
		// setTransactionSuccessful is skipped and endTransaction rolls back every row, so the
		// order is never left half applied.
		stepDatabase.beginTransaction();
		SQLiteStatement statement = null;
		try {
			// The statement is compiled once and rebound for each step. The date is stored as text
			// formatted by TMDateUtil.
			statement = stepDatabase.compileStatement(sql);
			for (ContentsStep step : steps) {
				statement.bindLong(1, step.getStepIndex());
				statement.bindLong(2, step.getSyncStatus().getValue());
				statement.bindString(3, TMDateUtil.getInstance().format(step.getUpdateDate()));
				statement.bindLong(4, step.getLocalId());
				statement.execute();
			}
			// Txnをコミット
			stepDatabase.setTransactionSuccessful();
		} catch (Exception e){
			LogUtil.stackTrace(e);
		}
		finally {
			if (statement != null) {
				statement.close();
			}
			// Txnを終了
			stepDatabase.endTransaction();
			stepDatabase.close();
		}
	}

	/**
	 * コンテンツと、そのステップのコンテンツ更新日時を引数の日時に更新する。
	 * @param updateDateTime 更新する日時
	 * @param row_id コンテンツ ローカルID
	 */
	public void updateContentsDatetime(String updateDateTime, int row_id) {

		// The same text goes into the content row and into every step row whose contentRowId
		// matches, so parent and steps agree on the content update time.
		ContentValues contentValues = new ContentValues();
		contentValues.put("contentUpdateDateTime", updateDateTime);

		ContentValues stepValues = new ContentValues();
		stepValues.put("contentUpdateDateTime", updateDateTime);

		SQLiteDatabase contentDatabase = null;
		SQLiteDatabase stepDatabase = null;
		try{
			contentDatabase = contentsHelper.getWritableDatabase();
			String whereClause = "ROWID = " + Integer.toString(row_id);
			contentDatabase.update("content", contentValues, whereClause, null);

			stepDatabase = stepHelper.getWritableDatabase();
			String stepWhereClause = "contentRowId = " + Integer.toString(row_id);
			stepDatabase.update("step", stepValues, stepWhereClause, null);
		}
		catch(Exception e){
			// Errors are only logged. If the step update fails, the content row may already have
			// been changed.
			LogUtil.stackTrace(e);
		}
		finally {
			if(contentDatabase != null)
				contentDatabase.close();
			if(stepDatabase != null)
				stepDatabase.close();
		}
	}

	/**
	 * 　注意：他のカラム（ステップやリンク等）は更新しない
	 * @param content
	 */
	public void update(TeachmeContents content) {
		SQLiteDatabase db = contentsHelper.getWritableDatabase();
		try {
			// Writes the content row through DBContentOpenHelper.update. As the note says, steps
			// and links are left untouched.
			DBContentOpenHelper.update(db, content);
		}
		finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 　カバーイメージを更新
	 * @param content
	 */
	public void updateCover(TeachmeContents content) {
		// Marks the cover as changed now. Both update times get the same instant, and a SYNCED
		// content drops to NEED_SYNC so the change is uploaded later. Other sync states are kept.
		Calendar aCalendar = Calendar.getInstance();
		Date currentDate = aCalendar.getTime();

		// ローカルの更新
		content.setUpdateDate(currentDate);
		content.setContentUpdateDate(currentDate);
		if (content.getSyncStatus() == SyncStatus.SYNCED){
			content.setSyncStatus(SyncStatus.NEED_SYNC);
		}
		update(content);
	}

	/**
	 * 　カバーイメージを更新
	 * @param content
	 */
	public void updateCoverWithPublishStatus(TeachmeContents content) {
		Calendar aCalendar = Calendar.getInstance();
		Date currentDate = aCalendar.getTime();

		// ローカルの更新
		content.setUpdateDate(currentDate);
		content.setContentUpdateDate(currentDate);
		if (content.getSyncStatus() == SyncStatus.SYNCED){
			content.setSyncStatus(SyncStatus.NEED_SYNC);
		}
		// Same as updateCover, and in addition a PUBLISHED content becomes PUBLISHED_AND_UPDATED.
		// Every other publish state is left as it is.
		if (content.getPublishStatus() == PublishStatus.PUBLISHED){
			content.setPublishStatus(PublishStatus.PUBLISHED_AND_UPDATED);
		}
		update(content);
	}

	/**
	 * ステップ数、同期状態、公開状態を更新
	 * @param content
	 */
	public void updateStepCount(TeachmeContents content) {

		// Only these three columns are written, by ROWID equal to the local id. All other columns
		// keep their stored values.
		ContentValues values = new ContentValues();
		values.put("stepCount", content.getStepCount());
		values.put("syncStatus", content.getSyncStatus().getValue());
		values.put("publishStatus", content.getPublishStatus().getCode());

		// try-with-resources closes the database when the block ends. An exception is logged and
		// not rethrown.
		try(SQLiteDatabase db = contentsHelper.getWritableDatabase()) {
			String whereClause = "ROWID = " + content.getLocalId();

			db.update("content", values, whereClause, null);
		}
		catch(Exception e){
			LogUtil.stackTrace(e);
		}
	}

	/**
	 * ステップ一覧を更新する。
	 * @param stepList
	 */
	public void updateSteps(List<? extends ContentsElement> stepList) {
		SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();
		try{
			// Each element is cast to ContentsStep, so the list must hold only steps. The first
			// failure is logged and stops the remaining updates.
			for(ContentsElement e : stepList)
				DBStepOpenHelper.update(stepDatabase, (ContentsStep) e);
		}
		catch(Exception e){
			LogUtil.stackTrace(e);
		}
		finally{
			if(stepDatabase != null)
				stepDatabase.close();
		}
	}

	/**
	 * 全TeachmeContents情報を取得する。
	 * @param offset 取得開始位置
	 * @param query データベースのクエリ
	 * @return
	 */
	public final List<TeachmeContents> getContents(int offset, String query) {
		List<TeachmeContents> contents = new ArrayList<>();
		// query must be a complete SELECT with no LIMIT clause and no trailing semicolon, because
		// the paging clause is appended to its end.
		String q = query + " limit -1 offset " + offset;	// Limit(「表示上限」を指定するとき。「-1」でOffsetのみ有効になる。)とOffset(「取得開始レコードです」)を指定

		SQLiteDatabase db = contentsHelper.getReadableDatabase();
		SQLiteDatabase linkdb = linkHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(q, null);

			// Each row becomes a TeachmeContents, and its attachments are then loaded from the
			// link database and attached before it is added. An empty result gives an empty list.
			if (cursor.moveToFirst()) {
				do {
					TeachmeContents content = DBContentOpenHelper.initializeContentFromCursor(cursor);
					List<AttachmentElement> attachments = DBLinkOpenHelper.getAttachments(linkdb, content);
					content.setLinks(attachments);
					contents.add(content);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) cursor.close();
			if (db != null) db.close();
			if (linkdb != null) linkdb.close();
		}
		return contents;
	}

	/**
	 * メイン画面用：LocalのDBから、引数で入力された検索ワードや、現在のメイン画面での「フィルター」に従った検索結果を返します。
	 * @param offset
	 * @param searchText
	 * @return
	 */
	public List<TeachmeContents> searchLocalContents(int offset, String searchText){

		// The WHERE conditions are taken from the shared EditFilteringState singleton, so the
		// result depends on what the main screen last selected.
		EditFilteringState filteringState = EditFilteringState.getInstance();

		String attributeSearchQuery = "";
		SubFolder folder = filteringState.getSubFolder();

		// A subfolder id of -2 becomes category=-1. Any other id is used as is, so id 7 gives
		// category=7. With no subfolder, no category condition is added.
		if(folder != null){
			if(folder.getId() == -2)
				attributeSearchQuery = "category=-1";
			else
				attributeSearchQuery = "category=" + folder.getId();

		}

		// 「メイン画面上での 同期状態」による絞り込み
		String syncStatusString = filteringState.getSyncType().getSelectCondition();

		// 「メイン画面上での 公開状態」による絞り込み
		String publishStatusString = filteringState.getPublishType().getSelectCondition();

		// 「メイン画面上での フォルダー」による絞り込み
		String roomSearchQuery = "";
		Folder roomFolder = filteringState.getFolder();

		// Choosing the all-folders entry adds no room condition. Any other folder restricts rows
		// to its room_id.
		if(!(roomFolder instanceof Folder.FolderAll))
			roomSearchQuery = "room_id=" + roomFolder.getId();


		// ここまで判断したsql文をどんどん加算していきます。
		String where = "";
		// Every condition is added with a leading AND, so the base query from
		// createExistContentsQuery must already end in a WHERE clause that these can extend.
		if(!attributeSearchQuery.isEmpty()){
			where = where + " AND " + attributeSearchQuery;
		}
		if(!syncStatusString.isEmpty()){
			where = where + " AND " + syncStatusString;
		}
		if(!publishStatusString.isEmpty()){
			where = where + " AND " + publishStatusString;
		}
		if(!roomSearchQuery.isEmpty()){
			where = where + " AND " + roomSearchQuery;
		}

		// コンテンツのキーワード検索の絞り込み。
		if(searchText != null && !searchText.isEmpty()){
			searchText = searchText.replaceAll("　", " ");
			String[] searchRegions = searchText.split(" ");

			// Each term adds its own AND group and must match title, text or tag. Every term must
			// therefore match somewhere. Doubling single quotes keeps a term such as it's inside
			// its string literal.
			for(String search : searchRegions){
				// SQLの文字列リテラル用にシングルクォートをエスケープ
				String escaped = search.replace("'", "''");
				where += " AND (";
				where += "title" + " LIKE " + "'%" + escaped + "%' ";	//タイトルで
				where += " OR " + "text" + " LIKE " + "'%" + escaped + "%' ";	//本文で
				where += " OR " + "tag" + " LIKE " + "'%" + escaped + "%' ";	//キーワードで
				where += ")";
			}
		}
		// The sort order is appended last, and getContents then adds paging after it.
		String query = DBContentOpenHelper.createExistContentsQuery()
				+ where
				+ " ORDER BY " + filteringState.getSortType().getOrderString();

		return getContents(offset, query);
	}

	/**
	 * 削除されたコンテンツ一覧を返します
	 * @return
	 */
	public List<TeachmeContents> getDeletedContents(){
		List<TeachmeContents> contents = new ArrayList<>();

		SQLiteDatabase db = contentsHelper.getReadableDatabase();

		Cursor cursor = null;
		try {
			// Unlike getContents, the rows are returned without their attachment links.
			String q = DBContentOpenHelper.createDeletedContentsQuery();
			cursor = db.rawQuery(q, null);

			while (cursor.moveToNext()) {
				TeachmeContents content = DBContentOpenHelper.initializeContentFromCursor(cursor);
				contents.add(content);
			}
		} finally {
			if (cursor != null){ cursor.close(); }
			if (db != null) { db.close(); }
		}

		return contents;
	}

	/**
	 * コンテンツに紐づくローカルのステップ数を取得します。
	 * @param db
	 * @param content
	 * @return
	 */
	public final int getLocalStepNum(SQLiteDatabase db, TeachmeContents content){
		// The caller supplies and closes db. COUNT(*) always returns exactly one row, so
		// moveToFirst succeeds and the count is 0 when the content has no steps.
		Cursor cursor = null;
		try {
			String query = "SELECT COUNT(*) FROM step WHERE contentRowId=" + Integer.toString(content.getLocalId());
			cursor = db.rawQuery(query, null);

			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			if (cursor != null) { cursor.close(); }
		}
	}

	/**
	 * このコンテンツに対して、ローカルに情報が保存されているかどうかを判断します。
	 * @param content
	 * @return ステップが無い場合は、カバー画像がローカルに保存されているか（サムネイルURLが無ければtrue）を返します。
	 */
	public boolean hasLocalCache(TeachmeContents content){
		// With no steps, the answer depends on the cover. No thumbnail URL means nothing needs
		// caching, so the result is true. Otherwise the content row must hold an image.
		if (content.getStepCount() == 0) {
			if(Strings.isNullOrEmpty(content.getImage().getThumbnailUrl())){
				return true;
			}
			else{
				SQLiteDatabase database = null;
				try{
					database = contentsHelper.getReadableDatabase();
					return DBContentOpenHelper.hasImage(database, content.getLocalId());
				}
				catch(Exception e){
					LogUtil.stackTrace(e);
					return false;
				}
				finally{
					if(database != null){
						try {
							database.close();
						} catch (Exception e) {
							LogUtil.stackTrace(e);
						}
					}
				}
			}
		} else {
			// With steps, the content counts as cached when at least one step row with its local
			// id exists, deleted or not. Any exception leads to false.
			SQLiteDatabase database = null;
			try{
				database = stepHelper.getReadableDatabase();
				int localStepNum = getLocalStepNum(database, content);
				return localStepNum > 0;
			}
			catch(Exception e){
				LogUtil.stackTrace(e);
			}
			finally{
				if(database != null){
					try {
						database.close();
					} catch (Exception e) {
						LogUtil.stackTrace(e);
					}
				}
			}
			return false;
		}
	}

	/**
	 * localRowIdに対応するLocalCacheコンテンツを読み込みます。
	 * @param localRowId
	 * @return 読み込まれたcontent
	 */
	public TeachmeContents readContent(int localRowId) {
		// Both databases are closed by try-with-resources, also when getContent or getAttachments
		// throws.
		try (SQLiteDatabase db = contentsHelper.getReadableDatabase();
				SQLiteDatabase linkdb = linkHelper.getReadableDatabase();){
			TeachmeContents content = DBContentOpenHelper.getContent(db, localRowId);
			List<AttachmentElement> attachments = DBLinkOpenHelper.getAttachments(linkdb, content);
			content.setLinks(attachments);
			return content;
		}
	}

	/**
	 * Reads the file at the local path url into an array sized from the file length. A missing
	 * file throws FileNotFoundException from the stream constructor.
	 */
	public final byte[] getBytes(String url) throws IOException {
		File file = new File(url);
		byte[] bytes = new byte[(int) file.length()];

		// byte[]に読み込む
		FileInputStream inputStream = new FileInputStream(file);
		inputStream.read(bytes);
		inputStream.close();
		return bytes;
	}

	/**
	 * type = 0: content表
	 *      それ以外: step表
	 * @param element 画像を取得する要素
	 * @param type
	 * @return
	 */
	public final byte[] getBinary(SQLiteDatabase contentDatabase, SQLiteDatabase stepDatabase,
							int type, ContentsElement element) throws IOException{
		byte[] bytes = null;

		// The file copy is tried first only when the image needs caching. A missing file is logged
		// and treated like no file.
		if(element.getImage().needCache()){
			try {
				bytes = getBytes(element.getImage().getUrl());
			} catch (FileNotFoundException fe) {
				LogUtil.stackTrace(fe);
			}
		}
		// Falls back to the blob stored in the database. type 0 reads the content table, and any
		// other value reads the step table, both by local id.
		if(bytes == null){
			if(type == 0)
				bytes = DBContentOpenHelper.getImage(contentDatabase, element.getLocalId());
			else
				bytes = DBStepOpenHelper.getImage(stepDatabase, element.getLocalId());
		}
		return bytes;
	}

	public final byte[] getOriginBinary(SQLiteDatabase contentDatabase, SQLiteDatabase stepDatabase,
								int type, ContentsElement element) throws IOException{
		byte[] bytes = null;
		// Same two-stage lookup as getBinary, using the origin URL, needCacheOrigin and the origin
		// image columns.
		if(element.getImage().needCacheOrigin()){
			try {
				bytes = getBytes(element.getImage().getOriginUrl());
			} catch (FileNotFoundException fe) {
				LogUtil.stackTrace(fe);
			}
		}
		if(bytes == null){
			if(type == 0)
				bytes = DBContentOpenHelper.getOriginImage(contentDatabase, element.getLocalId());
			else
				bytes = DBStepOpenHelper.getOriginImage(stepDatabase, element.getLocalId());
		}
		return bytes;
	}

	/**
	 * Fills both the display binary and the origin binary of element. i picks the table as
	 * described for getBinary.
	 */
	public final void restoreContentsImageBinaryFromDb(SQLiteDatabase contentDatabase, SQLiteDatabase stepDatabase, int i, ContentsElement element) throws IOException{
		byte[] binary = getBinary(contentDatabase, stepDatabase, i, element);
		element.getImage().setBinary(binary);

		byte[] originBinary = getOriginBinary(contentDatabase, stepDatabase, i, element);
		element.getImage().setOriginBinary(originBinary);
	}

	/**
	 * コンテンツごとのカバーイメージを取得します。
	 * @param element
	 * @throws IOException
	 */
	public void restoreContentImageBinaries(ContentsElement element) throws IOException{
		// A one-item list puts element at index 0, so its images are read as a content.
		restoreContentsImageBinaries(Collections.singletonList(element));
	}

	/**
	 * Local上の画像を各要素に復元する。先頭はコンテンツ、以降はステップとして扱う。
	 * @param list
	 * @throws IOException
	 */
	public void restoreContentsImageBinaries(List<ContentsElement> list) throws IOException{
		SQLiteDatabase contentDatabase = contentsHelper.getReadableDatabase();
		SQLiteDatabase stepDatabase = stepHelper.getReadableDatabase();

		// The list index is passed as type, so index 0 reads the content table and every later
		// index reads the step table.
		for(int i = 0; i < list.size(); i++)
			restoreContentsImageBinaryFromDb(contentDatabase, stepDatabase, i, list.get(i));
		contentDatabase.close();
		stepDatabase.close();
	}

	/**
	 * 注意：リスト表示時にのみローカルキャッシュの整合性確認の保証となる
	 * @param content
	 * @return
	 */
	public synchronized List<ContentsStep> getSteps4ListViewIncludeImages(TeachmeContents content){

		// Steps are read first through getSteps4ListView, which opens and closes its own handles,
		// before this method opens writable ones.
		List<ContentsStep> steps = getSteps4ListView(content);

		try (SQLiteDatabase contentDatabase = contentsHelper.getWritableDatabase();
				SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();){

			// For the content and then for each step, missing images are downloaded and set on the
			// object. The row is written back only when at least one download was needed. The
			// whole method is synchronized on this DAO, so two callers never download and write at
			// the same time.
			if(content.getImage().needImageDownloading() ||
					content.getImage().needOriginImageDownloading()){
				if(content.getImage().needImageDownloading()){
					Bitmap bitmap = ImageUtil.downloadImage(content.getImage().getUrl());
					content.getImage().setBinary(ImageUtil.getBinary(bitmap));
				}
				if(content.getImage().needOriginImageDownloading()){
					Bitmap bitmap = ImageUtil.downloadImage(content.getImage().getOriginUrl());
					content.getImage().setOriginBinary(ImageUtil.getBinary(bitmap));
				}
				DBContentOpenHelper.update(contentDatabase, content);
			}
			for(ContentsStep step : steps){
				if(step.getImage().needImageDownloading() ||
						step.getImage().needOriginImageDownloading()){
					if(step.getImage().needImageDownloading()){
						Bitmap bitmap = ImageUtil.downloadImage(step.getImage().getUrl());
						step.getImage().setBinary(ImageUtil.getBinary(bitmap));
					}
					if(step.getImage().needOriginImageDownloading()){
						Bitmap bitmap = ImageUtil.downloadImage(step.getImage().getOriginUrl());
						step.getImage().setOriginBinary(ImageUtil.getBinary(bitmap));
					}
					DBStepOpenHelper.update(stepDatabase, step);
				}
			}
		}
		return steps;

	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「削除されていないステップ」を返します。
	 * @param targetContent 選択コンテンツ
	 * @return
	 */
	public List<ContentsStep> getSteps4ListView(TeachmeContents targetContent){
		SQLiteDatabase stepDatabase = null;
		SQLiteDatabase linkDatabase = null;

		try{
			// Returns the steps of the content that are not flagged deleted. Only this reader
			// passes ImageUtil.ImageSize.UPLOAD_MAX to DBStepOpenHelper.getSteps; the other step
			// readers pass null.
			stepDatabase = stepHelper.getReadableDatabase();
			linkDatabase = linkHelper.getReadableDatabase();
			StringBuilder whereClause = new StringBuilder();
			whereClause.append(" WHERE ");
			whereClause.append("contentRowId");
			whereClause.append("=");
			whereClause.append(targetContent.getLocalId());
			whereClause.append(" AND deleteStatus <> 1 ");
			return DBStepOpenHelper.getSteps(stepDatabase, linkDatabase, whereClause.toString(), ImageUtil.ImageSize.UPLOAD_MAX);
		}
		finally{
			if(stepDatabase != null)
				stepDatabase.close();
			if(linkDatabase != null)
				linkDatabase.close();
		}
	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「すべてのステップ」を返します。
	 * @param targetContent
	 * @return
	 */
	public final List<ContentsStep> getAllSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, TeachmeContents targetContent) {
		// No deleteStatus filter is added, so flagged and unflagged steps are both returned.
		// deleteSteps uses this so that every step's links and videos are removed.
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(" WHERE ");
		whereClause.append("contentRowId");
		whereClause.append("=");
		whereClause.append(targetContent.getLocalId());
		return getSteps(stepDatabase, linkDatabase, whereClause.toString());
	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「削除されていないステップ」を返します。
	 * @param targetContent
	 * @return
	 */
	public List<ContentsStep> getSteps(TeachmeContents targetContent){
		// Uses handles opened and closed by getSteps(String).
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(" WHERE ");
		whereClause.append("contentRowId");
		whereClause.append("=");
		whereClause.append(targetContent.getLocalId());
		whereClause.append(" AND deleteStatus <> 1 ");
		return getSteps(whereClause.toString());
	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「削除されていないステップ」を返します。
	 * @param targetContent
	 * @return
	 */
	public final List<ContentsStep> getSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, TeachmeContents targetContent){
		// Same filter as the previous overload, on handles that the caller opened and will close.
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(" WHERE ");
		whereClause.append("contentRowId");
		whereClause.append("=");
		whereClause.append(targetContent.getLocalId());
		whereClause.append(" AND deleteStatus <> 1 ");
		return getSteps(stepDatabase, linkDatabase, whereClause.toString());
	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「削除されたステップ」を返します。
	 * @param targetContent 親コンテンツ
	 * @return
	 */
	public List<ContentsStep> getDeletedSteps(TeachmeContents targetContent){
		// deleteStatus == 1 selects only steps flagged as deleted. SQLite accepts == as equality.
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(" WHERE ");
		whereClause.append("contentRowId");
		whereClause.append("=");
		whereClause.append(targetContent.getLocalId());
		whereClause.append(" AND deleteStatus == 1 ");
		return getSteps(whereClause.toString());
	}

	/**
	 * LocalのDBから、選択したコンテンツに従った「削除されたステップ」を返します。
	 * @param targetContent 親コンテンツ
	 * @return
	 */
	public final List<ContentsStep> getDeletedSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, TeachmeContents targetContent){
		// Same flagged-only filter on caller-owned handles. syncCacheContents uses it so the
		// flagged steps can be removed.
		StringBuilder whereClause = new StringBuilder();
		whereClause.append(" WHERE ");
		whereClause.append("contentRowId");
		whereClause.append("=");
		whereClause.append(targetContent.getLocalId());
		whereClause.append(" AND deleteStatus == 1 ");
		return getSteps(stepDatabase, linkDatabase, whereClause.toString());
	}

	/**
	 * whereClause must start with " WHERE " because it is passed on verbatim to
	 * DBStepOpenHelper.getSteps, together with a null image size.
	 */
	public final List<ContentsStep> getSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, String whereClause){
		return DBStepOpenHelper.getSteps(stepDatabase, linkDatabase, whereClause, null);
	}

	public final List<ContentsStep> getSteps(String whereClause){
		SQLiteDatabase stepDatabase = null;
		SQLiteDatabase linkDatabase = null;

		try{
			// Opens readable handles, and the finally block closes them whether getSteps returns
			// or throws.
			stepDatabase = stepHelper.getReadableDatabase();
			linkDatabase = linkHelper.getReadableDatabase();
			return getSteps(stepDatabase, linkDatabase, whereClause);
		}
		finally{
			if(stepDatabase != null)
				stepDatabase.close();
			if(linkDatabase != null)
				linkDatabase.close();
		}
	}

	/**
	 * コンテンツを削除します。
	 * @param contents 削除するコンテンツ
	 */
	public void deleteContents(TeachmeContents contents) {
		SQLiteDatabase contentsDatabase = null;
		SQLiteDatabase stepDatabase = null;
		SQLiteDatabase linkDatabase = null;
		try {
			contentsDatabase = contentsHelper.getWritableDatabase();
			stepDatabase = stepHelper.getWritableDatabase();
			linkDatabase = linkHelper.getWritableDatabase();
			// The rows are removed before the content's own video file. Any exception is logged
			// and not rethrown, so the caller cannot tell whether anything was deleted.
			deleteContentsLocal(contentsDatabase, stepDatabase, linkDatabase, contents);
			deleteVideoFile(context, contents.getVideo());
		} catch (Exception e){
			LogUtil.stackTrace(e);
		} finally {
			if (contentsDatabase != null) {
				contentsDatabase.close();
			}
			if (stepDatabase != null) {
				stepDatabase.close();
			}
			if (linkDatabase != null) {
				linkDatabase.close();
			}
		}
	}

	/**
	 * All three handles belong to the caller. The content's links go first, then every step with
	 * its links and videos, then the content row itself.
	 */
	public final void deleteContentsLocal(SQLiteDatabase contentDatabase, SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, TeachmeContents contents){
		int localRowId = contents.getLocalId();

		DBLinkOpenHelper.deleteContentLinks(linkDatabase, contents);

		deleteSteps(stepDatabase, linkDatabase, contents);

		String whereClause = "ROWID = " + Integer.toString(localRowId);
		contentDatabase.delete("content", whereClause, null);

		// ステップも居たら消す。
		String stepWhereClause = "contentRowId=" + Integer.toString(localRowId);
		stepDatabase.delete("step", stepWhereClause, null);
	}

	/**
	 * コンテンツに紐づくステップのローカルキャッシュのデータを削除します。
	 * @param db ステップのDatabase
	 */
	public final void deleteSteps(SQLiteDatabase db, SQLiteDatabase linkDatabase, TeachmeContents contents) {
		// All steps are loaded, including flagged ones, before any row is deleted, so their links
		// can be removed and their videos found afterwards.
		List<ContentsStep> steps = getAllSteps(db, linkDatabase, contents);
		for (ContentsStep step : steps) {
			DBLinkOpenHelper.deleteStepLinks(linkDatabase, step);
		}

		String stepWhereClause = "contentRowId = " + Integer.toString(contents.getLocalId());
		db.delete("step", stepWhereClause, null);
		// 動画はファイル除去も必要
		for(ContentsStep s : steps){
			LocalCacheDao.deleteVideoFile(context, s.getVideo());
		}
	}

	/**
	 * ステップを削除します。
	 * @param step 削除するステップ
	 */
	public void deleteStep(ContentsStep step) {
		SQLiteDatabase db = stepHelper.getWritableDatabase();

		// Removes the row through DBStepOpenHelper.delete and then the step's video file.
		DBStepOpenHelper.delete(db, step);
		db.close();
		LocalCacheDao.deleteVideoFile(context, step.getVideo());
	}

	/**
	 * ステップを削除、または削除状態に更新します。
	 * @param step ステータス変更対象のステップ
	 */
	public void deleteOrDeleteStatusStep(ContentsStep step) {
		SQLiteDatabase db = null;
		try {
			db = stepHelper.getWritableDatabase();
			// The helper either deletes the row or only sets its delete flag. The video file is
			// removed only when it reports true, meaning the row is gone; a flagged step keeps its
			// file.
			boolean isDeleted = DBStepOpenHelper.deleteOrSetDeleteStatus(db, step);

			if(isDeleted){
				LocalCacheDao.deleteVideoFile(context, step.getVideo());
			}
		} catch (Exception e){
			LogUtil.stackTrace(e);
		}
		finally {
			if (db != null){
				db.close();
			}
		}
	}

	/**
	 * リストをサーバー側からの問い合わせ結果で同期します。
	 * ローカルにのみ存在するコンテンツは削除し、サーバーにのみ存在するコンテンツは追加します。
	 * @param contents リストの基とするサーバーサイド問い合わせ結果
	 */
	public void syncContents(List<TeachmeContents> contents) {

		SQLiteDatabase db = contentsHelper.getWritableDatabase();
		SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();
		SQLiteDatabase linkDatabase = linkHelper.getWritableDatabase();
		Cursor cursor = null;

		try {
			// ローカルのカラムの反映
			String query = DBContentOpenHelper.createExistContentsQuery() + " AND id >= 0;";
			cursor = db.rawQuery(query, null);

			while (cursor.moveToNext()) {
				TeachmeContents localContentsRow = DBContentOpenHelper.initializeContentFromCursor(cursor);
				// Rows are matched through indexOf, which uses TeachmeContents.equals. A local row
				// with no match on the server is deleted together with its steps and links.
				int index = contents.indexOf(localContentsRow);
				if (index < 0) {
					// Local has row, but server doesn't have.
					deleteContentsLocal(db, stepDatabase, linkDatabase, localContentsRow);
				} else {
					TeachmeContents serverContentsRow = contents.get(index);
					// The condition groups as (server date set AND (local date missing OR server
					// newer)) OR publish status differs. Dates are compared in whole seconds, so
					// 12:00:00.900 against 12:00:00.100 does not count as newer. A publish status
					// change alone also triggers this branch.
					if(serverContentsRow.getContentUpdateDate() != null
						&& (localContentsRow.getContentUpdateDate() == null || serverContentsRow.getContentUpdateDate().getTime() / 1000 > localContentsRow.getContentUpdateDate().getTime() / 1000)
						|| !serverContentsRow.getPublishStatus().equals(localContentsRow.getPublishStatus())){

						// The server copy takes the local row id so that it replaces the local
						// row. This happens only when no step rows exist for it locally; the row
						// is then written and its links are reconciled.
						serverContentsRow.setLocalId(localContentsRow.getLocalId());
						if (getLocalStepNum(stepDatabase, serverContentsRow) == 0) {
							if(serverContentsRow.getImage().getId() == localContentsRow.getImage().getId() &&
									serverContentsRow.getImage().getUrl().equals(localContentsRow.getImage().getUrl())
								&& (localContentsRow.getImage().getId() < 0
										|| localContentsRow.getImage().getUrl().isEmpty()
										|| localContentsRow.getImage().getBinary() != null)){
								DBContentOpenHelper.update(db, serverContentsRow);
							}
							else{
								DBContentOpenHelper.update(db, serverContentsRow);
							}
							syncCacheAttachments(linkDatabase, localContentsRow, serverContentsRow);
						} else {
							// ローカルにステップがある場合は未同期状態にする
							if(localContentsRow.getSyncStatus() == SyncStatus.SYNCED){
								localContentsRow.setSyncStatus(SyncStatus.NEED_SYNC);
								DBContentOpenHelper.update(db, localContentsRow);
							}
						}
					}else {
							// When the server is not newer, only the approval status is copied
							// onto the local row, and the row is written only if that status
							// differs.
							if (serverContentsRow.getApprovalStatus() != localContentsRow.getApprovalStatus()) {
								localContentsRow.setApprovalStatus(serverContentsRow.getApprovalStatus());
								DBContentOpenHelper.update(db, localContentsRow);
							}
					}
					// Each matched entry is removed from the caller's list. After the loop the
					// list holds only contents that exist on the server alone, and the caller's
					// list is changed.
					contents.remove(index);
				}
			}

			for (TeachmeContents content : contents) {
				String remoteUrlConetnt = content.getImage().getUrl();
				String originUrlConetnt = content.getImage().getOriginUrl();

				// New rows get a fresh image that carries only the three URLs from the server, and
				// they are stored as NEED_DOWNLOAD so their full data is fetched later.
				TMImage image = new TMImage();
				image.setThumbnailUrl(content.getImage().getThumbnailUrl());
				image.setUrl(remoteUrlConetnt);
				image.setOriginUrl(originUrlConetnt);
				content.setImage(image);

				content.setSyncStatus(SyncStatus.NEED_DOWNLOAD);
				DBContentOpenHelper.create(db, content);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			if (stepDatabase != null) {
				stepDatabase.close();
			}
			if (linkDatabase != null) {
				linkDatabase.close();
			}
		}
	}

	/**
	 * 引数のステップを親コンテンツに紐づけてローカルに保存します。
	 * @param steps 直接保存するステップ
	 * @param contents 親コンテンツ
	 * @return
	 */
	public List<ContentsStep> saveServerStepsLocal(List<ContentsStep> steps, TeachmeContents contents){

		SQLiteDatabase db = stepHelper.getWritableDatabase();

		try{
			for (ContentsStep step : steps) {
				// Each step is tied to the parent's local id, marked NEED_SYNC and given the
				// parent's content update time, then inserted. Links are not written. The same
				// list is returned, with local ids filled in.
				step.setContentLocalId(contents.getLocalId());
				step.setSyncStatus(SyncStatus.NEED_SYNC);
				step.setContentUpdateDate(contents.getContentUpdateDate());
				int row_id = (int)DBStepOpenHelper.create(db, step);
				step.setLocalId(row_id);
			}
		}
		finally{
			if(db != null)
				db.close();
		}
		return steps;
	}

	public final void insertCacheSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, List<ContentsElement> steps, SyncListener listener){
		// Elements must be ContentsStep, or the cast throws ClassCastException. Each step is
		// inserted and then its links, and the new row ids are written back onto the step and its
		// links.
		for (ContentsElement e : steps) {
			ContentsStep step = (ContentsStep) e;
			int stepRowId = (int) DBStepOpenHelper.create(stepDatabase, step);
			e.setLocalId(stepRowId);
			for (AttachmentElement link : step.getLinks()) {
				int linkRowId = (int) DBLinkOpenHelper.create(linkDatabase, link, e);
				link.setLocalId(linkRowId);
			}
			if(listener != null)
				listener.onProgress(1);
		}
	}

	public final void updateCacheSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, List<ContentsStep> cacheSteps, List<ContentsStep> steps, SyncListener listener){
		int count = 0;
		// cacheSteps and steps are paired by position. cacheSteps must be at least as long as
		// steps, and the step at index n in cacheSteps supplies the old links for the step at
		// index n in steps.
		for (ContentsElement e : steps) {
			ContentsStep step = (ContentsStep) e;
			ContentsStep cacheStep = cacheSteps.get(count++);
			DBStepOpenHelper.update(stepDatabase, step);

			syncCacheAttachments(linkDatabase, cacheStep, step);
			if(listener != null)
				listener.onProgress(1);
		}
	}

	public final void deleteSteps(SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase, List<ContentsStep> deleteStepList, SyncListener listener){
		// For each step, its links, its row (by ROWID) and its video file are removed, and one
		// progress unit is reported.
		for (ContentsElement e : deleteStepList) {
			ContentsStep step = (ContentsStep) e;
			DBLinkOpenHelper.deleteStepLinks(linkDatabase, step);

			String stepWhereClause = "ROWID = " + Integer.toString(step.getLocalId());
			stepDatabase.delete("step", stepWhereClause, null);
			LocalCacheDao.deleteVideoFile(context, step.getVideo());
			if(listener != null)
				listener.onProgress(1);
		}
	}

	public final void submitAttachmentImageDownloadTasks(ExecutorService pool, ContentsElement oldContents, ContentsElement newContents){
		// A thumbnail download is queued only for a link that lacks a binary. For a link already
		// in oldContents, its thumbnail URL must also have changed and it must be newer in whole
		// seconds, or have a missing date. For a new link, or when oldContents is null, a
		// non-empty thumbnail URL is enough.
		for (final AttachmentElement _link : newContents.getLinks()) {
			boolean update = false;
			if(oldContents != null && oldContents.getLinks().contains(_link)){
				int index = oldContents.getLinks().indexOf(_link);
				final AttachmentElement newLink = _link;
				AttachmentElement oldLink = oldContents.getLinks().get(index);

				if(newLink.getUpdateDate() == null || oldLink.getUpdateDate() == null ||
						newLink.getUpdateDate().getTime()/1000 > oldLink.getUpdateDate().getTime()/1000){
					if(!newLink.getImage().getThumbnailUrl().equals(oldLink.getImage().getThumbnailUrl()) &&
							newLink.getImage().getBinary() == null)
						update = true;
				}
			}
			else if(_link.getImage().getThumbnailUrl().length() > 0 &&
					_link.getImage().getBinary() == null){
				update = true;
			}
			if(update){
				// The task sets the binary on the link object from a pool thread. Callers must
				// wait for the pool to terminate before they read or store that binary.
				pool.submit(new Runnable() {
					@Override
					public void run() {
						_link.getImage().setBinary(ImageUtil.getBinary(
								ImageUtil.downloadImage(_link.getImage().getThumbnailUrl())));
					}
				});
			}
		}
	}

	public final void syncCacheAttachments(SQLiteDatabase linkDatabase, ContentsElement oldLinks, ContentsElement newLinks){

		// Reconciles the link rows of newLinks against the stored links of oldLinks. The list of
		// flagged-deleted links is read before any change is made.
		ArrayList<AttachmentElement> insertLinkList = new ArrayList<>();
		ArrayList<AttachmentElement> overwriteLinkList = new ArrayList<>();
		List<AttachmentElement> updateLinks = newLinks.getLinks();
		ArrayList<AttachmentElement> deleteLinks = new ArrayList<>(oldLinks.getLinks());
		List<AttachmentElement> deletedBaseLinks = DBLinkOpenHelper.getDeleteAttachments(linkDatabase, oldLinks);

		// 根本的にここでやりとりされるLinkElementはDBに紐づけされたものを前提とする。
		for (AttachmentElement updateLink : updateLinks) {
			// A link still held by the old element takes over the old local id. It is overwritten
			// only if either date is missing or the new one is later in whole seconds, and it
			// always leaves deleteLinks, so it is not deleted later.
			if (deleteLinks.contains(updateLink)) {
				int index = deleteLinks.indexOf(updateLink);
				AttachmentElement deleteLink = deleteLinks.get(index);
				updateLink.setLocalId(deleteLink.getLocalId());
				boolean overwrite = false;
				if(updateLink.getUpdateDate() == null || deleteLink.getUpdateDate() == null)
					overwrite =true;
				else if(updateLink.getUpdateDate().getTime()/1000 > deleteLink.getUpdateDate().getTime()/1000)
					overwrite = true;
				if (overwrite) {
					overwriteLinkList.add(updateLink);
				}
				deleteLinks.remove(index);
			} else if(deletedBaseLinks.contains(updateLink)){
				// 削除済みとしてLocalにあるLinkが、新たな同期対象に入っていた場合はupdate.
				int index = deletedBaseLinks.indexOf(updateLink);
				AttachmentElement deletedBaseLink = deletedBaseLinks.get(index);
				updateLink.setLocalId(deletedBaseLink.getLocalId());
				overwriteLinkList.add(updateLink);
			}
			else{
				// Any other link is new and gets inserted. For old {A, B} and new {B, C}: B is
				// overwritten or left alone, C is inserted and A is deleted.
				insertLinkList.add(updateLink);
			}
		}
		// Returns without touching the database when nothing needs inserting, overwriting or
		// deleting.
		if(insertLinkList.isEmpty() && overwriteLinkList.isEmpty() && deleteLinks.isEmpty())
			return;
		for (AttachmentElement insertLink : insertLinkList) {
			// New link rows are attached to newLinks, and their row ids are written back onto the
			// links.
			insertLink.setLocalId((int) DBLinkOpenHelper.create(linkDatabase, insertLink, newLinks));
		}

		for (AttachmentElement overwriteLink : overwriteLinkList) {
			DBLinkOpenHelper.update(linkDatabase, overwriteLink, newLinks);
			DBLinkOpenHelper.setDeleteFlag(linkDatabase, overwriteLink, false);
		}

		for (AttachmentElement deleteLink : deleteLinks) {
			DBLinkOpenHelper.delete(linkDatabase, deleteLink);
		}
	}

	public void restoreFrontImageBinary(TeachmeContents fullDetailContent) throws IOException {
		SQLiteDatabase contentDatabase = contentsHelper.getReadableDatabase();
		SQLiteDatabase stepDatabase = stepHelper.getReadableDatabase();
		// Index 0 makes both image binaries come from the content table or from the cached files.
		restoreContentsImageBinaryFromDb(contentDatabase, stepDatabase, 0, fullDetailContent);
		contentDatabase.close();
		stepDatabase.close();
	}

	/**
	 * コンテンツを更新し、添付を同期します。
	 * @param oldContents
	 * @param newContents
	 */
	public void updateCacheContent(SQLiteDatabase contentDatabase, SQLiteDatabase linkDatabase, TeachmeContents oldContents, TeachmeContents newContents){
		// The content row is written first and then its links, on the caller's handles.
		DBContentOpenHelper.update(contentDatabase, newContents);
		syncCacheAttachments(linkDatabase, oldContents, newContents);
	}

	/**
	 * ローカルキャッシュをサーバーの状態に同期します。
	 */
	public void syncCacheContents(TeachmeContents content, List<ContentsElement> serverRecord, SyncListener listener) {
		SQLiteDatabase contentDatabase = contentsHelper.getWritableDatabase();
		SQLiteDatabase stepDatabase = stepHelper.getWritableDatabase();
		SQLiteDatabase linkDatabase = linkHelper.getWritableDatabase();
		try {
			// TeachmeException is thrown by the inner overload without a throws clause, so it is
			// unchecked. It is logged here with every other failure, and the caller gets no
			// signal.
			syncCacheContents(contentDatabase, stepDatabase, linkDatabase, content, serverRecord, listener);
		} catch (Exception e){
			LogUtil.stackTrace(e);
		} finally {

			if (contentDatabase != null) {
				contentDatabase.close();
			}
			if (stepDatabase != null) {
				stepDatabase.close();
			}
			if (linkDatabase != null) {
				linkDatabase.close();
			}
		}
	}

	public final void syncCacheContents(SQLiteDatabase contentDatabase, SQLiteDatabase stepDatabase, SQLiteDatabase linkDatabase,
			TeachmeContents content, List<ContentsElement> serverRecord, SyncListener listener) {

		// ローカルの更新
		TeachmeContents serverContent = (TeachmeContents)serverRecord.get(0);
		serverContent.setLocalId(content.getLocalId());
		serverContent.setSyncStatus(SyncStatus.SYNCED);

		List<ContentsElement> insertStepList = new ArrayList<>();
		List<ContentsStep> updateStepList = new ArrayList<>();
		List<ContentsStep> deleteLocalStepList = new ArrayList<>();
		// Only local steps that are not flagged deleted are candidates for matching. Any that are
		// still in this list after the loop exist only locally and get deleted.
		List<ContentsStep> localStepList = getSteps(stepDatabase, linkDatabase, content);

		for (ContentsElement e : serverRecord) {
			if (e instanceof TeachmeContents) {
				continue;
			}
			ContentsStep updateServerStep = (ContentsStep) e;
			updateServerStep.setContentLocalId(content.getLocalId());
			// A matched server step takes the local step's id. updateStepList and
			// deleteLocalStepList grow together, so index n in each refers to the same step.
			int localIndex = localStepList.indexOf(updateServerStep);//改善余地あり(Hash使うとかもある)
			if (localIndex < 0) {
				// ローカルに無いステップは追加
				insertStepList.add(updateServerStep);
			} else {
				ContentsStep updateLocalStep = localStepList.get(localIndex);
				updateServerStep.setLocalId(updateLocalStep.getLocalId());

				// ローカルにあるステップは更新
				updateStepList.add(updateServerStep);
				deleteLocalStepList.add(updateLocalStep);
				localStepList.remove(localIndex);
			}
		}

		// Five worker threads run the thumbnail downloads for the content's links and for the
		// links of every new or matched step.
		ExecutorService pool = Executors.newFixedThreadPool(5);
		submitAttachmentImageDownloadTasks(pool, content, serverContent);
		// When hasSameImage reports the same image, the local image object is reused, so its
		// stored binaries carry over and need no download.
		if(serverContent.hasSameImage(content))
			serverContent.setImage(content.getImage());

		for(ContentsElement s : insertStepList){
			submitAttachmentImageDownloadTasks(pool, null, s);

		}

		for(int i = 0;i < updateStepList.size(); i++){
			ContentsElement serverStep = updateStepList.get(i);
			ContentsElement cacheStep = deleteLocalStepList.get(i);
			if(serverStep.hasSameImage(cacheStep))
				serverStep.setImage(cacheStep.getImage());
			submitAttachmentImageDownloadTasks(pool, cacheStep, serverStep);
		}

		// No new tasks are accepted after shutdown. The wait below blocks for at most 5 * 60 = 300
		// seconds for the queued downloads. An interrupt or a timeout is turned into a
		// TeachmeException, so no rows are written in either case.
		pool.shutdown();
		try {
			if (!pool.awaitTermination(5 * 60, TimeUnit.SECONDS)) {
				pool.shutdownNow();
				throw new TeachmeException("画像ダウンロードがタイムアウトしました。");
			}
		} catch (InterruptedException e) {
			LogUtil.stackTrace(e);
			throw new TeachmeException("画像ダウンロードがタイムアウトしました。");
		}

		// Steps flagged as deleted are read here, before any row changes, and are removed later
		// too. Their links and video files go with them.
		List<ContentsStep> deleteStepList = getDeletedSteps(stepDatabase, linkDatabase, content);
		// One unit for each leftover local step, one for each flagged step, one for the content row,
		// and one for each insert and update. For example, 2 leftover, no flagged, 3 new and 4
		// matched steps give 2 + 0 + 1 + 3 + 4 = 10.
		int progressMax = localStepList.size() + deleteStepList.size() + 1
				+ insertStepList.size()
				+ updateStepList.size();
		if(listener != null){
			listener.onStartSync(progressMax);
		}

		// The content row and its links are written first and count as one progress unit.
		updateCacheContent(contentDatabase, linkDatabase, content, serverContent);
		if(listener != null)
			listener.onProgress(1);
		// When the server has no steps, every local step is removed, flagged or not. The listener
		// then gets no onFinishSync.
		if(serverContent.getStepCount() == 0){	// サーバー側のステップが無い場合、ステップをすべて消す
			deleteSteps(stepDatabase, linkDatabase, content);
			return;
		}
		// Deletions run before inserts and updates. Local-only steps go first, then flagged steps,
		// then new steps are inserted and matched steps updated, each reporting one unit.
		deleteSteps(stepDatabase, linkDatabase, localStepList, listener);
		deleteSteps(stepDatabase, linkDatabase, deleteStepList, listener);
		insertCacheSteps(stepDatabase, linkDatabase, insertStepList, listener);
		updateCacheSteps(stepDatabase, linkDatabase, deleteLocalStepList, updateStepList, listener);
		if(listener != null)
			listener.onFinishSync();
	}
}
