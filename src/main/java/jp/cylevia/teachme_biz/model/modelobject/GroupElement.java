package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The group as cached in the "account" preferences under "group_json" (the "group" object of the
 * group API's response): its id and its folders ("rooms").
 */
public class GroupElement {
	@SerializedName("id")
	private int id;
	@SerializedName("rooms")
	private List<Folder> rooms = new ArrayList<Folder>();

	public int getId() {
		return id;
	}

	public List<Folder> getRooms() {
		return rooms;
	}
}
