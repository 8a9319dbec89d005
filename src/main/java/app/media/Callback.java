/*
 * Single-method listener that is called to signal completion.
 */
package app.media;

public interface Callback {

  void onComplete();
}
