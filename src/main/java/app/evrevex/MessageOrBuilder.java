/*
 * Contract exposing a default l_2 instance for the type and an initialization check.
 */
package app.evrevex;

import kotlin.reflect.jvm.internal.impl.protobuf.l_2;

public interface MessageOrBuilder {

    l_2 getDefaultInstanceForType();

    boolean isInitialized();

}
