/*
 * Downloads the video files of a content's elements into app storage and keeps a SQLite cache
 * table matched to them. makeContentFileCache walks the items and calls
 * makeContentElementFileCache for each element, which calls makeVideoCache. Afterwards it drops
 * table rows whose step no longer exists. makeVideoCache streams the file to a timestamped path
 * and skips writing when the stored row already matches URL, size and permanence. It reports
 * progress by posting ProgressDialog updates to the UI thread. Each method opens its own writable
 * database and closes it when done.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.model.database.DBCacheOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.TmCache;

@Instrumented
public class CacheFileUtils {
	/**
	 * @design GoFの設計パターン「Singleton」
	 */
	public static CacheFileUtils sInstance = new CacheFileUtils();
	
	/**
	 * Returns the shared instance, or a fresh throwaway one if sInstance has been set to null.
	 */
	public static CacheFileUtils getInstance(){
		return sInstance != null? sInstance : new CacheFileUtils();
	}
	
	/**
	 * 
	 * @param targetContentsItem
	 * @param isTemporary キャッシュ領域に作成するか
	 * @param progressDialog
	 * @throws IOException
	 * @throws OutOfStorageSpaceException
	 */
	public void makeContentFileCache(Activity activity, List<ContentsListItem> targetContentsItem,
			boolean isTemporary, ProgressDialog progressDialog) throws IOException, OutOfStorageSpaceException{
				
		// コンテンツの識別ID（family_id）を取得する
		int contentsFamilyId = 0;
		// The family id comes only from the first item, so the list must be non-empty. It stays 0
		// when that item is not TeachmeContents, and it scopes every row written or purged below.
		if(targetContentsItem.get(0) instanceof TeachmeContents){
			contentsFamilyId = ((TeachmeContents)targetContentsItem.get(0)).getFamilyId();
		}
		
		// 各エレメントからファイルを作成
		for(ContentsListItem targetItem : targetContentsItem){
			// Only elements can carry videos, so nulls and other item kinds are skipped.
			if(targetItem == null || !(targetItem instanceof ContentsElement)) continue;
			
			// A download exception propagates, so the remaining elements and the purge below are
			// not processed.
			this.makeContentElementFileCache(activity, (ContentsElement)targetItem, contentsFamilyId, isTemporary, progressDialog);
		}
		
		// キャッシュにあるが既にこのコンテンツに無いエレメントに関連するキャッシュを削除
		SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
		try{
			List<TmCache> cache = DBCacheOpenHelper.getCaches(db, contentsFamilyId, null, null);
			for(TmCache c : cache){
				// A row survives only if some element has its step family id. For example, rows
				// for steps 5 and 7 with only element 5 present means the row for 7 is deleted.
				boolean del = true;
				for(ContentsListItem targetItem : targetContentsItem){
					if( targetItem != null &&
						targetItem instanceof ContentsElement &&
						c.getStepFamilyId() == ((ContentsElement)targetItem).getFamilyId()
					){
						del = false;
					}
				}
				if(del) DBCacheOpenHelper.deleteCache(db, c);
			}
		} catch (Exception e){
			// Purge errors are logged rather than thrown, because the downloads above have already
			// finished.
			LogUtil.stackTrace(e);
		} finally{
			if(db != null) db.close();
		}
	}
	
	/**
	 * コンテンツエレメントのファイル（ファイルなど）のキャッシュ処理
	 * @param activity
	 * @param targetElement
	 * @param contentsFamilyId
	 * @param isTemporary
	 * @param progressDialog
	 */
	public void makeContentElementFileCache(Activity activity, ContentsElement targetElement,
			int contentsFamilyId, boolean isTemporary, ProgressDialog progressDialog) throws IOException, OutOfStorageSpaceException{
		// 動画ファイルのエレメントでないなら処理しない
		if(targetElement.getVideo() == null || targetElement.getVideo().getUrl().length() <= 0) return;
		
		// The download runs first, so the purge below sees any row it just inserted.
		this.makeVideoCache(activity, targetElement.getVideo(), contentsFamilyId, targetElement.getFamilyId(), isTemporary, progressDialog);
		// キャッシュにあるが既にこのエレメントに無い動画ファイルに関連するキャッシュを削除
		SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
		try{
			List<TmCache> cache = DBCacheOpenHelper.getCaches(db, contentsFamilyId, targetElement.getFamilyId(), "video");
			for(TmCache c : cache){
				boolean del = true;
				// Only the row for the element's current video id is kept. For example, if the
				// video changes from id 12 to 15, the row for 12 is removed.
				if(c.getFileId() == targetElement.getVideo().getId()) del = false;
				if(del) DBCacheOpenHelper.deleteCache(db, c);
			}
		} catch (Exception e){
			LogUtil.stackTrace(e);
		} finally {
			if(db != null) db.close();
		}
	}
	
	/**
	 * ビデオファイルをキャッシュする処理
	 * @param activity ダイアログの更新とディレクトリの取得に使う
	 * @param video キャッシュしたいビデオファイル
	 * @param contentFamilyId 属するコンテンツの識別ID
	 * @param stepFamilyId 属するエレメントの識別ID
	 * @param temporary 一時ファイルとして保持するか
	 * @param progressDialog 進捗を表示させるダイアログ
	 * @throws IOException
	 */
	public void makeVideoCache(final Activity activity, final TMVideo video,
			final int contentFamilyId, final int stepFamilyId,
			final boolean temporary, final ProgressDialog progressDialog) throws IOException, OutOfStorageSpaceException{
		
		// ダウンロード進捗表示の準備
		if(progressDialog != null){
			// The dialog is only touched through runOnUiThread, since the download loop below
			// blocks the calling thread.
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					progressDialog.setMax(100);
					progressDialog.setProgress(0);
					progressDialog.setIndeterminate(false);
				}
			});
		}
		
		// キャッシュ用のディレクトリをデバイスに作る
		File downloadDir;
		// Temporary copies go under the cache dir, which Android may clear. Permanent ones go
		// under the files dir.
		if(temporary){
			downloadDir = new File(activity.getCacheDir(), "Teachme");
		
		} else {
			downloadDir = new File(activity.getFilesDir(), "Teachme");
		}
		// The non-short-circuit & makes mkdir run even when the directory exists; it then returns
		// false and nothing is logged. A real mkdir failure is only logged, and the
		// FileOutputStream below then throws an IOException.
		if(!downloadDir.exists() & !downloadDir.mkdir()){
			LogUtil.d("no directory, not make");
		}
		
		// ファイル情報の準備
		URL url = new URL(video.getUrl());
		// This connection is used only to read the content length. The bytes themselves come from
		// url.openStream.
		URLConnection connection = URLConnectionInstrumentation.openConnection(url.openConnection());
		connection.connect();
		// The length is -1 when the server does not send one. That value is compared with the
		// stored size and used for the space check.
		int fsize = connection.getContentLength();
		InputStream input = new BufferedInputStream(url.openStream(), 8192);
		// The name is the current millis plus the URL's extension. For example, a URL ending in
		// clip.mp4 gives <dir>/<millis>.mp4.
		String outputFilePath = downloadDir.toString() + "/" + System.currentTimeMillis() + "." + getExtension(video.getUrl());
		// The file is created before knowing whether a download is needed. The else branch below
		// deletes it when nothing is written.
		OutputStream output = new FileOutputStream(outputFilePath);
		
		// 古いファイル情報の関連は後で必要になるので取得しておく
		TmCache oldCache = null;
		// A failed lookup is logged and treated as no previous cache, which forces a download.
		try{
			List<TmCache> targetCaches = getCaches(contentFamilyId, stepFamilyId, "video", activity);
			if(targetCaches.size() > 0){
				// Only the first matching row is compared.
				oldCache = targetCaches.get(0);
			}
		} catch(Exception e){
			LogUtil.stackTrace(e);
		}
		
		// 取得したキャッシュ情報がこの処理に合うものなら処理しない
		if( oldCache == null
			|| !oldCache.getFileUrl().equals(video.getUrl())
			|| oldCache.getFileSize() != fsize
			|| (oldCache.isTemporary() && !temporary)
		){
			// Reached when there is no row, the URL or size differs, or a temporary copy must
			// become permanent. A permanent row with the same URL and size also satisfies a
			// temporary request.
			final int lengthOfFile = fsize;
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// The max switches from 100 to the byte length, because progress below is
					// counted in bytes.
					if(progressDialog != null) progressDialog.setMax(lengthOfFile);
				}
			});
			
			boolean completed = false;
			try {
			// The space check runs before any write. With an unknown length of -1 it always
			// passes.
			if(downloadDir.getFreeSpace() < fsize)
				throw new OutOfStorageSpaceException(activity.getString(R.string.cache_failure_alert_no_space));
			
			byte data[] = new byte[1024];
			long total = 0;
			int count;
			
			// データをダウンロード（書き込み）
			while((count = input.read(data)) != -1){
				total += count;
				
				final long f_total = total;
				// One UI update is posted for each 1024-byte chunk read.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						if(progressDialog != null) progressDialog.setProgress((int) f_total);
					}
				});

				output.write(data, 0, count);
			}
			completed = true;
			} finally {
				// On any failure, including the space check, both streams are closed and the
				// partial file is deleted while the exception still propagates.
				if(!completed){
					try { output.close(); } catch (IOException e) { LogUtil.stackTrace(e); }
					try { input.close(); } catch (IOException e) { LogUtil.stackTrace(e); }
					new File(outputFilePath).delete();
				}
			}

			// 古いキャッシュの情報を削除
			if(oldCache != null && temporary == false){
				deleteCache(activity, oldCache);
			}

			// Reached only after the loop completed, so the streams are still open here.
			output.flush();
			output.close();
			input.close();
	
			// 新しいキャッシュの情報をDBに登録
			SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
			TmCache cacheInfo = new TmCache();
			cacheInfo.setFileId(video.getId());
			cacheInfo.setStepFamilyId(stepFamilyId);
			cacheInfo.setContentFamilyId(contentFamilyId);
			cacheInfo.setLocalFilePath(outputFilePath);
			cacheInfo.setFileExtension(getExtension(video.getUrl()));
			cacheInfo.setIsTemporary(temporary);
			// The creation datetime is stored as an empty string.
			String dt = "";
			cacheInfo.setCreateDatetime(dt);
			cacheInfo.setCacheDatetime(System.currentTimeMillis());
			cacheInfo.setFileUrl(video.getUrl());
			cacheInfo.setFileType("video");
			cacheInfo.setFileSize(fsize);
			// An insert failure is logged, and the downloaded file stays on disk without a row.
			try{
				DBCacheOpenHelper.execCacheInsert(db, cacheInfo);
			} catch (Exception e){
				LogUtil.stackTrace(e);
			} finally {
				if(db != null) db.close();
			}
			
		} else {
			// Nothing was written in this branch, so the empty placeholder file is removed.
			output.flush();
			output.close();
			input.close();
			new File(outputFilePath).delete();
		}
		
		// Returns the dialog to indeterminate after either branch.
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(progressDialog != null) progressDialog.setIndeterminate(true);
			}
		});
	}
	
	/**
	 * 
	 * @param context
	 * @param cache
	 */
	public void deleteCache(Context context, TmCache cache){
		// Removes the row first, then the file on disk if it exists.
		SQLiteDatabase db = (new DBCacheOpenHelper(context)).getWritableDatabase();
		DBCacheOpenHelper.deleteCache(db, cache);
	
		// ファイル自体をデバイスから削除
		File targetFile = new File(cache.getLocalFilePath());
		if(targetFile.exists()){
			targetFile.delete();
		}
		if(db != null) db.close();
	}
	
	public void deleteContentCache(Context context, int contentFamilyId){
		SQLiteDatabase db = (new DBCacheOpenHelper(context)).getWritableDatabase();
		try{
			// The rows are read before the bulk delete so their local file paths are still known
			// for removing the files.
			List<TmCache> targetCaches = DBCacheOpenHelper.getCaches(db, contentFamilyId, null, null);
			DBCacheOpenHelper.deleteContentCache(db, contentFamilyId);
			
			for(TmCache cache : targetCaches){
				File targetFile = new File(cache.getLocalFilePath());
				if(targetFile.exists()) targetFile.delete();
			}
			
		} catch(Exception e){
			LogUtil.stackTrace(e);
		} finally{
			if(db != null) db.close();
		}
	}
	
	/**
	 * キャッシュデータ管理を保持するデータベースにあるがそのファイル自身が無いデータを削除する
	 * @param activity
	 */
	public void refreshCacheDB(Activity activity){
		SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
		// Only rows whose file is missing are removed; files on disk without a row are left alone.
		List<TmCache> caches = DBCacheOpenHelper.getCaches(db);
		for(TmCache cache : caches){
			File targetFile = new File(cache.getLocalFilePath());
			if(!targetFile.exists()){
				// deleteCache opens its own second connection while this one is still open.
				deleteCache(activity, cache);
			}
		}
		if(db != null) db.close();
	}
	/**
	 * 
	 * @param file_url
	 * @param activity
	 * @throws IOException
	 */
	public TmCache getCache(String file_url, Activity activity) throws IOException{
		// If the lookup throws, an empty TmCache is returned instead of an error.
		TmCache cacheInfo = new TmCache();
		SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
		try{
			cacheInfo = DBCacheOpenHelper.getCacheFromUrl(db, file_url);
		} catch (Exception e){
			LogUtil.stackTrace(e);
		} finally {
			if(db != null) db.close();
		}
		return cacheInfo;
	}
	
	/**
	 * String型パラメータpathを'/'で区切って配列にいれる。その配列の最後のpathの内容を'.'
	 * でき、拡張子を後ろから順に切り取っていく
	 * @param path
	 * @return
	 * @throws StringIndexOutOfBoundsException
	 */
	public final String getExtension(String path) throws StringIndexOutOfBoundsException{
		// Worked example: videos/clip.v2.mp4 gives the file name clip.v2.mp4, then .mp4 from the
		// last dot, then mp4. A name with no dot makes substring(-1) throw
		// StringIndexOutOfBoundsException, and a query string stays attached, as with mp4?x=1.
		String[] pathArray = path.split("/");
		String fileName = pathArray[pathArray.length - 1];
		return fileName.substring(fileName.lastIndexOf(".")).substring(1);
	}
	
	/**
	 * 
	 * @param contentFamilyId
	 * @param stepFamilyId
	 * @param fileType
	 * @param activity
	 * @throws IOException
	 */
	public List<TmCache> getCaches(
			int contentFamilyId, int stepFamilyId, String fileType, Activity activity
	) throws IOException{
		// An empty list is returned if the lookup throws.
		List<TmCache> results = new ArrayList<TmCache>();
		
		SQLiteDatabase db = (new DBCacheOpenHelper(activity)).getWritableDatabase();
		try {
			results = DBCacheOpenHelper.getCaches(db, contentFamilyId, stepFamilyId, fileType);
		} catch (Exception e){
			LogUtil.stackTrace(e);
		} finally {
			if(db != null) db.close();
		}
		return results;
	}
}
