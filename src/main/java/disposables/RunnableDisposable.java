/*
 * A Disposable whose only state is the held Runnable: non-null means active and null means
 * disposed. The action runs at most once.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable
extends AtomicReference<Runnable>
                 implements Disposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        Runnable runnable;
        // The plain get skips the write when already disposed. getAndSet then lets only one of
        // several racing callers take the Runnable. An instance built with null starts out
        // disposed.
        if (this.get() == null || (runnable = this.getAndSet(null)) == null) {
            return;
        }
        runnable.run();
    }

    @Override
    public final boolean isDisposed() {
        boolean bl = this.get() == null;
        return bl;
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")";
    }
}
