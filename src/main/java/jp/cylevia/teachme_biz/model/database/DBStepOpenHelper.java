/*
 * Stores the steps of a manual in one SQLite table named step inside step.db, and converts between
 * that table's rows and ContentsStep objects. getDefaultContentValues flattens a step, with its
 * image, video, base video, audio and location, into the column values that create and update
 * write. createStepsQuery and parseStepObject do the reverse, and parseStepObject depends on the
 * exact column order that the query selects. getSteps ties these together: it counts the matching
 * rows, then reads them five at a time ordered by stepIndex. onCreate builds the whole schema at
 * version 4, and older databases reach it through the cumulative ALTER TABLE blocks in onUpgrade,
 * so both must produce the same columns.
 */
package jp.cylevia.teachme_biz.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.BaseVideoEntity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.VideoMarkingEntity;

/**
 * SQLiteOpenHelper subclass whose instance members only open and migrate the schema. Every read
 * and write is a static method that takes an already opened SQLiteDatabase, and rows are addressed
 * by SQLite's ROWID, which a step carries as its local id.
 */
@Instrumented
public class DBStepOpenHelper extends SQLiteOpenHelper {

    /**
     * Schema version that first has base_video_id, base_video_url and video_marking_json;
     * onUpgrade adds these three columns to any database whose stored version is below 3.
     */
    private static final int MIN_VERSION_SUPPORT_VIDEO_2_0  = 3;
    /**
     * Schema version that first has the address column; a database below 4 gets it in the last
     * onUpgrade block.
     */
    private static final int MIN_VERSION_ADD_LOCATION = 4;
    /**
     * Current schema version handed to SQLiteOpenHelper. It equals the newest threshold, so adding
     * a column means a new constant, a new onUpgrade block guarded by it, the same column in
     * onCreate, and pointing VERSION at the new constant.
     */
    private static final int VERSION = MIN_VERSION_ADD_LOCATION;

    /**
     * Names the file step.db and uses the default cursor factory. When the database is opened,
     * SQLiteOpenHelper calls onCreate for a new file, or onUpgrade when the stored version is
     * below VERSION.
     */
    public DBStepOpenHelper(Context context) {
        super(context, "step.db", null, VERSION);
    }

    /**
     * Builds the SELECT used by getSteps. The columns are listed in the fixed order that
     * parseStepObject reads by index: ROWID at 0, through base_video_url at 29, video_marking_json
     * at 30 and address at 31. Reordering or inserting a column here shifts every later index in
     * parseStepObject.
     */
    public static String createStepsQuery(String where) {
        String query = "SELECT ROWID, " +
                "title" + ", " +
                "text" + ", " +
                "image" + ", " +
                "imageUrl" + ", " +
                "imageId" + ", " +
                "syncStatus" + ", " +
                "stepIndex" + ", " +
                "ownerId" + ", " +
                "contentRowId" + ", " +
                "createDateTime" + ", " +
                "updateDateTime" + ", " +
                "contentUpdateDateTime" + ", " +
                "thumbImageUrl" + ", " +
                "familyId" + ", " +
                "id" + ", " +
                "limitedToken" + ", " +
                "latitude" + ", " +
                "longitude" + ", " +
                "videoId" + ", " +
                "videoFormatId" + ", " +
                "videoUrl" + ", " +
                "audioID" + ", " +
                "audioFormatId" + ", " +
                "audioUrl" + ", " +
                "marking" + ", " +
                "modifiedImage" + ", " +
                "modifiedImageUrl" + ", " +
                "base_video_id" + ", " +
                "base_video_url" + ", " +
                "video_marking_json" +", " +
                "address" +
                " FROM " +
                "step";
        // The where text is appended verbatim, directly after the table name, so it must bring its
        // own leading space and WHERE keyword. Example: " WHERE contentRowId = 7" gives "... FROM
        // step WHERE contentRowId = 7 ORDER BY stepIndex". A null where selects every row.
        if (where != null) {
            query += where;
        }
        // Ordering always comes last in this method, so getSteps can append LIMIT and OFFSET after
        // it, which is where SQLite's grammar expects them.
        query += " ORDER BY " + "stepIndex";
        return query;
    }

    /**
     * Turns the cursor's current row into a ContentsStep without moving the cursor, so the caller
     * positions it first. The cursor must come from createStepsQuery, because most columns are
     * read by position in that SELECT. Only address, base_video_id, base_video_url and
     * video_marking_json are looked up by name.
     */
    public static ContentsStep parseStepObject(Cursor cursor, ImageUtil.ImageSize resizeSize) {
        final ContentsStep step = new ContentsStep();
        // Column 0 is SQLite's ROWID, the key that update, delete and deleteOrSetDeleteStatus
        // later match on.
        step.setLocalId(cursor.getInt(0));// ROWID
        step.setTitle(cursor.getString(1));
        step.setText(cursor.getString(2));
        byte[] byteArray = cursor.getBlob(3);
        // With a resize size, the stored image blob is decoded to a bitmap, scaled and encoded
        // again, so the step carries the resized bytes instead of the stored ones. With a null
        // size or a NULL blob, the bytes are used as read.
        if (byteArray != null && resizeSize != null) {
            byteArray = ImageUtil.getBinary(ImageUtil.resize(resizeSize, BitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length)));
        }
        // TMImage takes the image id from column 5 before the URL from column 4, the reverse of
        // their order in the SELECT.
        final TMImage image = new TMImage(cursor.getInt(5), cursor.getString(4), byteArray);
        image.setThumbnailUrl(cursor.getString(13));
        step.setImage(image);
        // syncStatus is stored as the integer from SyncStatus.getValue and is mapped back to the
        // enum here.
        step.setSyncStatus(SyncStatus.getSyncStatus(cursor.getInt(6)));
        step.setStepIndex(cursor.getInt(7));
        step.setOwnerId(cursor.getInt(8));
        step.setContentLocalId(cursor.getInt(9));
        // The three timestamps are TEXT values written by TMDateUtil.format in
        // getDefaultContentValues and parsed back with the same helper.
        step.setCreateDate(TMDateUtil.getInstance().parse(cursor.getString(10)));
        step.setUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(11)));
        step.setContentUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(12)));
        step.setFamilyId(cursor.getInt(14));
        step.setId(cursor.getInt(15));
        step.setLimitedToken(cursor.getString(16));
        // Latitude and longitude are read as ints. A step saved without a location was written
        // with Integer.MAX_VALUE in both columns, and that value is passed to setLocation
        // unchanged.
        step.setLocation(cursor.getInt(17), cursor.getInt(18));
        // address is selected last by createStepsQuery but fetched here by column name rather than
        // by position.
        step.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        step.getVideo().setId(cursor.getInt(19));
        // The video URL is paired with a format mapped from the integer in column 20. The audio
        // below follows the same pattern with columns 22 to 24.
        step.getVideo().setUrl(cursor.getString(21), TMVideo.TMVideoFormat.getVideoFormat(cursor.getInt(20)));
        step.getAudio().setId(cursor.getInt(22));
        step.getAudio().setUrl(cursor.getString(24), TMAudio.TMAudioFormat.getAudioFormat(cursor.getInt(23)));
        // A NULL marking is passed on as an empty string, and a NULL modifiedImageUrl two lines
        // below gets the same treatment.
        step.setMarking(cursor.getString(25) != null ? cursor.getString(25) : "");
        // The modifiedImage blob and its URL go into the origin fields of the step's image,
        // mirroring where getDefaultContentValues reads them from.
        step.getImage().setOriginBinary(cursor.getBlob(26));
        step.getImage().setOriginUrl(cursor.getString(27) != null ? cursor.getString(27) : "");

        // A base video entity is built from every row, but it is only attached to the step's video
        // when its stored URL is meaningful.
        final BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.setId(cursor.getInt(cursor.getColumnIndex("base_video_id")));
        baseVideoEntity.setUrlOrigin(cursor.getString(cursor.getColumnIndex("base_video_url")));
        // set base video only when a url is stored
        if (!TextUtils.isEmpty(baseVideoEntity.getUrlOrigin()) && !"-1".equals(baseVideoEntity.getUrlOrigin())) {
            // getDefaultContentValues writes id -1 and an empty URL for a step without a base
            // video, so the empty check keeps such a row from gaining an entity on read. A stored
            // URL of "-1" is also treated as absent. A row with base_video_url "v.mp4" attaches an
            // entity whose origin URL is "v.mp4".
            step.getVideo().setBaseVideoEntity(baseVideoEntity);
        }
        // setVideoMarkingEntity
        final VideoMarkingEntity videoMarkingEntity = GsonInstrumentation.fromJson(new Gson(),
                cursor.getString(cursor.getColumnIndex("video_marking_json")),
                VideoMarkingEntity.class);
        // The marking entity comes from the JSON text that getDefaultContentValues wrote with
        // Gson, and it is set even when the column is NULL. VideoMarkingEntity's fields must
        // therefore stay compatible with rows already saved.
        step.getVideo().setVideoMarkingEntity(videoMarkingEntity);
        return step;
    }

    /**
     * Builds the column values used by both create and update, so every write replaces all of
     * these columns, including deleteStatus, which is reset to 0 each time. Columns not put here
     * get their default on insert and keep their previous value on update.
     */
    public static ContentValues getDefaultContentValues(ContentsStep step) {
        final ContentValues values = new ContentValues();
        values.put("title", step.getTitle());
        values.put("text", step.getText());
        String imageUrl = "";
        byte[] imageBinary = null;
        // A null image leaves the image column NULL and imageUrl empty for these two columns.
        if (step.getImage() != null) {
            imageBinary = step.getImage().getBinary();
            imageUrl = step.getImage().getUrl();
        }
        values.put("image", imageBinary);
        values.put("imageUrl", imageUrl);
        // The sync status is stored as its integer value, which parseStepObject maps back with
        // SyncStatus.getSyncStatus.
        values.put("syncStatus", step.getSyncStatus().getValue());
        // contentRowId holds the owning content's local row id, and parentId further down holds
        // its content id. parseStepObject reads back only contentRowId.
        values.put("contentRowId", step.getContentLocalId());
        values.put("stepIndex", step.getStepIndex());
        values.put("ownerId", step.getOwnerId());
        values.put("createDateTime", TMDateUtil.getInstance().format(step.getCreateDate()));
        values.put("updateDateTime", TMDateUtil.getInstance().format(step.getUpdateDate()));
        values.put("contentUpdateDateTime", TMDateUtil.getInstance().format(step.getContentUpdateDate()));
        values.put("imageId", step.getImage().getId());
        values.put("thumbImageUrl", step.getImage().getThumbnailUrl());
        values.put("familyId", step.getFamilyId());
        // Every write through this map clears the soft-delete mark that deleteOrSetDeleteStatus
        // sets.
        values.put("deleteStatus", 0);
        values.put("id", step.getId());
        values.put("parentId", step.getContentId());
        values.put("limitedToken", step.getLimitedToken());
        int lat;
        int lon;
        // The coordinates are stored as ints, although onCreate declares both columns as TEXT.
        if (step.getLocation() != null) {
            lat = step.getLocation().getLatitude();
            lon = step.getLocation().getLongitude();
        } else {
            // With no location, both coordinates get Integer.MAX_VALUE, which parseStepObject
            // reads back and passes to setLocation.
            lat = Integer.MAX_VALUE;
            lon = Integer.MAX_VALUE;
        }
        values.put("latitude", lat);
        values.put("longitude", lon);
        values.put("address", step.getAddress());
        values.put("videoId", step.getVideo().getId());
        // The video and audio formats are stored as their integer values and mapped back with
        // getVideoFormat and getAudioFormat.
        values.put("videoFormatId", step.getVideo().getVideoFormat().getValue());
        values.put("videoUrl", step.getVideo().getUrl());
        values.put("audioID", step.getAudio().getId());
        values.put("audioFormatId", step.getAudio().getFormat().getValue());
        values.put("audioUrl", step.getAudio().getUrl());
        values.put("modifiedImage", step.getImage().getOriginBinary());
        values.put("modifiedImageUrl", step.getImage().getOriginUrl());
        values.put("marking", step.getMarking());
        String urlOrigin = null;
        // set data for base video
        final BaseVideoEntity baseVideoEntity = step.getVideo().getBaseVideoEntity();
        // A single URL column stores the first non-null base video URL, checked in the order
        // transcoded MP4, origin, MP4. Example: an entity with no transcoded URL, origin "a.mov"
        // and MP4 "a.mp4" stores "a.mov", and parseStepObject restores it as the origin URL. If
        // all three are null, the column gets NULL.
        if (baseVideoEntity != null) {
            values.put("base_video_id", baseVideoEntity.getId());
            // set url origin
            if (baseVideoEntity.getUrlMp4Transcoded() != null) {
                urlOrigin = baseVideoEntity.getUrlMp4Transcoded();
            } else if (baseVideoEntity.getUrlOrigin() != null) {
                urlOrigin = baseVideoEntity.getUrlOrigin();
            } else if (baseVideoEntity.getUrlMp4() != null) {
                urlOrigin = baseVideoEntity.getUrlMp4();
            }
            values.put("base_video_url", urlOrigin);
        } else {
            // Without a base video, the id is -1 and the URL is empty, which parseStepObject's
            // empty-URL check reads as no base video.
            values.put("base_video_id", -1);
            values.put("base_video_url", "");
        }
        // set video marking entity
        final Gson gson = new Gson();
        // The marking entity is stored as JSON text, which parseStepObject parses back with Gson
        // into a VideoMarkingEntity.
        values.put("video_marking_json",
                GsonInstrumentation.toJson(gson, step.getVideo().getVideoMarkingEntity()));
        return values;
    }

    /**
     * Builds the COUNT(*) query that getSteps uses to size its paging. It takes the same where
     * text as createStepsQuery, so the count matches the rows that query returns. The trailing
     * space separates the table name from the where text, and a null where counts every row.
     */
    public static String getCountQuery(String where) {
        final CharSequence query = "SELECT COUNT(*) FROM " + "step" + " ";
        return where != null ? query + where : query.toString();
    }

    /**
     * Runs for a new step.db and creates the table at the current version in one statement. The
     * table already holds every column that the onUpgrade blocks add, so a fresh install never
     * runs them. Its columns and defaults must match what the upgrade path produces, because the
     * read and write helpers assume one layout for both kinds of database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns declared INTEGER DEFAULT -1 get -1 when an insert omits them, the same value the
        // upgrade path's ADD COLUMN defaults give to existing rows.
        final String sql =
                "CREATE TABLE " +
                        "step" + " (" +

                        "familyId" + " " + "INTEGER" + "," +
                        "id" + " " + "INTEGER" + "," +
                        "anonymousIndex" + " " + "TEXT" + "," +
                        "cloneBaseId" + " " + "INTEGER" + "," +
                        "parentId" + " " + "INTEGER" + "," +
                        "contentRowId" + " " + "INTEGER" + "," +
                        "stepIndex" + " " + "INTEGER" + "," +
                        "type" + " " + "INTEGER" + "," +
                        "position" + " " + "INTEGER" + "," +
                        "createDevice" + " " + "INTEGER" + "," +
                        "updateDevice" + " " + "INTEGER" + "," +
                        "language" + " " + "TEXT" + "," +
                        "ownerId" + " " + "INTEGER" + "," +
                        "ownerName" + " " + "TEXT" + "," +
                        "updateAuth" + " " + "TEXT" + "," +
                        "editorsCount" + " " + "INTEGER" + "," +
                        "createDateTime" + " " + "TEXT" + "," +
                        "updateDateTime" + " " + "TEXT" + "," +
                        "firstPublisDateTime" + " " + "TEXT" + "," +
                        "lastPublisDateTime" + " " + "TEXT" + "," +
                        "contentUpdateDateTime" + " " + "TEXT" + "," +
                        "syncDateTime" + " " + "TEXT" + "," +
                        "evidenceDateTime" + " " + "TEXT" + "," +
                        "publishGroup" + " " + "INTEGER" + "," +
                        "syncStatus" + " " + "INTEGER" + "," +
                        "publishStatus" + " " + "INTEGER" + "," +
                        "deleteStatus" + " " + "INTEGER" + "," +
                        "localCache" + " " + "INTEGER" + "," +
                        "category" + " " + "INTEGER" + "," +
                        "significanceFlagIndex" + " " + "INTEGER" + "," +
                        "title" + " " + "TEXT" + "," +
                        "text" + " " + "TEXT" + "," +
                        "tag" + " " + "TEXT" + "," +
                        "necessaryTime" + " " + "TEXT" + "," +
                        "necessaryCost" + " " + "INTEGER" + "," +
                        "necessaryCostUnitIndex" + " " + "INTEGER" + "," +
                        "imageId" + " " + "INTEGER" + "," +
                        "image" + " " + "BLOB" + "," +
                        "imageUrl" + " " + "TEXT" + "," +
                        "middleSizeImage" + " " + "BLOB" + "," +
                        "middleSizeImageUrl" + " " + "TEXT" + "," +
                        "marking" + " " + "TEXT" + "," +
                        "modifiedImage" + " " + "BLOB" + "," +
                        "modifiedImageUrl" + " " + "TEXT" + "," +
                        "thumbImage" + " " + "BLOB" + "," +
                        "thumbImageUrl" + " " + "TEXT" + "," +
                        "latitude" + " " + "TEXT" + "," +
                        "longitude" + " " + "TEXT" + "," +
                        "limitedToken" + " " + "TEXT" + ", " +

                        "categoriesCSV" + " " + "TEXT" + ", " +
                        "EventId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "eventName" + " " + "TEXT" + ", " +
                        "events" + " " + "TEXT" + ", " +
                        "label" + " " + "TEXT" + ", " +
                        "languageId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "lastEditorId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "lastEditorStatus" + " " + "INTEGER DEFAULT -1" + ", " +
                        "LimitedPublishStatus" + " " + "INTEGER DEFAULT -1" + ", " +
                        "lockStatus" + " " + "INTEGER DEFAULT -1" + ", " +
                        "video" + " " + "BLOB" + ", " +
                        "videoId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "videoSubAtrribute" + " " + "TEXT" + ", " +
                        "videoFormatId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "videoUrl" + " " + "TEXT" + ", " +
                        "room_id" + " " + "INTEGER DEFAULT -1" + ", " +
                        "roomType" + " " + "INTEGER DEFAULT -1" + ", " +
                        "serviceId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "serviceName" + " " + "TEXT" + ", " +
                        "audio" + " " + "BLOB" + ", " +
                        "audioID" + " " + "INTEGER DEFAULT -1" + ", " +
                        "audioSubAtribute" + " " + "TEXT" + ", " +
                        "audioFormatId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "audioUrl" + " " + "TEXT" + ", " +
                        "sourceId" + " " + "INTEGER DEFAULT -1" + ", " +
                        "subAttribute" + " " + "TEXT" + ", " +
                        "base_video_id" + " " + "INTEGER DEFAULT -1" + ", " +
                        "base_video_url" + " " + "TEXT" + ", " +
                        "video_marking_json" + " " + "TEXT" + "," +
                        "address" + " " + "TEXT" + ");";
        // A non-null db always passes this instanceof test, so the statement runs through
        // SQLiteInstrumentation.execSQL. The same check guards every database call in this class.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("Vewrsion", "old=" + oldVersion + " new=" + newVersion);
        // A version 1 database lacks the 26 columns from categoriesCSV to subAttribute that
        // onCreate lists after limitedToken. They are added here in the same order, and the
        // INTEGER DEFAULT -1 ones fill -1 into rows already present.
        if (oldVersion < 2) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "categoriesCSV" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "categoriesCSV" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "EventId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "EventId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "eventName" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "eventName" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "events" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "events" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "label" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "label" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "languageId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "languageId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lastEditorId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lastEditorId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lastEditorStatus" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lastEditorStatus" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "LimitedPublishStatus" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "LimitedPublishStatus" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lockStatus" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "lockStatus" + " INTEGER DEFAULT -1" + ";");
            }
            // The video blob column, like audio further down, is added without a default, so
            // existing rows hold NULL in it.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "video" + " BLOB;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "video" + " BLOB;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoSubAtrribute" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoSubAtrribute" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoFormatId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoFormatId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoUrl" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "videoUrl" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "room_id" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "room_id" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "roomType" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "roomType" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "serviceId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "serviceId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "serviceName" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "serviceName" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audio" + " BLOB;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audio" + " BLOB;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioID" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioID" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioSubAtribute" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioSubAtribute" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioFormatId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioFormatId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioUrl" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "audioUrl" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "sourceId" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "sourceId" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "subAttribute" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "subAttribute" + " TEXT;");
            }
        }
        // A version 2 database starts here. Existing rows get base_video_id -1 and NULL
        // base_video_url and video_marking_json, which parseStepObject's empty-URL check reads as
        // no base video.
        if (oldVersion < MIN_VERSION_SUPPORT_VIDEO_2_0) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "base_video_id" + " INTEGER DEFAULT -1" + ";");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "base_video_id" + " INTEGER DEFAULT -1" + ";");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "base_video_url" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "base_video_url" + " TEXT;");
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "video_marking_json" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "video_marking_json" + " TEXT;");
            }
        }
        // Last block. Existing rows get a NULL address, which parseStepObject passes to setAddress
        // as read.
        if (oldVersion < MIN_VERSION_ADD_LOCATION) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "address" + " TEXT;");
            } else {
                SQLiteInstrumentation.execSQL(db,
                        "ALTER TABLE " +
                                "step" + " ADD COLUMN " +
                                "address" + " TEXT;");
            }
        }
    }

    /**
     * Inserts the step as a new row built from getDefaultContentValues and returns the row id from
     * the insert, which is the ROWID later used as the step's local id. The step's own local id is
     * neither read nor set here.
     */
    public static long create(SQLiteDatabase db, ContentsStep step) {
        ContentValues values = getDefaultContentValues(step);
        return db instanceof SQLiteDatabase ? SQLiteInstrumentation.insert(db, "step", null, values) : db.insert("step", null, values);
    }

    /**
     * Overwrites every mapped column of the row whose ROWID equals the step's local id. The
     * affected row count is discarded, so a local id that matches no row changes nothing and
     * reports nothing.
     */
    public static void update(SQLiteDatabase db, ContentsStep step) {
        final ContentValues values = getDefaultContentValues(step);
        // The integer local id is concatenated into the where text, so no selection arguments are
        // passed.
        final String where = "ROWID" + " = " + step.getLocalId();
        if (!(db instanceof SQLiteDatabase)) {
            db.update("step", values, where, null);
        } else {
            SQLiteInstrumentation.update(db, "step", values, where, null);
        }
    }

    /**
     * Removes the row whose ROWID equals the step's local id outright, with no soft-delete flag.
     * deleteOrSetDeleteStatus decides when this hard delete applies.
     */
    public static void delete(SQLiteDatabase db, ContentsStep step) {
        final String where = "ROWID" + " = " + step.getLocalId();
        if (!(db instanceof SQLiteDatabase)) {
            db.delete("step", where, null);
        } else {
            SQLiteInstrumentation.delete(db, "step", where, null);
        }
    }

    /**
     * Chooses between a soft and a hard delete by sync status and returns true only when the row
     * was really removed. Example: a step with SyncStatus.NO_SYNC is deleted and true is returned.
     * Any other status keeps the row, sets its deleteStatus to 1 and returns false.
     */
    public static boolean deleteOrSetDeleteStatus(SQLiteDatabase db, ContentsStep step) {
        if (step.getSyncStatus() != SyncStatus.NO_SYNC) {
            ContentValues contentValues = new ContentValues();
            // Only deleteStatus is written, so all other columns keep their values. A later update
            // of the same step sets deleteStatus back to 0 through getDefaultContentValues.
            contentValues.put("deleteStatus", 1);
            String where = "ROWID" + " = " + step.getLocalId();
            if (!(db instanceof SQLiteDatabase)) {
                db.update("step", contentValues, where, null);
            } else {
                SQLiteInstrumentation.update(db, "step", contentValues, where, null);
            }
            return false;
        } else {
            DBStepOpenHelper.delete(db, step);
            return true;
        }
    }

    /**
     * Returns every step that matches where, ordered by stepIndex, reading them in pages of five
     * rows with LIMIT and OFFSET instead of through one large cursor. The same where goes to
     * getCountQuery and createStepsQuery, so it needs the leading space and WHERE keyword that
     * createStepsQuery expects. resizeSizeForSearch is forwarded to parseStepObject to shrink each
     * image, and a non-null blobDB also loads each step's links.
     */
    public static List<ContentsStep> getSteps(SQLiteDatabase db, SQLiteDatabase blobDB, String where, ImageUtil.ImageSize resizeSizeForSearch) {
        List<ContentsStep> steps = new ArrayList<>();
        Cursor cursor = null;
        Cursor cursor2 = null;
        int counter = 0;
        try {
            String countQuery = getCountQuery(where);
            cursor = db instanceof SQLiteDatabase ? SQLiteInstrumentation.rawQuery(db, countQuery, null) : db.rawQuery(countQuery, null);
            // COUNT(*) always yields exactly one row, so moveToFirst followed by getInt(0) reads
            // the total. A count of zero skips the page loop and returns an empty list.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            // read the steps in pages of 5 rows
            while (counter < count) {
                String query = createStepsQuery(where);
                // The page clause is appended after the ORDER BY that createStepsQuery ends with,
                // so each page is cut from the rows sorted by stepIndex.
                query += " LIMIT " + 5 + " OFFSET " + counter;
                cursor2 = db instanceof SQLiteDatabase ? SQLiteInstrumentation.rawQuery(db, query, null) : db.rawQuery(query, null);
                while (cursor2.moveToNext()) {
                    // Each row is parsed with the optional resize, then its links are read from
                    // the separate blobDB through DBLinkOpenHelper.getAttachments, keyed by the
                    // step just parsed.
                    ContentsStep step = parseStepObject(cursor2, resizeSizeForSearch);
                    if (blobDB != null) {
                        step.setLinks(DBLinkOpenHelper.getAttachments(blobDB, step));
                    }
                    steps.add(step);
                }
                // Each page's cursor is closed before the next query runs, so at most one page
                // cursor is open at a time. The finally block handles cursors left open when an
                // exception interrupts the loop.
                cursor2.close();
                counter += 5;
            }
            return steps;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     * Reads a stored image by passing this table's name, step, to the shared DBManualUtilKt
     * helper, with contentLocalId handed on unchanged.
     */
    public static byte[] getImage(SQLiteDatabase db, int contentLocalId) {
        return DBManualUtilKt.getImage(db, contentLocalId, "step");
    }

    /**
     * Works like getImage, but goes through the helper's origin-image reader.
     */
    public static byte[] getOriginImage(SQLiteDatabase db, int contentLocalId) {
        return DBManualUtilKt.getOriginImage(db, contentLocalId, "step");
    }
}
