/*
 * Top-level object for the login JSON: Gson fills group and owner from the matching keys and
 * leaves either null if its key is absent, and the accessors only store or return those
 * references.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("group")
    @Expose
    private Group group;
    @SerializedName("owner")
    @Expose
    private Owner owner;

    public Group getGroup() {
        return group;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

}
