/*
 * Click listener that, on each click, runs a new MarkeeActivity$1$1 built from this listener
 * through AsyncTaskInstrumentation.execute, with an empty Void array as its parameters.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class MarkeeActivity$1 implements View.OnClickListener
{

    public final MarkeeActivity markeeActivity;

    public MarkeeActivity$1(MarkeeActivity markeeActivity) {
        this.markeeActivity = markeeActivity;
    }

    @Override
    public void onClick(View v) 
    {
        AsyncTaskInstrumentation.execute(new MarkeeActivity$1$1(this), new Void[0]);
    }
}
