/*
 * Fetches one page of contents posted by a given user from the server, waiting for the response
 * before returning. One shared instance is exposed, so userId is shared by all its callers.
 * setUserId must be called before getItems, otherwise the request is sent for user 0.
 */
package jp.cylevia.teachme_biz.controller.user;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContentList;

public class BrowseUserContentListDao extends AbstractTeachmeContentsDao {

    public static BrowseUserContentListDao instance = new BrowseUserContentListDao();

    public int userId;

    public BrowseUserContentListDao() {
        super();
    }

    public static BrowseUserContentListDao getInstance() {
        return instance;
    }

    @Override
    public List<ContentsListItem> getItems(int page, int perPage, Activity activity) {
        TeachmeBizClient accessor = new TeachmeBizClient(activity);
        String sort = null;
        String referer = null;
        String glowth = getPageValue(page, perPage);
        String arrow = null;
        String tag = null;
        String userId = String.valueOf(this.userId);
        String type = "2";
        TeachmeContentList contentsList = (TeachmeContentList) accessor.getTopIndex(sort, referer, glowth, arrow, tag, userId, type).blockingGet();
        // Returns a new list, so callers can change it without affecting the response object.
        return new ArrayList<>(contentsList.getContentList());
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
