/*
 * Converts between the TMVideo entity and the EditVideoModel used while editing. transForm builds
 * the editing model from a video and its stored marking JSON. transformForMarking and
 * transformForTrimMute go the other way: each takes the copy returned by baseVideo.getDeepCopy(),
 * writes the editor's results into that copy and returns it, and never writes to baseVideo itself.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.BaseVideoEntity;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.MarkFileEntity;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.VideoMarkingEntity;

@Instrumented
public class EditVideoModelMapper {

    public static EditVideoModel transForm(TMVideo tmVideo) {
        EditVideoModel editVideoModel = new EditVideoModel();

        // A video without a base entity is treated as unedited, so its own URL becomes the base
        // and the edit URL stays unset. Otherwise the transcoded MP4 URL is preferred over the
        // origin URL, and the video's current URL becomes the edit URL.
        if(tmVideo.getBaseVideoEntity() == null){
            editVideoModel.setBaseVideoUrl(tmVideo.getUrl());
        }else {
            BaseVideoEntity baseVideoEntity = tmVideo.getBaseVideoEntity();
            if(baseVideoEntity.getUrlMp4Transcoded() != null) {
                editVideoModel.setBaseVideoUrl(baseVideoEntity.getUrlMp4Transcoded());
            }else{
                editVideoModel.setBaseVideoUrl(baseVideoEntity.getUrlOrigin());
            }

            editVideoModel.setEditVideoUrl(tmVideo.getUrl());
        }

        if (tmVideo.getVideoMarkingEntity() != null && tmVideo.getVideoMarkingEntity().getMarkFileEntity() != null) {

            // The marking data is stored as a JSON string, parsed with Gson through the
            // instrumentation wrapper, and then unpacked into the element list and total duration.
            MarkFileEntity markFileEntity = GsonInstrumentation.fromJson(new Gson(), tmVideo.getVideoMarkingEntity().getMarkFileEntity(), MarkFileEntity.class);


            ArrayList<AbstractVideoElementEntity> AVEList = markFileEntity.extractMarkingList();

            editVideoModel.setAVEList(AVEList);
            editVideoModel.setDuration(markFileEntity.extractTotalMarkingDuration());
        }

        // The first marking element becomes the current one, and it is set only when there is at
        // least one.
        if(!editVideoModel.getAVEList().isEmpty())editVideoModel.setNowEntity((AbstractVideoElementEntity) editVideoModel.getAVEList().get(0));

        return editVideoModel;
    }

    public static TMVideo transformForMarking(TMVideo baseVideo, EditVideoModel editVideoModel) {
        TMVideo markedVideo = baseVideo.getDeepCopy();

        markedVideo.setVideoMarkingEntity(new VideoMarkingEntity());
        markedVideo.getVideoMarkingEntity().setMarkFileEntity(editVideoModel.generateMarkingJson());


        // A base entity is created only when the copy has none. The id is copied only when it is
        // zero or greater, and the origin URL comes from the editor's base URL.
        if(markedVideo.getBaseVideoEntity() == null) {
            BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
            if(baseVideo.getId() >= 0)baseVideoEntity.setId(baseVideo.getId());
            baseVideoEntity.setUrlOrigin(editVideoModel.getBaseVideoUrl());
            markedVideo.setBaseVideoEntity(baseVideoEntity);
        }




        // The copy's playable URL becomes the edited MP4.
        markedVideo.setUrl(editVideoModel.getEditVideoUrl(), TMVideo.TMVideoFormat.MP4);
        return markedVideo;
    }

    public static TMVideo transformForTrimMute(TMVideo baseVideo, EditVideoModel editVideoModel) {
        TMVideo trimmedVideo = baseVideo.getDeepCopy();
        String markingJson = editVideoModel.generateMarkingJson();
        // If the editor produces a marking JSON equal to this empty freeze-frame list, the result
        // is a plain trimmed MP4, with the original video and markings removed from the copy.
        if(markingJson.equals("{\"freeze_frames\":[]}")) {
            trimmedVideo.setUrl(editVideoModel.getEditVideoUrl(), TMVideo.TMVideoFormat.MP4);
            trimmedVideo.removeOriginalVideoAndMarkings();

            return trimmedVideo;
        }

        trimmedVideo.setVideoMarkingEntity(new VideoMarkingEntity());
        trimmedVideo.getVideoMarkingEntity().setMarkFileEntity(markingJson);
        trimmedVideo.setUrl(editVideoModel.getEditVideoUrl(), TMVideo.TMVideoFormat.MP4);
        // When markings remain, the existing base entity of the copy gets the editor's base URL as
        // its origin.
        trimmedVideo.getBaseVideoEntity().setUrlOrigin(editVideoModel.getBaseVideoUrl());
        return trimmedVideo;
    }
}
