/*
 * Describes one entry of Group's option_premium_types array, with the same four keys and Gson
 * mappings as BasePremiumType. The two classes are unrelated types, so a value of one cannot be
 * passed where the other is expected.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionPremiumType {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("license_name")
    @Expose
    private String licenseName;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Object-typed, like BasePremiumType.visible: a JSON true arrives as Boolean and 1 arrives as
     * Double 1.0.
     */
    @SerializedName("visible")
    @Expose
    private Object visible;

    public String getDisplayName() {
        return displayName;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getName() {
        return name;
    }

    public Object getVisible() {
        return visible;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(Object visible) {
        this.visible = visible;
    }

}
