/*
 * Wraps one of many unrelated objects and serves it through several callback and data interfaces,
 * choosing behaviour by an integer kind tag set once in the constructor. Each constructor stores
 * its argument, or an object built from it, in target and fixes kind. Each interface method then
 * casts target to the type it expects without checking kind first, so a call on an instance built
 * by a different constructor fails with a ClassCastException. Methods with a kind switch pick a
 * branch per tag, while the TimedSource, SegmentIndex, success-listener and Task methods each
 * assume one constructor.
 */
package app.transport;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import annotations.AnnotationLoader;
import annotations.NoSourceElementFactory;
import annotations.PackageFragmentProvider;

import backend.CctTransportBackend;

import buffer.Buffer;

import builtins.BuiltInsSettings;
import builtins.JavaClassDescriptor;

import app.media.BaseFilter;
import app.media.Channel;
import channel.ChannelOutput;
import app.media.SampleSource;
import channel.Timeline;

import checker.KotlinTypeChecker;

import classes.NotFoundClasses;

import columns.ColumnType;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import deserialization.ClassDataFinder;
import deserialization.ContractDeserializer;
import deserialization.DeserializationComponents;
import deserialization.LocalClassProvider;
import deserialization.VersionRequirements;

import encoding.EncodingException;
import encoding.EventEncoder;

import factories.Factory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jobs.Job;

import json.JsonEncoder;

import lookup.NoLookupLocation;

import metadata.ProtoBuf;

import modules.ClassProvider;
import modules.ErrorReporter;
import modules.ModuleDescriptor;

import payload.BatchPayload;
import payload.JsonParser;
import payload.ParsedResponse;

import platform.AnnotationSet;
import platform.DeclarationFilter;

import resolve.SamConversionResolver;

import results.Publisher;
import results.ResultHandler;
import results.TaskResult;

import runner.JobRunner;

import runtime.DeclarationDescriptor;
import runtime.Intrinsics;

import segment.SegmentIndex;

import source.TimedSource;

import storage.StorageManager;

import store.Provider;
import store.Schema;
import store.Supplier;

import support.ActivityInitializer;

import sync.LockGuard;

import tracking.LookupTracker;

public class Dispatcher implements LockGuard.CriticalSection, Schema.Listener, TimedSource, SegmentIndex, Continuation, OnSuccessListener, Timeline {

    /**
     * Behaviour tag fixed at construction; the switches in execute, reset, apply and the list
     * methods read it, and a tag not listed in a switch falls to its default branch.
     */
    public final int kind;
    /**
     * Object this instance serves; its runtime type depends on which constructor ran, for example
     * a TimedSource[] for kind 7 or an ArrayList for kind 14.
     */
    public Object target;

    /**
     * Shared static reference declared volatile, so a value written by one thread is seen by
     * others without extra locking.
     */
    public static volatile Dispatcher instance;

    /**
     * Single-argument constructors store their argument as target and fix the tag that later
     * selects how it is cast; a ClassProvider, for example, is kind 15.
     */
    public Dispatcher(ClassProvider classProvider) {
        this.kind = 15;
        this.target = classProvider;
    }

    public Dispatcher(Class[] classes) {
        this.kind = 21;
        this.target = classes;
    }

    public Dispatcher(Channel channel) {
        this.kind = 22;
        this.target = channel;
    }

    public Dispatcher(BaseFilter baseFilter) {
        this.kind = 20;
        this.target = baseFilter;
    }

    public Dispatcher(SampleSource sampleSource) {
        this.kind = 19;
        this.target = sampleSource;
    }

    public Dispatcher(Supplier supplier) {
        this.kind = 2;
        this.target = supplier;
    }

    public Dispatcher(CctTransportBackend backend) {
        this.kind = 1;
        this.target = backend;
    }

    /**
     * Kind 18 wraps the list in a second Dispatcher of kind 17, so target is that inner Dispatcher
     * rather than the list; any other tag keeps the list directly.
     */
    public Dispatcher(List list, int type) {
        this.kind = type;
        if(type == 18) {
            this.target = new Dispatcher(list, 17);
        } else {
            this.target = list;
        }
    }

    public Dispatcher(Context context) {
        this.kind = 12;
        this.target = context;
    }

    public Dispatcher(FirebaseMessaging firebaseMessaging) {
        this.kind = 13;
        this.target = firebaseMessaging;
    }

    public Dispatcher(Provider provider) {
        this.kind = 6;
        this.target = provider;
    }

    public Dispatcher(ResultHandler result) {
        this.kind = 11;
        this.target = result;
    }

    public Dispatcher(Publisher publisher) {
        this.kind = 10;
        this.target = publisher;
    }

    public Dispatcher(JobRunner runner) {
        this.kind = 3;
        this.target = runner;
    }

    public Dispatcher(Map map) {
        this.kind = 4;
        this.target = map;
    }

    /**
     * Kind 16 stores a DeserializationComponents in target. When the module's descriptor is a
     * JavaClassDescriptor, its settings serve both as the additional annotation parts and as the
     * declaration filter; when the descriptor is any other type or null, the Empty and Default
     * instances take their place. The lookup tracker is built from the same storage manager and
     * no-lookup location that are passed to the components.
     */
    public Dispatcher(StorageManager storageManager, ModuleDescriptor deps, ClassDataFinder dataFinder, AnnotationLoader annotationLoader, PackageFragmentProvider packageFragmentProvider, NotFoundClasses notFoundClasses, ErrorReporter reporter, VersionRequirements requirements, SamConversionResolver samConversionResolver, ContractDeserializer contractDeserializer, KotlinTypeChecker kotlinTypeChecker) {
        this.kind = 16;
        // Fails before any work is done if the type checker is null.
        Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");
        DeclarationDescriptor descriptor = deps.getDescriptor();
        JavaClassDescriptor javaClassDescriptor = descriptor instanceof JavaClassDescriptor ? (JavaClassDescriptor) descriptor : null;
        LocalClassProvider.Default localClassProvider = LocalClassProvider.Default.INSTANCE;
        NoSourceElementFactory sourceElementFactory = NoSourceElementFactory.INSTANCE;
        NoLookupLocation noLookupLocation = NoLookupLocation.INSTANCE;
        AnnotationSet settings = javaClassDescriptor == null ? null : javaClassDescriptor.getSettings();
        AnnotationSet additionalParts = settings == null ? AnnotationSet.Empty.INSTANCE : settings;
        BuiltInsSettings filterSettings = javaClassDescriptor == null ? null : javaClassDescriptor.getSettings();
        DeclarationFilter declarationFilter = filterSettings == null ? DeclarationFilter.Default.INSTANCE : filterSettings;
        ProtoBuf protoBuf = ProtoBuf.INSTANCE;
        kotlin.reflect.jvm.internal.impl.protobuf.f_2 extensionRegistry = ProtoBuf.extensionRegistry;
        LookupTracker lookupTracker = new LookupTracker(storageManager, noLookupLocation);
        this.target = new DeserializationComponents(
                storageManager,
                deps,
                dataFinder,
                annotationLoader,
                packageFragmentProvider,
                notFoundClasses,
                localClassProvider,
                requirements,
                samConversionResolver,
                sourceElementFactory,
                noLookupLocation,
                reporter,
                contractDeserializer,
                additionalParts,
                declarationFilter,
                extensionRegistry,
                kotlinTypeChecker,
                lookupTracker,
                null,
                262144
        );
    }

    public Dispatcher(Buffer buffer) {
        this.kind = 8;
        this.target = buffer;
    }

    public Dispatcher(TimedSource[] sources) {
        this.kind = 7;
        this.target = sources;
    }

    /**
     * Kind 9 gets an empty SparseArray and every other tag an empty HashSet, which getSnapshot
     * reads as a set of StringPair.
     */
    public Dispatcher(int kind, Factory factory) {
        this.kind = kind;
        if(kind != 9) {
            this.target = new HashSet<>();
        } else {
            this.target = new SparseArray<>();
        }
    }

    public Dispatcher(SQLiteDatabase database) {
        this.kind = 5;
        this.target = database;
    }

    /**
     * Kind 14 starts with an empty ArrayList of the given capacity, filled by add and
     * spreadElements and measured by size.
     */
    public Dispatcher(int initialCapacity) {
        this.kind = 14;
        this.target = new ArrayList<>(initialCapacity);
    }


    /**
     * Needs the Context target of kind 12; returns the hidden directory under the app's files
     * directory, creating it and any missing parents, or null when it is absent and cannot be
     * created.
     */
    public File getCrashlyticsDirectory() {
        File file = new File(((Context) target).getFilesDir(), ".com.google.firebase.crashlytics");
        if(file.exists() || file.mkdirs()) {
            return file;
        }
        return null;
    }


    /**
     * Expects the HashSet target; returns a read-only view of it, holding the set's own monitor
     * while the view is created.
     */
    public Set<StringPair> getSnapshot() {
        synchronized (target) {
            return Collections.unmodifiableSet((Set<StringPair>) target);
        }
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Only the ArrayList target is supported; any other target throws ClassCastException.
     */
    public int size() {
        switch(kind) {
            default:
                return ((ArrayList<?>) target).size();
        }
    }


    /**
     * Earliest start across the sources, skipping any that report Long.MIN_VALUE. Example: starts
     * 300, Long.MIN_VALUE and 120 give 120; an empty array, or one where every start is
     * Long.MIN_VALUE, leaves the Long.MAX_VALUE seed untouched, so Long.MIN_VALUE is returned
     * instead.
     */
    @Override
    public long getStart() {
        long start = Long.MAX_VALUE;
        for (TimedSource source : (TimedSource[]) target) {
            long start2 = source.getStart();
            if (start2 != Long.MIN_VALUE) {
                start = Math.min(start, start2);
            }
        }
        return start == Long.MAX_VALUE ? Long.MIN_VALUE : start;
    }

    /**
     * Repeatedly advances lagging sources until a full pass makes no progress, and reports whether
     * any pass made progress.
     */
    @Override
    public boolean advanceTo(long positionUs) {
        long previousStart;
        boolean anyReadingEnded = false;
        boolean reading;
        do {
            // Recomputed each pass because advancing a source moves its start; Long.MIN_VALUE
            // means no source has a known start, so the loop ends without another pass.
            previousStart = getStart();
            if (previousStart == Long.MIN_VALUE) {
                break;
            }
            reading = false;
            for (TimedSource source : (TimedSource[]) target) {
                long currentStart = source.getStart();
                // A source is advanced if it is the earliest, or if it has a known start at or
                // before the target position. Example at positionUs 500 with starts 100 and 800:
                // the first pass advances only the first source; if its start becomes 900, the
                // next pass finds 800 as the earliest and advances the second source even though
                // 800 is past 500.
                boolean isReadingAhead = currentStart == previousStart || (currentStart != Long.MIN_VALUE && currentStart <= positionUs);
                if (isReadingAhead) {
                    reading |= source.advanceTo(positionUs);
                }
            }
            // Keeps progress from every pass, since the pass that ends the loop is the one that
            // reported false.
            anyReadingEnded |= reading;
        } while (reading);
        return anyReadingEnded;
    }


    /**
     * Kind 2 returns the supplier's value; every other tag treats target as a JobRunner, hands
     * each job loaded from its store to its scheduler with argument 1, and returns null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            default:
                JobRunner jobRunner = (JobRunner) target;
                Iterator<Job> it = jobRunner.store.loadJobs().iterator();
                while (it.hasNext()) {
                    jobRunner.scheduler.schedule((Job) it.next(), 1);
                }
                return null;
            case 2:
                return ((Supplier) target).get();
        }
    }

    /**
     * Every tag appends to the ArrayList target, so only the list-backed kind works here.
     */
    public void add(Object obj) {
        switch (kind) {
            default:
                ((ArrayList<Object>) target).add(obj);
                return;
        }
    }

    /**
     * True as soon as one source has data; an empty array gives false.
     */
    @Override
    public boolean hasData() {
        for (TimedSource source : (TimedSource[]) target) {
            if (source.hasData()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same reduction as getStart but over end positions: the smallest known end, or Long.MIN_VALUE
     * when no source reports one.
     */
    @Override
    public long getEnd() {
        long end = Long.MAX_VALUE;
        for (TimedSource source : (TimedSource[]) target) {
            long currentEnd = source.getEnd();
            if (currentEnd != Long.MIN_VALUE) {
                end = Math.min(end, currentEnd);
            }
        }
        return end == Long.MAX_VALUE ? Long.MIN_VALUE : end;
    }

    /**
     * Seeks every source to the same position, in array order.
     */
    @Override
    public void seekTo(long startPositionsUs) {
        for (TimedSource source : (TimedSource[]) target) {
            source.seekTo(startPositionsUs);
        }
    }

    /**
     * Ignores the position: the Buffer target of kind 8 is returned for every playback time.
     */
    @Override
    public Buffer getSource(long playbackPositionUs) {
        return (Buffer) target;
    }

    /**
     * The index methods below describe a single segment: index 0, starting at time 0 and lasting
     * the whole duration, with one segment counted and available.
     */
    @Override
    public long getIndex(long time, long totalDuration) {
        return 0L;
    }

    @Override
    public long getTime(long index) {
        return 0L;
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public long getDuration(long index, long totalDuration) {
        // The single segment spans the full duration passed in, whatever the index.
        return totalDuration;
    }

    @Override
    public long getCount(long totalDuration) {
        return 1L;
    }

    @Override
    public long getAvailableCount(long totalDuration, long now) {
        return 1L;
    }

    /**
     * Fixed value one above Long.MIN_VALUE, returned for every duration and time.
     */
    @Override
    public long getNextAvailableTime(long totalDuration, long now) {
        return -9223372036854775807L;
    }

    @Override
    public long getFirstAvailableIndex(long totalDuration, long now) {
        return 0L;
    }

    /**
     * Kinds 19 and 20 set their target's state back to 0; any other tag treats target as a Channel
     * and emits the default output.
     */
    @Override
    public void reset() {
        switch (kind) {
            case 19:
                ((SampleSource) target).setState(0);
                return;
            case 20:
                ((BaseFilter) target).setState(0);
                return;
            default:
                ((Channel) target).emit(ChannelOutput.DEFAULT);
                return;
        }
    }

    /**
     * The argument is cast to the messaging subscriber type. When the FirebaseMessaging target's
     * a.l() check passes and the subscriber's h.a() is non-null, the subscriber's g flag is read
     * under its own monitor, and g(0L) is called only if that flag was false.
     */
    @Override
    public void onSuccess(Object obj) {
        com.google.firebase.messaging.c_2 subscriber = (com.google.firebase.messaging.c_2) obj;
        if (((FirebaseMessaging) target).a.l() && subscriber.h.a() != null) {
            boolean started;
            synchronized (subscriber) {
                started = subscriber.g;
            }
            if (!started) {
                subscriber.g(0L);
            }
        }
    }

    /**
     * Passes a successful task's value to the handler's callback and returns true; a failed task
     * returns false and its exception is not rethrown.
     */
    @Override
    public Object then(Task task) {
        ResultHandler result = (ResultHandler) target;
        Objects.requireNonNull(result);
        if (task.isSuccessful()) {
            TaskResult taskResult = (TaskResult) task.getResult();
            taskResult.getValue();
            result.callback.accept(taskResult.getValue());
            return true;
        }
        task.getException();
        return false;
    }

    /**
     * Appends the contents of obj to the ArrayList target. Null and empty arrays add nothing; an
     * array reserves capacity once and then copies; a collection uses addAll; other iterables and
     * iterators are walked one element at a time; any other type throws
     * UnsupportedOperationException.
     */
    public void spreadElements(Object obj) {
        switch (kind) {
            default:
                if (obj == null) {
                    return;
                }
                // Arrays are tested first because they are not Iterable; Collection is tested
                // before Iterable so the bulk addAll is used when possible.
                if (obj instanceof Object[]) {
                    Object[] objArr = (Object[]) obj;
                    if (objArr.length > 0) {
                        ((ArrayList) this.target).ensureCapacity(((ArrayList) target).size() + objArr.length);
                        Collections.addAll((ArrayList) this.target, objArr);
                        return;
                    }
                    return;
                } else if (obj instanceof Collection) {
                    ((ArrayList) this.target).addAll((Collection<?>) obj);
                    return;
                } else if (obj instanceof Iterable) {
                    for (Object obj2 : (Iterable) obj) {
                        ((ArrayList) this.target).add(obj2);
                    }
                    return;
                } else if (obj instanceof Iterator) {
                    Iterator<?> it = (Iterator) obj;
                    while (it.hasNext()) {
                        ((ArrayList) target).add((Object) it.next());
                    }
                    return;
                } else {
                    throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
                }
        }
    }

    /**
     * Kind 1 posts a batch over HTTP and returns a BackendResponse; every other tag reads a Cursor
     * into the map target. Checked exceptions from either branch are rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (kind) {
                case 1: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.BackendRequest request = (CctTransportBackend.BackendRequest) obj;
                    Objects.requireNonNull(backend);
                    ActivityInitializer.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // The connection is passed through URLConnectionInstrumentation before any
                    // setting is applied.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(request.url.openConnection());
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is returned below with
                    // its Location, leaving the caller to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.0"));
                    // The body is sent as gzip-compressed JSON, matching the stream wrapping
                    // below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // The payload is JSON-encoded through a writer layered on the gzip
                            // stream; closing the gzip stream finishes the compressed data before
                            // the output stream is closed.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                EventEncoder encoder = backend.encoder;
                                BatchPayload payload = request.payload;
                                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                                ((JsonEncoder) encoder).encode(payload, writer);
                            } catch (Throwable th) {
                                // On failure each stream is closed with its own close error
                                // swallowed, so the original throwable is the one rethrown.
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th4) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th5) {
                                }
                            }
                            throw th4;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        ActivityInitializer.checkLoggable("CctTransportBackend");
                        return new CctTransportBackend.BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException e3) {
                        ActivityInitializer.checkLoggable("CctTransportBackend");
                        return new CctTransportBackend.BackendResponse(400, null, 0L);
                    }
                    // Errors from here on, such as reading the status, are not caught locally and
                    // leave through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    ActivityInitializer.checkLoggable("CctTransportBackend");
                    httpURLConnection.getHeaderField("Content-Type");
                    ActivityInitializer.checkLoggable("CctTransportBackend");

                    httpURLConnection.getHeaderField("Content-Encoding");
                    ActivityInitializer.checkLoggable("CctTransportBackend");
                    // Example: a 307 with a Location header yields a response of 307 carrying that
                    // URL, while a 404 yields 404 with a null URL and 0.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctTransportBackend.BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    if (responseCode != 200) {
                        return new CctTransportBackend.BackendResponse(responseCode, null, 0L);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    CctTransportBackend.BackendResponse response;
                    try {
                        InputStream responseStream;
                        // The response body is un-gzipped only when the server labels it gzip.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            responseStream = new GZIPInputStream(inputStream);
                        } else {
                            responseStream = inputStream;
                        }
                        try {
                            // The parsed value becomes the third field of the 200 response.
                            ParsedResponse parsed = (ParsedResponse) JsonParser.parse(new BufferedReader(new InputStreamReader(responseStream)));
                            response = new CctTransportBackend.BackendResponse(responseCode, null, parsed.value);
                        } catch (Throwable th6) {
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (Throwable th7) {
                                }
                            }
                            throw th6;
                        }
                        if (responseStream != null) {
                            responseStream.close();
                        }
                    } catch (Throwable th8) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th9) {
                            }
                        }
                        throw th8;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                // Groups cursor rows by the long in column 0, creating a set the first time an id
                // appears and adding a Column built from columns 1 and 2. Example: rows (5,a,x),
                // (5,b,y) and (7,c,z) map 5 to two columns and 7 to one; the method returns null
                // and the result lives in the map.
                default: {
                    Map<Long, Set<Schema.Column>> map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    ColumnType columnType = Schema.columnTypes;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set<Schema.Column> set = map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new Schema.Column(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable is thrown as
        // is; the declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
