package disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.ExceptionUtils;
import util.ObjectHashSet;
import containers.Disposable;
import exceptions.IllegalArgumentHolder;
import common.ActivityInitializer;

/**
 * Thread-safe set of AsyncResult items, locked on the instance itself. Once disposed it never
 * holds items again, and any later add disposes its argument at once.
 */
public final class CompositeDisposable implements AsyncResult, Disposable {
    /**
     * Created on the first add. It is null before that and after clear or dispose, so every reader
     * checks for null.
     */
    public ObjectHashSet<AsyncResult> disposables;
    /**
     * Volatile so the unlocked fast-path checks see disposal from other threads. Every path
     * re-checks it under the lock before acting.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(AsyncResult disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // Unlocked check skips the lock once disposed. The check inside the lock is what decides.
        if (!this.disposed) {
            CompositeDisposable compositeDisposable = this;
            synchronized (compositeDisposable) {
                if (!this.disposed) {
                    ObjectHashSet<AsyncResult> objectHashSet = this.disposables;
                    ObjectHashSet<AsyncResult> objectHashSet2 = objectHashSet;
                    if (objectHashSet == null) {
                        objectHashSet2 = new ObjectHashSet<AsyncResult>();
                        this.disposables = objectHashSet2;
                    }
                    objectHashSet2.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the composite is already disposed. The caller's item is disposed here
        // rather than left alive, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(AsyncResult disposable) {
        // Disposes the item only if it was actually present, so an absent item is never disposed.
        if (this.delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(AsyncResult disposables) {
        AsyncResult asyncResult = disposables;
        Objects.requireNonNull(asyncResult, "disposables is null");
        boolean bl = this.disposed;
        boolean bl2 = false;
        if (!bl) {
            CompositeDisposable compositeDisposable = this;
            synchronized (compositeDisposable) {
                if (this.disposed) {
                    return false;
                }
                ObjectHashSet<AsyncResult> objectHashSet = this.disposables;
                ObjectHashSet<AsyncResult> objectHashSet2 = objectHashSet;
                if (objectHashSet != null) {
                    Object[] arrobject = objectHashSet2.keys;
                    int n = objectHashSet2.mask;
                    // The home slot is the spread hash masked to the table size. For example, mask
                    // 15 keeps the index in 0..15.
                    int n2 = ObjectHashSet.hash(asyncResult.hashCode()) & n;
                    Object k2 = arrobject[n2];
                    // An empty home slot means the item is absent, with no probing needed.
                    if (k2 == null) {
                        bl2 = false;
                    } else if (!k2.equals((Object) asyncResult)) {
                        // linear probing until the element or an empty slot is found
                        do {
                            // The addition binds before the mask, so the index wraps. With mask
                            // 15, slot 15 moves on to slot 0.
                            n2 = n2 + 1 & n;
                            k2 = arrobject[n2];
                        } while (k2 != null && !k2.equals((Object) asyncResult));
                        if (k2 != null) {
                            objectHashSet2.removeAt(n2, arrobject, n);
                            bl2 = true;
                        }
                    } else {
                        objectHashSet2.removeAt(n2, arrobject, n);
                        bl2 = true;
                    }
                    if (bl2) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public void clear() {
        if (this.disposed) {
            return;
        }
        ObjectHashSet<AsyncResult> objectHashSet = null;
        CompositeDisposable compositeDisposable = this;
        synchronized (compositeDisposable) {
            if (this.disposed) {
                return;
            }
            ObjectHashSet<AsyncResult> objectHashSet2 = this.disposables;
            // Detaches the set under the lock but leaves disposed false, so the composite stays
            // usable after clear.
            this.disposables = null;
            ObjectHashSet<AsyncResult> objectHashSet3 = objectHashSet2;
            objectHashSet = objectHashSet3;
        }
        // Items are disposed outside the lock so their dispose code never runs while this
        // composite is locked.
        this.disposeItems(objectHashSet);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        CompositeDisposable compositeDisposable = this;
        ObjectHashSet<AsyncResult> objectHashSet = null;
        synchronized (compositeDisposable) {
            if (this.disposed) {
                return;
            }
            // Set before the lock is released so a concurrent add sees it and disposes its own
            // argument instead of storing it.
            this.disposed = true;
            ObjectHashSet<AsyncResult> objectHashSet2 = this.disposables;
            this.disposables = null;
            ObjectHashSet<AsyncResult> objectHashSet3 = objectHashSet2;
            objectHashSet = objectHashSet3;
        }
        this.disposeItems(objectHashSet);
    }

    /**
     * Disposes every item even if some throw. A null set does nothing. Errors are logged and then
     * rethrown after the loop: one error is rethrown through ExceptionUtils.wrap, several are
     * rethrown together in IllegalArgumentHolder.
     */
    public void disposeItems(ObjectHashSet<AsyncResult> objectHashSet) {
        if (objectHashSet == null) {
            return;
        }
        List<Throwable> list = null;
        Object[] arrobject = objectHashSet.keys;
        int n = arrobject.length;
        int n2 = 0;
        while (n2 < n) {
            Object e2;
            Object key = arrobject[n2];
            // Scans the raw slot array, and empty slots fail this test because null is never an
            // instance.
            if (key instanceof AsyncResult) {
                try {
                    ((AsyncResult)key).dispose();
                } catch (Throwable throwable2) {
                    e2 = throwable2;
                    ActivityInitializer.logError((Throwable)e2);
                    List<Throwable> list2 = list;
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                    }
                    list2.add((Throwable)e2);
                    list = list2;
                }
            }
            ++n2;
        }
        if (list == null) {
            return;
        }
        if (list.size() == 1) {
            throw ExceptionUtils.wrap(list.get(0));
        }
        throw new IllegalArgumentHolder(list);
    }

    /**
     * Returns 0 when disposed or when nothing has been added yet.
     */
    public int size() {
        boolean bl = this.disposed;
        int n = 0;
        if (bl) {
            return 0;
        }
        CompositeDisposable compositeDisposable = this;
        synchronized (compositeDisposable) {
            if (this.disposed) {
                return 0;
            }
            if (this.disposables != null) {
                ObjectHashSet<AsyncResult> objectHashSet = this.disposables;
                n = objectHashSet.size;
            }
            return n;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
