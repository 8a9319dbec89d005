/*
 * Keeps a lazily created ObjectHashSet of Disposable items and disposes them in bulk. add, delete,
 * clear, dispose and size first read the volatile disposed flag without locking, then check it
 * again inside the synchronized block before touching the set. clear and dispose both detach the
 * whole set under the lock and hand it to disposeItems after the lock is released; only dispose
 * also sets the flag. remove is delete followed by disposing the argument if it was found.
 */
package disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import util.ObjectHashSet;

/**
 * Thread-safe set of Disposable items, locked on the instance itself. Once disposed it never
 * holds items again, and any later add disposes its argument at once.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first successful add and set back to null by clear and dispose. Every read
     * and write of it happens under the instance lock.
     */
    public ObjectHashSet<Disposable> disposables;
    /**
     * Volatile, so the unlocked fast-path checks see a dispose made on another thread. Once true,
     * it is never set back to false.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            CompositeDisposable compositeDisposable = this;
            synchronized (compositeDisposable) {
                // Checked again because dispose may have run after the unlocked read. If it did,
                // control falls through to the end and the argument is disposed instead of stored.
                if (!this.disposed) {
                    ObjectHashSet<Disposable> objectHashSet = this.disposables;
                    ObjectHashSet<Disposable> objectHashSet2 = objectHashSet;
                    if (objectHashSet == null) {
                        objectHashSet2 = new ObjectHashSet<Disposable>();
                        this.disposables = objectHashSet2;
                    }
                    // The set's own result is ignored, so true is returned even if this item was
                    // already held.
                    objectHashSet2.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only an item that was actually found and taken out gets disposed. An unknown item, or
        // any item once the container is disposed, is left alone and false is returned.
        if (this.delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Takes an item out without disposing it by probing the set's keys array directly. The item's
     * hashCode is spread by ObjectHashSet.hash and masked to a starting slot, and a null there
     * means the item is absent.
     */
    @Override
    public boolean delete(Disposable disposables) {
        Disposable asyncResult = disposables;
        Objects.requireNonNull(asyncResult, "disposables is null");
        boolean bl = this.disposed;
        boolean bl2 = false;
        if (!bl) {
            CompositeDisposable compositeDisposable = this;
            synchronized (compositeDisposable) {
                if (this.disposed) {
                    return false;
                }
                ObjectHashSet<Disposable> objectHashSet = this.disposables;
                ObjectHashSet<Disposable> objectHashSet2 = objectHashSet;
                if (objectHashSet != null) {
                    Object[] arrobject = objectHashSet2.keys;
                    int n = objectHashSet2.mask;
                    // mask keeps the index inside keys. With a mask of 15, a spread hash of 37
                    // starts at slot 37 & 15 = 5.
                    int n2 = ObjectHashSet.hash(asyncResult.hashCode()) & n;
                    Object k2 = arrobject[n2];
                    if (k2 == null) {
                        bl2 = false;
                    } else if (!k2.equals((Object) asyncResult)) {
                        // linear probing until the element or an empty slot is found
                        do {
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
        ObjectHashSet<Disposable> objectHashSet = null;
        CompositeDisposable compositeDisposable = this;
        synchronized (compositeDisposable) {
            if (this.disposed) {
                return;
            }
            ObjectHashSet<Disposable> objectHashSet2 = this.disposables;
            // The set is detached under the lock but disposed after the block, so the items'
            // dispose code runs without this monitor held. disposed stays false, so a later add
            // starts a fresh set.
            this.disposables = null;
            ObjectHashSet<Disposable> objectHashSet3 = objectHashSet2;
            objectHashSet = objectHashSet3;
        }
        this.disposeItems(objectHashSet);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        CompositeDisposable compositeDisposable = this;
        ObjectHashSet<Disposable> objectHashSet = null;
        synchronized (compositeDisposable) {
            if (this.disposed) {
                return;
            }
            // The flag is set before the set is detached, still under the lock, so the next add or
            // delete to take the lock sees it and backs off.
            this.disposed = true;
            ObjectHashSet<Disposable> objectHashSet2 = this.disposables;
            this.disposables = null;
            ObjectHashSet<Disposable> objectHashSet3 = objectHashSet2;
            objectHashSet = objectHashSet3;
        }
        this.disposeItems(objectHashSet);
    }

    /**
     * Disposes every item even if some throw. A null set does nothing. A fatal error is rethrown at once;
     * the others are collected and rethrown after the loop: one error is rethrown through ExceptionHelper.wrapOrThrow, several are
     * rethrown together in CompositeException.
     */
    public void disposeItems(ObjectHashSet<Disposable> objectHashSet) {
        if (objectHashSet == null) {
            return;
        }
        List<Throwable> list = null;
        Object[] arrobject = objectHashSet.keys;
        // Walks the whole backing array, not just size entries. Empty slots hold null, fail the
        // instanceof check and are skipped.
        int n = arrobject.length;
        int n2 = 0;
        while (n2 < n) {
            Object e2;
            Object key = arrobject[n2];
            if (key instanceof Disposable) {
                try {
                    ((Disposable)key).dispose();
                } catch (Throwable throwable2) {
                    e2 = throwable2;
                    // A fatal error leaves at once, so items later in the array are not disposed.
                    Exceptions.throwIfFatal((Throwable)e2);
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
            throw ExceptionHelper.wrapOrThrow(list.get(0));
        }
        throw new CompositeException(list);
    }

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
                ObjectHashSet<Disposable> objectHashSet = this.disposables;
                // Returns 0 when disposed, before the first add, or after clear.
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
