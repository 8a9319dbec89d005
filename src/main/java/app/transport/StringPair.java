/*
 * Abstract holder exposing two string values, read as first and second.
 */
package app.transport;

public abstract class StringPair {
    public abstract String getFirst();
    public abstract String getSecond();
}
