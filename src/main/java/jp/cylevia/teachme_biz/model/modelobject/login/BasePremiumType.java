/*
 * Holds one JSON object with the keys display_name, license_name, name and visible, which Gson
 * fills through the SerializedName mappings. Nothing is validated, so any key missing from the
 * payload leaves its field null.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasePremiumType {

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
     * visible is typed Object, so Gson keeps whatever JSON form arrives: true becomes Boolean, 1
     * becomes Double 1.0, and a string stays String.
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
