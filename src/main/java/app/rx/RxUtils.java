package app.rx;

import exceptions.CompositeException;
import exceptions.IllegalArgumentHolder;
import exceptions.ProcessingException;
import exceptions.WrappedException;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.Scheduler;

import util.ExceptionUtils;

public final class RxUtils {

    /**
     * Returns the factory's Scheduler. A null result becomes a NullPointerException, and anything
     * thrown, checked or not, goes to ExceptionUtils.propagate, whose result is thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            return Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

    /**
     * A null error is replaced by a NullPointerException. The listed types pass through unchanged,
     * and all others are wrapped.
     */
    public static void onError(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(ex instanceof ProcessingException
                || ex instanceof CompositeException
                || ex instanceof IllegalStateException
                || ex instanceof NullPointerException
                || ex instanceof IllegalArgumentException
                || ex instanceof IllegalArgumentHolder)) {
            // Errors of other types are wrapped before they reach the thread's handler
            ex = new WrappedException(ex);
        }
        ex.printStackTrace();
        final Thread t = Thread.currentThread();
        // With no handler set on the thread, Thread returns its thread group as the handler.
        t.getUncaughtExceptionHandler().uncaughtException(t, ex);
    }
}
