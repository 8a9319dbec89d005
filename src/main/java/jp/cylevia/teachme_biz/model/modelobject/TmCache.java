/*
 * Describes one locally cached file: its server file id, type, URL, local path, extension, size
 * and temporary flag, the content and step family ids it belongs to, and its creation and cache
 * times. Each time can be set from a Date, from a UTC string in the pattern
 * yyyy-MM-dd'T'HH:mm:ss'Z', or from epoch milliseconds. It is read back as a Date or as a
 * yyyy/MM/dd HH:mm display string. The temporary flag also has an int form in which 1 means true,
 * and toString returns the file URL.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.util.TimeZone;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class TmCache implements Serializable {
    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;
    
    /** ファイルを判定する定数*/
    public static final String FILE_TYPE_VIDEO = "video";
    /** ファイルを判定する定数*/
    public static final String FILE_TYPE_IMAGE = "image";
    /** ファイルを判定する定数*/
    public static final String FILE_TYPE_JSON = "json";
    /** ファイルを判定する定数*/
    public static final String FILE_TYPE_AUDIO = "audio";
    /** ファイルを判定する定数*/
    public static final String FILE_TYPE_DOCUMENT = "doc";
    
    /** ローカルID */
    private int mLocalId;

    /** ID(API) */
    private int mFileId = 0;

    /** ファイルタイプ */
    private String mFileType = "";

    /** ファイルURL */
    private String mFileUrl = "";

    /** 作成日時 */
    private Date mCreateDatetime;

    /** ファイルパス */
    private String mLocalFilePath = "";
    /** ファイルPATH */
    private String mLocalFilePathName = "";


    /** ファイルの拡張子 */
    private String mFileExtension = "";

    /** 一時ファイルか正式ファイルか判定*/
    private boolean mIsTemporary = false;

    /** ファイルサイズ */
    private int mFileSize = 0;

    /** 紐づくコンテンツID */
    private int mContentFamilyId = -1;

    /** 紐づくステップID */

    private int mStepFamilyId = -1;
    
    /** キャッシュ日時*/
    private Date mCacheDatetime;

    /**
     * @return the fileId
     */
    public int getFileId() {
        return mFileId;
    }

    /**
     * @param fileId セットする fileId
     */
    public void setFileId(int fileId) {
        this.mFileId = fileId;
    }

    /**
     * @return the ローカルID
     */
    public int getLocalId() {
        return mLocalId;
    }

    /**
     * @param localId セットする ローカルID
     */
    public void setLocalId(int localId) {
        this.mLocalId = localId;
    }

    /**
     * @return the fileType
     */
    public String getFileType() {
        return mFileType;
    }

    /**
     * @param fileType セットする fileType
     */
    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }

    /**
     * @return the mCacheDatetime
     */
    public Date getCacheDatetime() {
        return mCacheDatetime;
    }

    /**
     * @param currentDateTime セットする currentDateTime
     */
    public void setCacheDatetime(String currentDateTime) {
        if (currentDateTime != null && currentDateTime.length() != 0) {
            // A new formatter is built on each call and set to UTC, so the time is read as UTC. A
            // null or empty string keeps the old value, and a string that fails to parse is only
            // logged, which also keeps the old value.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                mCacheDatetime = sdf.parse(currentDateTime);
            } catch (ParseException e) {
                LogUtil.stackTrace(e);
            }
        }
    }

    /**
     * @param cacheDateTime セットする cacheDateTime
     */
    public void setCacheDatetime(Date cacheDateTime) {
        this.mCacheDatetime = cacheDateTime;
    }

    /**
     * キャッシュ日時 (エポックミリ秒)
     * @param cacheDateTime セットする cacheDateTime
     */
    public void setCacheDatetime(Long cacheDateTime) {
        if (null == cacheDateTime) {
            return;
        }

        // Reuses the current Date object when there is one and changes its time in place, so a
        // Date passed earlier to setCacheDatetime(Date) changes too; a null argument changes
        // nothing.
        if (null == mCacheDatetime) {
            this.mCacheDatetime = new Date();
        }
        mCacheDatetime.setTime(cacheDateTime);
    }

    /**
     * キャッシュ日時の表示用文字列.
     * @return date
     */
    public String getCacheDateTimeString() {
        // Formats in the JVM's default time zone, not UTC, and drops the seconds; with no cache
        // time the result is the empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (mCacheDatetime != null) {
            return sdf.format(mCacheDatetime);
        }
        return "";
    }

    /**
     * @return the fileUrl
     */
    public String getFileUrl() {
        return mFileUrl;
    }

    /**
     * @param fileUrl セットする fileUrl
     */
    public void setFileUrl(String fileUrl) {
        this.mFileUrl = fileUrl;
    }

    /**
     * @return the fileSize
     */
    public int getFileSize() {
        return mFileSize;
    }

    /**
     * @param size セットする size
     */
    public void setFileSize(int size) {
        this.mFileSize = size;
    }

    /**
     * @return the fileExtension
     */
    public String getFileExtension() {
        return mFileExtension;
    }

    /**
     * @param extension セットする extension
     */
    public void setFileExtension(String extension) {
        this.mFileExtension = extension;
    }

    /**
     * @return the localFilePath
     */
    public String getLocalFilePath() {
        // Reads mLocalFilePathName, the field that setLocalFilePath writes.
        return mLocalFilePathName;
    }

    /**
     * ローカルパス設定します.
     * @param localfilePath
     */
    public void setLocalFilePath(String localfilePath) {
        this.mLocalFilePathName = localfilePath;
    }

    /**
     * @return the 一時ファイル判定
     */
    public int isTemporaryInt() {
        // Gives 1 for temporary and 0 otherwise, the encoding that setIsTemporary(int) reads back.
        if (this.mIsTemporary) {
            return 1;
        }
        return 0;
    }


    /**
     * @return the 一時ファイル判定
     */
    public boolean isTemporary() {
        return this.mIsTemporary;
    }

    /**
     * @param isTemporary セットする 一時ファイル判定
     */
    public void setIsTemporary(int isTemporary) {
        // Only exactly 1 means temporary; 0, 2 and -1 all give false.
        if (isTemporary == 1) {
            this.mIsTemporary = true;
        } else {
            this.mIsTemporary = false;
        }
    }

    /**
     * @param isTemporary セットする 一時ファイル判定
     */
    public void setIsTemporary(boolean isTemporary) {
        this.mIsTemporary = isTemporary;
    }

    /**
     * @return the contentFamilyId
     */
    public int getContentFamilyId() {
        return mContentFamilyId;
    }

    /**
     * @param id セットする id
     */
    public void setContentFamilyId(int id) {
        this.mContentFamilyId = id;
    }

    /**
     * @return the stepFamilyId
     */
    public int getStepFamilyId() {
        return mStepFamilyId;
    }

    /**
     * @param id セットする id
     */
    public void setStepFamilyId(int id) {
        this.mStepFamilyId = id;
    }

    /**
     * @return get createDateTime
     */
    public Date getCreateDatetime() {
        return this.mCreateDatetime;
    }

    /**
     * @param paramCreateDateTime セットする createDateTime
     */
    public void setCreateDatetime(Date paramCreateDateTime) {
        this.mCreateDatetime = paramCreateDateTime;
    }

    /**
     * 作成日時 (UTC文字列).
     * @param paramCreateDateTime セットする createDateTime
     */
    public void setCreateDatetime(String paramCreateDateTime) {
        // Parses the same UTC pattern as setCacheDatetime(String) and handles input the same way:
        // null or empty keeps the old value, and a parse failure is logged, not thrown.
        if (paramCreateDateTime != null && paramCreateDateTime.length() != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                mCreateDatetime = sdf.parse(paramCreateDateTime);
            } catch (ParseException e) {
                LogUtil.stackTrace(e);
            }
        }
    }

    /**
     * 作成日時 (エポックミリ秒)
     * @param paramCreateDateTime セットする createDateTime
     */
    public void setCreateDateTime(Long paramCreateDateTime) {
        if (null == paramCreateDateTime) {
            return;
        }

        // The name has a capital T, unlike the other create-time setters; like
        // setCacheDatetime(Long), it changes an existing Date in place.
        if (null == mCreateDatetime) {
            this.mCreateDatetime = new Date();
        }
        mCreateDatetime.setTime(paramCreateDateTime);
    }

    /**
     * 作成日時の表示用文字列.
     * @return date
     */
    public String getCreateDateTimeString() {
        // Uses the same display format and default-zone rule as getCacheDateTimeString.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (mCreateDatetime != null) {
            return sdf.format(mCreateDatetime);
        }
        return "";
    }

    @Override
    public String toString() {
        // Only the URL is shown, so two entries with the same URL print alike.
        return this.mFileUrl;
    }
}
