/*
 * Builds the browse screen's manual list request from the current filtering state. It maps the
 * server's content list either to list items or to manual summaries. The static getItems and
 * fetchLibraryManualSummaryList derive the same three parameters before calling getTopIndex with
 * the sort code and the fixed value "2". These are the subfolder filter, the owner filter, and the
 * folder id. The owner filter is the signed-in user's id, used only when filtering to MYSELF. The
 * folder id is left out for the all and public folders. The singleton stores a search key for its
 * instance methods, while the static getItems takes its own.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.domain.ManualSummary;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.FilteringUser;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContentList;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList;

public class BrowseListDao extends AbstractTeachmeContentsDao{
    /**
     * Search key used by the instance methods. It is null until setSearchKey is called and is
     * shared through the singleton.
     */
    private String searchKey = null;
    private static BrowseListDao instance = new BrowseListDao();

	public static BrowseListDao getInstance(){
		return instance;
	}

	/**
	 * Returns an unsubscribed Single, so no request is made until something subscribes. The owner
	 * filter is null unless the user filter is MYSELF.
	 */
	public static Single<List<ContentsListItem>> getItems(int pageIndex,int pageSize,Activity activity, BrowseFilteringState filteringState, String searchKey) {
		String filterFolderId = getSubfolderParameter(filteringState);
		String filterOwnerId = filteringState.getUser().equals(FilteringUser.MYSELF) ?  Integer.toString(TMAccountManager.getInstance(activity).getUserId()) : null;

		Folder folder = filteringState.getFolder();
		// FolderAll and FolderPublic send no folder id. Any other folder sends its numeric id, so
		// id 12 becomes "12".
		String folderId = !(folder instanceof Folder.FolderAll || folder instanceof Folder.FolderPublic) ? Integer.toString(folder.getId()) : null;

		return (new TeachmeBizClient(activity)).getTopIndex(filteringState.getSortState().getCode(), searchKey, getPageValue(pageIndex, pageSize), filterFolderId, folderId, filterOwnerId, "2").map(BrowseListDao::toContentListItems);
	}

	/**
	 * Never null. It gives "0" when no subfolder is selected and the id when the subfolder has
	 * one, so 5 becomes "5". A selected subfolder without an id gives "none".
	 */
	@NonNull
	public static String getSubfolderParameter(BrowseFilteringState filteringState) {
		SubFolder subfolder = filteringState.getSubFolder();
		String filterFolderId = "0";
		if(null != subfolder){
			filterFolderId = subfolder.hasId() ? Integer.toString(subfolder.getId()) : "none";
		}
		return filterFolderId;
	}

    /**
     * Converts each content with toManualSummary in server order, then carries over the total
     * manual count and the search id.
     */
    public static TeachmeManualSummaryList toManualSummaryList(TeachmeContentList tmContentList) throws Exception{
        List<TeachmeContents> contentsList = tmContentList.getContentList();
        List<ManualSummary> summaryList = new ArrayList<>();
        for (TeachmeContents content: contentsList) {
            summaryList.add(content.toManualSummary());
        }
        return new TeachmeManualSummaryList(
            summaryList,
            tmContentList.getTotalManualCount(),
            tmContentList.getSearchId()
        );
    }

	/**
	 * A null input gives an empty list. When the list carries a search id, that id is set on every
	 * content before it is added. Otherwise the contents are added unchanged.
	 */
	public static List toContentListItems(TeachmeContentList tmContentList) throws Exception {
		List items = new ArrayList();
		if (tmContentList != null) {
			if (Strings.isNullOrEmpty(tmContentList.getSearchId())) {
				items.addAll(tmContentList.getContentList());
			} else {
                for (TeachmeContents content: tmContentList.getContentList()) {
                    content.setSearchId(tmContentList.getSearchId());
                    items.add(content);
                }
			}
		}
		return items;
	}

    /**
     * Reads the shared BrowseFilteringState and this instance's searchKey at call time. It uses a
     * fixed page size of 20 and maps the result to summaries.
     */
    public Single<TeachmeManualSummaryList> fetchLibraryManualSummaryList(int pageIndex, Context context) {
        BrowseFilteringState filteringState = BrowseFilteringState.getInstance();

		String filterFolderId = getSubfolderParameter(filteringState);
		String filterOwnerId = filteringState.getUser().equals(FilteringUser.MYSELF) ?
			Integer.toString(TMAccountManager.getInstance(context).getUserId())
			: null;

		Folder folder = filteringState.getFolder();
		String folderId = !(folder instanceof Folder.FolderAll || folder instanceof Folder.FolderPublic) ?
			Integer.toString(folder.getId())
			: null;
        int pageSize = 20;

		return new TeachmeBizClient(context).getTopIndex(
			filteringState.getSortState().getCode(),
			searchKey,
			getPageValue(pageIndex, pageSize),
			filterFolderId,
			folderId,
			filterOwnerId,
			"2"
		).map(BrowseListDao::toManualSummaryList);
    }

    public void setSearchKey(String searchKey){
		this.searchKey  = searchKey;
	}

    /**
     * Blocks on the static getItems with the shared filtering state and the stored search key.
     */
    @Override
    public List<ContentsListItem> getItems(int pagingSize, int pageIndex,Activity activity) throws IOException {
        BrowseFilteringState filteringState = BrowseFilteringState.getInstance();
		return getItems(pagingSize,pageIndex,activity,filteringState, searchKey).blockingGet();
    }

}
