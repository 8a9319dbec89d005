/*
 * Gson-mapped, Serializable owner of a folder with name, display name, text, URL, image id and id;
 * the class has getters only.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FolderOwner implements Serializable {
    private static final long serialVersionUID = -5200260401935727532L;

    @SerializedName("name")
    private String name;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    @SerializedName("image_id")
    private Integer imageId;

    @SerializedName("id")
    private int id;

    public String getDisplayName() {
        // A null or empty display_name falls back to name, so an owner without a display name
        // shows its name; if both are missing the result is null.
        if (displayName == null || displayName.length() == 0)
            return name;
        return displayName;
    }

    public int getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

}
