/*
 * Static helpers that wipe locally stored data. clearCache deletes the cache databases and the
 * plain files in one folder under the app's files directory. It also deletes the editing,
 * downloaded and not-yet-uploaded files, then flags edit, bookmark and task data for refresh so
 * they are fetched again. clearProfileImage removes the profile image folder with everything
 * inside it.
 */
package jp.cylevia.teachme_biz.controller.setting;

import android.app.Activity;
import android.content.Context;

import kotlin.io.FilesKt;

import java.io.File;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;

public class Setting {
    /**
     * キャッシュDBと端末内の保存ファイルを削除し、再取得フラグを立てる
     */
    public static void clearCache(Activity activity){
        // The file names are appended with no separator, so the returned path must already end
        // with one for these deletes to hit the intended files.
        String dir = TMDeviceInfo.getInstance().getFileDir();
        new File(dir + "bookmark.db").delete();
        new File(dir + "content.db").delete();
        new File(dir + "step.db").delete();
        new File(dir + "mydata.db").delete();
        new File(dir + "link.db").delete();
        new File(dir + "tag.db").delete();
        new File(dir + "clip.db").delete();
        new File(dir + "cache.db").delete();

        
        // listFiles gives null when the folder is missing, which skips this step; only plain files
        // are removed, and subfolders and their contents remain.
        File[] files = new File(activity.getFilesDir().toString() + "/Teachme").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        FileUtils.deleteEditingDirFiles(activity);
        FileUtils.delete(FileUtils.getDownloadedDir(activity));
        FileUtils.delete(FileUtils.getUnUploadDir(activity));
        TMAccountManager.getInstance(activity).needRefreshEdit(true);
        TMAccountManager.getInstance(activity).needRefreshBookmark(true);
        TMAccountManager.getInstance(activity).needRefreshTask(true);
    }

    /**
     * プロフィール画像キャッシュの削除
     */
    public static void clearProfileImage(Context context) {
        FilesKt.deleteRecursively(new File(FileUtils.getProfileImageFileDirPath(context)));
    }
}
