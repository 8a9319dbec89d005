/*
 * Holds an l_2 value and an initialized flag, both volatile for visibility across threads.
 */
package app.evrevex;

import kotlin.reflect.jvm.internal.impl.protobuf.l_2;

public class LazyValue {
    public volatile l_2 value;
    public volatile boolean initialized;
}
