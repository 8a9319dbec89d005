/*
 * Wraps an AsyncAction as a Consumer, so that each accepted value, cast to AsyncResult, is passed
 * with the action to one of two RxExtentionKt.doOnAsync callbacks chosen by kind.
 */
package obroren;

import disposables.AsyncResult;

import consumers.Consumer;

import functions.AsyncAction;

import jp.cylevia.teachme_biz.ui.RxExtentionKt;

public final class AsyncConsumerAdapter implements Consumer {
    // Selects which doOnAsync callback accept dispatches to.
    public final int kind;
    public final AsyncAction  handler;


    public AsyncConsumerAdapter(AsyncAction handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not an AsyncResult fails the cast with a ClassCastException before
        // either callback runs.
        switch (kind) {
            case 0: RxExtentionKt.doOnAsync$lambda_0(handler, (AsyncResult) value);break;
            default: RxExtentionKt.doOnAsync$lambda_2(handler, (AsyncResult) value);break;
        }
    }

}
