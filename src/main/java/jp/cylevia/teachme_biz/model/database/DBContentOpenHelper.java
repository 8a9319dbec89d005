/*
 * Stores the app's content records in one SQLite table named content and converts them to and from
 * TeachmeContents objects. The helper creates or migrates the table schema; the static methods
 * build ContentValues for inserts and updates and turn cursor rows back into objects. Reads and
 * writes have to stay in step: getDefaultContentValues decides how each field is written,
 * initializeContentFromCursor reads it back, and createContentsQuery fixes the column positions
 * that the reader relies on. Each SQL call has two branches: one goes through the New Relic
 * SQLiteInstrumentation wrappers and the other calls SQLiteDatabase directly.
 */
package jp.cylevia.teachme_biz.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.ApprovalStatus;
import jp.cylevia.teachme_biz.model.modelobject.BaseVideoEntity;
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.VideoMarkingEntity;

/**
 * Opens content.db, which has one table. The schema written by onCreate must match the schema that
 * onUpgrade builds step by step, because a fresh install and an upgraded install then hold the
 * same columns.
 */
@Instrumented
public class DBContentOpenHelper extends SQLiteOpenHelper {

    /**
     * Schema version 7 is passed to SQLiteOpenHelper. Adding a column means raising this number,
     * appending the column to the onCreate statement, and adding an "oldVersion < 8" block to
     * onUpgrade. If any of these is skipped, either fresh installs or upgraded installs will lack
     * the column.
     */
    public DBContentOpenHelper(Context context) {
        super(context, "content.db", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The first branch sends the statement through SQLiteInstrumentation so it is recorded;
        // the second branch runs the same SQL directly. Every other method in the class uses the
        // same two-branch pattern.
        if (db instanceof SQLiteDatabase) {
            // Columns added in later versions carry DEFAULT -1 here, as they do in onUpgrade. An
            // integer column that was never written therefore reads back as -1, and tryGetInt also
            // uses -1 as its fallback.
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE content (contentIndex INTEGER,cloneBaseId INTEGER,id INTEGER,anonymousIndex TEXT,type INTEGER,language TEXT,familyId INTEGER,parentId INTEGER,createDevice TEXT ,updateDevice TEXT ,ownerId INTEGER,ownerName TEXT ,updateAuth TEXT, editorsCount INTEGER,createDateTime TEXT, updateDateTime TEXT ,firstPublishDateTime TEXT ,lastPublishDateTime TEXT ,contentUpdateDateTime TEXT ,syncDateTime TEXT, evidenceDateTime TEXT, publishGroup INTEGER,syncStatus INTEGER,publishStatus INTEGER,deleteStatus INTEGER,localCache INTEGER,category INTEGER,significanceFlagIndex INTEGER,title TEXT ,text TEXT ,tag TEXT ,position INTEGER ,necessaryTime TEXT ,necessaryCost INTEGER,necessaryCostUnitIndex INTEGER,stepCount INTEGER,imageId INTEGER,image BLOB,imageUrl TEXT, middleSizeImage BLOB,middleSizeImageUrl TEXT ,marking TEXT, modifiedImage BLOB,modifiedImageUrl TEXT, thumbnailImage BLOB,thumbnailImageUrl TEXT ,latitude TEXT, longitude TEXT,limitedToken TEXT, room_id INTEGER DEFAULT -1, categoriesCSV TEXT, EventId INTEGER DEFAULT -1, eventName TEXT, events TEXT, label TEXT, languageId INTEGER DEFAULT -1, lastEditorId INTEGER DEFAULT -1, lastEditorStatus INTEGER DEFAULT -1, LimitedPublishStatus INTEGER DEFAULT -1, lockStatus INTEGER DEFAULT -1, video BLOB, videoId INTEGER DEFAULT -1, videoSubAtrribute TEXT, videoFormatId INTEGER DEFAULT -1, videoUrl TEXT, roomType INTEGER DEFAULT -1, serviceId INTEGER DEFAULT -1, serviceName TEXT, audio BLOB, audioID INTEGER DEFAULT -1, audioSubAtribute TEXT, audioFormatId INTEGER DEFAULT -1, audioUrl TEXT, sourceId INTEGER DEFAULT -1, subAttribute TEXT, roomStatus INTEGER DEFAULT -1, base_video_id INTEGER DEFAULT -1, base_video_url TEXT, video_marking_json TEXT, address TEXT, approval_status TEXT, has_revision_history TEXT );");
        } else {
            db.execSQL(
                    "CREATE TABLE content (contentIndex INTEGER,cloneBaseId INTEGER,id INTEGER,anonymousIndex TEXT,type INTEGER,language TEXT,familyId INTEGER,parentId INTEGER,createDevice TEXT ,updateDevice TEXT ,ownerId INTEGER,ownerName TEXT ,updateAuth TEXT, editorsCount INTEGER,createDateTime TEXT, updateDateTime TEXT ,firstPublishDateTime TEXT ,lastPublishDateTime TEXT ,contentUpdateDateTime TEXT ,syncDateTime TEXT, evidenceDateTime TEXT, publishGroup INTEGER,syncStatus INTEGER,publishStatus INTEGER,deleteStatus INTEGER,localCache INTEGER,category INTEGER,significanceFlagIndex INTEGER,title TEXT ,text TEXT ,tag TEXT ,position INTEGER ,necessaryTime TEXT ,necessaryCost INTEGER,necessaryCostUnitIndex INTEGER,stepCount INTEGER,imageId INTEGER,image BLOB,imageUrl TEXT, middleSizeImage BLOB,middleSizeImageUrl TEXT ,marking TEXT, modifiedImage BLOB,modifiedImageUrl TEXT, thumbnailImage BLOB,thumbnailImageUrl TEXT ,latitude TEXT, longitude TEXT,limitedToken TEXT, room_id INTEGER DEFAULT -1, categoriesCSV TEXT, EventId INTEGER DEFAULT -1, eventName TEXT, events TEXT, label TEXT, languageId INTEGER DEFAULT -1, lastEditorId INTEGER DEFAULT -1, lastEditorStatus INTEGER DEFAULT -1, LimitedPublishStatus INTEGER DEFAULT -1, lockStatus INTEGER DEFAULT -1, video BLOB, videoId INTEGER DEFAULT -1, videoSubAtrribute TEXT, videoFormatId INTEGER DEFAULT -1, videoUrl TEXT, roomType INTEGER DEFAULT -1, serviceId INTEGER DEFAULT -1, serviceName TEXT, audio BLOB, audioID INTEGER DEFAULT -1, audioSubAtribute TEXT, audioFormatId INTEGER DEFAULT -1, audioUrl TEXT, sourceId INTEGER DEFAULT -1, subAttribute TEXT, roomStatus INTEGER DEFAULT -1, base_video_id INTEGER DEFAULT -1, base_video_url TEXT, video_marking_json TEXT, address TEXT, approval_status TEXT, has_revision_history TEXT );");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs the two versions before migrating, which helps when tracing which upgrade blocks
        // ran on a device.
        LogUtil.d("Version", "old=" + oldVersion + " new=" + newVersion);
        // The version checks are independent ifs, not else-ifs, so every step newer than
        // oldVersion runs in order. For example, oldVersion 4 runs the <5, <6 and <7 blocks and
        // adds base_video_id, base_video_url, video_marking_json, address, approval_status and
        // has_revision_history. Each step assumes that all earlier steps have already been
        // applied.
        if (oldVersion < 2) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN room_id INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN room_id INTEGER DEFAULT -1;");
            }
        }
        // Version 3 adds the largest group of columns, which covers the event, language, editor,
        // lock, video, audio, service and source fields. They are added one ALTER statement at a
        // time, because SQLite's ALTER TABLE adds only one column per statement.
        if (oldVersion < 3) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN categoriesCSV TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN categoriesCSV TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN EventId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN EventId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN eventName TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN eventName TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN events TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN events TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN label TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN label TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN languageId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN languageId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN lastEditorId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN lastEditorId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN lastEditorStatus INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN lastEditorStatus INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN LimitedPublishStatus INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN LimitedPublishStatus INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN lockStatus INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN lockStatus INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN video BLOB;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN video BLOB;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN videoId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN videoId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN videoSubAtrribute TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN videoSubAtrribute TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN videoFormatId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN videoFormatId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN videoUrl TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN videoUrl TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN roomType INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN roomType INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN serviceId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN serviceId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN serviceName TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN serviceName TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN audio BLOB;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN audio BLOB;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN audioID INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN audioID INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN audioSubAtribute TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN audioSubAtribute TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN audioFormatId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN audioFormatId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN audioUrl TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN audioUrl TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN sourceId INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN sourceId INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN subAttribute TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN subAttribute TEXT;");
            }
        }
        // Adds roomStatus, which initializeContentFromCursor reads at cursor position 30.
        if (oldVersion < 4) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN roomStatus INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN roomStatus INTEGER DEFAULT -1;");
            }
        }
        // Adds the base video and video marking columns that initializeContentFromCursor looks up
        // by name rather than by position.
        if (oldVersion < 5) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN base_video_id INTEGER DEFAULT -1;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN base_video_id INTEGER DEFAULT -1;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN base_video_url TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN base_video_url TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN video_marking_json TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN video_marking_json TEXT;");
            }
        }
        // Adds address, which is read by column name because it sits at position 39, after the
        // positionally read columns.
        if (oldVersion < 6) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN address TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN address TEXT;");
            }
        }
        // Adds approval_status and has_revision_history. Both are declared TEXT, but
        // has_revision_history is written as the integer 1 or 0 and read back with getInt.
        if (oldVersion < 7) {
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN approval_status TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN approval_status TEXT;");
            }
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE content ADD COLUMN has_revision_history TEXT;");
            } else {
                db.execSQL("ALTER TABLE content ADD COLUMN has_revision_history TEXT;");
            }
        }
    }

    /**
     * The order of these columns is a contract with initializeContentFromCursor, which reads
     * positions 0 through 35 by index. For example, position 16 is category, which becomes the
     * sub-folder id. Inserting or reordering a column shifts those indexes, so any new column
     * should go at the end and be read by name.
     */
    public static String createContentsQuery() {
        return "SELECT ROWID, title, text, image, imageUrl, imageId, syncStatus, stepCount, ownerId,createDateTime, updateDateTime, contentUpdateDateTime, publishStatus, id, familyId, thumbnailImageUrl, category, tag, limitedToken, latitude, longitude, room_id, videoId, videoFormatId, videoUrl, EventId, audioID, audioFormatId, audioUrl, editorsCount, roomStatus, marking, modifiedImage, modifiedImageUrl, lockStatus, language, base_video_id, base_video_url, video_marking_json, address, approval_status, has_revision_history FROM content";
    }

    /**
     * Loads one content row by its SQLite ROWID, which is the local id that create returns.
     */
    public static TeachmeContents getContent(SQLiteDatabase db,
                                             int contentLocalId) {
        Cursor c = null;
        try {
            // The id is concatenated straight into the WHERE clause, so the resulting SQL is, for
            // example, "... FROM content WHERE ROWID = 12".
            String idAndContentQuery = createContentsQuery() + " WHERE "
                    + "ROWID" + " = "
                    + contentLocalId;
            if (db instanceof SQLiteDatabase) {
                c = SQLiteInstrumentation.rawQuery(db, idAndContentQuery, null);
            } else {
                c = db.rawQuery(idAndContentQuery, null);
            }
            // The return value of moveToFirst is not checked. If the id does not exist, the cursor
            // has no current row and the first read in initializeContentFromCursor throws, so
            // callers must pass an existing local id.
            c.moveToFirst();
            return initializeContentFromCursor(c);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Delegates to the shared DB helper with this table's name, so the same helper can serve other
     * tables.
     */
    public static byte[] getImage(SQLiteDatabase db, int contentLocalId) {
        return DBManualUtilKt.getImage(db, contentLocalId, "content");
    }

    /**
     * Also delegates with the table name, covering the origin image rather than the current one.
     */
    public static byte[] getOriginImage(SQLiteDatabase db, int contentLocalId) {
        return DBManualUtilKt.getOriginImage(db, contentLocalId, "content");
    }

    /**
     * imageUrlが空でなくimageIdが正の値なら true、それ以外は false を返す。
     * 存在しないIDの場合も false
     */
    public static boolean hasImage(SQLiteDatabase db, int imageLocalId) {
        // The parameter is used as the content row's ROWID, not as an image id.
        Cursor c = null;
        try {
            String query = "SELECT imageUrl,imageId FROM content WHERE ROWID = "
                    + imageLocalId;
            if (db instanceof SQLiteDatabase) {
                c = SQLiteInstrumentation.rawQuery(db, query, null);
            } else {
                c = db.rawQuery(query, null);
            }
            // When no row matches, moveToFirst leaves the cursor without a current row and
            // getString throws. The catch below turns that into false, which is how a missing id
            // yields false.
            c.moveToFirst();
            String imageUrl = c.getString(0);
            int imageId = c.getInt(1);
            // Both conditions must hold. A URL with imageId 0 or -1, or an id of 5 with an empty
            // or null URL, both give false.
            if (!Strings.isNullOrEmpty(imageUrl) && imageId > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Cursorからコンテンツを生成する
     */
    public static TeachmeContents initializeContentFromCursor(Cursor c) {
        // Reads fixed positions from a cursor produced by createContentsQuery. A cursor from any
        // other column list would map the wrong values.
        TeachmeContents content = new TeachmeContents();
        // tryGetInt returns the given fallback, here -1, when it cannot produce an int. The same
        // fallback is used for every integer field below.
        content.setLocalId(SqliteUtils.tryGetInt(c, 0, -1));
        content.setTitle(c.getString(1));
        content.setText(c.getString(2));
        // Arguments are the image id (position 5), the URL (position 4) and the blob (position 3),
        // matching the order used by TMImage's constructor.
        TMImage cImage = new TMImage(SqliteUtils.tryGetInt(c,
                5, -1), c.getString(4),
                c.getBlob(3));
        cImage.setThumbnailUrl(c.getString(15));
        content.setImage(cImage);
        // The stored integer is the value written from getSyncStatus().getValue(), and it is
        // mapped back to the enum here.
        content.setSyncStatus(SyncStatus.getSyncStatus(SqliteUtils.tryGetInt(c, 6, -1)));
        content.setStepCount(SqliteUtils.tryGetInt(c, 7, -1));
        content.setOwnerId(SqliteUtils.tryGetInt(c, 8, -1));
        content.setCreateDate(TMDateUtil.getInstance().parse(c.getString(9)));
        content.setUpdateDate(TMDateUtil.getInstance().parse(c.getString(10)));
        content.setContentUpdateDate(TMDateUtil.getInstance().parse(
                c.getString(11)));
        // Reads the code written by getPublishStatus().getCode(). When the column cannot be read
        // as an int, -1 is passed to fromCode.
        content.setPublishStatus(PublishStatus.fromCode(SqliteUtils.tryGetInt(c, 12, -1)));
        content.setId(SqliteUtils.tryGetInt(c, 13, -1));
        content.setFamilyId(SqliteUtils.tryGetInt(c, 14, -1));
        // The category column holds the sub-folder id, mirroring the "category" entry in
        // getDefaultContentValues.
        content.setSubFolderId(SqliteUtils.tryGetInt(c, 16, -1));
        content.setTags(c.getString(17));
        content.setLimitedToken(c.getString(18));
        // Latitude and longitude are stored as integers in TEXT columns and converted back by
        // tryGetInt. When getDefaultContentValues had no location to write, these columns hold
        // Integer.MAX_VALUE.
        content.setLocation(
                SqliteUtils.tryGetInt(c, 19, -1),
                SqliteUtils.tryGetInt(c, 20, -1));
        // Looked up by name because address was added after the positional block and sits at
        // position 39.
        content.setAddress(c.getString(c.getColumnIndex("address")));
        content.setRoomId(SqliteUtils.tryGetInt(c, 21, -1));
        content.getVideo()
                .setId(SqliteUtils.tryGetInt(c, 22, -1));
        // The format id is read first so that the URL and its format can be set together in one
        // call.
        int videoFormatId = SqliteUtils.tryGetInt(c, 23, -1);
        content.getVideo().setUrl(
                c.getString(24),
                TMVideo.TMVideoFormat.getVideoFormat(videoFormatId));
        content.setEventId(
                SqliteUtils.tryGetInt(c, 25, -1));
        content.getAudio()
                .setId(SqliteUtils.tryGetInt(c, 26, -1));
        int audioFormatId = SqliteUtils.tryGetInt(c, 27, -1);
        content.getAudio().setUrl(
                c.getString(28),
                TMAudio.TMAudioFormat.getAudioFormat(audioFormatId));
        // editorsCount maps to the editors size, and roomStatus follows at position 30.
        content.setEditorsSize(SqliteUtils.tryGetInt(c, 29, -1));
        content.setRoomStatus(SqliteUtils.tryGetInt(c, 30, -1));
        // 編集系
        content.setMarking(c.getString(31) != null ? c.getString(31) : "");
        content.getImage().setOriginBinary(c.getBlob(32));
        content.getImage().setOriginUrl(c.getString(33) != null ? c.getString(33) : "");
        // Position 34 (lockStatus) is skipped, and the language is read at position 35.
        content.getFamily().setLanguage(c.getString(35));

        // URLをカラムから取得してbaseVideoEntityに入れる
        BaseVideoEntity baseVideo = new BaseVideoEntity();
        // Values from this point on are read by name, so their place in the SELECT list does not
        // matter.
        baseVideo.setId(c.getInt(c.getColumnIndex("base_video_id")));
        baseVideo.setUrlOrigin(c.getString(c.getColumnIndex("base_video_url")));
        // The base video is attached only when a real URL was stored. getDefaultContentValues
        // writes "" when there is no base video entity, and a legacy value of "-1" is treated the
        // same way, so in both cases the video keeps whatever base entity it already had.
        if (!TextUtils.isEmpty(baseVideo.getUrlOrigin()) && !"-1".equals(baseVideo.getUrlOrigin())) {
            content.getVideo().setBaseVideoEntity(baseVideo);
        }
        // Restores the marking object from the JSON that getDefaultContentValues wrote using the
        // same Gson setup.
        final String markingJson = c.getString(c.getColumnIndex("video_marking_json"));
        VideoMarkingEntity videoMarkingEntity = GsonInstrumentation.fromJson(new Gson(), markingJson, VideoMarkingEntity.class);
        content.getVideo().setVideoMarkingEntity(videoMarkingEntity);

        // approval status
        final String approvalStatus = c.getString(c.getColumnIndex("approval_status"));
        // The stored string is the value from getApprovalStatus().getStatus(), and the companion's
        // fromString maps it back to an ApprovalStatus.
        content.setApprovalStatus(ApprovalStatus.Companion.fromString(approvalStatus));

        // revision history
        final int hasRevisionHistory = c.getInt(c.getColumnIndex("has_revision_history"));
        // Only a stored 1 counts as true. Rows migrated from before version 7 hold NULL, which
        // getInt reads as 0, so they load as false.
        content.setHasRevisionHistory(hasRevisionHistory == 1);

        return content;
    }

    /**
     * Inserts a new row and returns its ROWID, which becomes the content's local id for getContent
     * and update. SQLiteDatabase.insert returns -1 on failure, and that value survives the cast to
     * int.
     */
    public static int create(SQLiteDatabase db, TeachmeContents content) {
        ContentValues initialValues = getDefaultContentValues(content);
        // Only inserts set the creation time and the deleteStatus of 0. update reuses
        // getDefaultContentValues without these two entries, so it never changes them.
        initialValues.put("createDateTime", TMDateUtil.getInstance().format(content.getCreateDate()));
        // A deleteStatus of 0 makes the new row match createExistContentsQuery and not
        // createDeletedContentsQuery.
        initialValues.put("deleteStatus", 0);
        int localId = (int) (db instanceof SQLiteDatabase ? SQLiteInstrumentation.insert(db,
                "content", null, initialValues) : db.insert(
                "content", null, initialValues));
        return localId;
    }

    /**
     * Overwrites the row whose ROWID is the content's local id with every column that
     * getDefaultContentValues produces. Columns not in that set, such as createDateTime and
     * deleteStatus, keep their stored values.
     */
    public static void update(SQLiteDatabase db, TeachmeContents content) {
        ContentValues args = getDefaultContentValues(content);
        String where = "ROWID = " + content.getLocalId();
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.update(db, "content", args, where, null);
        } else {
            db.update("content", args, where, null);
        }
    }

    /**
     * Builds the column values that create and update share. Each key written here has a matching
     * read in initializeContentFromCursor.
     */
    public static ContentValues getDefaultContentValues(TeachmeContents content) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("title", content.getTitle());
        initialValues.put("text", content.getText());
        // Without an image, the blob is set to NULL and the URL to "", while imageId and
        // thumbnailImageUrl are left out of the values. On update those two columns therefore keep
        // their old contents.
        if (content.getImage() != null) {
            initialValues.put("image", content.getImage().getBinary());
            initialValues.put("imageUrl", content
                    .getImage().getUrl());
            initialValues.put("imageId", content
                    .getImage().getId());
            initialValues.put("thumbnailImageUrl", content.getImage()
                    .getThumbnailUrl());
        } else {
            initialValues.putNull("image");
            initialValues.put("imageUrl", "");
        }
        initialValues.put("syncStatus",
                content.getSyncStatus().getValue());
        initialValues.put("ownerId", content.getOwnerId());
        initialValues.put("updateDateTime",
                TMDateUtil.getInstance().format(content.getUpdateDate()));
        initialValues.put("contentUpdateDateTime",
                TMDateUtil.getInstance().format(content.getContentUpdateDate()));
        initialValues.put("publishStatus",
                content.getPublishStatus().getCode());
        initialValues.put("id", content.getId());
        initialValues.put("familyId", content.getFamilyId());
        initialValues.put("stepCount", content.getStepCount());
        initialValues.put("category", content.getSubFolderId());
        initialValues.put("tag", content.getTags());
        initialValues.put("limitedToken", content.getLimitedToken());
        // Integer.MAX_VALUE is the marker written when the content has no location. For example, a
        // content without a location stores 2147483647 in both columns.
        int latitude = Integer.MAX_VALUE;
        int longitude = Integer.MAX_VALUE;
        if (content.getLocation() != null) {
            latitude = content.getLocation().getLatitude();
            longitude = content.getLocation().getLongitude();
        }
        initialValues.put("latitude", latitude);
        initialValues.put("longitude", longitude);
        initialValues.put("address", content.getAddress());
        initialValues.put("room_id",
                content.getRoomId());
        initialValues.put("videoId", content.getVideo()
                .getId());
        // Formats are stored as their integer values, and the reader maps them back with
        // getVideoFormat and getAudioFormat.
        initialValues.put("videoFormatId", content
                .getVideo().getVideoFormat().getValue());
        initialValues.put("videoUrl",
                content.getVideo().getUrl());
        initialValues.put("EventId", content.getEventId());
        initialValues.put("audioID",
                content.getAudio().getId());
        initialValues.put("audioFormatId", content
                .getAudio().getFormat().getValue());
        initialValues.put("audioUrl",
                content.getAudio().getUrl());
        // editorsCountの初期化
        initialValues
                .put("editorsCount", content.getEditorsSize());
        // roomStatusの初期化
        initialValues.put("roomStatus",
                content.getRoomStatus());
        //MemoEdit
        initialValues.put("marking", content.getMarking());
        initialValues.put("modifiedImage", content.getImage().getOriginBinary());
        initialValues.put("modifiedImageUrl", content.getImage().getOriginUrl());
        // Language
        initialValues.put("language", Strings.nullToEmpty(content.getFamily().getLanguage()));

        // URLをbaseVideoEntityから取り出してカラムに入れる
        if (content.getVideo().getBaseVideoEntity() != null) {
            BaseVideoEntity baseVideo = content.getVideo().getBaseVideoEntity();
            initialValues.put("base_video_id", content.getVideo().getBaseVideoEntity().getId());
            String baseVideoUrl = null;
            // 1.Mp4Transcodedがある場合
            if (baseVideo.getUrlMp4Transcoded() != null) {
                baseVideoUrl = baseVideo.getUrlMp4Transcoded();
                // 2.OriginUriがある場合
            } else if (baseVideo.getUrlOrigin() != null) {
                baseVideoUrl = baseVideo.getUrlOrigin();
                // 3.Mp4Uriがある場合
            } else if (baseVideo.getUrlMp4() != null) {
                baseVideoUrl = baseVideo.getUrlMp4();
            }
            initialValues.put("base_video_url", baseVideoUrl);
        } else {
            // Without a base video, the markers -1 and "" are written, and the reader's
            // empty-string check recognizes "" as no base video.
            initialValues.put("base_video_id", -1);
            initialValues.put("base_video_url", "");

        }
        final Gson gson = new Gson();
        // The marking entity is serialized with Gson, and initializeContentFromCursor parses the
        // same JSON back into a VideoMarkingEntity.
        final String markingJson = GsonInstrumentation.toJson(gson, content.getVideo().getVideoMarkingEntity());
        initialValues.put("video_marking_json", markingJson);

        // approval_status is written only when a status exists. On update, a null status leaves
        // the stored value untouched instead of clearing it.
        if (content.getApprovalStatus() != null) {
            initialValues.put("approval_status", content.getApprovalStatus().getStatus());
        }

        // The flag is stored as 1 or 0, which is the only encoding the reader's check against 1
        // understands.
        initialValues.put("has_revision_history", content.hasRevisionHistory() ? 1 : 0);

        return initialValues;
    }

    /**
     * Selects rows marked deleted. A row whose deleteStatus is NULL matches neither this query nor
     * the one below, because SQL comparisons with NULL are not true.
     */
    public static String createDeletedContentsQuery() {
        return createContentsQuery()
                + " WHERE "
                + "deleteStatus"
                + " == 1";
    }

    /**
     * Selects every row whose deleteStatus is not 1, which includes the 0 that create writes.
     */
    public static String createExistContentsQuery() {
        return createContentsQuery()
                + " WHERE "
                + "deleteStatus"
                + " <> 1";
    }
}
