/*
 * FrameFactory produces a fresh FrameReader on each create call.
 */
package app.media;

public interface FrameFactory {
  FrameReader create();
}
