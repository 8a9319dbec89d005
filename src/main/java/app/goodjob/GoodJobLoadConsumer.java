/*
 * RxJava Consumer that forwards each emitted value to the stored activity, with kind fixed at
 * construction deciding both how the value is cast and which activity method receives it. A value
 * of the wrong type for its kind throws ClassCastException at the cast.
 */
package app.goodjob;

import android.graphics.drawable.Drawable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;

public final class GoodJobLoadConsumer implements Consumer {
    public final int kind;
    public final GoodJobViewActivity activity;

    public GoodJobLoadConsumer(final GoodJobViewActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // The default also covers every unlisted kind, for example 7.
            default: {
                final GoodJobViewActivity goodJobViewActivity = this.activity;
                final Throwable error = (Throwable)o;
                final Drawable loadingIcon = GoodJobViewActivity.loadingIcon;
                goodJobViewActivity.showError(error);
                return;
            }
            // Kind 6 expects the loaded List and builds the list view from it.
            case 6: {
                final GoodJobViewActivity goodJobViewActivity = this.activity;
                final List list = (List)o;
                final Drawable loadingIcon = GoodJobViewActivity.loadingIcon;
                goodJobViewActivity.loadGoodJobListView(list);
                return;
            }
            case 5: {
                GoodJobViewActivity.onThirdResult(this.activity, (Disposable)o);
                return;
            }
            case 4: {
                final GoodJobViewActivity goodJobViewActivity = this.activity;
                final Throwable error = (Throwable)o;
                final Drawable loadingIcon = GoodJobViewActivity.loadingIcon;
                goodJobViewActivity.showError(error);
                return;
            }
            // Kind 3 expects a String, passed to onTextResult.
            case 3: {
                GoodJobViewActivity.onTextResult(this.activity, (String)o);
                return;
            }
            case 2: {
                GoodJobViewActivity.onSecondResult(this.activity, (Disposable)o);
                return;
            }
            // Kinds 1 and 4 and the default branch all treat the value as a Throwable and show it
            // with showError.
            case 1: {
                final GoodJobViewActivity goodJobViewActivity = this.activity;
                final Throwable error = (Throwable)o;
                final Drawable loadingIcon = GoodJobViewActivity.loadingIcon;
                goodJobViewActivity.showError(error);
                return;
            }
            // Kinds 0, 2 and 5 receive a Disposable and pass it to onFirstResult, onSecondResult
            // and onThirdResult respectively.
            case 0: {
                GoodJobViewActivity.onFirstResult(this.activity, (Disposable)o);
                return;
            }
        }
    }
}
