package jp.cylevia.teachme_biz.repository;

import android.content.Context;

import com.google.gson.JsonElement;

import reactive.BinarySingle;

import scheduler.SchedulerProvider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.model.modelobject.Task;

import background.IoScheduler;

public class TaskRepository {
    public TeachmeBizClient client;

    public TaskRepository(Context context){
        client = new TeachmeBizClient(context);
    }

    /**
     * Work is subscribed on the IO scheduler and results arrive on the main thread.
     */
    public BinarySingle<JsonElement> close(Task task, String comment){
        return client.closeTask(task.getId(), comment)
                .subscribeOn(IoScheduler.io)
                .observeOn(SchedulerProvider.mainThread());
    }
}
