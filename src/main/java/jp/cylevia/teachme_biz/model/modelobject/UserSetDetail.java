/*
 * Adds the member list to a user set. users starts as an unmodifiable empty list, which is kept
 * when the JSON has no users_json key.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * ユーザーセットの詳細 ユーザーセットのユーザーリスト一覧の詳細
 *
 */
public class UserSetDetail extends UserSet {

	@SerializedName("users_json")
	private List<UserSetUser> users = Collections.emptyList();
	@SerializedName("user_size")
	private int userSize;

	public List<UserSetUser> getUsers() {
		return users;
	}

}
