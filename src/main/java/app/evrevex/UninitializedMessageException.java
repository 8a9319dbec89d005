/*
 * Unchecked exception whose fixed message says required fields were missing without naming them.
 */
package app.evrevex;

public class UninitializedMessageException extends RuntimeException{

    public UninitializedMessageException() {
        super("Message was missing required fields. " +
                " (Lite runtime could not determine which fields were missing).");
    }

}
