/*
 * Reads a bookmarked manual from the local SQLite bookmark database rather than the server. It
 * returns the cover followed by its steps, the same list shape as ContentsElementDao. The searchId
 * overload forwards to the two-argument form, which does the reading. The database helper is
 * created once per instance from the given context.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.database.DBBookmarkOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

public class BookmarkContentsDao extends ContentsElementDao{
    private DBBookmarkOpenHelper bookmarkHelper = null;

    public BookmarkContentsDao(Context context){
        bookmarkHelper = new DBBookmarkOpenHelper(context);
    }

    /**
     * searchId is dropped; the local read needs only contentId.
     */
    @Override
    public List<ContentsListItem> getItems(int contentId,String contentKey,String searchId,Activity activity) {
    	return getItems(contentId,contentKey,activity);
    }
    
    @Override
    public List<ContentsListItem> getItems(int contentId,String contentKey, Activity activity) {
    	List<ContentsListItem> contentsList = new ArrayList<ContentsListItem>();
        List<ContentsElement>steps = null;
        TeachmeContents content = null;
        SQLiteDatabase readableDB = null;
        // Content and steps are read over one readable connection, which the finally block closes
        // even when a read throws.
        try {
            readableDB = bookmarkHelper.getReadableDatabase();
            content = DBBookmarkOpenHelper.getContent(readableDB, contentId);
            steps = DBBookmarkOpenHelper.getSteps(readableDB, contentId);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }finally{
            if(readableDB != null){
                readableDB.close();
            }
        }
        // The cover always goes at index 0. If the read failed, that entry is null and the list
        // holds nothing else.
        contentsList.add(content);
        if(steps != null){
	        for (ContentsListItem step: steps) {
	            contentsList.add(step);
	        }
        }

        return contentsList;
    }
}
