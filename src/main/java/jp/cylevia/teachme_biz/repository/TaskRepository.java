/*
 * Closes a Task through the TeachmeBizClient API and returns the server's JSON response as an
 * RxJava Single.
 */
package jp.cylevia.teachme_biz.repository;

import android.content.Context;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.model.modelobject.Task;

import io.reactivex.schedulers.Schedulers;

public class TaskRepository {
    public TeachmeBizClient client;

    /**
     * Builds its own TeachmeBizClient from the given Context instead of receiving one.
     */
    public TaskRepository(Context context){
        client = new TeachmeBizClient(context);
    }

    /**
     * The request is subscribed on the IO scheduler, and the result is delivered on the Android
     * main thread.
     */
    public Single<JsonElement> close(Task task, String comment){
        return client.closeTask(task.getId(), comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
