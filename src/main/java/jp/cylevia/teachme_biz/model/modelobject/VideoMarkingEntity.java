/*
 * Keeps a video's marking data as a raw JSON string and parses it on demand only to tell whether
 * it holds any marks.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

@Instrumented
public class VideoMarkingEntity implements Serializable {

    private static final long serialVersionUID = -1391262100395821282L;

    @SerializedName("mark_file")
    private String markFileJson;

    public VideoMarkingEntity getDeepCopy() {
        VideoMarkingEntity copied = new VideoMarkingEntity();
        // Copies the text into a new String object so the copy shares no instance; null stays
        // null.
        copied.setMarkFileEntity(markFileJson == null ? null : new String(markFileJson));
        return copied;
    }

    public String getMarkFileEntity() {
        return markFileJson;
    }

    public boolean isNullOrEmpty() {
        if (markFileJson == null) {
            return true;
        }

        Gson gson = new Gson();
        // Parses on every call through the instrumented fromJson. An empty string makes Gson
        // return null, which counts as empty; malformed JSON makes fromJson throw, and nothing
        // here catches it.
        MarkFileEntity markFileEntity = GsonInstrumentation.fromJson(gson, markFileJson, MarkFileEntity.class);

        if (markFileEntity == null || markFileEntity.getMarkingVideoElementEntities().size() == 0) {
            return true;
        }

        return false;
    }

    public void setMarkFileEntity(String markFileJson) {
        this.markFileJson = markFileJson;
    }
}
