/*
 * List variant adding raw c_2 access, stored-element access and an unmodifiable view.
 */
package app.evrevex;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.c_2;

public interface LazyStringList extends List {

    void addRaw(c_2 value);
    c_2 getRaw(int i);
    List<?> getElements();
    LazyStringList unmodifiableView();
    
}
