/*
 * Tree node holding a value and a child collection; next returns children, which stays null until
 * a caller assigns it.
 */
package app.media;

import java.util.Collection;

public class EdgeNode implements GraphNode {

  public Collection<GraphNode> children;
  public Object value;

  public EdgeNode(Object obj) {
    this.value = obj;
  }

  @Override
  public Collection<GraphNode> next() {
    return this.children;
  }

  @Override
  public Object getValue() {
    return this.value;
  }
}
