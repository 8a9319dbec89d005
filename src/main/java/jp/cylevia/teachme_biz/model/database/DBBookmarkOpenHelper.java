/*
 * Stores bookmarks and offline copies of contents, their steps and their links in a local SQLite
 * database, and reads them back as model objects. The helper part creates the four tables on first
 * open and migrates older files step by step; the static methods work on a database the caller has
 * already opened. Saving goes through addBookmarkContent, which updates the bookmark row, then
 * writes links, the content row with its downloaded image, and the step rows. Reading uses
 * getContent, getSteps and getLinks, whose fixed cursor indices must match the column order of the
 * matching query builders. Content, steps and links are tied together by family id and server id
 * rather than by SQLite keys.
 */
package jp.cylevia.teachme_biz.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * ブックマークテーブル作成
 *
 */
@Instrumented
public class DBBookmarkOpenHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper does not open the file here. The first getWritableDatabase or
     * getReadableDatabase call creates bookmark.db through onCreate, or runs onUpgrade when the
     * stored version is lower than DB_VERSION.
     */
    public DBBookmarkOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static final String DB_NAME = "bookmark.db";
    /**
     * Must be raised together with a new oldVersion block in onUpgrade. A device holding version 5
     * runs only the version-6 step, while a new install goes straight through onCreate, so the
     * CREATE statements must already contain every column the upgrades add.
     */
    private static final int DB_VERSION = 6;

    // テーブル名
    private static final String TABLE_BOOKMARK = "bookmark";
    /**
     * The table is named "content", while this constant and CREATE_COURSE use the word course;
     * both refer to the same table.
     */
    private static final String TABLE_COURSE = "content";
    private static final String TABLE_STEP = "step";
    private static final String TABLE_LINK = "link";

    // ブックマークテーブルカラム名
    private static final String KEY_ROWID = "id";
    private static final String KEY_BOOKMARK_THUMBNAIL = "thumbnailImage";
    private static final String KEY_BOOKMARK_THUMBNAIL_URL = "thumbnailImageUrl";
    private static final String KEY_BOOKMARK_TITLE = "title";
    private static final String KEY_BOOKMARK_CONTENT_TITLE = "originTitle";
    private static final String KEY_BOOKMARK_TEXT = "text";
    private static final String KEY_BOOKMARK_CONTENTSID = "contentId";
    private static final String KEY_BOOKMARK_POSITION = "position";
    private static final String KEY_BOOKMARK_CREATE_DATETIME = "createDateTime";
    private static final String KEY_BOOKMARK_UPDATE_DATETIME = "updateDateTime";
    private static final String KEY_BOOKMARK_INDEX = "bookmarkIndex";
    private static final String KEY_BOOKMARK_SYNC_STATUS = "syncStatus";
    private static final String KEY_BOOKMARK_SYNC_DATETIME = "syncDateTime";
    private static final String KEY_BOOKMARK_DELETE_STATUS = "deleteStatus";
    private static final String KEY_BOOKMARK_TYPE = "bookmarkType";
    private static final String KEY_BOOKMARK_OWNER_ID = "ownerId";
    private static final String KEY_BOOKMARK_OWNER_NAME = "ownerName";
    private static final String KEY_BOOKMARK_MANUAL_UPDATE_DATETIME = "manualUpdateDateTime";
    private static final String KEY_BOOKMARK_MANUAL_CACHE_DATETIME = "manualCacheDateTime";

    // カラム定義 （コンテンツテーブル courseTableColumn)
    private static final String KEY_ID = "ROWID";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TEXT = "text";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_IMAGE_ID = "imageId";
    private static final String KEY_IMAGE_THUMBNAIL_URL = "thumbnailImageUrl";
    private static final String KEY_SYNC_STATUS = "syncStatus";
    private static final String KEY_STEP_COUNT = "stepCount";
    private static final String KEY_CONTENT_OWNER_ID = "ownerId";
    private static final String KEY_CREATE_DATE = "createDateTime";
    private static final String KEY_UPDATE_DATE = "updateDateTime";
    private static final String KEY_CONTENT_UPDATE = "contentUpdateDateTime";
    private static final String KEY_PUBLISH_STATUS = "publishStatus";
    /**
     * Holds the server id of a content. Several constants share the name "id" (bookmark id, link
     * id), so the table in each query decides which column is meant. No table declares an INTEGER
     * PRIMARY KEY, so the local row id read by the select builders comes from SQLite's implicit
     * ROWID.
     */
    private static final String KEY_CONTENT_ID = "id";
    private static final String KEY_CONTENT_FAMILY_ID = "familyId";
    private static final String KEY_DELETE_FLG = "deleteStatus";
    private static final String KEY_SUB_FOLDER = "category";
    private static final String KEY_TAG = "tag";
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_EVENT_ID = "EventId";
    private static final String KEY_EVENT_NAME = "eventName";
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_VIDEO_FORMAT_ID = "videoFormatId";
    private static final String KEY_VIDEO_URL = "videoUrl";
    private static final String KEY_AUDIO_ID = "audioId";
    private static final String KEY_AUDIO_FORMAT_ID = "audioFormatId";
    private static final String KEY_AUDIO_URL = "audioUrl";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_CONTENT_ADDRESS = "address";

    // カラム定義 （ステップテーブル stepTableColumn)
    private static final String KEY_STEP_CONTENTROWID = "contentRowId";
    private static final String KEY_STEPINDEX = "stepIndex";
    private static final String KEY_STEP_OWNER_ID = "ownerId";
    /**
     * In the step table this column holds the parent content's family id, not its server id.
     * addSteps fills it from teachmeContent.getFamilyId(), and deleteContents and
     * getSelectStepsQuery filter on it with a family id.
     */
    private static final String KEY_CONTENTID = "contentId";

    // リンクテーブルカラム名
    private static final String KEY_LINK_ID = "id";
    /**
     * content_id and step_id hold the owner's server id. addLinks writes -1 into the pair that
     * does not apply, so a content link has step_id -1 and a step link has content_id -1.
     */
    private static final String KEY_LINK_CONTENT_ROW_ID = "content_id";
    private static final String KEY_LINK_STEP_ROW_ID = "step_id";
    private static final String KEY_LINK_INDEX = "position";
    private static final String KEY_LINK_OWNER_ID = "owner_id";
    private static final String KEY_LINK_TARGET_LINK_ID = "target_id";
    private static final String KEY_LINK_TITLE = "title";
    private static final String KEY_LINK_URL = "url";
    private static final String KEY_LINK_ATTACHMENT_TITLE = "origin_title";
    private static final String KEY_LINK_ATTACHMENT_TEXT = "text";
    private static final String KEY_LINK_IMAGE_ID = "image_id";
    private static final String KEY_LINK_THUMBNAIL_IMAGE = "thumbnail_image";
    private static final String KEY_LINK_THUMBNAIL_URL = "thumbnail_url";
    /**
     * The local ids are written by addLinks but are not among the columns getLinks selects.
     */
    private static final String KEY_LINK_CONTENT_LOCAL_ID = "local_content_id";
    private static final String KEY_LINK_STEP_LOCAL_ID = "local_step_id";

    /**
     * Column set for a new install. The type and owner columns, and the two manual date columns,
     * are also added by onUpgrade for older files, so a change here needs a matching upgrade step.
     * The id column is a plain INTEGER with no key or uniqueness, so the same bookmark id can be
     * inserted twice.
     */
    private static final String CREATE_BOOKMARK = "CREATE TABLE " + TABLE_BOOKMARK + "("
            + KEY_ROWID + " INTEGER,"
            + KEY_BOOKMARK_THUMBNAIL + " BLOB,"
            + KEY_BOOKMARK_THUMBNAIL_URL + " TEXT,"
            + KEY_BOOKMARK_TITLE + " TEXT,"
            + KEY_BOOKMARK_CONTENT_TITLE + " TEXT,"
            + KEY_BOOKMARK_TEXT + " TEXT,"
            + KEY_BOOKMARK_CONTENTSID + " INTEGER,"
            + KEY_BOOKMARK_POSITION + " INTEGER,"
            + KEY_BOOKMARK_CREATE_DATETIME + " TEXT,"
            + KEY_BOOKMARK_UPDATE_DATETIME + " TEXT,"
            + KEY_BOOKMARK_INDEX + " INTEGER,"
            + KEY_BOOKMARK_SYNC_STATUS + " INTEGER,"
            + KEY_BOOKMARK_SYNC_DATETIME + " TEXT,"
            + KEY_BOOKMARK_DELETE_STATUS + " INTEGER, "
            + KEY_BOOKMARK_TYPE + " INTEGER, "
            + KEY_BOOKMARK_OWNER_ID + " INTEGER, "
            + KEY_BOOKMARK_OWNER_NAME + " TEXT,"
            + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME + " TEXT,"
            + KEY_BOOKMARK_MANUAL_CACHE_DATETIME + " TEXT"
            + ");";

    /**
     * Kept as one literal, so new columns must be typed here by hand and spelled as in the KEY_
     * constants. The room, event, video, audio and address columns are already part of it, which
     * is why onCreate needs no ALTER TABLE. INTEGER columns with DEFAULT -1 read back as -1 when
     * an insert leaves them out.
     */
    private static final String CREATE_COURSE = "CREATE TABLE content (contentIndex INTEGER,cloneBaseId INTEGER,id INTEGER,anonymousIndex TEXT,type INTEGER,language TEXT,familyId INTEGER,parentId INTEGER,createDevice TEXT ,updateDevice TEXT ,ownerId INTEGER,ownerName TEXT ,updateAuth TEXT, editorsCount INTEGER,createDateTime TEXT, updateDateTime TEXT ,firstPublishDateTime TEXT ,lastPublishDateTime TEXT ,contentUpdateDateTime TEXT ,syncDateTime TEXT, evidenceDateTime TEXT, publishGroup INTEGER,syncStatus INTEGER,publishStatus INTEGER,deleteStatus INTEGER,localCache INTEGER,category INTEGER,significanceFlagIndex INTEGER,title TEXT ,text TEXT ,tag TEXT ,position INTEGER ,necessaryTime TEXT ,necessaryCost INTEGER,necessaryCostUnitIndex INTEGER,stepCount INTEGER,imageId INTEGER,image BLOB,imageUrl TEXT, middleSizeImage BLOB,middleSizeImageUrl TEXT ,marking TEXT, modifiedImage BLOB,modifiedImageUrl TEXT, thumbnailImage BLOB,thumbnailImageUrl TEXT ,latitude TEXT, longitude TEXT, room_id INTEGER DEFAULT -1, EventId INTEGER DEFAULT -1, eventName TEXT, videoId INTEGER DEFAULT -1, videoFormatId INTEGER DEFAULT -1, videoUrl TEXT, audioId INTEGER DEFAULT -1, audioFormatId INTEGER DEFAULT -1, audioUrl TEXT, address TEXT);";

    /**
     * Like CREATE_COURSE, a literal that must stay in step with the KEY_ constants and the step
     * upgrades. The thumbnail blob here is named thumbImage, not thumbnailImage as in the content
     * table, and addSteps does not write it.
     */
    private static final String CREATE_STEP = "CREATE TABLE step (familyId INTEGER,id INTEGER,anonymousIndex TEXT,cloneBaseId INTEGER,parentId INTEGER,contentRowId INTEGER,stepIndex INTEGER,type INTEGER,position INTEGER,createDevice INTEGER,updateDevice INTEGER,language TEXT,ownerId INTEGER,ownerName TEXT,updateAuth TEXT,editorsCount INTEGER,createDateTime TEXT,updateDateTime TEXT,firstPublisDateTime TEXT,lastPublisDateTime TEXT,contentUpdateDateTime TEXT,syncDateTime TEXT,evidenceDateTime TEXT,publishGroup INTEGER,syncStatus INTEGER,publishStatus INTEGER,deleteStatus INTEGER,localCache INTEGER,category INTEGER,significanceFlagIndex INTEGER,title TEXT,text TEXT,tag TEXT,necessaryTime TEXT,necessaryCost INTEGER,necessaryCostUnitIndex INTEGER,imageId INTEGER,image BLOB,imageUrl TEXT,middleSizeImage BLOB,middleSizeImageUrl TEXT,marking TEXT,modifiedImage BLOB,modifiedImageUrl TEXT,thumbImage BLOB,thumbnailImageUrl TEXT,latitude TEXT,longitude TEXT,contentId INTEGER, videoId INTEGER DEFAULT -1, videoFormatId INTEGER DEFAULT -1, videoUrl TEXT, audioId INTEGER DEFAULT -1, audioFormatId INTEGER DEFAULT -1, audioUrl TEXT, address TEXT);";

    /**
     * Also run by onUpgrade for files older than version 4, so the same statement creates the
     * table on both paths.
     */
    private static final String CREATE_LINKS = "CREATE TABLE " + TABLE_LINK + " ("
            + KEY_LINK_ID + " INTEGER,"
            + KEY_LINK_CONTENT_ROW_ID + " INTEGER,"
            + KEY_LINK_STEP_ROW_ID + " INTEGER,"
            + KEY_LINK_INDEX + " INTEGER,"
            + KEY_LINK_OWNER_ID + " INTEGER,"
            + KEY_LINK_TARGET_LINK_ID + " INTEGER,"
            + KEY_LINK_ATTACHMENT_TITLE + " TEXT,"
            + KEY_LINK_URL + " TEXT,"
            + KEY_LINK_TITLE + " TEXT,"
            + KEY_LINK_ATTACHMENT_TEXT + " TEXT,"
            + KEY_LINK_IMAGE_ID + " INTEGER,"
            + KEY_LINK_THUMBNAIL_IMAGE + " BLOB,"
            + KEY_LINK_THUMBNAIL_URL + " TEXT,"
            + KEY_LINK_CONTENT_LOCAL_ID + " INTEGER,"
            + KEY_LINK_STEP_LOCAL_ID + " INTEGER"
            + ");";

    /**
     * Runs once, when the file does not exist yet, and creates all four tables inside the
     * transaction SQLiteOpenHelper opens around onCreate. If one statement fails, none of the
     * tables remain.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The parameter is typed SQLiteDatabase, so this test holds for any non-null argument and
        // each statement below goes through SQLiteInstrumentation.execSQL. The same pattern recurs
        // in every method here that checks instanceof.
        boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
        if (!isSQLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_BOOKMARK);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_BOOKMARK);
        }
        if (!isSQLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_COURSE);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_COURSE);
        }
        if (!isSQLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_STEP);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_STEP);
        }
        if (!isSQLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_LINKS);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_LINKS);
        }
    }

    /**
     * Each block tests oldVersion on its own and the blocks run in ascending order, so an old file
     * passes through every later step. Example: oldVersion 3 skips the first two blocks, then
     * creates the link table, adds the two manual date columns and adds address to content and
     * step, ending at version 6. newVersion is not read, so the last block must match DB_VERSION.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Brings version-1 files up to the media and room/event columns that CREATE_COURSE and
        // CREATE_STEP already contain. ADD COLUMN with DEFAULT -1 fills existing rows with -1; the
        // added TEXT columns stay NULL.
        if (oldVersion < 2) {
            boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_ROOM_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_ROOM_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_EVENT_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_EVENT_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_EVENT_NAME + " TEXT" + ";");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_EVENT_NAME + " TEXT" + ";");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_FORMAT_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_FORMAT_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_URL + " TEXT" + ";");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_VIDEO_URL + " TEXT" + ";");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_FORMAT_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_FORMAT_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_URL + " TEXT" + ";");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_AUDIO_URL + " TEXT" + ";");
            }
            // The step table gets the same video and audio columns, but not room_id, EventId or
            // eventName, matching CREATE_STEP.
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_FORMAT_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_FORMAT_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_URL + " TEXT" + ";");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_VIDEO_URL + " TEXT" + ";");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_FORMAT_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_FORMAT_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_URL + " TEXT" + ";");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_AUDIO_URL + " TEXT" + ";");
            }
        }
        // Existing bookmarks become type 0 and owner -1, and their ownerName is NULL. That is why
        // getBookmarkObject checks isNull before reading it.
        if (oldVersion < 3) {
            boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_TYPE + " INTEGER DEFAULT 0;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_TYPE + " INTEGER DEFAULT 0;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_OWNER_ID + " INTEGER DEFAULT -1;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_OWNER_ID + " INTEGER DEFAULT -1;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_OWNER_NAME + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_OWNER_NAME + " TEXT;");
            }
        }
        // Adds the link table for files from before version 4; new installs already get it from
        // onCreate.
        if (oldVersion < 4) {
            boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL(CREATE_LINKS);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_LINKS);
            }
        }
        // The two manual date columns start as NULL for existing bookmarks, and getBookmarkObject
        // leaves those dates unset in that case.
        if (oldVersion < 5) {
            boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME + " TEXT;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_MANUAL_CACHE_DATETIME + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_BOOKMARK + " ADD COLUMN " + KEY_BOOKMARK_MANUAL_CACHE_DATETIME + " TEXT;");
            }
        }
        // Address comes last in both select builders and is read by column name in
        // getContentObject and getSteps.
        if (oldVersion < 6) {
            boolean isSQLiteDatabase = sqLiteDatabase instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_CONTENT_ADDRESS + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_COURSE + " ADD COLUMN " + KEY_CONTENT_ADDRESS + " TEXT;");
            }
            if (!isSQLiteDatabase) {
                sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_CONTENT_ADDRESS + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + TABLE_STEP + " ADD COLUMN " + KEY_CONTENT_ADDRESS + " TEXT;");
            }
        }
    }

    /**
     * 選択したコンテンツ情報をブックマークDBに保存する
     *
     * @throws IOException
     */
    public static void addBookmarkContent(SQLiteDatabase db, BookmarkContents bookmarkContentParam, List<ContentsElement> contentsElementList) throws IOException {
        // Stamps the bookmark with the current time as its manual cache time before writing.
        // execBookmarkUpdate only changes a row whose id already matches, so the bookmark must
        // first have been inserted with execBookmarkInsert. Passing null as the bitmap keeps the
        // stored thumbnail blob.
        bookmarkContentParam.setManualCacheDatetime(new Date(System.currentTimeMillis()));
        execBookmarkUpdate(db, bookmarkContentParam, null);
        addBookmarkContent(db, contentsElementList);
    }

    /**
     * 追加されたコンテンツおよびステップをDBに追加する
     *
     */
    public static void addBookmarkContent(SQLiteDatabase db, List<ContentsElement> dataList) throws IOException {
        // The links of every element, including the content's own, are written before the content
        // row exists. addLinks keys them by each element's own id, not by a row id from the
        // inserts below.
        for (ContentsElement elem : dataList) {
            addLinks(db, elem);
        }
        // The list must start with a TeachmeContents followed only by ContentsStep elements. An
        // empty list throws at get(0), and a wrong first type throws ClassCastException after the
        // links have already been inserted.
        TeachmeContents content = (TeachmeContents) dataList.get(0);
        // Unlike the step images in addSteps, the content image is stored without a resize step.
        byte[] imageData = ImageUtil.getBinary(ImageUtil.downloadImage(content.getImage().getUrl()));
        addContents(db, content, imageData);
        // Removes the content from the caller's list, so afterwards the list holds only steps; a
        // caller that reuses the list sees it one element shorter.
        dataList.remove(0);
        // addSteps receives the content only to read its family id.
        addSteps(db, content, dataList);
    }

    /**
     * コンテンツ一件追加
     *
     */
    public static int addContents(SQLiteDatabase db, TeachmeContents teachmeContent, byte[] imageData) {
        // Builds one content row from the model. The return value is the new SQLite row id
        // narrowed to int, or -1 when the insert fails.
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, teachmeContent.getTitle());
        values.put(KEY_TEXT, teachmeContent.getText());
        values.put(KEY_SYNC_STATUS, teachmeContent.getSyncStatus().getValue());
        values.put(KEY_CONTENT_OWNER_ID, teachmeContent.getOwnerId());
        values.put(KEY_CREATE_DATE, TMDateUtil.getInstance().format(teachmeContent.getCreateDate()));
        values.put(KEY_UPDATE_DATE, TMDateUtil.getInstance().format(teachmeContent.getUpdateDate()));
        values.put(KEY_CONTENT_UPDATE, TMDateUtil.getInstance().format(teachmeContent.getContentUpdateDate()));
        values.put(KEY_PUBLISH_STATUS, teachmeContent.getPublishStatus().getCode());
        values.put(KEY_CONTENT_ID, teachmeContent.getId());
        values.put(KEY_CONTENT_FAMILY_ID, teachmeContent.getFamilyId());
        values.put(KEY_STEP_COUNT, teachmeContent.getStepCount());

        // getImage, getVideo and getAudio must be non-null, and so must the video and audio
        // formats; a null here throws NullPointerException before anything is inserted.
        values.put(KEY_IMAGE_ID, teachmeContent.getImage().getId());
        values.put(KEY_IMAGE_URL, teachmeContent.getImage().getUrl());
        values.put(KEY_IMAGE_THUMBNAIL_URL, teachmeContent.getImage().getThumbnailUrl());

        // New offline rows always start with deleteStatus 0.
        values.put(KEY_DELETE_FLG, 0);
        values.put(KEY_SUB_FOLDER, teachmeContent.getSubFolderId());
        values.put(KEY_TAG, teachmeContent.getTags());

        values.put(KEY_ROOM_ID, teachmeContent.getRoomId());
        values.put(KEY_EVENT_ID, teachmeContent.getEventId());


        values.put(KEY_VIDEO_ID, teachmeContent.getVideo().getId());
        values.put(KEY_VIDEO_FORMAT_ID, teachmeContent.getVideo().getVideoFormat().getValue());
        values.put(KEY_VIDEO_URL, teachmeContent.getVideo().getUrl());


        values.put(KEY_AUDIO_ID, teachmeContent.getAudio().getId());
        values.put(KEY_AUDIO_FORMAT_ID, teachmeContent.getAudio().getFormat().getValue());
        values.put(KEY_AUDIO_URL, teachmeContent.getAudio().getUrl());

        // imageData may be null; ContentValues then stores NULL in the image column.
        values.put(KEY_IMAGE, imageData);

        if (teachmeContent.getLocation() != null) {
            values.put(KEY_LATITUDE, teachmeContent.getLocation().getLatitude());
            values.put(KEY_LONGITUDE, teachmeContent.getLocation().getLongitude());
        } else {
            // Without a location, both columns get Integer.MAX_VALUE (2147483647) as a number
            // instead of NULL.
            values.put(KEY_LATITUDE, Integer.MAX_VALUE);
            values.put(KEY_LONGITUDE, Integer.MAX_VALUE);
        }

        values.put(KEY_CONTENT_ADDRESS, teachmeContent.getAddress());

        // insert, unlike insertOrThrow, returns -1 on an SQL error instead of throwing. The cast
        // to int keeps that -1 and truncates only row ids above Integer.MAX_VALUE.
        return (int) (!(db instanceof SQLiteDatabase) ? db.insert(TABLE_COURSE, null, values) : SQLiteInstrumentation.insert(db, TABLE_COURSE, null, values));
    }

    /**
     * ステップ複数件追加
     *
     */
    public static void addSteps(SQLiteDatabase db, TeachmeContents teachmeContent,
                                List<ContentsElement> stepArray) {

        // Each step is inserted on its own. Without a transaction opened by the caller, a failure
        // midway leaves the earlier steps in the table.
        for (ContentsElement contentElement : stepArray) {
            ContentValues values = new ContentValues();
            // Every element must be a ContentsStep; otherwise ClassCastException is thrown after
            // any earlier steps were inserted.
            ContentsStep step = (ContentsStep) contentElement;
            values.put(KEY_TITLE, step.getTitle());
            values.put(KEY_TEXT, step.getText());
            values.put(KEY_IMAGE_URL, step.getImage().getUrl());
            values.put(KEY_SYNC_STATUS, step.getSyncStatus().getValue());
            // contentRowId comes from the step's own content local id, while contentId below gets
            // the parent's family id. getSteps filters by contentId.
            values.put(KEY_STEP_CONTENTROWID, step.getContentLocalId());
            values.put(KEY_STEPINDEX, step.getStepIndex());
            values.put(KEY_STEP_OWNER_ID, step.getOwnerId());
            values.put(KEY_CREATE_DATE, TMDateUtil.getInstance().format(step.getCreateDate()));
            values.put(KEY_UPDATE_DATE, TMDateUtil.getInstance().format(step.getUpdateDate()));
            values.put(KEY_CONTENT_UPDATE, TMDateUtil.getInstance().format(step.getContentUpdateDate()));
            values.put(KEY_IMAGE_ID, step.getImage().getId());
            values.put(KEY_IMAGE_THUMBNAIL_URL, step.getImage().getThumbnailUrl());
            values.put(KEY_CONTENT_FAMILY_ID, step.getFamilyId());
            values.put(KEY_DELETE_FLG, 0);
            values.put(KEY_CONTENT_ID, step.getId());

            // The step image is downloaded, resized to ImageUtil.ImageSize.UPLOAD_MAX and encoded
            // once per step, so a content with n steps makes n downloadImage calls here, plus
            // those made in addLinks.
            byte[] imageData = ImageUtil.getBinary(ImageUtil.resize(ImageUtil.ImageSize.UPLOAD_MAX, false,
                    ImageUtil.downloadImage(step.getImage().getUrl())));

            values.put(KEY_IMAGE, imageData);
            // Ties the step to its content by family id; deleteContents and getSelectStepsQuery
            // rely on this value.
            values.put(KEY_CONTENTID, teachmeContent.getFamilyId());

            values.put(KEY_VIDEO_ID, step.getVideo().getId());
            values.put(KEY_VIDEO_FORMAT_ID, step.getVideo().getVideoFormat().getValue());
            values.put(KEY_VIDEO_URL, step.getVideo().getUrl());


            values.put(KEY_AUDIO_ID, step.getAudio().getId());
            values.put(KEY_AUDIO_FORMAT_ID, step.getAudio().getFormat().getValue());
            values.put(KEY_AUDIO_URL, step.getAudio().getUrl());

            // Uses the same no-location value as addContents: both coordinates become
            // Integer.MAX_VALUE.
            if (contentElement.getLocation() != null) {
                values.put(KEY_LATITUDE, contentElement.getLocation().getLatitude());
                values.put(KEY_LONGITUDE, contentElement.getLocation().getLongitude());
            } else {
                values.put(KEY_LATITUDE, Integer.MAX_VALUE);
                values.put(KEY_LONGITUDE, Integer.MAX_VALUE);
            }

            values.put(KEY_CONTENT_ADDRESS, step.getAddress());

            if (!(db instanceof SQLiteDatabase)) {
                db.insert(TABLE_STEP, null, values);
            } else {
                SQLiteInstrumentation.insert(db, TABLE_STEP, null, values);
            }
        }
    }

    /**
     * コンテンツデータをデータベースから削除
     *
     */
    public static void deleteContents(SQLiteDatabase db, int familyIdParam) {

        // Order matters. The two link deletes find their rows through sub-selects on content and
        // step, so they must run before those rows are removed; otherwise the links would stay
        // behind with nothing left to select them by. Example: familyId 42 gives "content_id IN
        // (SELECT id FROM content WHERE familyId = 42)".
        String strEx = "content_id IN (SELECT id FROM " + TABLE_COURSE + " WHERE " + KEY_CONTENT_FAMILY_ID
                + " = " + Integer.toString(familyIdParam) + ")";
        boolean isSQLiteDatabase = db instanceof SQLiteDatabase;
        if (!isSQLiteDatabase) {
            db.delete(TABLE_LINK, strEx, null);
        } else {
            SQLiteInstrumentation.delete(db, TABLE_LINK, strEx, null);
        }
        // Step links are found through the step table's contentId, which holds the parent's family
        // id set by addSteps, and through the step's server id stored in step_id.
        strEx = "step_id IN (SELECT id FROM " + TABLE_STEP + " WHERE " + KEY_CONTENTID
                + " = " + Integer.toString(familyIdParam) + ")";
        if (!isSQLiteDatabase) {
            db.delete(TABLE_LINK, strEx, null);
        } else {
            SQLiteInstrumentation.delete(db, TABLE_LINK, strEx, null);
        }
        // The steps themselves go next and the content rows last. Every row sharing the family id
        // is removed, not just one.
        strEx = KEY_CONTENTID + "=" + Integer.toString(familyIdParam);
        if (!isSQLiteDatabase) {
            db.delete(TABLE_STEP, strEx, null);
        } else {
            SQLiteInstrumentation.delete(db, TABLE_STEP, strEx, null);
        }
        strEx = KEY_CONTENT_FAMILY_ID + "=" + Integer.toString(familyIdParam);
        if (!isSQLiteDatabase) {
            db.delete(TABLE_COURSE, strEx, null);
        } else {
            SQLiteInstrumentation.delete(db, TABLE_COURSE, strEx, null);
        }
    }

    /**
     * 引数のfamilyIdと一致するTeachmeContentを返す
     *
     */
    public static TeachmeContents getContent(SQLiteDatabase db, int familyIdParam) {

        Cursor cursor = null;
        TeachmeContents teachmeContent = null;
        try {
            // The WHERE clause is built by getSelectContentsQuery, whose column order
            // getContentObject depends on.
            String strEx = getSelectContentsQuery(familyIdParam);
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(strEx, null);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(db, strEx, null);
            }

            // moveToFirst positions the cursor before the count check. When several rows share the
            // family id, only the first becomes an object.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                teachmeContent = getContentObject(cursor);
                // Links are looked up by the content's server id (column 13), not by the family id
                // used to find the row.
                teachmeContent.setLinks(getLinks(db, teachmeContent));
            }
        } catch (Exception e) {
            // Any failure in the query or the mapping is logged and reported as null. That is the
            // same result as when no row matches, so callers cannot tell the two apart.
            LogUtil.stackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return teachmeContent;
    }

    /**
     * 引数のcontentIdと一致するコンテンツの更新日付を返す
     *
     * @return コンテンツ更新日付 (Date型)
     */
    public static Date getContentLastUpdate(SQLiteDatabase db, int contentId) {
        Cursor cursor = null;
        Date date;
        try {
            // The value is compared with familyId, not with the id column, and the date read is
            // the contentUpdateDateTime of the first matching row.
            String selectQuery = "SELECT " + KEY_CONTENT_UPDATE + " FROM " + TABLE_COURSE + " WHERE " + KEY_CONTENT_FAMILY_ID
                    + " = " + Integer.toString(contentId);
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(selectQuery, null);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(db, selectQuery, null);
            }
            // moveToFirst returns false when there are no rows, and the method falls through to
            // return null. An exception from the query or the parse is logged and also gives null.
            if (cursor.moveToFirst()) {
                date = TMDateUtil.getInstance().parse(cursor.getString(0));
                return date;
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 引数のcontentIdに含まれるステップをリスト形式で返す
     *
     * @return ContentsStep オブジェクトリスト
     */
    public static List<ContentsElement> getSteps(SQLiteDatabase db, int contentId) {
        List<ContentsElement> result = new ArrayList<ContentsElement>();
        // The filter is on the step table's contentId column, which holds the parent's family id,
        // so callers pass a family id here. Rows come back ordered by stepIndex.
        String selectQuery = getSelectStepsQuery(contentId);
        Cursor cursor = null;

        // The query runs outside the try, so an exception from it reaches the caller. The finally
        // block only closes a cursor that was actually obtained.
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(selectQuery, null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, selectQuery, null);
        }

        try {
        // The fixed indices follow the column order of getSelectStepsQuery: 0 ROWID, 3 image blob,
        // 4 imageUrl, 5 imageId, 13 thumbnailImageUrl, 16 to 21 video and audio. Adding or moving
        // a column there means renumbering here.
        while (cursor.moveToNext()) {
            ContentsStep step = new ContentsStep();
            step.setLocalId(cursor.getInt(0));
            step.setTitle(cursor.getString(1));
            step.setText(cursor.getString(2));

            // TMImage receives the image id, URL and blob in that order, taken from columns 5, 4
            // and 3.
            TMImage image = new TMImage(cursor.getInt(5), cursor.getString(4), cursor.getBlob(3));
            image.setThumbnailUrl(cursor.getString(13));
            step.setImage(image);

            step.setSyncStatus(SyncStatus.getSyncStatus(cursor.getInt(6)));
            step.setStepIndex(cursor.getInt(7));
            step.setOwnerId(cursor.getInt(8));
            step.setContentLocalId(cursor.getInt(9));

            step.setCreateDate(TMDateUtil.getInstance().parse(cursor.getString(10)));
            step.setUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(11)));
            step.setContentUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(12)));

            // Column 14 is familyId and column 15 the step's server id, which getLinks below uses
            // to find the step's links.
            step.setFamilyId(cursor.getInt(14));
            step.setId(cursor.getInt(15));

            step.getVideo().setId(cursor.getInt(16));
            // The URL from column 18 is set together with the format decoded from column 17; audio
            // uses columns 21 and 20 the same way.
            step.getVideo().setUrl(cursor.getString(18), TMVideo.TMVideoFormat.getVideoFormat(cursor.getInt(17)));
            step.getAudio().setId(cursor.getInt(19));
            step.getAudio().setUrl(cursor.getString(21), TMAudio.TMAudioFormat.getAudioFormat(cursor.getInt(20)));
            // Coordinates are read by column name through SqliteUtils.tryGetInt, passing -1. Rows
            // written without a location hold Integer.MAX_VALUE in these columns.
            step.setLocation(SqliteUtils.tryGetInt(cursor, cursor.getColumnIndex(KEY_LATITUDE),
                    -1), SqliteUtils.tryGetInt(cursor, cursor.getColumnIndex(KEY_LONGITUDE), -1));
            // Address is read by name; getColumnIndex returns -1 when the column is absent.
            step.setAddress(cursor.getString(cursor.getColumnIndex(KEY_CONTENT_ADDRESS)));
            // One link query runs per step, while this cursor is still open.
            step.setLinks(getLinks(db, step));

            result.add(step);
        }
        } finally {
            // The cursor is closed even when mapping a row throws, but the partly built list is
            // then lost because the exception propagates.
            cursor.close();
        }
        return result;
    }

    /**
     * Deleteするときに使う
     *
     */
    public static void setDeleteStatus(SQLiteDatabase db, int bookmarkId, boolean isDeleteFlg) {

        // Soft delete: the row stays, its deleteStatus becomes 1 or 0, and its syncStatus becomes
        // NEED_SYNC. A row marked 1 then matches getDeletedBookmarkSelectQuery. bookmarkId is
        // compared with the id column, and all matching rows change.
        String strSql = "UPDATE " + TABLE_BOOKMARK
                + " SET " + KEY_BOOKMARK_DELETE_STATUS + "=?"
                + ", " + KEY_BOOKMARK_SYNC_STATUS + "=? "
                + " WHERE " + KEY_ROWID + "=?";

        SQLiteStatement stmt = db.compileStatement(strSql);
        stmt.bindLong(1, isDeleteFlg ? 1 : 0);
        // Values are bound, not joined into the SQL text. execute returns no row count, so an id
        // that does not exist passes without notice.
        stmt.bindLong(2, SyncStatus.NEED_SYNC.getValue());
        stmt.bindLong(3, bookmarkId);
        stmt.execute();
    }

    /**
     * Returns only SQL text for the caller to run. "==" is SQLite's equality operator, so this
     * selects bookmarks marked deleted, joined to their content as in getSelectBookmarksQuery.
     */
    public static String getDeletedBookmarkSelectQuery() {

        String strEx = getSelectBookmarksQuery();
        String selection = TABLE_BOOKMARK
                + "." + KEY_BOOKMARK_DELETE_STATUS
                + " == 1";

        return strEx + " WHERE " + selection;
    }

    /**
     * Selects bookmarks whose syncStatus differs from SYNCED and that are not marked deleted. A
     * NULL in either column makes its comparison NULL, and such rows are left out. Deleted rows
     * are covered by getDeletedBookmarkSelectQuery instead.
     */
    public static String getEdittedBookmarkSelectQuery() {

        String strEx = getSelectBookmarksQuery();
        String selection = TABLE_BOOKMARK
                + "." + KEY_BOOKMARK_SYNC_STATUS
                + " <> " + Integer.toString(SyncStatus.SYNCED.getValue())
                + " AND " + TABLE_BOOKMARK
                + "." + KEY_BOOKMARK_DELETE_STATUS
                + " <> 1";

        return strEx + " WHERE " + selection;
    }

    /**
     * ブックマーク登録
     *
     * @param cacheBitmap nullの場合は無視
     */
    public static long execBookmarkInsert(SQLiteDatabase db, BookmarkContents bookmark, Bitmap cacheBitmap) {

        // The column list ends with the two manual dates. The thumbnail blob is appended only when
        // a bitmap is given, so the statement has 18 or 19 placeholders and the blob is always
        // bound at index 19.
        String sql = "INSERT INTO " + TABLE_BOOKMARK
                + "(" + KEY_ROWID
                + ", " + KEY_BOOKMARK_THUMBNAIL_URL
                + "," + KEY_BOOKMARK_TITLE
                + "," + KEY_BOOKMARK_CONTENT_TITLE
                + ", " + KEY_BOOKMARK_TEXT
                + ", " + KEY_BOOKMARK_CONTENTSID
                + ", " + KEY_BOOKMARK_POSITION
                + ", " + KEY_BOOKMARK_CREATE_DATETIME
                + ", " + KEY_BOOKMARK_UPDATE_DATETIME
                + ", " + KEY_BOOKMARK_INDEX
                + ", " + KEY_BOOKMARK_SYNC_STATUS
                + ", " + KEY_BOOKMARK_SYNC_DATETIME
                + ", " + KEY_BOOKMARK_DELETE_STATUS
                + ", " + KEY_BOOKMARK_TYPE
                + ", " + KEY_BOOKMARK_OWNER_ID
                + ", " + KEY_BOOKMARK_OWNER_NAME
                + ", " + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME
                + ", " + KEY_BOOKMARK_MANUAL_CACHE_DATETIME;

        if (cacheBitmap != null) {
            sql = sql
                    + ", " + KEY_BOOKMARK_THUMBNAIL
                    + ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        } else {
            sql = sql + ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        SQLiteStatement stmt = db.compileStatement(sql);

        // bookmark.getImage() must be non-null. bindString throws IllegalArgumentException on
        // null, so the thumbnail URL, title, content title, text, owner name and the strings
        // returned by TMDateUtil.format must all be non-null.
        TMImage img = bookmark.getImage();
        stmt.bindLong(1, bookmark.getId());
        stmt.bindString(2, img.getThumbnailUrl());
        stmt.bindString(3, bookmark.getTitle());
        stmt.bindString(4, bookmark.getContentTitle());
        stmt.bindString(5, bookmark.getText());
        // The bookmark's familyId goes into contentId, the column the LEFT JOIN in
        // getSelectBookmarksQuery matches against content.familyId.
        stmt.bindLong(6, bookmark.getFamilyId());
        stmt.bindLong(7, bookmark.getPosition());
        stmt.bindString(8, TMDateUtil.getInstance().format(bookmark.getCreateDate()));
        stmt.bindString(9, TMDateUtil.getInstance().format(bookmark.getUpdateDate()));
        // On insert, bookmarkIndex is always -1 and deleteStatus always 0; the model is not asked
        // for either value.
        stmt.bindLong(10, -1);  // bookmarkIndex
        stmt.bindLong(11, bookmark.getSyncStatus().getValue());
        stmt.bindString(12, TMDateUtil.getInstance().format(bookmark.getSyncDate()));
        stmt.bindLong(13, 0);   // deleteFlg
        stmt.bindLong(14, bookmark.getType());
        stmt.bindLong(15, bookmark.getOwnerId());
        stmt.bindString(16, bookmark.getOwnerName());
        stmt.bindString(17, TMDateUtil.getInstance().format(bookmark.getManualUpdateDatetime()));
        stmt.bindString(18, TMDateUtil.getInstance().format(bookmark.getManualCacheDatetime()));

        if (cacheBitmap != null) {
            stmt.bindBlob(19, ImageUtil.getBinary(cacheBitmap));
        }

        // Returns the new SQLite row id, or -1 if the insert fails. This is the implicit rowid,
        // not the bookmark id bound at index 1.
        return stmt.executeInsert();
    }

    /**
     * ブックマーク更新
     *
     * @param cacheBitmap nullの場合は無視
     */
    public static void execBookmarkUpdate(SQLiteDatabase db, BookmarkContents bookmark, Bitmap cacheBitmap) {

        // Rewrites every column of the row, not only the changed ones. bookmarkIndex is reset to
        // -1 and deleteStatus to 0, so updating a bookmark that setDeleteStatus marked deleted
        // restores it.
        String sql = "UPDATE " + TABLE_BOOKMARK
                + " SET " + KEY_BOOKMARK_THUMBNAIL_URL + "=?"
                + ", " + KEY_BOOKMARK_TITLE + "=?"
                + ", " + KEY_BOOKMARK_CONTENT_TITLE + "=?"
                + ", " + KEY_BOOKMARK_TEXT + "=?"
                + ", " + KEY_BOOKMARK_CONTENTSID + "=?"
                + ", " + KEY_BOOKMARK_POSITION + "=?"
                + ", " + KEY_BOOKMARK_CREATE_DATETIME + "=?"
                + ", " + KEY_BOOKMARK_UPDATE_DATETIME + "=?"
                + ", " + KEY_BOOKMARK_INDEX + "=?"
                + ", " + KEY_BOOKMARK_SYNC_STATUS + "=?"
                + ", " + KEY_BOOKMARK_SYNC_DATETIME + "=?"
                + ", " + KEY_BOOKMARK_DELETE_STATUS + "=?"
                + ", " + KEY_BOOKMARK_TYPE + "=?"
                + ", " + KEY_BOOKMARK_OWNER_ID + "=?"
                + ", " + KEY_BOOKMARK_OWNER_NAME + "=?"
                + ", " + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME + "=?"
                + ", " + KEY_BOOKMARK_MANUAL_CACHE_DATETIME + "=? ";

        // The thumbnail assignment has to come before WHERE, so with a bitmap the id moves from
        // index 18 to 19. The same null rules as in execBookmarkInsert apply to the bound strings.
        String where = " WHERE " + KEY_ROWID + "=?";
        if (cacheBitmap != null) {
            sql = sql + ", " + KEY_BOOKMARK_THUMBNAIL + "=? " + where;
        } else {
            sql = sql + where;
        }

        SQLiteStatement stmt = db.compileStatement(sql);

        TMImage img = bookmark.getImage();
        stmt.bindString(1, img.getThumbnailUrl());
        stmt.bindString(2, bookmark.getTitle());
        stmt.bindString(3, bookmark.getContentTitle());
        stmt.bindString(4, bookmark.getText());
        stmt.bindLong(5, bookmark.getFamilyId());
        stmt.bindLong(6, bookmark.getPosition());
        stmt.bindString(7, TMDateUtil.getInstance().format(bookmark.getCreateDate()));
        stmt.bindString(8, TMDateUtil.getInstance().format(bookmark.getUpdateDate()));
        stmt.bindLong(9, -1);  // bookmarkIndex
        stmt.bindLong(10, bookmark.getSyncStatus().getValue());
        stmt.bindString(11, TMDateUtil.getInstance().format(bookmark.getSyncDate()));
        stmt.bindLong(12, 0);   // deleteFlg
        stmt.bindLong(13, bookmark.getType());
        stmt.bindLong(14, bookmark.getOwnerId());
        stmt.bindString(15, bookmark.getOwnerName());
        stmt.bindString(16, TMDateUtil.getInstance().format(bookmark.getManualUpdateDatetime()));
        stmt.bindString(17, TMDateUtil.getInstance().format(bookmark.getManualCacheDatetime()));

        // Bind indices must follow the SQL built above: blob at 18 and id at 19 with a bitmap, id
        // at 18 without one. A null bitmap leaves the stored thumbnail blob unchanged.
        if (cacheBitmap != null) {
            stmt.bindBlob(18, ImageUtil.getBinary(cacheBitmap));
            stmt.bindLong(19, bookmark.getId());
        } else {
            stmt.bindLong(18, bookmark.getId());
        }

        stmt.execute();
    }

    /**
     * ブックマーク取得用
     */
    public static String getSelectBookmarksQuery() {
        // Column indices read by getBookmarkObject: 0 id, 1 thumbnail blob, 2 thumbnail URL, 3
        // title, 4 originTitle, 5 text, 6 contentId, 7 position, 8 and 9 create and update dates,
        // 10 bookmarkIndex, 11 syncStatus, 12 syncDateTime, 13 deleteStatus, 14 content.familyId,
        // 15 type, 16 ownerId, 17 ownerName, 18 and 19 manual update and cache dates. The LEFT
        // JOIN keeps bookmarks with no stored content, giving NULL at 14. A family with several
        // content rows repeats the bookmark once per row.
        return "SELECT " + TABLE_BOOKMARK + "."
                + KEY_ROWID + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_THUMBNAIL + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_THUMBNAIL_URL + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_TITLE + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_CONTENT_TITLE + ", "

                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_TEXT + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_CONTENTSID + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_POSITION + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_CREATE_DATETIME + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_UPDATE_DATETIME + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_INDEX + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_SYNC_STATUS + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_SYNC_DATETIME + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_DELETE_STATUS + ", "
                + TABLE_COURSE + "."
                + KEY_CONTENT_FAMILY_ID + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_TYPE + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_OWNER_ID + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_OWNER_NAME + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_MANUAL_UPDATE_DATETIME + ", "
                + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_MANUAL_CACHE_DATETIME

                + " FROM " + TABLE_BOOKMARK + " LEFT JOIN " + TABLE_COURSE

                + " ON " + TABLE_BOOKMARK + "."
                + KEY_BOOKMARK_CONTENTSID + "=" + TABLE_COURSE + "."
                + KEY_CONTENT_FAMILY_ID;
    }

    /**
     * bookmarkType 0 keeps every type, 1 keeps rows of type 0, and 2 keeps rows of type 1. Any
     * other value matches no case and behaves like 0. Example: 2 yields "... WHERE
     * bookmark.deleteStatus <> 1  AND bookmark.bookmarkType=1 ORDER BY bookmark.position".
     */
    public static String getLivingBookmarkSelectQuery(int bookmarkType) {

        String strEx = getSelectBookmarksQuery();
        String selection = TABLE_BOOKMARK
                + "." + KEY_BOOKMARK_DELETE_STATUS
                + " <> 1 ";

        switch (bookmarkType) {
            case 0:
                break;  // nothing todo.
            case 1:
                selection += " AND " + TABLE_BOOKMARK
                        + "." + KEY_BOOKMARK_TYPE + "="
                        + Integer.toString(0);
                break;
            case 2:
                selection += " AND " + TABLE_BOOKMARK
                        + "." + KEY_BOOKMARK_TYPE + "="
                        + Integer.toString(1);
                break;
        }

        // Results are ordered by the stored position, ascending.
        return strEx + " WHERE " + selection + " ORDER BY " + TABLE_BOOKMARK + "." + KEY_BOOKMARK_POSITION;
    }

    /**
     * カーソルから、TeachmeContentsとして内容を取得する
     *
     */
    public static TeachmeContents getContentObject(Cursor cursor) {

        // Indices follow getSelectContentsQuery: 0 ROWID, 1 title, 2 text, 3 image blob, 4
        // imageUrl, 5 imageId, 6 syncStatus, 7 stepCount, 8 ownerId, 9 to 11 dates, 12
        // publishStatus, 13 server id, 14 familyId, 15 thumbnail URL, 16 category, 17 tag, 18
        // room_id, 19 EventId, 20 to 25 video and audio, 26 and 27 coordinates. The cursor must
        // already be positioned on a row.
        TeachmeContents teachmeContent = new TeachmeContents();
        teachmeContent.setLocalId(cursor.getInt(0));
        teachmeContent.setTitle(cursor.getString(1));
        teachmeContent.setText(cursor.getString(2));
        // The image id, URL and blob go into TMImage from columns 5, 4 and 3; the thumbnail URL is
        // set separately from column 15.
        TMImage image = new TMImage(cursor.getInt(5), cursor.getString(4), cursor.getBlob(3));
        image.setThumbnailUrl(cursor.getString(15));
        teachmeContent.setImage(image);
        teachmeContent.setSyncStatus(SyncStatus.getSyncStatus(cursor.getInt(6)));
        teachmeContent.setStepCount(cursor.getInt(7));
        teachmeContent.setOwnerId(cursor.getInt(8));
        teachmeContent.setCreateDate(TMDateUtil.getInstance().parse(cursor.getString(9)));
        teachmeContent.setUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(10)));
        teachmeContent.setContentUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(11)));
        teachmeContent.setPublishStatus(PublishStatus.fromCode(cursor.getInt(12)));
        teachmeContent.setId(cursor.getInt(13));
        teachmeContent.setFamilyId(cursor.getInt(14));
        // The category column holds the sub-folder id.
        teachmeContent.setSubFolderId(cursor.getInt(16));
        teachmeContent.setTags(cursor.getString(17));
        // add room details to teachme content
        teachmeContent.setRoomId(cursor.getInt(18));
        teachmeContent.setEventId(cursor.getInt(19));

        teachmeContent.getVideo().setId(cursor.getInt(20));
        teachmeContent.getVideo().setUrl(cursor.getString(22), TMVideo.TMVideoFormat.getVideoFormat(cursor.getInt(21)));

        teachmeContent.getAudio().setId(cursor.getInt(23));
        teachmeContent.getAudio().setUrl(cursor.getString(25), TMAudio.TMAudioFormat.getAudioFormat(cursor.getInt(24)));

        // Coordinates use the fixed indices 26 and 27, while getSteps reads them by name; both go
        // through SqliteUtils.tryGetInt, passing -1.
        teachmeContent.setLocation(SqliteUtils.tryGetInt(cursor, 26, -1),
                SqliteUtils.tryGetInt(cursor, 27, -1));

        // Address, the last selected column, is read by name, so its position can change without
        // renumbering.
        teachmeContent.setAddress(cursor.getString(cursor.getColumnIndex(KEY_CONTENT_ADDRESS)));
        return teachmeContent;
    }

    /**
     * Expects a cursor from a query built on getSelectBookmarksQuery and positioned on a row.
     * Index 10 (bookmarkIndex) and index 13 (deleteStatus) are not copied into the model.
     */
    public static BookmarkContents getBookmarkObject(Cursor cursor) {
        BookmarkContents bookmarkContents = new BookmarkContents();
        bookmarkContents.setId(cursor.getInt(0));
        TMImage image = new TMImage();
        image.setBinary(cursor.getBlob(1));
        image.setThumbnailUrl(cursor.getString(2));
        bookmarkContents.setImage(image);
        bookmarkContents.setTitle(cursor.getString(3));
        bookmarkContents.setContentTitle(cursor.getString(4));
        bookmarkContents.setText(cursor.getString(5));
        bookmarkContents.setFamilyId(cursor.getInt(6));
        bookmarkContents.setPosition(cursor.getInt(7));
        bookmarkContents.setCreateDate(TMDateUtil.getInstance().parse(cursor.getString(8)));
        bookmarkContents.setUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(9)));
        // syncStatus is at 11, after the skipped bookmarkIndex.
        bookmarkContents.setSyncStatus(SyncStatus.getSyncStatus(cursor.getInt(11)));
        bookmarkContents.setSyncDate(TMDateUtil.getInstance().parse(cursor.getString(12)));
        // isCached is true when the LEFT JOIN found a content row, so after deleteContents on that
        // family it reads false.
        bookmarkContents.setIsCached(!cursor.isNull(14));
        bookmarkContents.setType(cursor.getInt(15));
        bookmarkContents.setOwnerId(cursor.getInt(16));
        // ownerName and both manual dates can be NULL for rows from before the upgrades that added
        // them; the model then keeps its own values.
        if (!cursor.isNull(17)) {
            bookmarkContents.setOwnerName(cursor.getString(17));
        }

        if (!cursor.isNull(18)) {
            bookmarkContents.setManualUpdateDatetime(TMDateUtil.getInstance().parse(cursor.getString(18)));
        }
        if (!cursor.isNull(19)) {
            bookmarkContents.setManualCacheDatetime(TMDateUtil.getInstance().parse(cursor.getString(19)));
        }
        return bookmarkContents;
    }

    /**
     * The column order here is the contract with the fixed indices in getContentObject. The WHERE
     * clause compares familyId with the given value; for example, 42 gives "... FROM content WHERE
     * familyId = 42".
     */
    public static String getSelectContentsQuery(int familyId) {

        // 64 is only the starting capacity; the builder grows as needed.
        StringBuilder b = new StringBuilder(64);
        b.append("SELECT ")
                .append(KEY_ID).append(", ")
                .append(KEY_TITLE).append(", ")
                .append(KEY_TEXT).append(", ")
                .append(KEY_IMAGE).append(", ")
                .append(KEY_IMAGE_URL).append(", ")
                .append(KEY_IMAGE_ID).append(", ")
                .append(KEY_SYNC_STATUS).append(", ")
                .append(KEY_STEP_COUNT).append(", ")
                .append(KEY_CONTENT_OWNER_ID).append(",")
                .append(KEY_CREATE_DATE).append(", ")
                .append(KEY_UPDATE_DATE).append(", ")
                .append(KEY_CONTENT_UPDATE).append(", ")
                .append(KEY_PUBLISH_STATUS).append(", ")
                .append(KEY_CONTENT_ID).append(", ")
                .append(KEY_CONTENT_FAMILY_ID).append(", ")
                .append(KEY_IMAGE_THUMBNAIL_URL).append(", ")
                .append(KEY_SUB_FOLDER).append(", ")
                .append(KEY_TAG).append(", ")
                .append(KEY_ROOM_ID).append(", ")
                .append(KEY_EVENT_ID).append(", ")
                .append(KEY_VIDEO_ID).append(", ")
                .append(KEY_VIDEO_FORMAT_ID).append(", ")
                .append(KEY_VIDEO_URL).append(", ")
                .append(KEY_AUDIO_ID).append(", ")
                .append(KEY_AUDIO_FORMAT_ID).append(", ")
                .append(KEY_AUDIO_URL).append(", ")
                .append(KEY_LATITUDE).append(", ")
                .append(KEY_LONGITUDE).append(", ")
                .append(KEY_CONTENT_ADDRESS)
                .append(" FROM ").append(TABLE_COURSE)
                .append(" WHERE ").append(KEY_CONTENT_FAMILY_ID).append(" = ").append(Integer.toString(familyId));

        return b.toString();
    }

    /**
     * The column order is the contract with getSteps. The WHERE clause uses the step table's
     * contentId, which addSteps fills with the parent's family id, so the argument must be a
     * family id here, not a local row id.
     */
    public static String getSelectStepsQuery(int contentRowId) {

        StringBuilder b = new StringBuilder(64);
        b.append("SELECT ")
                .append(KEY_ID).append(", ")
                .append(KEY_TITLE).append(", ")
                .append(KEY_TEXT).append(", ")
                .append(KEY_IMAGE).append(", ")
                .append(KEY_IMAGE_URL).append(", ")
                .append(KEY_IMAGE_ID).append(", ")
                .append(KEY_SYNC_STATUS).append(", ")
                .append(KEY_STEPINDEX).append(", ")
                .append(KEY_STEP_OWNER_ID).append(", ")
                .append(KEY_STEP_CONTENTROWID).append(", ")
                .append(KEY_CREATE_DATE).append(", ")
                .append(KEY_UPDATE_DATE).append(", ")
                .append(KEY_CONTENT_UPDATE).append(", ")
                .append(KEY_IMAGE_THUMBNAIL_URL).append(", ")
                .append(KEY_CONTENT_FAMILY_ID).append(", ")
                .append(KEY_CONTENT_ID).append(", ")
                .append(KEY_VIDEO_ID).append(", ")
                .append(KEY_VIDEO_FORMAT_ID).append(", ")
                .append(KEY_VIDEO_URL).append(", ")
                .append(KEY_AUDIO_ID).append(", ")
                .append(KEY_AUDIO_FORMAT_ID).append(", ")
                .append(KEY_AUDIO_URL).append(", ")
                .append(KEY_LATITUDE).append(", ")
                .append(KEY_LONGITUDE).append(", ")
                .append(KEY_CONTENT_ADDRESS)
                .append(" FROM ").append(TABLE_STEP)
                .append(" WHERE ").append(KEY_CONTENTID).append("=").append(Integer.toString(contentRowId))
                .append(" ORDER BY ").append(KEY_STEPINDEX);

        return b.toString();

    }

    // ブックマークの登録有無の判定 引数はブックマークのID
    public static boolean hasBookmark(SQLiteDatabase db, int id) {
        // id is compared with the bookmark id column. Any count above zero, including duplicates
        // from repeated inserts, returns true.
        boolean result = false;
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT COUNT(*)"
                    + " FROM " + TABLE_BOOKMARK
                    + " WHERE " + KEY_ROWID + " = " + Integer.toString(id);
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(selectQuery, null);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(db, selectQuery, null);
            }
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds
            // the count, which is 0 when nothing matches.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            if (count > 0) {
                result = true;
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            // A query error is logged and reported as false, the same result as no bookmark.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * contentId に紐づいたlinkを取得し、構造体のリストとして返す
     *
     */
    public static List<AttachmentElement> getLinks(SQLiteDatabase db, ContentsElement content) {
        // The column order here sets the indices read below: 0 id, 1 title, 2 text, 3
        // origin_title, 4 position, 5 owner_id, 6 target_id, 7 url, 8 image_id, 9 thumbnail_url,
        // 10 thumbnail_image.
        StringBuilder builder = new StringBuilder(64);
        builder.append("SELECT ")
                .append(KEY_LINK_ID).append(",")
                .append(KEY_LINK_TITLE).append(",")
                .append(KEY_LINK_ATTACHMENT_TEXT).append(",")
                .append(KEY_LINK_ATTACHMENT_TITLE).append(",")
                .append(KEY_LINK_INDEX).append(",")
                .append(KEY_LINK_OWNER_ID).append(",")
                .append(KEY_LINK_TARGET_LINK_ID).append(",")
                .append(KEY_LINK_URL).append(",")
                .append(KEY_LINK_IMAGE_ID).append(",")
                .append(KEY_LINK_THUMBNAIL_URL).append(",")
                .append(KEY_LINK_THUMBNAIL_IMAGE)
                .append(" FROM ").append(TABLE_LINK)
                .append(" WHERE ");

        // A content matches on content_id and any other element on step_id, both against the
        // element's server id, mirroring how addLinks filled the two columns. Example: a step with
        // id 7 gives "... WHERE step_id=7 ORDER BY position;".
        if (content instanceof TeachmeContents) {
            builder.append(KEY_LINK_CONTENT_ROW_ID);
        } else {
            builder.append(KEY_LINK_STEP_ROW_ID);
        }
        builder.append("=")
                .append(Integer.toString(content.getId()))
                .append(" ORDER BY ").append(KEY_LINK_INDEX).append(";");

        List<AttachmentElement> links = new ArrayList<AttachmentElement>();
        Cursor cursor = null;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(builder.toString(), null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(db, builder.toString(), null);
        }

        try {
        // Rows come back in link position order. An element with no links gives an empty list, not
        // null.
        while (cursor.moveToNext()) {
            AttachmentElement link = new AttachmentElement();
            link.setId(cursor.getInt(0));
            link.setTitle(cursor.getString(1));
            link.setText(cursor.getString(2));
            link.setOriginTitle(cursor.getString(3));
            link.setLinkIndex(cursor.getInt(4));
            link.setOwnerId(cursor.getInt(5));
            link.setTargetId(cursor.getInt(6));
            link.setUrl(cursor.getString(7));
            link.setImageId(cursor.getInt(8));
            // An image is attached only when the thumbnail URL is non-empty. addLinks writes ""
            // rather than NULL for a missing URL, so both cases are tested here.
            if (!Strings.isNullOrEmpty(cursor.getString(9))) {
                TMImage image = new TMImage();
                image.setId(cursor.getInt(8));
                image.setThumbnailUrl(cursor.getString(9));
                image.setBinary(cursor.getBlob(10));
                link.setImage(image);
            }

            links.add(link);
        }
        } finally {
            cursor.close();
        }
        return links;
    }

    /**
     * LinksテーブルにLinkを挿入する
     *
     */
    public static void addLinks(SQLiteDatabase db, ContentsElement contentElement) {
        // Builds one INSERT with 15 placeholders in the column order listed; the bind indices
        // below depend on that order.
        StringBuilder builder = new StringBuilder(64);
        builder.append("INSERT INTO ").append(TABLE_LINK)
                .append(" (")
                .append(KEY_LINK_ID).append(",")
                .append(KEY_LINK_CONTENT_ROW_ID).append(",")
                .append(KEY_LINK_CONTENT_LOCAL_ID).append(",")
                .append(KEY_LINK_STEP_ROW_ID).append(",")
                .append(KEY_LINK_STEP_LOCAL_ID).append(",")
                .append(KEY_LINK_TITLE).append(",")
                .append(KEY_LINK_ATTACHMENT_TEXT).append(",")
                .append(KEY_LINK_ATTACHMENT_TITLE).append(",")
                .append(KEY_LINK_INDEX).append(",")
                .append(KEY_LINK_OWNER_ID).append(",")
                .append(KEY_LINK_TARGET_LINK_ID).append(",")
                .append(KEY_LINK_URL).append(",")
                .append(KEY_LINK_IMAGE_ID).append(",")
                .append(KEY_LINK_THUMBNAIL_URL).append(",")
                .append(KEY_LINK_THUMBNAIL_IMAGE)
                .append(") VALUES (")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?").append(", ")
                .append("?")
                .append(");");

        // One compiled statement serves every link. SQLiteStatement keeps its bindings between
        // executions, so each pass rebinds all 15 indices; a bind made conditional would carry
        // over the previous link's value.
        SQLiteStatement statement = db.compileStatement(builder.toString());
        // contentElement.getLinks() must be non-null; an empty list inserts nothing.
        for (AttachmentElement link : contentElement.getLinks()) {
            statement.bindLong(1, link.getId());

            // A content fills the content pair with its server and local ids and puts -1 in the
            // step pair; a step does the reverse. This matches the column getLinks filters on.
            if (contentElement instanceof TeachmeContents) {
                statement.bindLong(2, contentElement.getId());
                statement.bindLong(3, contentElement.getLocalId());
                statement.bindLong(4, -1L);  // no step id
                statement.bindLong(5, -1L);  // no step local id
            } else {
                statement.bindLong(2, -1L);  // no content id
                statement.bindLong(3, -1L);  // no content local id
                statement.bindLong(4, contentElement.getId());
                statement.bindLong(5, contentElement.getLocalId());
            }

            // bindString rejects null, so the title, text and origin title must be set, while the
            // URL and thumbnail URL are turned into "" first.
            statement.bindString(6, link.getTitle());
            statement.bindString(7, link.getText());
            statement.bindString(8, link.getOriginTitle());
            statement.bindLong(9, link.getLinkIndex());
            statement.bindLong(10, link.getOwnerId());
            statement.bindLong(11, link.getTargetId());
            statement.bindString(12, Strings.nullToEmpty(link.getUrl()));
            // link.getImage() must be non-null, even for links without a thumbnail.
            statement.bindLong(13, link.getImage().getId());
            statement.bindString(14, Strings.nullToEmpty(link.getImage().getThumbnailUrl()));
            // Without a thumbnail URL the blob is bound as NULL explicitly, which also replaces
            // any blob bound for the previous link.
            if (Strings.isNullOrEmpty(link.getImage().getThumbnailUrl())) {
                statement.bindNull(15);
            } else {
                // For each link with a thumbnail URL, the image is downloaded and resized to
                // ImageUtil.ImageSize.THUMBNAIL.
                Bitmap bitmap = ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, false, ImageUtil.downloadImage(link.getImage().getThumbnailUrl()));
                statement.bindBlob(15, ImageUtil.getBinary(bitmap));
            }
            // The new row id is not used. Each link is a separate insert, so without a transaction
            // opened by the caller, a failure leaves the earlier links stored.
            statement.executeInsert();
        }
    }
}
