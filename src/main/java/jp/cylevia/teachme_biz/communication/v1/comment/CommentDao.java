/*
 * Fetches, adds and removes comments on one content through TeachmeBizClient, blocking the calling
 * thread on each request. Every call builds a new client from the activity's application context,
 * so the shared singleton keeps no state between calls. addComment and removeComment log any
 * failure and return -1 or false instead. getItems lets request failures reach the caller and maps
 * each JSON comment into a CommentElement, keeping only those with a positive id.
 */
package jp.cylevia.teachme_biz.communication.v1.comment;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsListDao;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.CommentElement;
import jp.cylevia.teachme_biz.model.modelobject.TmCommonImage;

import retrofit2.Response;

public class CommentDao implements ContentsListDao<CommentElement>{
	private static CommentDao instance = new CommentDao();

	public static CommentDao getInstance(){
		return instance;
	}
	/**
	 * Returns the value emitted by the client's addComment Single. blockingGet waits on the
	 * calling thread until it emits. Any exception, including an error emitted by the Single, is
	 * logged and becomes -1.
	 */
	public int addComment(int contentId,String commentText,Activity activity){
		try {
			TeachmeBizClient client = new TeachmeBizClient(activity.getApplicationContext());
			return client.addComment(contentId, commentText).blockingGet();
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			return -1;
		}
	}

	/**
	 * Blocks until the comment array arrives; request errors are not caught here. Each field is
	 * copied only when it is not JSON null, so a null field leaves the element's default value.
	 */
	@Override
	public List<CommentElement> getItems(int contentId,Activity activity) {
		TeachmeBizClient client = new TeachmeBizClient(activity.getApplicationContext());
		JsonArray jarray = client.getComments(contentId).blockingGet();
		ArrayList<CommentElement> elementList = new ArrayList<>();

		for (int i = 0; i < jarray.size(); i++) {
			JsonObject one = jarray.get(i).getAsJsonObject();
			CommentElement element = new CommentElement();
			if(!one.get("id").isJsonNull()) element.setId(one.get("id").getAsInt());
			if(!one.get("owner_id").isJsonNull()) element.setOwnerId(one.get("owner_id").getAsInt());
			if(!one.get("updated_at").isJsonNull()) element.setUpdateTime(one.get("updated_at").getAsString());
			if(!one.get("owner").isJsonNull()){
				JsonObject user = one.get("owner").getAsJsonObject();
				if(!user.get("name").isJsonNull()) element.setName(user.get("name").getAsString());
				if(!user.get("display_name").isJsonNull()) element.setDisplayName(user.get("display_name").getAsString());
				if(!user.get("image").isJsonNull()) {
					JsonObject image = user.get("image").getAsJsonObject();
					// From a non-null owner image only url_thumbnail is kept.
					element.setImage(new TmCommonImage(image.get("url_thumbnail").getAsString()));
				}
			}
			if(!one.get("text").isJsonNull()) element.setText(one.get("text").getAsString());
			// An element is kept only when getId() is positive, so a comment whose id is 0 is
			// skipped.
			if(element.getId() > 0) elementList.add(element);
		}
		return elementList;
	}

	public Boolean removeComment(int commentId,Activity activity){
		try {
			TeachmeBizClient client = new TeachmeBizClient(activity.getApplicationContext());
			// The emitted value is cast to a Retrofit Response. Only status 200 counts as success,
			// so for example 204 gives false.
			Response response = (Response) client.removeComment(commentId).blockingGet();
			return response.code() == 200;
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			return false;
		}
	}

	/**
	 * Reports a paging size of 1; getItems here fetches every comment in one request.
	 */
	@Override
	public int getPagingSize() {
		return 1;
	}

}
