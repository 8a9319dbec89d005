/*
 * Start and stop hooks shared by pipeline stages through Stage.
 */
package app.media;

public interface Lifecycle {

  void start();

  void stop();
}
