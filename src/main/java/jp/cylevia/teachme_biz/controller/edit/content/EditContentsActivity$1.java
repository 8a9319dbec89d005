/*
 * Shows a confirmation dialog for EditContentsActivity. On confirm it runs
 * EditContentsActivity$1$1 on the shared thread-pool executor, and a cancel does nothing.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.os.AsyncTask;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import jp.cylevia.teachme_biz.controller.util.ConfirmTask;

@Instrumented
public class EditContentsActivity$1 extends ConfirmTask {
    /**
     * The owning screen, public so that the task started on confirm, which receives this object,
     * can reach it.
     */
    public final EditContentsActivity activity;

    public EditContentsActivity$1(EditContentsActivity activity, Context context, String title, String message) {
        super(context, title, message);
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        // THREAD_POOL_EXECUTOR runs the task alongside other tasks instead of queueing it on the
        // default serial executor.
        AsyncTaskInstrumentation.executeOnExecutor(new EditContentsActivity$1$1(this), AsyncTask.THREAD_POOL_EXECUTOR,
                new Void[0]);
    }

    @Override
    public void onCanceled() {
    }
}
