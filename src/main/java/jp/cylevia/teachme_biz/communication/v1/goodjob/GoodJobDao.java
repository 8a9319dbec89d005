/*
 * Fetches, adds and removes "good job" reactions on a content item through TeachmeBizClient, and
 * turns the fetched JSON array into GoodJobElement objects. A single instance is kept in a static
 * field. Each call builds its own client from the given activity, so calls share no client.
 * getItems maps the server's JsonArray through generateGoodJobArray, which reads each entry's
 * owner id, update time, name and thumbnail.
 */
package jp.cylevia.teachme_biz.communication.v1.goodjob;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.model.modelobject.GoodJobElement;
import jp.cylevia.teachme_biz.model.modelobject.TmCommonImage;

public class GoodJobDao {

    private static GoodJobDao instance = new GoodJobDao();

    public static GoodJobDao getInstance() { return instance; }

    // いいねを登録しているユーザーの情報を取得。
    public Single<List<GoodJobElement>> getItems(int contentsId, Activity activity) {
        final TeachmeBizClient client = new TeachmeBizClient(activity);

        return client.getGoodJobs(contentsId).map(
            jsonArray -> buildGoodJobList(jsonArray)
        );
    }

    /**
     * Any exception thrown while parsing inside getItems' map reaches subscribers as an error of
     * the Single.
     */
    private List buildGoodJobList(JsonArray jsonArray) throws Exception {
        return generateGoodJobArray(jsonArray);
    }

    // いいね登録
    public Single<Integer> addGoodJob(int contentsId, Activity activity) {
        final TeachmeBizClient client = new TeachmeBizClient(activity);

        // The client's Single is returned unchanged, as is the one in removeGoodJob.
        return client.addGoodJob(contentsId);
    }

    // いいね削除
    public Single<String> removeGoodJob(int contentsId, Activity activity) {
        final TeachmeBizClient client = new TeachmeBizClient(activity);

        return client.removeGoodJob(contentsId);
    }

    public final List<GoodJobElement> generateGoodJobArray(JsonArray jsonArray) {
        ArrayList<GoodJobElement> goodsUserArray = new ArrayList<>();

        // Each element must be a JSON object with owner, owner_id and updated_at keys. A missing
        // key causes a NullPointerException, and a value of the wrong type throws from the getAs
        // calls.
        for (int i = 0, size = jsonArray.size(); i < size; i++) {
            JsonObject jobj = jsonArray.get(i).getAsJsonObject();
            GoodJobElement e = new GoodJobElement();

            // owner:user:user情報をとってくる
            JsonObject owner = jobj.get("owner").isJsonNull() ? null : jobj.get("owner").getAsJsonObject();
            // owner:user情報:いいね登録ユーザの登録データ
            e.setOwnerId(jobj.get("owner_id").getAsInt());
            e.setUpdateTime(jobj.get("updated_at").getAsString());
            // いちおう
            if (!jobj.get("owner").isJsonNull()) {
                // display_name か name か。
                if (!owner.get("display_name").isJsonNull()) {
                    // An empty display_name counts as unset, so display_name "" falls through to
                    // the name value.
                    if (owner.get("display_name").getAsString().length() > 0) {
                        e.setName(owner.get("display_name").getAsString());
                    } else {
                        // display_name は未設定なので、nameを使う
                        e.setName(owner.get("name").getAsString());
                    }
                } else {
                    // display_name が null なので、nameを使う
                    e.setName(owner.get("name").getAsString());
                }

                // imageはちょっと、デフォルトnullの可能性があるので。
                if (!owner.get("image").isJsonNull()) {
                    // Only the thumbnail URL is kept from the image object.
                    JsonObject image = owner.get("image").getAsJsonObject();
                    e.setImage(new TmCommonImage(image.get("url_thumbnail").getAsString()));
                } else {
                    // An owner with a null image still gets an empty TmCommonImage, so such
                    // elements never hold a null image.
                    e.setImage(new TmCommonImage());
                }
            }
            // Entries whose owner is null are still added, with only the owner id and update time
            // set.
            goodsUserArray.add(e);
        }
        return goodsUserArray;
    }

}
