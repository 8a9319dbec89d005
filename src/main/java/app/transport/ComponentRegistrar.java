/*
 * Registers StringPair as a component of type 1 whose instances come from a StringPairFactory
 * holding the given package and version names.
 */
package app.transport;

import components.Component;
import components.InstanceFactory;

public class ComponentRegistrar {
    public static Component<?> create(final String packageName, final String versionName) {
        StringPairFactory factory = new StringPairFactory(packageName, versionName);
        Component.Builder builder = Component.builder(StringPair.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(factory, 1);
        return builder.build();
    }
}
