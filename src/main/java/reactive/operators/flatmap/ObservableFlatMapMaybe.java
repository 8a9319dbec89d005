/*
 * Maps each upstream item to an inner source, keeps only the newest inner observer in a shared
 * atomic reference, and sends every downstream signal through one serialized drain loop. The outer
 * observer and its inner observers share current, errors, done and cancelled. An inner success
 * stores its item and calls drain, and an inner termination clears current by compare-and-set.
 * Drain clears current before emitting a stored item. It terminates downstream only when done is
 * set and no inner is pending, or at once on an error when delayErrors is false.
 */
package reactive.operators.flatmap;

import d6.l_2;
import d6.m_2;
import d6.o_2;
import d6.v_2;

import h6.n_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import v6.g_2;

/**
 * Maps the upstream items into MaybeSources and relays the success value of the latest one,
 * disposing the previously mapped MaybeSource, optionally delaying errors until the upstream
 * and the current inner MaybeSource have terminated.
 *
 * @param <T> the source value type
 * @param <R> the result type
 */

public final class ObservableFlatMapMaybe<T, R> extends o_2<R> {

    public final o_2<T> source;

    public final n_2<? super T, ? extends m_2<? extends R>> mapper;

    public final boolean delayErrors;

    public ObservableFlatMapMaybe(o_2<T> source, n_2<? super T, ? extends m_2<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(v_2<? super R> s) {
        // When k.a_2.A returns true, source is not subscribed here. Otherwise each subscriber gets
        // its own FlatMapMaybeObserver, so no state is shared between subscriptions.
        if (!k.a_2.A(source, mapper, s)) {
            source.subscribe(new FlatMapMaybeObserver<>(s, mapper, delayErrors));
        }
    }

    /**
     * The AtomicInteger base is the work-in-progress counter for drain. The instance itself is
     * handed downstream in onSubscribe, so downstream's dispose reaches both upstream and the
     * current inner.
     */
    public static final class FlatMapMaybeObserver<T, R>
    extends AtomicInteger
    implements v_2<T>, f6.b_2 {

        public final v_2<? super R> downstream;

        public final n_2<? super T, ? extends m_2<? extends R>> mapper;

        public final boolean delayErrors;

        /**
         * Written by onError and by the inner observers, and read by drain. A non-null get() means
         * a failure has been recorded.
         */
        public final v6.d_2 errors;

        /**
         * Holds null when nothing is pending, the newest InnerMaybeObserver while one is pending,
         * or innerDisposed once sealed. Every change is an atomic get, set or compare-and-set,
         * because the upstream thread and inner callbacks may race.
         */
        public final AtomicReference<FlatMapMaybeObserver.InnerMaybeObserver<R>> current;

        public f6.b_2 upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        // Marker stored in current once the inner sources are disposed for good.
        public static final FlatMapMaybeObserver.InnerMaybeObserver<Object> innerDisposed = new FlatMapMaybeObserver.InnerMaybeObserver<>(null);

        public FlatMapMaybeObserver(v_2<? super R> actual, n_2<? super T, ? extends m_2<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new v6.d_2();
            this.current = new AtomicReference<>();
        }

        /**
         * getAndSet seals current, so onNext's install loop will refuse any later inner. Only a
         * real previous inner, not null or the marker, is passed to i6.c_2.b.
         */
        public void disposeInner() {
            FlatMapMaybeObserver.InnerMaybeObserver<R> inner = current.getAndSet((FlatMapMaybeObserver.InnerMaybeObserver<R>) innerDisposed);
            if (inner != null && inner != innerDisposed) {
                i6.c_2.b(inner);
            }
        }

        @Override
        public void onSubscribe(f6.b_2 d) {
            if (i6.c_2.l(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Only the latest inner MaybeSource is relayed, so the previous one is disposed.
            FlatMapMaybeObserver.InnerMaybeObserver<R> current = this.current.get();
            if (current != null) {
                i6.c_2.b(current);
            }

            m_2<? extends R> next;

            // If the mapper throws or returns null, the whole sequence ends: upstream is disposed
            // and current is sealed before onError runs.
            try {
                next = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable e) {
                k.a_2.y(e);
                upstream.dispose();
                // Sealing here, not only in onError, means that even with delayErrors true no
                // inner is pending, so drain can report the error right away.
                this.current.getAndSet((FlatMapMaybeObserver.InnerMaybeObserver<R>) innerDisposed);
                onError(e);
                return;
            }

            FlatMapMaybeObserver.InnerMaybeObserver<R> inner = new FlatMapMaybeObserver.InnerMaybeObserver<>(this);
            // The loop retries only when the compare-and-set loses a race. If current is sealed,
            // disposal won and next is dropped. Inner is installed before next.b is called, so any
            // callback on inner, even one made during that call, finds it as current.
            for (;;) {
                current = this.current.get();
                if (current == innerDisposed) {
                    break;
                }
                if (this.current.compareAndSet(current, inner)) {
                    next.b(inner);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // When g_2.a returns false, t goes to y6.a_2.b and nothing reaches downstream. Without
            // delayErrors the inner is disposed so the error is not held back by it.
            if (g_2.a(errors, t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                y6.a_2.b(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            // cancelled is set first, so a drain already running returns at its next check instead
            // of emitting.
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // Only the caller that moves the counter up from 0 runs the loop; any other caller
            // just raises the counter. Example: the drainer enters at 1, and a success during its
            // pass raises the counter to 2. addAndGet(-1) then gives 1, so the drainer makes one
            // more pass, and the next subtraction reaches 0 and it exits.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            v_2<? super R> downstream = this.downstream;
            v6.d_2 errors = this.errors;
            AtomicReference<FlatMapMaybeObserver.InnerMaybeObserver<R>> current = this.current;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    // With delayErrors, a recorded error waits for the done-and-empty branch
                    // below.
                    if (errors.get() != null) {
                        if (!delayErrors) {
                            downstream.onError(g_2.b(errors));
                            return;
                        }
                    }

                    boolean d = done;
                    FlatMapMaybeObserver.InnerMaybeObserver<R> inner = current.get();
                    boolean empty = inner == null || inner == innerDisposed;

                    // Example: upstream is done and the last inner has emitted, leaving current
                    // null. Downstream then gets onComplete, or onError if g_2.b yields a recorded
                    // error.
                    if (d && empty) {
                        Throwable ex = g_2.b(errors);
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // A pending inner with no item yet ends this pass; its own callback will call
                    // drain again.
                    if (empty || inner.item == null) {
                        break;
                    }

                    // Clearing current before onNext means the next pass finds no pending item. If
                    // a newer inner has replaced this one, the compare-and-set fails and leaves
                    // the newer inner in place.
                    current.compareAndSet(inner, null);

                    downstream.onNext(inner.item);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * The AtomicReference base lets the instance itself be passed to i6.c_2.i in onSubscribe,
         * and to i6.c_2.b when it is replaced or disposed.
         */
        public static final class InnerMaybeObserver<R>
        extends AtomicReference<f6.b_2>
        implements l_2<R> {

            public final FlatMapMaybeObserver<?, R> parent;

            /**
             * Volatile because it is written in onSuccess and read by drain, possibly on another
             * thread. null means not ready.
             */
            public volatile R item;

            public InnerMaybeObserver(FlatMapMaybeObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(f6.b_2 d) {
                i6.c_2.i(this, d);
            }

            @Override
            public void onSuccess(R value) {
                item = value;
                this.parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                FlatMapMaybeObserver<?, R> parent = this.parent;
                // Only the inner still held in current may report. A stale, disposed or sealed
                // inner fails the compare-and-set, and its error goes to y6.a_2.b. Without
                // delayErrors, upstream is disposed and current is sealed.
                if (parent.current.compareAndSet(this, null) && g_2.a(parent.errors, e)) {
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        parent.disposeInner();
                    }
                    parent.drain();
                } else {
                    y6.a_2.b(e);
                }
            }

            @Override
            public void onComplete() {
                FlatMapMaybeObserver<?, R> parent = this.parent;
                // If this inner is still current, an empty completion just clears it, letting
                // drain finish when upstream is done.
                if (parent.current.compareAndSet(this, null)) {
                    parent.drain();
                }
            }
        }
    }
}
