/*
 * Connection endpoint that can test a Source2, disconnect, and expose its output EventQueue.
 */
package app.media;

public interface Port {

  boolean canConnect(Source2 source2);

  void disconnect();

  EventQueue getOutputNode();
}
