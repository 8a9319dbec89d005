/*
 * Bundles two untyped references, first and second, with an integer kind that decides what they
 * hold and which methods apply to them. Most constructors fix the kind (10 and 12 for coefficient
 * arrays over a field, 7 for a locked file, 11 for per-row code entries, 17 to 25 for media
 * pipeline steps), while one takes it from the caller. Polynomial methods read first as the field
 * and second as an int array with the highest degree first, kept free of leading zeros by the two
 * field constructors. Task callbacks pass a finished task on to a completion source, a
 * pending-request table or a service, and processState moves one buffer between two pipeline nodes
 * according to kind. Every method casts first and second without checking, so calling one on an
 * instance built for another kind throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.callback.Operation;
import app.checks.NullChecks;
import app.collections.CollectionHelpers;
import app.delivery.DeliveryContext;
import app.descriptors.ClassModel;
import app.descriptors.Classifier;
import app.fragments.PackageFragment;
import app.geometry.GridPoint;
import app.grid.BitGrid;
import app.javamodel.JavaClassModel;
import app.javamodel.SourceKind;
import app.lists.ListHelpers;
import app.lookup.LookupSite;
import app.model.Holder;
import app.model.Item;
import app.names.QualifiedName;
import app.packages.PackageResolver;
import app.pdfcode.ModularField;
import app.pdfscan.Bounds;
import app.pdfscan.CodeEntry;
import app.reedsolomon.GaloisField;
import app.resolution.ResolverCache;
import app.scopes.MemberScopeModel;
import app.service.IntentWorkerService;
import app.sync.GuardedAction;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.Objects;

import app.media.BaseFilter;
import app.media.BaseOutput;
import app.media.Connector;
import app.media.FormatSource;
import app.media.MediaBuffer;
import app.media.Mp4Muxer;
import app.media.PacketReader;
import app.media.PipelineState;
import app.media.PipelineStep;
import app.media.SampleSource;
import app.media.SinkNode;
import app.media.Source;
import app.media.Stage;
import app.media.StateEvent;
import app.media.TrackFormat;

import app.messaging.BroadcastForwarder;
import app.messaging.FallbackContinuation;
import app.messaging.MessengerContinuation;
import app.messaging.PendingRequests;

import app.tasks.TaskResult;

/* Holds two values whose meaning depends on kind. */
public class PayloadTask implements Operation.Listener, GuardedAction, Continuation, OnCompleteListener, PipelineStep {
    /**
     * Set once by the constructor; evaluate, getCoefficient, processState, then and toString
     * switch on it, and any value without its own case goes to the default branch.
     */
    public final int kind;
    /**
     * Public, mutable slots whose types depend on kind; each reader casts them directly, so a
     * wrong pairing only fails at the cast.
     */
    public Object first;
    public Object second;

    /**
     * Kind 4 pairs a context with an intent for then, which may swap the incoming task for one
     * that binds to a service.
     */
    public PayloadTask(Context context, Intent intent) {
        this.kind = 4;
        this.first = context;
        this.second = intent;
    }

    /**
     * Opens the named file in the app's files directory for read-write and blocks until it holds
     * an exclusive lock on the whole channel, then returns a kind 7 holder that releaseLock undoes
     * later. On IOException or Error it falls through, releases whatever it already got and
     * returns null, so callers must check for null.
     */
    public static PayloadTask acquireFileLock(Context context, String fileName) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            return new PayloadTask(fileChannel, fileLock);
        } catch (IOException | Error e) {
            // Ignored
        }
        // Reached only on failure; the lock is released before the channel is closed, and errors
        // in either step are swallowed so the other cleanup step still runs.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException e) {
                // Ignored.
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
        return null;
    }

    @Override
    public void onFinished(Exception exception) {
        // Kind 3 callback: a non-null exception fails the stored source, otherwise the stored
        // result completes it; the try variants leave a source that is already complete unchanged
        // instead of throwing.
        TaskCompletionSource source = (TaskCompletionSource) this.first;
        TaskResult result = (TaskResult) this.second;
        if (exception!=null) {
            source.trySetException(exception);
        } else {
            source.trySetResult(result);
        }
    }

    /**
     * Adds two polynomials over the same modular field, aligning them at the low-degree end. With
     * a = [1,2,3] and b = [4,5], lengthDiff is 1, so the sum is [1, add(2,4), add(3,5)]. A zero
     * operand returns the other instance itself, so the result may share its array with an input.
     */
    public PayloadTask addModular(PayloadTask other) {
        // The field check runs before the zero shortcuts, so adding zero from a different field
        // still throws.
        if (!((ModularField) this.first).equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // After the swap, smaller is the shorter array; the lengthDiff highest-degree terms that
        // only the longer one has are copied over unchanged.
        int[] smallerCoefficients = (int[]) this.second;
        int[] largerCoefficients = (int[]) other.second;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = ((ModularField) this.first).add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        return new PayloadTask((ModularField) this.first, sumDiff);
    }

    /**
     * Same alignment and shortcuts as addModular, but coefficients are combined by XOR rather than
     * through the field; for example [5] plus [1,3] gives [1, 3^5] = [1,6].
     */
    public PayloadTask addGeneric(PayloadTask other) {
        if(!((GaloisField) this.first).equals(other.first))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        else if(this.isZero())
            return other;
        else if(other.isZero())
            return this;

            int[] smallerCoefficients = (int[]) this.second;
            int[] largerCoefficients = (int[]) other.second;
            if(smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }

            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

            for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }

            return new PayloadTask((GaloisField) this.first, sumDiff);
    }

    /**
     * Evaluates the polynomial at a by Horner's rule, walking coefficients from highest degree
     * down. Kind 10 combines with the field's multiply and XOR; every other kind uses the modular
     * field's multiply and reduces each sum modulo 929. The shortcuts skip all multiplication: a =
     * 0 returns the constant term, and a = 1 just adds up every coefficient.
     */
    public int evaluate(int a) {
        switch (this.kind) {
            case 10: {
                if(a == 0) {
                    return this.getCoefficient(0);
                } else {
                    int result;
                    if(a == 1) {
                        result = 0;
                        int[] coefficients = (int[]) this.second;
                        for(int coefficient : coefficients)
                            result ^= coefficient;
                        return result;
                    } else {
                        // Horner step: for [2,0,1] and a = 3, result starts at 2, becomes
                        // multiply(3,2) XOR 0, then multiply(3, that) XOR 1.
                        result = ((int[])this.second)[0];
                        for(int i = 1; i < ((int[])this.second).length; ++i) {
                            result = ((GaloisField) this.first).multiply(a, result) ^ ((int[]) this.second)[i];
                        }

                        return result;
                    }
                }
            }
            default:
            {
                if(a == 0) {
                    return this.getCoefficient(0);
                } else {
                    int result;
                    if(a == 1) {
                        result = 0;
                        int[] coefficients = (int[]) this.second;
                        for(int coefficient : coefficients)
                            result = (result + coefficient) % 929;
                        return result;
                    } else {
                        // Same walk as kind 10: for [2,0,1] and a = 3, result starts at 2, then
                        // becomes multiply(3,2) mod 929, then (multiply(3, that) + 1) mod 929.
                        result = ((int[])this.second)[0];
                        for(int i = 1; i < ((int[])this.second).length; ++i) {
                            result = (((ModularField) this.first).multiply(a, result) + ((int[])this.second)[i]) % 929;
                        }

                        return result;
                    }
                }
            }
        }
    }

    @Override
    public Object execute() {
        // Kind 0 action body: asks the worker's store for the pending items of the stored delivery
        // context and returns them as the action's result.
        return ((DeliveryWorker)this.first).store.loadPending((DeliveryContext) this.second);
    }

    /**
     * Returns first as the bit grid; this only holds for kind 9, whose constructor puts the grid
     * in first and the points in second.
     */
    public BitGrid getBits() {
        switch (this.kind) {
            case 9:
                return (BitGrid) this.first;
            default:
                return (BitGrid) this.first;
        }
    }

    /**
     * Kind 11 lookup: turns row into a slot index relative to the bounds' minY and returns that
     * entry. If the slot is empty it searches outward at distances 1 to 4, checking the row above
     * before the row below, and returns null if all are empty. Example: minY 10, row 15 empty,
     * rows 13 and 17 filled; distance 1 finds nothing, distance 2 returns row 13. A row outside
     * minY..maxY makes the first lookup throw ArrayIndexOutOfBoundsException.
     */
    public CodeEntry findNearestEntry(int row) {
        CodeEntry[] entries = ((CodeEntry[]) this.second);
        CodeEntry target = entries[row - ((Bounds)this.first).minY];
        if (target == null) {
            // Look at up to four neighbouring rows on each side
            for (int i = 1; i < 5; i++) {
                int offset = row - ((Bounds)this.first).minY;
                int previousIndex = offset - i;
                // The bound checks let the search reach past either end of the array without
                // throwing.
                if (previousIndex >= 0 && entries[previousIndex] != null) {
                    return entries[previousIndex];
                }

                int nextIndex = offset + i;
                if (nextIndex < entries.length
                        && entries[nextIndex] != null) {
                    return entries[nextIndex];
                }
            }
            return null;
        }
        return target;
    }

    /**
     * Coefficients are stored highest degree first, so degree d is at index length-1-d; for
     * [4,0,7], degree 0 gives 7 and degree 2 gives 4. A degree above getDegree() gives a negative
     * index and throws.
     */
    public int getCoefficient(int degree) {
        switch (this.kind) {
            case 10:
                return ((int[])this.second)[((int[])this.second).length - 1 - degree];
            default:
                return ((int[])this.second)[((int[])this.second).length - 1 - degree];
        }
    }

    /**
     * Length minus one is the true degree only because the field constructors strip leading zeros;
     * the zero polynomial [0] reports degree 0.
     */
    public int getDegree() {
        switch (this.kind) {
            case 10:
                return ((int[])this.second).length - 1;
            default:
                return ((int[])this.second).length - 1;
        }
    }

    /**
     * Used by kind 20 when the sink has no queued buffer: it posts HasData for the sink's track on
     * the connector's queue, flushes the sink, then queues NeedData on the sink's own queue, in
     * that order.
     */
    public void signalDataReady() {
        ((Connector) this.first).getEventQueue().events.add(new StateEvent<>(PipelineState.HasData, ((SinkNode) this.second).trackIndex));
        ((SinkNode) this.second).flush();
        ((SinkNode) this.second).eventQueue.events.add(new StateEvent<>(PipelineState.NeedData, ((SinkNode) this.second).trackIndex));
    }

    /**
     * Same row-to-slot mapping that findNearestEntry uses, so row minY maps to slot 0.
     */
    public int toIndex(int row) {
        return row - ((Bounds)this.first).minY;
    }

    /**
     * Looks only at the leading coefficient. This works because construction trims leading zeros,
     * which leaves [0] as the only array that starts with zero.
     */
    public boolean isZero() {
        switch (this.kind) {
            case 10:
                return ((int[])this.second)[0] == 0;
            default:
                return ((int[])this.second)[0] == 0;
        }
    }

    @Override
    public void processState() {
        // Runs one pipeline step chosen by kind, moving a buffer or format from the first node to
        // the second. Kind 25, built from a Source and BaseOutput, has no case of its own and
        // takes the default branch.
        PipelineState nextPair = PipelineState.NextPair;
        switch (this.kind) {
            case 18: {
                PacketReader source = (PacketReader) this.first;
                MediaBuffer result = source.readBuffer();
                // Metadata is copied only for a real, non-empty buffer, but the buffer is pushed
                // and the target told to proceed in every case, including end of stream.
                if (!result.equals(MediaBuffer.END_OF_STREAM) && result.info.size != 0) {
                    ((SampleSource) this.second).setMetadata(source.getMetadata());
                }
                ((SampleSource) this.second).pushBuffer(result);
                ((SampleSource) this.second).proceed();
                return;
            }
            case 17: {
                SampleSource source = (SampleSource) this.first;
                TrackFormat fmt = source.getOutputFormat();
                SampleSource proxy = (SampleSource) this.second;
                // The target gets the upstream output format first and then the format marker, so
                // it sees the new format before any data.
                proxy.setInputFormat(fmt);
                proxy.pushBuffer(MediaBuffer.FORMAT_MARKER);
                return;
            }
            case 19: {
                FormatSource source = (FormatSource) this.first;
                TrackFormat fmt = source.getOutputFormat();
                BaseFilter filter = (BaseFilter) this.second;
                ((Mp4Muxer) filter).setFormat(fmt);
                source.applySettings(((BaseFilter) this.second).buildSettings(source.getOutputFormat()));
                filter.start();
                source.proceed();
                return;
            }
            case 20: {
                MediaBuffer buffer = ((SinkNode) this.second).pollBuffer();
                // An empty poll signals readiness. Otherwise the code posts NextPair, registers
                // the buffer with the connector, pushes it on, and lets the sink proceed unless
                // the buffer is end of stream.
                if(buffer == null) {
                    signalDataReady();
                } else {
                    ((Connector) this.first).getEventQueue().events.add(new StateEvent<>(nextPair, ((SinkNode) this.second).trackIndex));
                    ((Connector) this.first).registerBuffer(buffer);
                    ((SinkNode) this.second).pushBuffer(buffer);
                    if(!buffer.equals(MediaBuffer.END_OF_STREAM))
                        ((SinkNode) this.second).proceed();
                }
                return;
            }
            case 21: {
                // Reads from the source, hands the buffer to the filter, and, only for the
                // end-of-stream marker, signals end of stream with that buffer's timestamp.
                MediaBuffer buffer = ((Source) this.second).readBuffer();
                ((BaseFilter) this.first).onBufferRead(buffer, (Source) this.second);
                if(MediaBuffer.END_OF_STREAM.equals(buffer))
                    ((BaseFilter) this.first).signalEndOfStream(buffer.timestamp);
                return;
            }
            case 22: {
                MediaBuffer resp = ((SampleSource) this.second).pollBuffer();
                // An empty poll goes to resetAndRequest; unlike kind 20, a buffer that is found is
                // pushed without any proceed call.
                if(resp == null) {
                    resetAndRequest();
                } else {
                    ((Connector)this.first).getEventQueue().events.add(new StateEvent<>(nextPair, ((SampleSource) this.second).trackIndex));
                    ((Connector) this.first).registerBuffer(resp);
                    ((SampleSource) this.second).pushBuffer(resp);
                }
                return;
            }
            case 23: {
                Stage source = (Stage) this.first;
                // Allocates a fresh heap buffer of 1*1024*1024 = 1,048,576 bytes, registers it
                // with the stage, then pushes it to the muxer.
                MediaBuffer src = new MediaBuffer(ByteBuffer.allocate(1*1024*1024), 1*1024*1024, 0L, 0, 0, 0);
                source.registerBuffer(src);
                ((Mp4Muxer) this.second).pushBuffer(src);
                return;
            }
            case 24: {
                Source source = (Source) this.first;
                MediaBuffer src = source.readBuffer();
                // Unlike the default branch, the position is set from every buffer, including the
                // end-of-stream one.
                source.setPosition(src.timestamp);
                ((FormatSource) this.second).pushBuffer(src);
                ((FormatSource) this.second).proceed();
                return;
            }
            default: {
                Source source = (Source) this.first;
                MediaBuffer buffer = source.readBuffer();
                // The position moves only for real buffers, but the end-of-stream buffer is still
                // pushed to the output.
                if (!buffer.equals(MediaBuffer.END_OF_STREAM)) {
                    source.setPosition(buffer.timestamp);
                }
                ((BaseOutput) this.second).pushBuffer(buffer);
                return;
            }
        }
    }

    /**
     * Multiplies each coefficient by scalar in the field. Scalar 0 returns the field's shared zero
     * instance and 1 returns this instance itself, so callers may get an input back. Other results
     * pass through the constructor, which trims leading zeros.
     */
    public PayloadTask multiplyScalar(int scalar) {

        if (scalar == 0) {
            return ((GaloisField) this.first).zero;
        } else if (scalar == 1) {
            return this;
        }

        int[] result = new int[((int[])this.second).length];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((GaloisField) this.first).multiply(((int[])this.second)[i], scalar);
        }

        return new PayloadTask((GaloisField) this.first, result);

    }

    /**
     * Modular counterpart of multiplyScalar with the same shortcuts: 0 gives the field's zero
     * instance and 1 gives this instance.
     */
    public PayloadTask multiplyScalarModulus(int scalar) {

        if (scalar == 0) {
            return ((ModularField) this.first).zero;
        } else if (scalar == 1) {
            return this;
        }

        int[] result = new int[((int[])this.second).length];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((ModularField) this.first).multiply(((int[])this.second)[i], scalar);
        }

        return new PayloadTask((ModularField) this.first, result);

    }

    /**
     * Schoolbook product over the modular field: term i of this times term j of other is added
     * into product[i+j], so lengths 3 and 2 give length 3+2-1 = 4. Either operand being zero
     * returns the field's zero instance, and the constructor trims any leading zeros of the
     * product.
     */
    public PayloadTask multiply(PayloadTask other) {

        if (!((ModularField)this.first).equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        if (isZero() || other.isZero()) {
            return ((ModularField)this.first).zero;
        }

        int[] aCoefficients = (int[]) this.second;
        int aLength = aCoefficients.length;
        int[] bCoefficients = (int[]) other.second;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];

        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = ((ModularField)this.first).add(product[i + j], ((ModularField)this.first).multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new PayloadTask((ModularField)this.first, product);

    }

    /**
     * Negates each coefficient as subtract(0, c) in the field and builds the result through the
     * constructor, which trims leading zeros.
     */
    public PayloadTask negate() {

        int size = ((int[])this.second).length;
        int[] neg = new int[size];
        for (int i = 0; i < size; i++) {
            neg[i] = ((ModularField)this.first).subtract(0, ((int[])this.second)[i]);
        }
        return new PayloadTask((ModularField)this.first, neg);

    }

    /**
     * Kind 7 counterpart of acquireFileLock: releases the lock before closing its channel, and
     * ignores IOExceptions.
     */
    public void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            // Ignored.
        }
    }

    /**
     * Kind 14 lookup. A named class of source origin gives null once the cache passes the cast. A
     * top-level class is searched in the first package fragment found for its parent name. A
     * nested class is resolved by recursing on its outer class and searching that class's
     * inner-classes scope, so the lookup walks out to the top level and back in. Any missing link
     * gives null.
     */
    public ClassModel resolveClassDescriptor(JavaClassModel classId) {
        QualifiedName fqName = classId.getFqName();
        if (fqName != null && classId.getOrigin() == SourceKind.SOURCE) {
            // Throws ClassCastException if the cache is any other type and NullPointerException if
            // it is null; only then does the method return null.
            Objects.requireNonNull((ResolverCache.Empty) (ResolverCache) second);
            return null;
        }
        JavaClassModel sClassId = classId.getOuterClass();
        if (sClassId == null) {
            if (fqName == null) {
                return null;
            }
            PackageResolver resolver = (PackageResolver) first;
            QualifiedName sClsFqName = fqName.parent();
            NullChecks.checkExpressionValue(sClsFqName, "fqName.parent()");
            // Only the first fragment found for the parent package is searched, so a class in a
            // later fragment is not found.
            PackageFragment deserializedView = CollectionHelpers.firstOrNull(ListHelpers.toList(resolver.findPackage(sClsFqName)));
            if (deserializedView != null) {
                return deserializedView.packageScope.classLookup.findClass(classId.getName(), classId);
            }
            return null;
        }

        MemberScopeModel staticScope;
        ClassModel sClsDesc = resolveClassDescriptor(sClassId);
        if (sClsDesc == null) {
            staticScope = null;
        } else {
            staticScope = sClsDesc.getInnerClassesScope();
        }
        if ( staticScope == null) {
            return null;
        }

        // Any classifier that is not a ClassModel, or none at all, gives null.
        Classifier classifier = staticScope.findClassifier(classId.getName(), LookupSite.FROM_JAVA_LOADER);
        if (classifier instanceof ClassModel) {
            return (ClassModel) classifier;
        } else {
            return null;
        }
    }

    /**
     * Empty-poll path of kind 22: posts HasData for track 0 on the connector, clears the source's
     * pending events, flushes it, then queues NeedData for track 0. Because the clear comes first,
     * NeedData is the only event left on the source's queue.
     */
    public void resetAndRequest() {
        ((Connector) this.first).getEventQueue().events.add(new StateEvent<>(PipelineState.HasData, 0));
        ((SampleSource) this.second).eventQueue.events.clear();
        ((SampleSource) this.second).flush();
        ((SampleSource) this.second).eventQueue.events.add(new StateEvent<>(PipelineState.NeedData, 0));
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 4: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // getResult throws if the task failed, and unboxing throws if the result is null;
                // on versions below O the result is not read at all.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    Task bindTask = BroadcastForwarder.bindToService(context, intent);
                    // Runnable::run as the executor runs the continuation on whichever thread
                    // completes the bind task.
                    task = bindTask.continueWith(Runnable::run, FallbackContinuation.INSTANCE);
                }
                return task;
            }
            case 5: {
                PendingRequests requests = (PendingRequests) this.first;
                Pair key = (Pair) this.second;
                // Removal happens while holding the table's monitor, so it cannot interleave with
                // other code that locks the same object.
                synchronized (requests) {
                    requests.requests.remove(key);
                    return task;
                }
            }
            default: {
                com.google.firebase.iid.c_2 client = (com.google.firebase.iid.c_2) this.first;
                Bundle bundle = (Bundle) this.second;
                if (task.isSuccessful()) {
                    Bundle response = (Bundle) task.getResult();
                    if (response != null && response.containsKey("google.messenger")) {
                        Task retry = client.a(bundle);
                        task = retry.onSuccessTask(Runnable::run, MessengerContinuation.INSTANCE);
                    }
                    return task;
                }
                return task;
            }
        }
    }

    /**
     * Computes this + (-other) over the modular field. The field is checked before negation, and a
     * zero other returns this instance itself.
     */
    public PayloadTask subtract(PayloadTask other) {

        if (!((ModularField)this.first).equals(other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        if (other.isZero()) {
            return this;
        }
        return addModular(other.negate());

    }

    /**
     * Kind 3, read by onFinished.
     */
    public PayloadTask(TaskCompletionSource source, TaskResult result) {
        this.kind = 3;
        this.first = source;
        this.second = result;
    }

    /**
     * Kind 6, taken by the default branch of then.
     */
    public PayloadTask(com.google.firebase.iid.c_2 client, Bundle bundle) {
        this.kind = 6;
        this.first = client;
        this.second = bundle;
    }

    /**
     * Kind 5; then removes this key from the table once the task is done.
     */
    public PayloadTask(PendingRequests requests, Pair key) {
        this.kind = 5;
        this.first = requests;
        this.second = key;
    }

    /**
     * Kind 0, read by execute.
     */
    public PayloadTask(DeliveryWorker worker, DeliveryContext context) {
        this.kind = 0;
        this.first = worker;
        this.second = context;
    }

    /**
     * Kind 8, read by onComplete.
     */
    public PayloadTask(IntentWorkerService service, Intent intent) {
        this.kind = 8;
        this.first = service;
        this.second = intent;
    }

    /**
     * Takes its kind from the caller. Kind 16 gets an empty LinkedList in second; any other kind
     * records the constructing thread there.
     */
    public PayloadTask(Object value, int kind) {
        this.kind = kind;
        if (kind != 16) {
            this.first = value;
            this.second = Thread.currentThread();
            return;
        }
        this.second = new LinkedList<>();
        this.first = value;
    }

    /**
     * Kind 1, joined by toString.
     */
    public PayloadTask(String left, String right) {
        this.kind = 1;
        this.first = left;
        this.second = right;
    }

    /**
     * Kind 14, used by resolveClassDescriptor.
     */
    public PayloadTask(PackageResolver resolver, ResolverCache cache) {
        this.kind = 14;
        this.first = resolver;
        this.second = cache;
    }

    /**
     * Kind 25; processState has no case for it, so the default branch handles it.
     */
    public PayloadTask(Source source, BaseOutput output) {
        this.kind = 25;
        this.first = source;
        this.second = output;
    }

    /**
     * Kind 19, used by processState to set up a muxer.
     */
    public PayloadTask(FormatSource source, BaseFilter filter) {
        this.kind = 19;
        this.first = source;
        this.second = filter;
    }

    /**
     * Kind 12 polynomial over the modular field. Rejects an empty array and strips leading zeros:
     * [0,0,3,1] becomes [3,1] and [0,0] becomes [0]. An array whose first coefficient is non-zero,
     * or that has length 1, is kept by reference rather than copied.
     */
    public PayloadTask(ModularField field, int[] coefficients) {
        this.kind = 12;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.second = new int[]{0};
            } else {
                int[] trimmed = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                this.second = trimmed;
            }
        } else {
            this.second = coefficients;
        }
    }

    public PayloadTask(PacketReader reader, SampleSource target) {
        this.kind = 18;
        this.first = reader;
        this.second = target;
    }

    /**
     * The filter goes into first and the source into second, the order the kind 21 branch of
     * processState reads them in.
     */
    public PayloadTask(Source source, BaseFilter filter) {
        this.kind = 21;
        this.first = filter;
        this.second = source;
    }

    public PayloadTask(SampleSource source, SampleSource target) {
        this.kind = 17;
        this.first = source;
        this.second = target;
    }

    public PayloadTask(Connector connector, SinkNode sink) {
        this.kind = 20;
        this.first = connector;
        this.second = sink;
    }

    public PayloadTask(Connector connector, SampleSource source) {
        this.kind = 22;
        this.first = connector;
        this.second = source;
    }

    /**
     * Kind 7, made by acquireFileLock and undone by releaseLock.
     */
    public PayloadTask(FileChannel fileChannel, FileLock fileLock) {
        this.kind = 7;
        this.first = fileChannel;
        this.second = fileLock;
    }

    public PayloadTask(Source source, FormatSource target) {
        this.kind = 24;
        this.first = source;
        this.second = target;
    }

    /**
     * Kind 11: copies the bounds and allocates one entry slot per row from minY to maxY inclusive,
     * so minY 10 and maxY 14 give 5 slots.
     */
    public PayloadTask(Bounds bounds) {
        this.kind = 11;
        this.first = new Bounds(bounds);
        this.second = new CodeEntry[bounds.maxY - bounds.minY + 1];
    }

    public PayloadTask(Stage stage, BaseFilter filter) {
        this.kind = 23;
        this.first = stage;
        this.second = filter;
    }

    /**
     * Kind 9; getBits returns the grid held in first.
     */
    public PayloadTask(BitGrid bits, GridPoint[] points) {
        this.kind = 9;
        this.first = bits;
        this.second = points;
    }

    public PayloadTask(Holder holder, Item item) {
        this.kind = 2;
        this.first = holder;
        this.second = item;
    }

    /**
     * Kind 10 polynomial over the other field, with the same validation and leading-zero trimming
     * as the modular constructor.
     */
    public PayloadTask(GaloisField field, int[] coefficients) {
        this.kind = 10;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.second = new int[]{0};
            } else {
                int[] trimmed = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                this.second = trimmed;
            }
        } else {
            this.second = coefficients;
        }
    }

    /**
     * Kind 8 completion listener: passes the stored intent and the finished task back to the
     * service's completion handler.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentWorkerService) this.first)._lambda$onStartCommand$1$EnhancedIntentService((Intent) this.second, task);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                String left = (String) this.first;
                String right = (String) this.second;
                return Strings.join(StringLengths.add(right, StringLengths.add(left, 2)), left, ", ", right);
            case 10:
                // Reserves about 8 characters per degree. Each coefficient is shown as a power
                // taken from the field's log table: log 0 prints 1, log 1 prints a, and log k
                // prints a^k. A coefficient of 1 is left out except on the constant term.
                StringBuilder result = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        if(degree==0 || coefficient != 1) {
                            if(coefficient==0)
                                throw new IllegalArgumentException();
                            int alphaPower = ((GaloisField)this.first).logTable[coefficient];
                            if(alphaPower==0) {
                                result.append('1');
                            } else if(alphaPower==1){
                                result.append('a');
                            } else {
                                result.append("a^");
                                result.append(alphaPower);
                            }
                        }
                        if(degree!=0) {
                            if(degree==1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            case 11:
                // Each slot prints its index followed by rowNumber|value, or blanks when the slot
                // is empty; try-with-resources closes the Formatter after its text is taken.
                try (Formatter result1 = new Formatter()) {
                    int i = 0;
                    for (CodeEntry loc : ((CodeEntry[]) this.second)) {
                        if (loc == null)
                            result1.format("%3d:    |   %n", (i++));
                        else
                            result1.format("%3d: %3d|%3d%n", (i++), loc.rowNumber, loc.value);
                    }
                    return result1.toString();
                }
            case 12:
                // Coefficients are printed as plain numbers, so [3,0,1] prints "3x^2 + 1" and
                // [1,5] prints "x + 5".
                StringBuilder result2 = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result2.append(" - ");
                            coefficient = -coefficient;
                        } else if (result2.length() > 0) {
                            result2.append(" + ");
                        }
                        if(degree==0 || coefficient != 1)
                            result2.append(coefficient);
                        if(degree!=0) {
                            if(degree==1) {
                                result2.append('x');
                            } else {
                                result2.append("x^");
                                result2.append(degree);
                            }
                        }
                    }
                }
                return result2.toString();
            default:
                return super.toString();
        }
    }
}
