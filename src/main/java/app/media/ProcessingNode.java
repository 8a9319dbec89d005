/*
 * Sample stage whose reported output format is its input format, and which signals work by
 * appending (State2, Integer) pairs to its queues. start sets state 1 and stop sets state 5, which
 * controls whether onDrain's data request goes out. Most other callbacks do nothing.
 */
package app.media;

import java.io.IOException;

public class ProcessingNode extends SampleSource {

  @Override
  public void close() throws IOException {
  }

  @Override
  public Event getInput() {
    throw null;
  }

  @Override
  public Event getOutput() {
    throw null;
  }

  @Override
  public MediaFormat2 getOutputFormat() {
    return this.inputFormat;
  }

  @Override
  public void handleEvent(Event event) {
    super.handleEvent(event);
    if (!event.equals(Event.EMPTY) && !event.equals(Event.END_OF_STREAM)) {
      throw null;
    }
    throw null;
  }

  @Override
  public void onDrain() {
    queueNeedData();
  }

  @Override
  public void onEvent(Event event) {
  }

  @Override
  public void onOutputFormat(MediaFormat2 mediaFormat) {
    this.outputFormat = mediaFormat;
    // Stores the new format, then posts OutputFormatChanged with index 0 on the output queue so
    // that readers of that queue see the change.
    EventQueue eventQueue = this.outputQueue;
    Pair2<State2, Integer> pair = new Pair2<>(State2.OutputFormatChanged, Integer.valueOf(0));
    eventQueue.entries.add(pair);
  }

  @Override
  public void onTime(long j) {
  }

  @Override
  public void process() {
  }

  // Requests more data unless the node is in state 3 or 4.
  @Override
  public void queueNeedData() {
    if (this.state != 3 && this.state != 4) {
      EventQueue eventQueue = this.queue;
      // The request carries position, which holds the value last passed to setIndex.
      Pair2<State2, Integer> pair = new Pair2<>(State2.NeedData, Integer.valueOf(this.position));
      eventQueue.entries.add(pair);
    }
  }

  @Override
  public void reset() {
  }

  @Override
  public void setFormat(MediaFormat2 mediaFormat) {
    this.inputFormat = mediaFormat;
  }

  @Override
  public void setIndex(int i) {
    // setIndex, not setPosition, updates the field read by queueNeedData; setPosition ignores its
    // argument.
    this.position = i;
  }

  @Override
  public void setPosition(int i) {
  }

  @Override
  public void start() {
    this.state = 1;
  }

  @Override
  public void stop() {
    this.state = 5;
  }

  @Override
  public FormatSource getFormatSource() {
    return null;
  }

  protected ProcessingNode() {
    super(null);
  }
}
