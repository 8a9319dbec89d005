package jp.cylevia.teachme_biz.communication.v1;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.StringRes;

import d6.j_2;
import d6.w_2;

import disposables.b_2;

import i6.c_2;

import java.util.Objects;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

import o6.d_2;
import o6.e_2;
import o6.f_2;

import z6.a_2;

/**
 * Runs download in the background and shows a progress dialog meanwhile. A non-null result goes to
 * setResult and then onFinish. A null result only calls onFinish. An exception dismisses the
 * dialog and is logged.
 */
public abstract class DownloadTask<Param, Result> {
    private final Context context;
    private ProgressDialog progressDialog;
    private b_2 disposable;

    public abstract Result download(Param... params) throws Exception;

    public abstract void setResult(Result result);

    /**
     * message is a string resource id shown in the dialog.
     */
    public DownloadTask(Context context, @StringRes int message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(message));
        progressDialog.setCancelable(true);
        this.context = context;
    }

    public void execute(Param... params) {
        o6.c_2<Result> create = new o6.c_2<>(emitter -> {
            c_2 disposed = c_2.DISPOSED;
            try {
                Result result = download(params);
                // 結果があれば成功、なければ完了を一度だけ通知する
                if (result != null) {
                    // getAndSet to disposed lets success or completion fire at most once. Nothing
                    // fires if the emitter is already disposed, for example after stop.
                    o6.c_2.a_2 createEmitter = (o6.c_2.a_2) emitter;
                    if (createEmitter.get() != disposed) {
                        b_2 previous = (b_2) createEmitter.getAndSet(disposed);
                        if (previous != disposed) {
                            try {
                                createEmitter.b.onSuccess(result);
                            } finally {
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                    }
                } else {
                    // A null result signals completion instead of success, so setResult is not
                    // called.
                    o6.c_2.a_2 createEmitter = (o6.c_2.a_2) emitter;
                    if (createEmitter.get() != disposed) {
                        b_2 previous = (b_2) createEmitter.getAndSet(disposed);
                        if (previous != disposed) {
                            try {
                                createEmitter.b.onComplete();
                            } finally {
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ((o6.c_2.a_2) emitter).a(e);
            }
        });
        w_2 ioScheduler = a_2.b;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        f_2<Result> subscribeOn = new f_2<>(create, ioScheduler);
        w_2 mainThread = e6.a_2.a();
        d_2<Result> observeOn = new d_2<>(subscribeOn, mainThread);
        h6.f_2<Object> emptyConsumer = j6.a_2.d;
        h6.a_2 emptyAction = j6.a_2.c;
        // The dialog is shown when the subscription starts, before download runs.
        j_2<Result> peek = new e_2<>(observeOn, disposable -> showProgressDialog(disposable),
                emptyConsumer, emptyConsumer, emptyAction, emptyAction, emptyAction);
        o6.b_2<Result> observer = new o6.b_2<>(result -> onNext(result), throwable -> onError(throwable), () -> onFinish());
        peek.b(observer);
        // disposable is set only after subscribing, so stop before execute does nothing.
        disposable = observer;
    }

    private void showProgressDialog(b_2 disposable) throws Exception {
        progressDialog.show();
    }

    /**
     * onFinish runs on both success and empty completion, so an override of it sees both cases.
     */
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
