/*
 * Relays the result of only the newest mapped source. Each upstream item is mapped, the previous
 * inner observer is disposed, and the new one is installed in the shared current reference before
 * it is passed to that source. Inner successes store their value and call drain. Drain is the only
 * place that signals downstream, and it is serialized by the AtomicInteger counter that the outer
 * observer extends. The sequence ends once upstream is done and no inner is pending, or at the
 * first error unless delayErrors is set, in which case the recorded error is emitted at that end.
 */
package reactive.operators.flatmap;

import d6.b0_2;
import d6.o_2;
import d6.v_2;
import d6.z_2;

import h6.n_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import v6.g_2;

/**
 * Maps the upstream items into SingleSources and relays the success value of the latest one,
 * disposing the previously mapped SingleSource, optionally delaying errors.
 *
 * @param <T> the source type
 * @param <R> the result type
 */

public final class ObservableFlatMapSingle<T, R> extends o_2<R> {

    public final o_2<T> source;

    public final n_2<? super T, ? extends b0_2<? extends R>> mapper;

    public final boolean delayErrors;

    public ObservableFlatMapSingle(o_2<T> source, n_2<? super T, ? extends b0_2<? extends R>>  mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(v_2<? super R> s) {
        // A fresh FlatMapSingleObserver per subscriber keeps all counters and references private
        // to that subscription. When k.a_2.B returns true, source is not subscribed at all.
        if (!k.a_2.B(source, mapper, s)) {
            source.subscribe(new FlatMapSingleObserver<>(s, mapper, delayErrors));
        }
    }

    /**
     * Acts both as the observer of source and as the handle given downstream, so downstream's
     * dispose reaches upstream and the current inner.
     */
    public static final class FlatMapSingleObserver<T, R>
    extends AtomicInteger
    implements v_2<T>, f6.b_2 {

        public final v_2<? super R> downstream;

        public final n_2<? super T, ? extends b0_2<? extends R>> mapper;

        public final boolean delayErrors;

        /**
         * A non-null get() marks a recorded failure, and drain takes it out with g_2.b when it
         * signals.
         */
        public final v6.d_2 errors;

        /**
         * null means nothing is pending, an InnerSingleObserver is the newest inner, and
         * innerDisposed means sealed, so no new inner will be installed.
         */
        public final AtomicReference<FlatMapSingleObserver.InnerSingleObserver<R>> current;

        public f6.b_2 upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        // Marker stored in current once the inner sources are disposed for good.
        public static final FlatMapSingleObserver.InnerSingleObserver<Object> innerDisposed = new FlatMapSingleObserver.InnerSingleObserver<>(null);

        public FlatMapSingleObserver(v_2<? super R> actual, n_2<? super T, ? extends b0_2<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new v6.d_2();
            this.current = new AtomicReference<>();
        }

        /**
         * A repeat call finds the marker and passes nothing to i6.c_2.b.
         */
        public void disposeInner() {
            FlatMapSingleObserver.InnerSingleObserver<R> inner = current.getAndSet((FlatMapSingleObserver.InnerSingleObserver<R>) innerDisposed);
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
            // Only the latest inner SingleSource is relayed, so the previous one is disposed.
            FlatMapSingleObserver.InnerSingleObserver<R> current = this.current.get();
            // On the first item current is null, so nothing is disposed.
            if (current != null) {
                i6.c_2.b(current);
            }

            b0_2<? extends R> next;

            // If the mapper throws or returns null, the stream stops. Upstream is disposed and
            // current is sealed before onError, so even with delayErrors drain sees no pending
            // inner and reports e at once.
            try {
                next = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable e) {
                k.a_2.y(e);
                upstream.dispose();
                this.current.getAndSet((FlatMapSingleObserver.InnerSingleObserver<R>) innerDisposed);
                onError(e);
                return;
            }

            FlatMapSingleObserver.InnerSingleObserver<R> inner = new FlatMapSingleObserver.InnerSingleObserver<>(this);
            // Loops only when the compare-and-set loses a race. A sealed current means disposal
            // won, and next is then dropped without being handed inner.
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
            // Either way done is set, and drain decides when to emit. If g_2.a returns false, t
            // goes to y6.a_2.b instead.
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
            // cancelled goes first, so a drain in progress returns at its next check instead of
            // emitting.
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // A caller that finds a non-zero counter only raises it, and the thread already
            // draining loops again. Example: the drainer holds 1 and two successes raise the
            // counter to 3. addAndGet(-1) gives 2, the next pass subtracts 2, and the counter
            // reaches 0.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            v_2<? super R> downstream = this.downstream;
            v6.d_2 errors = this.errors;
            AtomicReference<FlatMapSingleObserver.InnerSingleObserver<R>> current = this.current;

            for (;;) {
                if (cancelled) {
                    return;
                }

                // With delayErrors, a recorded error does not stop the loop here; the
                // done-and-empty branch below emits it.
                if (errors.get() != null) {
                    if (!delayErrors) {
                        downstream.onError(g_2.b(errors));
                        return;
                    }
                }

                boolean d = done;
                FlatMapSingleObserver.InnerSingleObserver<R> inner = current.get();
                boolean empty = inner == null || inner == innerDisposed;

                // Example: upstream has finished and the last inner was emitted, leaving current
                // null. Downstream gets onComplete, or onError if g_2.b returns a recorded error.
                if (d && empty) {
                    Throwable ex = g_2.b(errors);
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                // Nothing is ready, so the handled count is subtracted. Zero means no drain call
                // arrived during this pass; otherwise the loop runs again.
                if (empty || inner.item == null) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // Clearing current before onNext makes the next pass see no pending item. If a
                    // newer inner replaced this one, the compare-and-set fails and leaves the
                    // newer inner in place.
                    current.compareAndSet(inner, null);

                    downstream.onNext(inner.item);
                }
            }
        }

        /**
         * The AtomicReference base lets the instance itself be passed to i6.c_2.i when subscribed,
         * and to i6.c_2.b when replaced or disposed.
         */
        public static final class InnerSingleObserver<R>
        extends AtomicReference<f6.b_2>
        implements z_2<R> {

            public final FlatMapSingleObserver<?, R> parent;

            /**
             * Stays null until onSuccess, and drain treats null as not yet ready.
             */
            public volatile R item;

            public InnerSingleObserver(FlatMapSingleObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(f6.b_2 d) {
                i6.c_2.i(this, d);
            }

            @Override
            public void onSuccess(R value) {
                // The value is written before drain runs, and current is left for drain to clear.
                item = value;
                this.parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                FlatMapSingleObserver<?, R> parent = this.parent;
                // Only the inner still held in current may report. A stale or disposed inner fails
                // the compare-and-set, and its error goes to y6.a_2.b. Without delayErrors,
                // upstream is disposed and current is sealed, so no later inner is installed.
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
        }
    }
}
