/*
 * Codec defines a buffer-index codec contract. Callers dequeue input buffers by index, fill them,
 * and queue them with offset, size, timestamp and flags. They then dequeue output by index
 * together with a BufferInfo, and release each output index when done. Lifecycle calls cover
 * configure, start, flush, stop, reset and release.
 */
package app.media;

import java.nio.ByteBuffer;

public interface Codec {

  /**
   * BufferInfo is the mutable record that dequeueOutputBuffer fills in to describe one output
   * buffer.
   */
  static class BufferInfo {
    public int flags;
    public int size;
    public long presentationTimeUs;
    public int dataOffset;

    /**
     * Bit value 4 of flags marks end of stream; other bits are ignored here, so flags 5 also
     * returns true.
     */
    public boolean isEndOfStream() {
      return (this.flags & 4) != 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || BufferInfo.class != o.getClass()) return false;

      BufferInfo that = (BufferInfo) o;

      if (flags != that.flags) return false;
      if (size != that.size) return false;
      if (presentationTimeUs != that.presentationTimeUs) return false;
      return dataOffset == that.dataOffset;

    }

    /**
     * Standard 31-multiplier combination; the long timestamp is folded into an int by XORing its
     * upper and lower 32 bits.
     */
    @Override
    public int hashCode() {
      int result = flags;
      result = 31 * result + size;
      result = 31 * result + (int) (presentationTimeUs ^ (presentationTimeUs >>> 32));
      result = 31 * result + dataOffset;
      return result;
    }
  }

  public void reset();

  public void configure(MediaFormat2 format, codec.OutputSurface surface, int flags);

  public Stream getOutputStream();

  public ByteBuffer[] getInputBuffers();

  public int dequeueInputBuffer(long timeoutUs);

  public void queueInputBuffer(int index, int dataOffset, int size, long presentationTimeUs,
      int flags);

  public void releaseOutputBuffer(int token, boolean b);

  public MediaFormat2 getOutputFormat();

  public int dequeueOutputBuffer(BufferInfo info, long timeoutUs);

  public ByteBuffer[] getOutputBuffers();

  public void start();

  public void stop();

  public void release();

  public void flush();

  public Stream createInputStream(codec.InputSource source);
}
