/*
 * Runs Rx work on the io scheduler, delivers results on the main thread, and wraps the work in
 * start and finish callbacks.
 */
package jp.cylevia.teachme_biz.ui

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Returns the same disposable so it can be chained after subscribe.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    return this.apply { compositeDisposable.add(this) }
}

/**
 * finishCallback runs after success or error, but doAfterTerminate skips it on dispose.
 */
fun Completable.doOnAsync(
    startCallback: () -> Unit,
    finishCallback: () -> Unit
): Completable {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { startCallback() }
        .doAfterTerminate(finishCallback)
}

/**
 * doFinally also runs finishCallback when the subscription is disposed.
 */
fun <T> Single<T>.doOnAsync(
    startCallback: () -> Unit,
    finishCallback: () -> Unit
): Single<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { startCallback() }
        .doFinally(finishCallback)
}
