/*
 * Abstract node base that holds a FilterGraph reference and has a state-change hook that does
 * nothing unless overridden.
 */
package app.media;

import app.graph.FilterGraph;

public abstract class BaseFilter extends BaseNode {

  public FilterGraph graph;

  public abstract int getChannelCount(MediaFormat2 mediaFormat);

  public void onStateChanged(Event event, Source source) {
  }

  public abstract void start();
}
