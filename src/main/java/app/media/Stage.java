/*
 * Pipeline stage that combines the lifecycle, port and Closeable contracts with flush,
 * port-opening and event hooks.
 */
package app.media;

import java.io.Closeable;

public interface Stage extends Lifecycle, Port, Closeable {

  void flush();

  MediaFormat2 openPort(TrackType trackType);

  void onEvent(Event event);
}
