// Stand-in for Icepick 3's State annotation (no registry serves that library): only what this app uses.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that the class's checked-in {@code $$Icepick} injector saves and restores.
 * No processor runs in this build; the mark is documentation for the generated code in the tree.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
