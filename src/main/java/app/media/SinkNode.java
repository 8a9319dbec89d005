/*
 * Sink that feeds events to its codec as input buffers, running process after each one, and
 * accepts only one audio sample rate and channel count.
 */
package app.media;

import app.format.AudioInfo;

public class SinkNode extends SinkBase {

  public AudioInfo audioFormat;

  public SinkNode(Codec codec) {
    super(codec);
  }

  @Override
  public void onOutputFormat(MediaFormat2 mediaFormat) {
    AudioInfo audioInfo = (AudioInfo) mediaFormat;
    // The first format is stored as is. A later format must match it in both values, or
    // UnsupportedOperationException is thrown before audioFormat changes.
    if (this.audioFormat != null && (this.audioFormat.getSampleRate() != audioInfo.getSampleRate() || this.audioFormat.getChannelCount() != audioInfo.getChannelCount())) {
      throw new UnsupportedOperationException("");
    }
    this.audioFormat = audioInfo;
  }

  @Override
  public void onSeek(int i) {
    // Seeking acts only in state 1: the node moves to state 3 and discards its pending queue
    // entries.
    if (this.state == 1) {
      this.state = 3;
      this.queue.entries.clear();
    }
  }

  @Override
  public void onTime(long j) {
  }

  @Override
  public void handleEvent(Event event) {
    if (event.equals(Event.END_OF_STREAM)) {
      // End of stream queues a zero-length buffer with the event's flags. Data events pass
      // dataOffset as the third argument with flags 0. EMPTY skips the codec, but every path still
      // requests more data.
      this.codec.queueInputBuffer(event.trackIndex, 0, 0, event.bufferInfo.presentationTimeUs, event.bufferInfo.flags);
      process();
    } else if (!event.equals(Event.EMPTY)) {
      this.codec.queueInputBuffer(event.trackIndex, 0, event.bufferInfo.dataOffset, event.bufferInfo.presentationTimeUs, 0);
      process();
    }
    queueNeedData();
  }

  @Override
  public void onDrain() {
  }

  @Override
  public void setFormat(MediaFormat2 mediaFormat) {
    this.inputFormat = mediaFormat;
  }
}
