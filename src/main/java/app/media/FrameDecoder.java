/*
 * FrameDecoder passes frames through one at a time. pushFrame stores a frame and posts a HasData
 * event. The next pullFrame advances and returns that frame, stamped with the stored offset.
 * Seeking ends the stream instead of repositioning it.
 */
package app.media;

import java.io.IOException;

public class FrameDecoder extends Source3 implements Decoder {

  /**
   * current is the last non-END frame pushed; pulled records whether it has already been handed
   * out.
   */
  public Frame current;
  public int offset;
  public boolean pulled;

  @Override
  public void seek(int millis) {
    // state 3: end of stream reached
    state = 3;

    pending.pairs.clear();
    events.pairs.add(new Pair2<>(State2.EndOfFile, 0));
  }

  @Override
  public void flush() {}

  @Override
  public void setSampleRate(int sampleRate) {
    // The sample rate is stored as the position that pullFrame later writes into the returned
    // frame.
    offset = sampleRate;
  }

  @Override
  public void drainPending() {
    advance();
  }

  @Override
  public void enqueueNextPair() {
    this.pending.pairs.add(new Pair2<>(State2.NextPair, index));
  }

  @Override
  public Frame pullFrame() {

    // Exactly one pull per pushed frame is allowed. A second pull returns Frame.END only after
    // seek has set state 3, and otherwise throws.
    if (pulled == false) {
      pulled = true;
      advance();
      current.position = this.offset;
      return current;
    } else {
      if (state == 3)
        return Frame.END;
      else
        throw new UnsupportedOperationException("Attempt to pull a frame twice.");
    }
  }

  @Override
  public Frame getFrame() {
    return this.current;
  }

  @Override
  public void readInto(Frame output) {
    Frame f = pullFrame();
    output.copyFrom(f);
  }

  @Override
  public void pushFrame(Frame input) {
    super.pushFrame(input);

    // An END frame still reaches the superclass but does not replace current or re-arm pulling.
    if (input.equals(Frame.END) == false) {
      pulled = false;
      current = input;
      events.pairs.add(new Pair2<>(State2.HasData, 0));
    }
  }

  @Override
  public void setCallback(MediaFormat2 format) {
    this.callback = format;
  }

  @Override
  public void reset() {
  }

  @Override
  public void close() throws IOException {
    
  }

  @Override
  public void setTimestamp(long timestamp) {
    
  }

  @Override
  public void start() {
    
  }

  @Override
  public void stop() {
    
  }

  @Override
  public void release() {
    
  }

  @Override
  public Stream getStream() {
    return null;
  }

  @Override
  public void setTrack(int track) {
    
  }

  @Override
  public TrackType getTrackType() {
    return null;
  }
}
