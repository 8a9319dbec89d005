/*
 * Loads one manual as a flat list, through ContentsRequests or, for a library clone, through
 * LibraryRequestUtil. The list holds the cover content first, followed by its steps. Overloads
 * without courseId pass -1, which ContentsRequests treats as no course, so it uses the content key
 * or id. A JSONException is logged and gives null, while IOException reaches the caller.
 * Subclasses such as BookmarkContentsDao override the overloads to read from other sources.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

import org.json.JSONException;

public class ContentsElementDao{
    private static ContentsElementDao instance = new ContentsElementDao();

	public static ContentsElementDao getInstance(){
		return instance;
	}


	/**
	 * A null list from ContentsRequests becomes an empty list here. ContentsRequests returns null
	 * for unexpected statuses. It returns an empty list for errors it already handled and for
	 * unpublished manuals.
	 */
	public List<ContentsListItem> getItems(int contentId,String contentKey,
                                           int courseId,String searchId,Activity activity) throws IOException {
		try {
			List<ContentsElement>contentList = ContentsRequests.getContents(contentId, contentKey,courseId, searchId,activity);
			List<ContentsListItem> contentsList = new ArrayList<>();
			if(contentList != null){
				for (ContentsElement content: contentList) {
					contentsList.add(content);
				}
			}

			return contentsList;
		} catch (JSONException e) {
			LogUtil.stackTrace(e);
		}
		return null;
	}

	/**
	 * A courseId of -1 is not positive, so ContentsRequests uses contentKey when given, otherwise
	 * contentId.
	 */
	public List<ContentsListItem> getItems(int contentId,String contentKey,Activity activity) throws IOException {
		return getItems(contentId, contentKey,-1, null, activity);
	}

	public List<ContentsListItem> getItems(int contentId,String contentKey,String searchId,Activity activity) throws IOException {
		return getItems(contentId,contentKey,-1,searchId, activity);
	}

	/**
	 * A library manual (cover and steps) of the library clone libraryId as list items. Gives null on a JSON error.
	 */
	public List<ContentsListItem> getItems(int contentId, int libraryId, Activity activity) throws IOException {
        try {
            List<ContentsElement> contentList = LibraryRequestUtil.getLibraryContents(contentId, libraryId, activity);
            List<ContentsListItem> contentsList = new ArrayList<>();
            for (ContentsElement content: contentList) {
                contentsList.add(content);
            }
            return contentsList;
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }
        return null;
    }
}
