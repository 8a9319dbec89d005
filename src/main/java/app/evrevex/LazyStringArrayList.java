/*
 * List that keeps each element in the form it arrived in, String, c_2 or byte[], and converts on
 * access: get hands back a String and may store it in place, while getRaw hands back a c_2 and
 * stores it in place when conversion was needed. Mutators other than set bump modCount so
 * AbstractList iterators fail fast.
 */
package app.evrevex;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import kotlin.reflect.jvm.internal.impl.protobuf.c_2;
import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.protobuf.k_2;
import kotlin.reflect.jvm.internal.impl.protobuf.q_2;

import encoding.Utf8Validator;

public class LazyStringArrayList extends AbstractList implements RandomAccess, LazyStringList {
    public static final LazyStringList EMPTY;

    static {
        EMPTY = new q_2(new LazyStringArrayList());
    }

    // Used when convert byte array or byte string to String.
    public static String asString(final Object o) {
        // fast path
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof c_2) {
            return ((c_2) o).q();
        } else {
            // Any other element type is cast to byte[], so an unexpected object throws
            // ClassCastException.
            final byte[] bytes = (byte[]) o;
            final byte[] internalBytes = i_2.a;
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 not supported?", e);
            }
        }
    }

    public final List<Object> list;

    public LazyStringArrayList() {
        list = new ArrayList<Object>();
    }

    public LazyStringArrayList(final LazyStringList list) {
        // Presizes the backing list, then addAll copies the source's stored elements unchanged,
        // with no decoding.
        this.list = new ArrayList<Object>(list.size());
        this.addAll(this.size(), list);
    }

    @Override
    public List<?> getElements() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public void add(final int n, final Object o) {
        // Only Strings can be inserted this way; another type throws ClassCastException before
        // modCount changes.
        list.add(n, (String) o);
        ++this.modCount;
    }

    @Override
    public boolean addAll(final Collection collection) {
        return this.addAll(this.size(), collection);
    }

    @Override
    public c_2 getRaw(final int n) {
        final Object object = list.get(n);
        final c_2 array;
        if (object instanceof c_2) {
            array = (c_2) object;
        } else if (object instanceof String) {
            // A converted String is written back below, so the next getRaw on this index returns
            // the same c_2.
            array = c_2.d((String) object);
        } else {
            final byte[] raw = (byte[]) object;
            final c_2 byteStringConstant = c_2.b;
            final int length = raw.length;
            // The byte[] is copied before wrapping in k_2, so the returned k_2 never shares the
            // stored array; a 3-byte element yields a fresh 3-byte copy.
            final byte[] copy = new byte[length];
            System.arraycopy(raw, 0, copy, 0, length);
            array = new k_2(copy);
        }
        if (array != object) {
            this.list.set(n, array);
        }
        return array;
    }

    @Override
    public void clear() {
        list.clear();
        ++this.modCount;
    }

    @Override
    public LazyStringList unmodifiableView() {
        return new q_2(this);
    }

    @Override
    public Object get(final int n) {
        final Object object = this.list.get(n);
        if (object instanceof String) {
            return (String) object;
        }
        if (object instanceof c_2) {
            final c_2 string = (c_2) object;
            final String text = string.q();
            // The text replaces the c_2 only when j() returns true; otherwise the c_2 stays and
            // later calls to get decode it again.
            if (string.j()) {
                this.list.set(n, text);
            }
            return text;
        }
        final byte[] array = (byte[]) object;
        final byte[] internalBytes = i_2.a;
        final String text;
        try {
            text = new String(array, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
        // Cache the decoded String only when the bytes are valid UTF-8
        if (Utf8Validator.isValid(array, 0, array.length)) {
            this.list.set(n, text);
        }
        return text;
    }

    @Override
    public Object remove(final int n) {
        final Object remove = list.remove(n);
        ++this.modCount;
        // The removed element may be in any stored form, so asString converts it before returning.
        return asString(remove);
    }

    @Override
    public void addRaw(final c_2 value) {
        list.add(value);
        ++this.modCount;
    }

    @Override
    public Object set(final int n, final Object o) {
        // set takes only Strings, returns the old element as a String, and does not change
        // modCount.
        return asString(list.set(n, (String) o));
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean addAll(final int n, final Collection collection) {
        Collection list = collection;
        // Elements of a LazyStringList are copied in stored form through getElements rather than
        // its get, avoiding any decoding.
        if (collection instanceof LazyStringList) {
            list = ((LazyStringList) collection).getElements();
        }
        final boolean addAll = this.list.addAll(n, list);
        ++this.modCount;
        return addAll;
    }
}
