/*
 * Audio-track media node that reports its stored output format and releases its codec after the
 * base stop logic has run.
 */
package app.media;

public class AudioNode extends MediaNode {

  @Override
  public MediaFormat2 getOutputFormat() {
    return this.outputFormat;
  }

  @Override
  public void stop() {
    super.stop();
    this.codec.release();
  }

  public AudioNode(Codec codec2) {
    super(codec2, TrackType.AUDIO);
  }
}
