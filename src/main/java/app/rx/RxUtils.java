package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;



public final class RxUtils {

    /**
     * Returns the factory's Scheduler. A null result becomes a NullPointerException, and anything
     * thrown, checked or not, goes to ExceptionHelper.wrapOrThrow, whose result is thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            return Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A null error is replaced by a NullPointerException. The listed types pass through unchanged,
     * and all others are wrapped.
     */
    public static void onError(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(ex instanceof OnErrorNotImplementedException
                || ex instanceof MissingBackpressureException
                || ex instanceof IllegalStateException
                || ex instanceof NullPointerException
                || ex instanceof IllegalArgumentException
                || ex instanceof CompositeException)) {
            // Errors of other types are wrapped before they reach the thread's handler
            ex = new UndeliverableException(ex);
        }
        ex.printStackTrace();
        final Thread t = Thread.currentThread();
        // With no handler set on the thread, Thread returns its thread group as the handler.
        t.getUncaughtExceptionHandler().uncaughtException(t, ex);
    }
}
