// Stand-in for Icepick 3's Injector, Injector.Object and Injector.Helper (no registry serves that
// library): only the members this app's generated $$Icepick classes call.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class Injector {

    /**
     * Base of every generated {@code Foo$$Icepick} class. Its subclasses save/restore their own
     * fields and call {@code super}, which ends here and does nothing.
     *
     * @param <T> the class whose fields are saved
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Reads and writes one field at a time. Every key is the generated class's base key (its
     * name followed by a dot) plus the field name.
     */
    public static class Helper {
        private final String baseKey;

        /** The generated classes pass an empty bundler map: every field uses the methods below. */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
        }

        private String key(String field) {
            return baseKey + field;
        }

        public int getInt(Bundle state, String field) {
            return state.getInt(key(field));
        }

        public void putInt(Bundle state, String field, int value) {
            state.putInt(key(field), value);
        }

        public boolean getBoolean(Bundle state, String field) {
            return state.getBoolean(key(field));
        }

        public void putBoolean(Bundle state, String field, boolean value) {
            state.putBoolean(key(field), value);
        }

        @SuppressWarnings({"unchecked", "deprecation"})
        public <S extends Serializable> S getSerializable(Bundle state, String field) {
            return (S) state.getSerializable(key(field));
        }

        public void putSerializable(Bundle state, String field, Serializable value) {
            state.putSerializable(key(field), value);
        }

        @SuppressWarnings("deprecation")
        public <P extends Parcelable> P getParcelable(Bundle state, String field) {
            return state.getParcelable(key(field));
        }

        public void putParcelable(Bundle state, String field, Parcelable value) {
            state.putParcelable(key(field), value);
        }
    }
}
