/*
 * Stores link attachments that belong to either a content or a step in one SQLite table, mapping
 * each AttachmentElement to a row of link.db. Reads use the shared select query, whose column
 * order parseAttachment depends on. That query appends the SQLite ROWID, which becomes the
 * element's local id and is the key that update, setDeleteFlag and delete use. A parent is
 * recorded by its server id and its local id, in either the content columns or the step columns,
 * with -1 in the other pair. Removal is two-stage: setDeleteFlag marks rows, getAttachments
 * returns unmarked rows, getDeleteAttachments returns marked ones, and the delete methods remove
 * rows outright.
 */
package jp.cylevia.teachme_biz.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

@Instrumented
public class DBLinkOpenHelper extends SQLiteOpenHelper {

    /**
     * Opens or creates link.db at schema version 1 with the default cursor factory.
     */
    public DBLinkOpenHelper(Context context){
        super(context, "link.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // db is declared as SQLiteDatabase, so any non-null handle takes the instrumented branch;
        // both branches run the same statement.
        if (db instanceof SQLiteDatabase) {
            // The table declares no primary key or constraints, so rows are told apart only by the
            // implicit ROWID.
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE link (id INTEGER,contentId INTEGER,stepId INTEGER,linkIndex INTEGER,ownerId INTEGER,createDateTime TEXT,updateDateTime TEXT,parentUpdateDateTime TEXT,contentUpdateDateTime TEXT,syncStatus INTEGER,syncDateTime TEXT,deleteStatus INTEGER,position INTEGER,targetContentId INTEGER,originTitle TEXT,Url TEXT,title TEXT,text TEXT,viewCount INTEGER,imageId INTEGER,thumbnailImage BLOB,thumbnailImageUrl TEXT,localContentId INTEGER,localStepId INTEGER);");
        } else {
            db.execSQL("CREATE TABLE link (id INTEGER,contentId INTEGER,stepId INTEGER,linkIndex INTEGER,ownerId INTEGER,createDateTime TEXT,updateDateTime TEXT,parentUpdateDateTime TEXT,contentUpdateDateTime TEXT,syncStatus INTEGER,syncDateTime TEXT,deleteStatus INTEGER,position INTEGER,targetContentId INTEGER,originTitle TEXT,Url TEXT,title TEXT,text TEXT,viewCount INTEGER,imageId INTEGER,thumbnailImage BLOB,thumbnailImageUrl TEXT,localContentId INTEGER,localStepId INTEGER);");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The column order fixes the indices read by parseAttachment; ROWID is last at index 24, so
     * adding a column here means moving that index too.
     */
    public static String getSelectQuery(){
        return "SELECT id, contentId, stepId, linkIndex, ownerId, createDateTime, updateDateTime, " +
                "parentUpdateDateTime, contentUpdateDateTime, syncStatus, syncDateTime, " +
                "deleteStatus, position, targetContentId, originTitle, Url, title, text, viewCount, " +
                "imageId, thumbnailImage, thumbnailImageUrl, localContentId, localStepId, ROWID FROM link";
    }

    /**
     * The cursor must come from getSelectQuery. contentId, stepId, the parent dates, syncDateTime,
     * deleteStatus, position, viewCount and the local parent ids are not copied back into the
     * element.
     */
    public static AttachmentElement parseAttachment(Cursor cursor){
        AttachmentElement element = new AttachmentElement();
        element.setId(cursor.getInt(0));
        element.setLinkIndex(cursor.getInt(3));
        element.setOwnerId(cursor.getInt(4));
        element.setCreateDate(TMDateUtil.getInstance().parse(cursor.getString(5)));
        element.setUpdateDate(TMDateUtil.getInstance().parse(cursor.getString(6)));
        int syncStatusValue = cursor.getInt(9);
        TMImage image = new TMImage();
        // Maps the integer that create and update wrote from SyncStatus.getValue back to the
        // status.
        element.setSyncStatus(SyncStatus.getSyncStatus(syncStatusValue));
        element.setTargetId(cursor.getInt(13));
        element.setOriginTitle(cursor.getString(14));
        element.setUrl(cursor.getString(15));
        element.setTitle(cursor.getString(16));
        element.setText(cursor.getString(17));
        element.setImageId(cursor.getInt(19));
        // The imageId column fills both the element's image id and the nested TMImage id.
        image.setId(cursor.getInt(19));
        image.setBinary(cursor.getBlob(20));
        image.setThumbnailUrl(cursor.getString(21));
        element.setImage(image);
        // column 24 is the ROWID
        element.setLocalId(cursor.getInt(24));
        return element;
    }

    /**
     * Returns the ROWID from executeInsert, which serves as the element's local id in later update
     * and delete calls; executeInsert gives -1 when no row is inserted.
     */
    public static long create(SQLiteDatabase db, AttachmentElement element, ContentsElement contentsElement){
        SQLiteStatement statement =
                db.compileStatement("INSERT INTO link(id, contentId, stepId, linkIndex, ownerId, " +
                        "createDateTime, updateDateTime, parentUpdateDateTime, contentUpdateDateTime, " +
                        "syncStatus, syncDateTime, deleteStatus, position, targetContentId, originTitle, " +
                        "Url, title, text, viewCount, imageId, thumbnailImage, thumbnailImageUrl," +
                        "localContentId, localStepId) VALUES(" +
                        "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        statement.bindLong(1, element.getId());
        // the parent is either a content or a step; the other column gets -1
        if(contentsElement instanceof TeachmeContents) {
            statement.bindLong(2, contentsElement.getId());
            statement.bindLong(3, -1L);
            statement.bindLong(23, contentsElement.getLocalId());
            statement.bindLong(24, -1L);
        } else if(contentsElement instanceof ContentsStep) {
            // Example: a step with id 42 and local id 7 is stored as contentId=-1, stepId=42,
            // localContentId=-1, localStepId=7.
            statement.bindLong(2, -1L);
            statement.bindLong(3, contentsElement.getId());
            statement.bindLong(23, -1L);
            statement.bindLong(24, contentsElement.getLocalId());
        } else{
            // Any other ContentsElement subtype throws before the insert runs.
            throw new UnsupportedOperationException();
        }
        statement.bindLong(4, element.getLinkIndex());
        statement.bindLong(5, element.getOwnerId());

        statement.bindString(6, TMDateUtil.getInstance().format(element.getCreateDate()));
        statement.bindString(7, TMDateUtil.getInstance().format(element.getUpdateDate()));
        // The parent's update date and content update date are copied into parentUpdateDateTime
        // and contentUpdateDateTime.
        statement.bindString(8, TMDateUtil.getInstance().format(contentsElement.getUpdateDate()));
        statement.bindString(9, TMDateUtil.getInstance().format(contentsElement.getContentUpdateDate()));
        statement.bindLong(10, element.getSyncStatus().getValue());

        statement.bindString(11, TMDateUtil.getInstance().format(element.getSyncDate()));
        // New rows start with deleteStatus 0, so getAttachments returns them.
        statement.bindLong(12, 0L);
        // The position column gets the same value as linkIndex.
        statement.bindLong(13, element.getLinkIndex());

        statement.bindLong(14, element.getTargetId());
        // SQLiteStatement.bindString rejects null, so the origin title, URL, title, text and
        // thumbnail URL must all be non-null here.
        statement.bindString(15, element.getOriginTitle());
        statement.bindString(16, element.getUrl());
        statement.bindString(17, element.getTitle());
        statement.bindString(18, element.getText());

        // viewCount starts at 0.
        statement.bindLong(19, 0L);
        statement.bindLong(20, element.getImageId());
        // getImage() must be non-null; a missing binary is stored as SQL NULL instead.
        if(element.getImage().getBinary() != null){
            statement.bindBlob(21, element.getImage().getBinary());
        }else{
            statement.bindNull(21);
        }
        statement.bindString(22, element.getImage().getThumbnailUrl());
        long rowId = statement.executeInsert();
        statement.close();
        return rowId;
    }

    /**
     * Rewrites every column except deleteStatus in the row whose ROWID equals the element's local
     * id, so a delete mark survives an update; a local id that matches no row changes nothing.
     */
    public static void update(SQLiteDatabase db, AttachmentElement element, ContentsElement contentsElement){
        SQLiteStatement statement =
                db.compileStatement("UPDATE link SET " +
                        "id=?, contentId=?, stepId=?, linkIndex=?, ownerId=?, " +
                        "createDateTime=?, updateDateTime=?, parentUpdateDateTime=?, contentUpdateDateTime=?, " +
                        "syncStatus=?, syncDateTime=?, position=?, targetContentId=?, originTitle=?, " +
                        "Url=?, title=?, text=?, viewCount=?, imageId=?, thumbnailImage=?, thumbnailImageUrl=?," +
                        "localContentId=?, localStepId=? WHERE " +
                        "ROWID=?");
        // deleteStatus is absent from the SET list, so from position onward the indices are one
        // lower than in create: position is 12, the local parent ids are 22 and 23, and the ROWID
        // is 24.
        statement.bindLong(1, element.getId());
        if(contentsElement instanceof TeachmeContents) {
            statement.bindLong(2, contentsElement.getId());
            statement.bindLong(3, -1L);
            statement.bindLong(22, contentsElement.getLocalId());
            statement.bindLong(23, -1L);
        } else if(contentsElement instanceof ContentsStep) {
            statement.bindLong(2, -1L);
            statement.bindLong(3, contentsElement.getId());
            statement.bindLong(22, -1L);
            statement.bindLong(23, contentsElement.getLocalId());
        } else{
            throw new UnsupportedOperationException();
        }

        statement.bindLong(4, element.getLinkIndex());

        statement.bindLong(5, element.getOwnerId());
        statement.bindString(6, TMDateUtil.getInstance().format(element.getCreateDate()));

        statement.bindString(7, TMDateUtil.getInstance().format(element.getUpdateDate()));
        statement.bindString(8, TMDateUtil.getInstance().format(contentsElement.getUpdateDate()));
        statement.bindString(9, TMDateUtil.getInstance().format(contentsElement.getContentUpdateDate()));
        statement.bindLong(10, element.getSyncStatus().getValue());

        statement.bindString(11, TMDateUtil.getInstance().format(element.getSyncDate()));
        // As in create, position mirrors linkIndex.
        statement.bindLong(12, element.getLinkIndex());
        statement.bindLong(13, element.getTargetId());
        statement.bindString(14, element.getOriginTitle());

        statement.bindString(15, element.getUrl());
        statement.bindString(16, element.getTitle());
        statement.bindString(17, element.getText());
        // viewCount is reset to 0 on every update.
        statement.bindLong(18, 0L);

        statement.bindLong(19, element.getImageId());
        if(element.getImage().getBinary() != null){
            statement.bindBlob(20, element.getImage().getBinary());
        }else{
            statement.bindNull(20);
        }
        statement.bindString(21, element.getImage().getThumbnailUrl());
        statement.bindLong(24, element.getLocalId());
        statement.execute();
        statement.close();
    }


    /**
     * Example: a content with local id 5 gives "... WHERE localContentId=5 AND deleteStatus=0
     * ORDER BY linkIndex". The result is an empty list when there are no matches or the database
     * is closed.
     */
    public static List<AttachmentElement> getAttachments(SQLiteDatabase db, ContentsElement contentsElement){
        String selectQuery = getSelectQuery();
        String query;
        if(contentsElement instanceof TeachmeContents) {
            // The local id is concatenated as a number, so matching is by local id only, not by
            // the server id.
            query = selectQuery + " WHERE localContentId=" + contentsElement.getLocalId() + " AND " + "deleteStatus" + "=" + 0;
        } else if(contentsElement instanceof ContentsStep) {
            query = selectQuery + " WHERE localStepId=" + contentsElement.getLocalId() + " AND " + "deleteStatus" + "=" + 0;
        } else{
            throw new UnsupportedOperationException();
        }
        String orderedQuery = query + " ORDER BY linkIndex";
        ArrayList<AttachmentElement> attachments = new ArrayList<AttachmentElement>();
        // On a closed database the query is skipped rather than failing.
        if(db.isOpen()) {
            Cursor cursor = SQLiteInstrumentation.rawQuery(db, orderedQuery, null);

            while (cursor.moveToNext()) {
                AttachmentElement attachment = parseAttachment(cursor);
                attachments.add(attachment);
            }
            cursor.close();
        }
        return attachments;
    }

    /**
     * Returns only rows marked deleted, in no particular order, because the query has no ORDER BY.
     * Unlike getAttachments, it does not check isOpen first.
     */
    public static List<AttachmentElement> getDeleteAttachments(SQLiteDatabase db, ContentsElement contentsElement){
        Cursor cursor = null;

        String selectQuery = getSelectQuery();
        String query;
        if(contentsElement instanceof TeachmeContents) {
            query = selectQuery + " WHERE localContentId=" + contentsElement.getLocalId() + " AND " + "deleteStatus" + "=1";
        } else if(contentsElement instanceof ContentsStep) {
            query = selectQuery + " WHERE localStepId=" + contentsElement.getLocalId() + " AND " + "deleteStatus" + "=1";
        } else{
            throw new UnsupportedOperationException();
        }

        ArrayList<AttachmentElement> attachments = new ArrayList<AttachmentElement>();
        // As in onCreate, a non-null db always takes the instrumented branch.
        if(!(db instanceof SQLiteDatabase)) {
             cursor = db.rawQuery(query, null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, query, null);
        }
        while(cursor.moveToNext()) {
            AttachmentElement attachment = parseAttachment(cursor);
            attachments.add(attachment);
        }
        cursor.close();
        return attachments;
    }

    /**
     * Sets deleteStatus by ROWID: true stores 1, which moves the row to getDeleteAttachments, and
     * false stores 0, which returns it to getAttachments.
     */
    public static void setDeleteFlag(SQLiteDatabase db, AttachmentElement element, boolean deleted){
        SQLiteStatement statement = db.compileStatement("UPDATE link SET deleteStatus=? WHERE ROWID=?");
        statement.bindLong(1, (deleted)? 1:0);
        statement.bindLong(2, element.getLocalId());
        LogUtil.d("Link id = " + element.getId() + "/" + deleted);
        statement.execute();
        statement.close();
        LogUtil.d("Link id = " + element.getId() + "/" + deleted);
    }

    /**
     * Removes the row whose ROWID equals the local id permanently, whether or not it is marked
     * deleted.
     */
    public static void delete(SQLiteDatabase db, AttachmentElement element){
        String whereClause = "ROWID = " + element.getLocalId();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete("link", whereClause, null);
        } else {
            SQLiteInstrumentation.delete((SQLiteDatabase) db, "link", whereClause, null);
        }
    }

    /**
     * Removes every row whose localContentId matches, whether marked or not; step links hold -1 in
     * that column instead of a content's local id.
     */
    public static void deleteContentLinks(SQLiteDatabase db, TeachmeContents contents){
        String whereClause = "localContentId = "+contents.getLocalId();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete("link", whereClause, null);
        } else {
            SQLiteInstrumentation.delete((SQLiteDatabase) db, "link", whereClause, null);
        }
    }

    /**
     * Removes every row whose localStepId matches, including marked rows.
     */
    public static void deleteStepLinks(SQLiteDatabase db, ContentsStep step){
        String whereClause = "localStepId = "+step.getLocalId();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete("link", whereClause, null);
        } else {
            SQLiteInstrumentation.delete((SQLiteDatabase) db, "link", whereClause, null);
        }

    }
}
