/*
 * Channel is a closeable Source2 that accepts pushed frames and a format callback.
 */
package app.media;

import java.io.Closeable;

public interface Channel extends Source2, Closeable {
  public void pushFrame(Frame input);
  public void setCallback(MediaFormat2 callback);
}
