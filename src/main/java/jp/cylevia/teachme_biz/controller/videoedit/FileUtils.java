/*
 * Static helpers for the video-edit feature's files: working folders under the app's internal
 * files and cache directories, recursive deletion, copying, a free-space check, timestamp file
 * names and resolving a content Uri to a file path. Folder getters create the folder on each call
 * if it is missing, so callers can write into the returned File at once; the mkdir results are not
 * checked. The editing, encoded and converted folders sit under files/video_edit and are cleared
 * together by deleteEditingDirFiles. The downloaded, trim and snapshot folders sit in the cache
 * directory.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.cylevia.teachme_biz.controller.util.Extension;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class FileUtils {

    /**
     * Requires strictly more free bytes than the input file's length, so exactly equal space
     * returns false. Both values are logged first.
     */
    public static boolean checkFreeSpace(File in, File parentDir) {
        LogUtil.d(String.format("parentDir.getFreeSpace() %d in.length() %d",
                parentDir.getFreeSpace(), in.length()));
        return parentDir.getFreeSpace() > in.length();
    }

    public static void copy(File inputFile, File outputFile) throws IOException {
        // File.equals compares path names, so only an identical path skips the copy.
        if (inputFile.equals(outputFile)) {
            return;
        }
        // Overwrite is true, so an existing output file is replaced; 8192 is the copy buffer size.
        FilesKt.copyTo(inputFile, outputFile, true, 8192);
    }

    /**
     * A null or missing file is a no-op; results of delete are ignored.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Children are removed first because File.delete only removes an empty directory.
            for (File child : files) {
                delete(child);
            }
            file.delete();
        }
    }

    /**
     * Clears the editing, encoded and converted folders; the un_upload and cache folders are left
     * in place.
     */
    public static void deleteEditingDirFiles(Context context) {
        FileUtils.delete(FileUtils.getEditingDir(context));
        FileUtils.delete(FileUtils.getEncodedDir     (context));
        FileUtils.delete(FileUtils.getConvertedDir   (context));
    }

    /**
     * アップロードする前のファイルを出力するフォルダを取得する。
     * @return アップロード前のファイルを置くフォルダ
     */
    public static File getUnUploadDir(Context context) {
        return getFileVideoEditChildDir(context, "un_upload");
    }

    /**
     * 変換して出力したファイルを格納するフォルダを取得する。
     * @return 変換後のファイルを置くフォルダ
     */
    public static File getConvertedDir(Context context) {
        return getFileVideoEditChildDir(context, "converted");
    }

    /**
     * 編集中のファイルを格納するフォルダを取得する。
     * @return 編集中のファイルを置くフォルダ
     */
    public static File getEditingDir(Context context) {
        return getFileVideoEditChildDir(context, "editing");
    }

    public static File getEditingBaseVideoFile(Context context) {
        // A fixed path inside the editing folder, so every call names the same file, and
        // deleteEditingDirFiles removes it.
        return new File(FileUtils.getEditingDir(context), "base_video.mp4");
    }

    /**
     * ダウンロードしたファイルを格納するフォルダを取得する。
     * @return ダウンロードしたファイルを置くフォルダ
     */
    public static File getDownloadedDir(Context context) {
        // Lives in the cache directory, which Android may clear when storage is low.
        return getCacheVideoEditChildDir(context, "downloaded");
    }

    public static File getEncodedDir(Context context) {
        return getFileVideoEditChildDir(context, "encoded");
    }

    /**
     * Return a file path from the ContentProvider
     */
    public static String getFilePathFromContent(Context context, Uri uri) {
        // Queries with no selection, so the Uri alone decides the row.
        return getFilePathFromContentProvider(context, uri , null, null);
    }

    public static String getFilePathFromContentProvider(Context context, Uri uri, String selection, String[] selectionArgs) {

        String fileUrl = null;
        Cursor cursor = null;

        // Only the DATA column is requested, holding the file path.
        String[] project = {
                MediaStore.Video.Media.DATA
        };

        try {
            cursor = context.getContentResolver().query(uri, project, selection, selectionArgs, null);

            // Returns null when the query yields no cursor, no rows or no such column. Only the
            // first row is read, and the cursor is always closed in finally.
            if(cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(project[0]);
                if (column_index >= 0) {
                    fileUrl = cursor.getString(column_index);
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileUrl;
    }
    // キャッシュ
    public static File getCacheVideoEditChildDir(Context context, String dirName) {
        // mkdir makes one level only, so the video_edit parent is created before the child. An
        // existing folder is left as it is.
        File cache = context.getCacheDir();

        File videoEditParent = new File(cache, "video_edit");
        videoEditParent.mkdir();
        File childDir = new File(videoEditParent, dirName);
        childDir.mkdir();

        return childDir;
    }

    public static File getFileVideoEditChildDir(Context context, String dirName) {
        // Same layout as the cache version but under the internal files directory, which is not
        // cleared as cache.
        File internal = context.getFilesDir();
        File videoEditParent = new File(internal, "video_edit");
        videoEditParent.mkdir();
        File childDir = new File(videoEditParent, dirName);
        childDir.mkdir();

        return childDir;
    }

    public static File getImageCacheDir(Context context) {
        File internal = context.getFilesDir();
        File dir = new File(internal, "images");
        // Unlike the video_edit getters, mkdir runs only when the folder is missing.
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File getMarkedImageTempDir(Context context) {
        File internal = context.getFilesDir();
        File dir = new File(internal, "marked_images");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static String getOutputTrimmingVideoFilePath(Context context) {
        // Only the path is built; the file itself is not created in the video_trim folder.
        return new File(FileUtils.getVideoTrimTempDir(context), FileUtils.getUniqueFileName(Extension.MP4)).getPath();
    }

    public static String getProfileImageFileDirPath(Context context) {
        // Uses mkdirs, so missing parents are created too. The returned image path is not created
        // here.
        String path = context.getFilesDir() + File.separator + "profile";
        File dir = new File(path);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "profile_image.png");
        return file.getPath();
    }

    public static File getSnapshotTempDir(Context context) {
        File cache = context.getCacheDir();
        File dir = new File(cache, "temp");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File getVideoTrimTempDir(Context context) {
        File cache = context.getCacheDir();
        File dir = new File(cache, "video_trim");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static String getUniqueFileName(Extension extension) {
        Calendar calendar = Calendar.getInstance();
        // Produces a 17-digit local timestamp to the millisecond plus the extension, with hours
        // counted 1 to 24 by kk. Two calls in the same millisecond give the same name.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmssSSS", Locale.ENGLISH);
        return sdf.format(calendar.getTime()) + extension.getString();
    }
    public static String getUniqueName() {
        Calendar calendar = Calendar.getInstance();
        // Takes no extension and always appends .mp4.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddkkmmssSSSS", Locale.ENGLISH);
        return sdf.format(calendar.getTime()) + ".mp4";
    }

}
