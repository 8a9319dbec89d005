/*
 * Runs a subclass's blocking download on an RxJava IO thread and delivers the outcome on the
 * Android main thread while a cancelable progress dialog is shown. execute wraps download in a
 * Maybe: a non-null result goes to setResult and then onFinish, a null result goes only to
 * onFinish, and an exception goes to onError, which logs it. Every one of these paths dismisses
 * the dialog. stop disposes the subscription so none of these callbacks run afterwards.
 */
package jp.cylevia.teachme_biz.communication.v1;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.StringRes;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public abstract class DownloadTask<Param, Result> {
    private final Context context;
    private ProgressDialog progressDialog;
    private Disposable disposable;

    /**
     * Called on the IO thread; returning null means there is no result, and a thrown exception is
     * routed to onError.
     */
    public abstract Result download(Param... params) throws Exception;

    public abstract void setResult(Result result);

    public DownloadTask(Context context, @StringRes int message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(message));
        // The user can close the dialog with back; that only hides it and does not dispose the
        // running download.
        progressDialog.setCancelable(true);
        this.context = context;
    }

    public void execute(Param... params) {
        Maybe<Result> create = Maybe.create(emitter -> {
            try {
                Result result = download(params);
                // 結果があれば成功、なければ完了を一度だけ通知する
                if (result != null) {
                    // The emitter lets success or completion fire at most once. Nothing fires if
                    // it is already disposed, for example after stop.
                    emitter.onSuccess(result);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
        // doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that calls
        // execute, which therefore has to be the main thread.
        Maybe<Result> peek = create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgressDialog(disposable));
        // The handle is kept so stop can dispose this subscription later.
        disposable = peek.subscribe(result -> onNext(result), throwable -> onError(throwable), () -> onFinish());
    }

    private void showProgressDialog(Disposable disposable) throws Exception {
        progressDialog.show();
    }

    public final void onNext(Result result) {
        setResult(result);
        onFinish();
    }

    public void onFinish() {
        progressDialog.dismiss();
    }

    public final void onError(Throwable throwable) {
        progressDialog.dismiss();
        LogUtil.stackTrace(throwable);
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
