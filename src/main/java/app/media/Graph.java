/*
 * Records directed edges between (State2, Integer) pairs, each labelled with a Transition. addEdge
 * appends in call order and keeps duplicates, since edges is a plain list.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public class Graph {

  public List<Edge> edges = new ArrayList();

  public class Edge {

    public Transition link;
    public Pair2<State2, Integer> from;
    public Pair2<State2, Integer> to;

    public Edge(Pair2<State2, Integer> pair, Pair2<State2, Integer> pair2, Transition transition) {
      this.from = pair;
      this.to = pair2;
      this.link = transition;
    }
  }

  public void addEdge(Pair2<State2, Integer> pair, Pair2<State2, Integer> pair2, Transition transition) {
    this.edges.add(new Edge(pair, pair2, transition));
  }
}
