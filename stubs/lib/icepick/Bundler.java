// Stand-in for Icepick 3's Bundler (no registry serves that library): only what this app uses.
package icepick;

/**
 * Custom (de)serialiser type. The app's generated {@code $$Icepick} classes only name it as the
 * value type of their bundler map, which none of them fills, so it has no members here.
 *
 * @param <T> the type the bundler would handle
 */
public interface Bundler<T> {
}
