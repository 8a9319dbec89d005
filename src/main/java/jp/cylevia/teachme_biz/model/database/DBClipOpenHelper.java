/*
 * Stores clips in a local SQLite table named clip and maps each row to a ContentsElement and back.
 * getDefaultContentValues builds the column values shared by execInsert and execUpdate. getClips
 * and getRemovedClips build a SELECT through getSelectQuery and pass it to query, which turns each
 * cursor row into a clip through parseObject. The column order of FIELDS.CLIP_FIELDS and the fixed
 * indexes read in parseObject must stay in step. onCreate builds the current schema in one
 * statement, while onUpgrade adds the newer columns to older files.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.BaseVideoEntity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMAudio;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.VideoMarkingEntity;

@Instrumented
public class DBClipOpenHelper extends SQLiteOpenHelper {

    private static final int V2 = 2; // 基礎動画とビデオマーキングのカラムを追加
    private static final int V3 = 3; // 住所のカラムを追加

    public DBClipOpenHelper(Context context) {
        // The file name is "clip.db" and the schema version is V3, so an existing file at a lower
        // version goes through onUpgrade before first use.
        super(context, "clip.db", null, V3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SQLITE_EXECUTIONS.CREATE_TABLE_TEACHME_CLIP(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < V2) {
            SQLITE_EXECUTIONS.ALTER_TABLE_TEACHME_ADD_BASE_VIDEO_INFO(db);
        }

        if (oldVersion < V3) {
            SQLITE_EXECUTIONS.ALTER_TABLE_TEACHME_ADD_ADDRESS(db);
        }
    }

    // 論理削除（deleteStatusを1にする）
    public static void removeClip(SQLiteDatabase db, int clipId) {
        ContentValues vals = new ContentValues();
        Date date1 = Calendar.getInstance().getTime();
        // The update time is stamped with the current time in the same format used by the other
        // date columns, so parseObject can read it back.
        vals.put("updateDateTime", TMDateUtil.getInstance().format(date1));
        vals.put("deleteStatus", "1");
        String whereClause = "ROWID=" + Integer.toString(clipId);
        // For a non-null db the instanceof test holds, so the update runs through
        // SQLiteInstrumentation. The same pattern recurs below for delete, insert, rawQuery and
        // execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.update("clip", vals, whereClause, null);
        } else {
            SQLiteInstrumentation.update(db, "clip", vals, whereClause, null);
        }
    }

    /**
     * Unlike removeClip, this removes the row for good, then deletes the clip's local video file
     * through LocalCacheDao.
     */
    public static void deleteClip(Context context, SQLiteDatabase db, ContentsElement clip) {
        String whereClause = "ROWID=" + Integer.toString(clip.getLocalId());
        if (!(db instanceof SQLiteDatabase)) {
            db.delete("clip", whereClause, null);
        } else {
            SQLiteInstrumentation.delete(db, "clip", whereClause, null);
        }
        LocalCacheDao.deleteVideoFile(context, clip.getVideo());
    }

    /**
     * Matches rows whose deleteStatus is anything other than 1, which includes the 0 written by
     * every insert and update.
     */
    public static List<ContentsElement> getClips(SQLiteDatabase db) {
        return query(db, getSelectQuery(" where deleteStatus <> 1 "));
    }

    public static List<ContentsElement> getRemovedClips(SQLiteDatabase db) {
        return query(db, getSelectQuery(" where deleteStatus = 1 "));
    }

    /**
     * Overwrites the row whose ROWID equals the clip's local id and returns the number of rows
     * changed, so 0 means no row matched. createDateTime, contentUpdateDateTime, familyId and
     * limitedToken are left as stored. Because getDefaultContentValues writes deleteStatus 0,
     * updating a removed clip brings it back into getClips.
     */
    public static long execUpdate(SQLiteDatabase db, ContentsElement clip) {
        ContentValues vals = getDefaultContentValues(clip);
        vals.put("id", clip.getId());
        // The image URLs and id are kept only while an image binary is present. Without one they
        // are cleared and imageId becomes -1, so the row no longer refers to a server image.
        if (clip.getImage().getBinary() != null) {
            vals.put("imageUrl", clip.getImage().getUrl());
            vals.put("thumbImageUrl", clip.getImage().getThumbnailUrl());
            vals.put("imageId", clip.getImage().getId());
        } else {
            vals.put("imageUrl", "");
            vals.put("thumbImageUrl", "");
            vals.put("imageId", -1);
        }
        if (clip.getImage().getOriginBinary() != null) {
            vals.put("modifiedImageUrl", clip.getImage().getOriginUrl());
        } else {
            vals.put("modifiedImageUrl", "");
        }
        String whereClause = "ROWID=" + Integer.toString(clip.getLocalId());
        long ret = !(db instanceof SQLiteDatabase) ? db.update("clip", vals, whereClause, null)
                : SQLiteInstrumentation.update(db, "clip", vals, whereClause, null);
        return ret;
    }

    public static long execInsert(SQLiteDatabase db, ContentsElement clip) {
        return execInsert(db, clip, true);
    }

    /**
     * With isNewClip true, server-side identity is reset: id and imageId become -1, thumbImageUrl
     * is empty, and an image present in memory gets a new local file name of the form
     * TeachmeImage<current millis>.jpg. With false, the clip's own id, URLs and image id are
     * copied as they are, for example when storing a clip that already exists on the server.
     */
    public static long execInsert(SQLiteDatabase db, ContentsElement clip, boolean isNewClip) {
        ContentValues vals = getDefaultContentValues(clip);
        vals.put("id", isNewClip ? -1 : clip.getId());
        if (clip.getImage().getBinary() != null) {
            vals.put("imageUrl", isNewClip ? ("TeachmeImage" + System.currentTimeMillis() + ".jpg") : clip.getImage().getUrl());
        } else {
            vals.put("imageUrl", "");
        }
        vals.put("thumbImageUrl", isNewClip ? "" : clip.getImage().getThumbnailUrl());
        vals.put("imageId", isNewClip ? -1 : clip.getImage().getId());
        if (isNewClip) {
            // The modified image gets its own generated name only when its binary exists.
            // Otherwise it is stored as an empty string.
            vals.put("modifiedImageUrl", (clip.getImage().getOriginBinary() == null ? "" : "TeachmeImage" + System.currentTimeMillis() + ".jpg"));
        } else {
            vals.put("modifiedImageUrl", clip.getImage().getOriginUrl());
        }
        vals.put("createDateTime", TMDateUtil.getInstance().format(clip.getCreateDate()));
        vals.put("contentUpdateDateTime", TMDateUtil.getInstance().format(clip.getContentUpdateDate()));
        // familyId is always -1 and limitedToken always empty for inserted rows. execUpdate never
        // sets them, so they keep these values.
        vals.put("familyId", -1);
        vals.put("limitedToken", "");
        // Returns the new ROWID, which later calls use as the clip's local id.
        return !(db instanceof SQLiteDatabase) ? db.insert("clip", null, vals)
                : SQLiteInstrumentation.insert(db, "clip", null, vals);
    }

    /**
     * Builds the columns shared by insert and update: text, sync status, owner, update time,
     * location, address, video, audio, marking, both image binaries, base video and video marking.
     * deleteStatus is always 0 here. The caller adds the id and image URL columns.
     */
    public static ContentValues getDefaultContentValues(ContentsElement clip) {
        ContentValues vals = new ContentValues();
        vals.put("title", clip.getTitle());
        vals.put("text", clip.getText());
        vals.put("syncStatus", clip.getSyncStatus().getValue());
        vals.put("ownerId", clip.getOwnerId());
        vals.put("updateDateTime", TMDateUtil.getInstance().format(clip.getUpdateDate()));

        // Integer.MAX_VALUE marks a missing location in both latitude and longitude, even though
        // the table declares those columns as TEXT. parseObject reads them back with getInt.
        int lati = Integer.MAX_VALUE, longi = Integer.MAX_VALUE;
        LocationInfo locationInfo = clip.getLocation();
        if (locationInfo != null) {
            lati = clip.getLocation().getLatitude();
            longi = clip.getLocation().getLongitude();
        }

        vals.put("latitude", lati);
        vals.put("longitude", longi);
        vals.put("address",clip.getAddress());
        vals.put("videoId", clip.getVideo().getId());
        vals.put("videoFormatId", clip.getVideo().getVideoFormat().getValue());
        vals.put("videoUrl", clip.getVideo().getUrl());
        vals.put("audioID", clip.getAudio().getId());
        vals.put("audioFormatId", clip.getAudio().getFormat().getValue());
        vals.put("audioUrl", clip.getAudio().getUrl());
        vals.put("marking", clip.getMarking());
        vals.put("modifiedImage", clip.getImage().getOriginBinary());
        vals.put("image", clip.getImage().getBinary());
        vals.put("deleteStatus", 0);

        BaseVideoEntity baseVideoEntity = clip.getVideo().getBaseVideoEntity();
        // The URL is picked in priority order: the transcoded MP4, then the origin, then the plain
        // MP4. If all three are null, base_video_url is stored as null.
        if (baseVideoEntity != null) {
            vals.put("base_video_id", baseVideoEntity.getId());
            String baseVideoUrl = null;
            if (baseVideoEntity.getUrlMp4Transcoded() != null) {
                baseVideoUrl = baseVideoEntity.getUrlMp4Transcoded();
            } else if (baseVideoEntity.getUrlOrigin() != null) {
                baseVideoUrl = baseVideoEntity.getUrlOrigin();
            } else if (baseVideoEntity.getUrlMp4() != null) {
                baseVideoUrl = baseVideoEntity.getUrlMp4();
            }
            vals.put("base_video_url", baseVideoUrl);

        } else {
            // Without a base video, the id is -1 and the URL empty. parseObject attaches a base
            // video only when the stored URL is non-empty and not "-1", so this row reads back
            // without one.
            vals.put("base_video_id", -1);
            vals.put("base_video_url", "");
        }

        // The marking entity is stored as a JSON string and parsed back with Gson in parseObject.
        String videoMarkingJson = GsonInstrumentation.toJson(new Gson(), clip.getVideo().getVideoMarkingEntity());
        vals.put("video_marking_json", videoMarkingJson);

        return vals;
    }

    /**
     * The where string is appended directly after "FROM clip", so it must begin with a space. For
     * example, " where deleteStatus = 1 " gives "SELECT ROWID, <CLIP_FIELDS> FROM clip where
     * deleteStatus = 1  ORDER BY ROWID". A null where selects every row.
     */
    public static String getSelectQuery(String where) {
        String ret = null;
        if (where != null) {
            ret = "SELECT ROWID, " + FIELDS.CLIP_FIELDS + " FROM clip" + where;
        } else {
            ret = "SELECT ROWID, " + FIELDS.CLIP_FIELDS + " FROM clip";
        }
        // Ordering by ROWID returns clips in insertion order.
        return ret + " ORDER BY ROWID";
    }

    /**
     * Returns an empty list when no row matches. The cursor is closed in finally even if
     * parseObject throws, and the exception still reaches the caller.
     */
    public static List<ContentsElement> query(SQLiteDatabase db, String query) {
        Cursor c = null;
        List<ContentsElement> objects = new ArrayList<ContentsElement>();
        try {
            c = !(db instanceof SQLiteDatabase) ? db.rawQuery(query, null)
                    : SQLiteInstrumentation.rawQuery(db, query, null);
            while (c.moveToNext()) {
                objects.add(parseObject(c));
            }
            return objects;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Reads by position, where index 0 is ROWID and 1 to 25 follow the order of
     * FIELDS.CLIP_FIELDS: title, text, then image, imageUrl, imageId, syncStatus, ownerId, the
     * three dates, thumbImageUrl, familyId, id, limitedToken, latitude at 15 and longitude at 16,
     * video at 17 to 19, audio at 20 to 22, marking at 23, and the modified image at 24 and 25.
     * Later columns are looked up by name.
     */
    public static ContentsElement parseObject(Cursor c) {
        ContentsElement clip = new ContentsElement();
        clip.setLocalId(c.getInt(0));
        clip.setTitle(c.getString(1));
        clip.setText(c.getString(2));

        byte[] image = c.getBlob(3);
        String imageUrl = c.getString(4);
        int imageId = c.getInt(5);
        TMImage tmImage = new TMImage(imageId, imageUrl, image);
        clip.setImage(tmImage);
        clip.setSyncStatus(SyncStatus.getSyncStatus(c.getInt(6)));
        clip.setOwnerId(c.getInt(7));
        clip.setCreateDate(TMDateUtil.getInstance().parse(c.getString(8)));
        clip.setUpdateDate(TMDateUtil.getInstance().parse(c.getString(9)));
        clip.setContentUpdateDate(TMDateUtil.getInstance().parse(c.getString(10)));
        tmImage.setThumbnailUrl(c.getString(11));
        clip.setFamilyId(c.getInt(12));
        clip.setId(c.getInt(13));
        clip.setLimitedToken(c.getString(14));
        clip.setLocation(c.getInt(15), c.getInt(16));
        // Address is last in CLIP_FIELDS, at index 29, and is found by name, so its position does
        // not matter here.
        int addressIndex = c.getColumnIndex(FIELDS.ADDRESS);
        clip.setAddress(c.getString(addressIndex));
        clip.getVideo().setId(c.getInt(17));
        TMVideo.TMVideoFormat vf = TMVideo.TMVideoFormat.getVideoFormat(c.getInt(18));
        String url = c.getString(19);
        clip.getVideo().setUrl(url, vf);
        clip.getAudio().setId(c.getInt(20));
        TMAudio.TMAudioFormat af = TMAudio.TMAudioFormat.getAudioFormat(c.getInt(21));
        url = c.getString(22);
        clip.getAudio().setUrl(url, af);
        String marking = c.getString(23);
        // A null marking or modified image URL becomes an empty string, matching what execInsert
        // writes when nothing is present.
        clip.setMarking(marking == null ? "" : marking);
        clip.getImage().setOriginBinary(c.getBlob(24));
        String imageOriginUrl = c.getString(25);
        clip.getImage().setOriginUrl(imageOriginUrl == null ? "" : imageOriginUrl);

        // Only the id and the stored URL survive the round trip. The URL comes back as the origin
        // URL whichever source URL getDefaultContentValues picked.
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseVideoEntity.setId(c.getInt(c.getColumnIndex(FIELDS.BASE_VIDEO_ID)));
        baseVideoEntity.setUrlOrigin(c.getString(c.getColumnIndex(FIELDS.BASE_VIDEO_URL)));

        // A null or empty URL, or the text "-1", means no base video, and the clip's video keeps
        // whatever base video entity it had by default.
        if (!TextUtils.isEmpty(baseVideoEntity.getUrlOrigin()) && !"-1".equals(baseVideoEntity.getUrlOrigin())) {
            clip.getVideo().setBaseVideoEntity(baseVideoEntity);
        }

        String videoMarkingJson = c.getString(c.getColumnIndex(FIELDS.VIDEO_MARKING_JSON));
        VideoMarkingEntity videoMarkingEntity = GsonInstrumentation.fromJson(new Gson(), videoMarkingJson, VideoMarkingEntity.class);
        clip.getVideo().setVideoMarkingEntity(videoMarkingEntity);

        return clip;
    }

    private static class FIELDS {
        private static final String LATITUDE = "latitude";
        private static final String LONGITUDE = "longitude";
        private static final String ADDRESS = "address";

        /**
         * Each group is a comma-separated column list concatenated into CLIP_FIELDS. Adding or
         * moving a column here shifts the positional indexes in parseObject.
         */
        private static final String VIDEO_FIELDS = "videoId, videoFormatId, videoUrl";
        private static final String AUDIO_FIELDS = "audioID, audioFormatId, audioUrl";
        private static final String VIDEO_AUDIO_IDS = VIDEO_FIELDS + ", " + AUDIO_FIELDS;
        /**
         * Despite the group's name, these twelve columns also include the sync status, owner,
         * dates, server id and token, read at indexes 3 to 14.
         */
        private static final String IMAGE_FIELDS = "image, imageUrl, imageId, syncStatus, ownerId, createDateTime, updateDateTime, " +
                "contentUpdateDateTime, thumbImageUrl, familyId, id, limitedToken";
        private static final String MARKING = "marking";
        private static final String MODIFIED_IMAGE_FIELDS = "modifiedImage, modifiedImageUrl";
        private static final String TITLE_TEXT = "title, text";

        private static final String BASE_VIDEO_ID = "base_video_id";
        private static final String BASE_VIDEO_URL = "base_video_url";
        private static final String BASE_VIDEO_INFO = BASE_VIDEO_ID + ", " + BASE_VIDEO_URL;
        private static final String VIDEO_MARKING_JSON = "video_marking_json";

        // 並び順はparseObjectで読むカラム番号と一致させる
        private static final String CLIP_FIELDS = TITLE_TEXT + ", " +
                IMAGE_FIELDS + ", " +
                LATITUDE + ", " + LONGITUDE + ", " +
                VIDEO_AUDIO_IDS + ", " +
                MARKING + ", " +
                MODIFIED_IMAGE_FIELDS + ", " +
                BASE_VIDEO_INFO + ", " +
                VIDEO_MARKING_JSON + ", " +
                ADDRESS;

    }

    private static class SQLITE_EXECUTIONS {
        /**
         * Builds the full current table, including many columns this class never reads or writes.
         * base_video_id and the other id-like columns default to -1, so a row inserted without
         * them reads as having no value rather than 0.
         */
        static void CREATE_TABLE_TEACHME_CLIP(SQLiteDatabase db) {
            String queryString = "CREATE TABLE clip (" +
                    "familyId INTEGER," +
                    "id INTEGER," +
                    "anonymousIndex TEXT," +
                    "cloneBaseId INTEGER," +
                    "type INTEGER," +
                    "position INTEGER," +
                    "createDevice INTEGER," +
                    "updateDevice INTEGER," +
                    "language TEXT," +
                    "ownerId INTEGER," +
                    "ownerName TEXT," +
                    "updateAuth TEXT," +

                    "editorsCount INTEGER," +
                    "createDateTime TEXT," +
                    "updateDateTime TEXT," +
                    "firstPublisDateTime TEXT," +
                    "lastPublisDateTime TEXT," +
                    "contentUpdateDateTime TEXT," +
                    "syncDateTime TEXT," +
                    "evidenceDateTime TEXT," +

                    "publishGroup INTEGER," +
                    "syncStatus INTEGER," +
                    "publishStatus INTEGER," +
                    "deleteStatus INTEGER," +
                    "localCache INTEGER," +
                    "category INTEGER," +
                    "significanceFlagIndex INTEGER," +

                    "title TEXT," +
                    "text TEXT," +
                    "tag TEXT," +

                    "necessaryTime TEXT," +
                    "necessaryCost INTEGER," +
                    "necessaryCostUnitIndex INTEGER," +

                    "imageId INTEGER," + //image
                    "image BLOB," +
                    "imageUrl TEXT," +

                    "middleSizeImage BLOB," + //middleSizeImage
                    "middleSizeImageUrl TEXT," +

                    "marking TEXT," +
                    "modifiedImage BLOB," + //grapics
                    "modifiedImageUrl TEXT," +

                    "thumbImage BLOB," + //smallImage
                    "thumbImageUrl TEXT," +

                    //position
                    FIELDS.LATITUDE + " TEXT," +
                    FIELDS.LONGITUDE + " TEXT," +

                    "limitedToken TEXT" +
                    ", categoriesCSV TEXT" +
                    ", EventId INTEGER DEFAULT -1" +
                    ", eventName TEXT" +
                    ", events TEXT" +
                    ", label TEXT" +
                    ", languageId INTEGER DEFAULT -1" +
                    ", lastEditorId INTEGER DEFAULT -1" +
                    ", lastEditorStatus INTEGER DEFAULT -1" +
                    ", LimitedPublishStatus INTEGER DEFAULT -1" +
                    ", lockStatus INTEGER DEFAULT -1" +

                    ", video BLOB" +
                    ", videoId INTEGER DEFAULT -1" +
                    ", videoSubAtrribute TEXT" +
                    ", videoFormatId INTEGER DEFAULT -1" +
                    ", videoUrl TEXT" +

                    ", room_id INTEGER DEFAULT -1" +
                    ", roomType INTEGER DEFAULT -1" +

                    ", serviceId INTEGER DEFAULT -1" +
                    ", serviceName TEXT" +

                    ", audio BLOB" +
                    ", audioID INTEGER DEFAULT -1" +
                    ", audioSubAtribute TEXT" +
                    ", audioFormatId INTEGER DEFAULT -1" +
                    ", audioUrl TEXT" +

                    ", sourceId INTEGER DEFAULT -1" +
                    ", subAttribute TEXT" +
                    ", " + FIELDS.BASE_VIDEO_ID + " INTEGER DEFAULT -1" +
                    ", " + FIELDS.BASE_VIDEO_URL + " TEXT" +
                    ", " + FIELDS.VIDEO_MARKING_JSON + " TEXT" +
                    ", " + FIELDS.ADDRESS + " TEXT);";

            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(queryString);
            } else {
                SQLiteInstrumentation.execSQL(db, queryString);
            }
        }

        /**
         * Adds the three columns introduced in version 2, each in its own statement because one
         * ALTER TABLE adds one column. Existing rows get base_video_id -1 and null for the URL and
         * JSON, which parseObject treats as no base video and no marking.
         */
        static void ALTER_TABLE_TEACHME_ADD_BASE_VIDEO_INFO(SQLiteDatabase db) {
            String queryString = "ALTER TABLE clip ADD COLUMN base_video_id INTEGER DEFAULT -1;";

            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(queryString);
            } else {
                SQLiteInstrumentation.execSQL(db, queryString);
            }

            queryString = "ALTER TABLE clip ADD COLUMN base_video_url TEXT;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(queryString);
            } else {
                SQLiteInstrumentation.execSQL(db, queryString);
            }

            queryString = "ALTER TABLE clip ADD COLUMN video_marking_json TEXT;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(queryString);
            } else {
                SQLiteInstrumentation.execSQL(db, queryString);
            }
        }

        /**
         * Adds the version 3 column. Existing rows read back a null address.
         */
        static void ALTER_TABLE_TEACHME_ADD_ADDRESS(SQLiteDatabase db) {
            String queryString = "ALTER TABLE clip ADD COLUMN address TEXT;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(queryString);
            } else {
                SQLiteInstrumentation.execSQL(db, queryString);
            }
        }

    }
}
