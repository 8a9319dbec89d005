package util;

/**
 * Open-addressing hash set with linear probing, as CompositeDisposable uses it: it reads the slot
 * array and mask directly, spreads hashes with {@link #hash(int)} and removes through
 * {@link #removeAt(int, Object[], int)}.
 */
public final class ObjectHashSet<T> {
    private static final float LOAD_FACTOR = 0.75f;

    public int mask;
    public int size;
    public int maxSize;
    public T[] keys;

    @SuppressWarnings("unchecked")
    public ObjectHashSet() {
        this.mask = 15;
        this.maxSize = (int) (LOAD_FACTOR * 16);
        this.keys = (T[]) new Object[16];
    }

    public static int hash(int x) {
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public boolean add(T value) {
        T[] a = this.keys;
        int m = this.mask;
        int pos = hash(value.hashCode()) & m;
        T current = a[pos];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            pos = pos + 1 & m;
            current = a[pos];
        }
        a[pos] = value;
        if (++this.size >= this.maxSize) {
            rehash();
        }
        return true;
    }

    /** Empties slot {@code pos} and moves later entries of the probe run back so every one stays reachable. */
    public boolean removeAt(int pos, Object[] a, int m) {
        this.size--;
        while (true) {
            int last = pos;
            pos = last + 1 & m;
            Object current;
            while (true) {
                current = a[pos];
                if (current == null) {
                    a[last] = null;
                    return true;
                }
                int home = hash(current.hashCode()) & m;
                // the entry may fill the hole only if its home slot is not between the hole and it
                if (last <= pos ? last >= home || home > pos : last >= home && home > pos) {
                    break;
                }
                pos = pos + 1 & m;
            }
            a[last] = current;
        }
    }

    @SuppressWarnings("unchecked")
    private void rehash() {
        T[] old = this.keys;
        int capacity = old.length << 1;
        int m = capacity - 1;
        T[] a = (T[]) new Object[capacity];
        for (T value : old) {
            if (value != null) {
                int pos = hash(value.hashCode()) & m;
                while (a[pos] != null) {
                    pos = pos + 1 & m;
                }
                a[pos] = value;
            }
        }
        this.mask = m;
        this.maxSize = (int) (capacity * LOAD_FACTOR);
        this.keys = a;
    }
}
