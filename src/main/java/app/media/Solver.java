/*
 * Searches for links between ports and sources. addNode registers each Source3 twice, as an input
 * node and as an output node, and each node carries a list of its links. solveRecursive fills
 * those lists by depth-first backtracking. buildTree and collectPaths then turn the links into a
 * tree and an ordered list of (Port, Source2) pairs. addNode refuses changes once solved is true.
 */
package app.media;

import app.util.PayloadTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class Solver {

  public boolean solved;
  public LinkedList<GraphNode> solution;
  /**
   * Output side of each added Source3, in insertion order; both solveRecursive and buildTree walk
   * this list.
   */
  public final LinkedList<OutputNode> outerNodes = new LinkedList();
  public final LinkedList<InputNode> innerNodes = new LinkedList();
  public final LinkedList<OutputNode> outputNodes = new LinkedList();
  public final LinkedList<Constraint> constraints = new LinkedList();

  public class InputNode extends PayloadTask {

    public InputNode(Source2 source2) {
      super(source2, 16);
    }
  }

  public class OutputNode extends PayloadTask {

    public OutputNode(Port port) {
      super(port, 16);
    }
  }

  // Builds the tree of ports below the given node, descending into nodes that are also ports.
  public final GraphNode buildTree(OutputNode outputNode) {
    EdgeNode edgeNode = new EdgeNode(outputNode.first);
    Iterator it = ((LinkedList) outputNode.second).iterator();
    while (it.hasNext()) {
      Source2 source2 = (Source2) it.next();
      // children is created only when the node has at least one link, so a node without links
      // returns null from next.
      if (edgeNode.children == null) {
        edgeNode.children = new LinkedList();
      }
      Collection<GraphNode> collection = edgeNode.children;
      OutputNode outputNode2 = null;
      // A linked Source3 that owns an output node is expanded into its own subtree; any other
      // source becomes a leaf.
      if (source2 instanceof Source3) {
        Iterator it2 = this.outerNodes.iterator();
        while (it2.hasNext()) {
          OutputNode outputNode3 = (OutputNode) it2.next();
          Object value = outputNode3.first;
          if (value instanceof Source3 && source2 == value) {
            outputNode2 = outputNode3;
            break;
          }
        }
      }
      collection.add(outputNode2 == null ? new EdgeNode(source2) : buildTree(outputNode2));
    }
    return edgeNode;
  }

  public final void collectPaths(GraphNode graphNode, LinkedList<Pair2<Port, Source2>> linkedList, boolean z) {
    if (graphNode != null && (graphNode.getValue() instanceof Port)) {
      Port port = (Port) graphNode.getValue();
      for (GraphNode child : graphNode.next()) {
        Source2 source2 = (Source2) child.getValue();
        // The flag applies only at the top call, since recursion passes false. Accepted links come
        // before the child's pairs, and the rest come after them.
        if (source2.accept(port) && (!z || port.canConnect(source2))) {
          linkedList.add(new Pair2<>(port, source2));
          collectPaths(child, linkedList, false);
        } else {
          collectPaths(child, linkedList, false);
          linkedList.add(new Pair2<>(port, source2));
        }
      }
    }
  }

  public final void checkNotSolved() {
    if (this.solved) {
      throw new IllegalStateException("cannot modify topology after solving");
    }
  }

  // Links outputs to inputs by backtracking until a constraint accepts a link and the rest solves.
  public final boolean solveRecursive() {
    Iterator it = this.outerNodes.iterator();
    boolean z = true;
    while (it.hasNext()) {
      OutputNode outputNode = (OutputNode) it.next();
      // z becomes false if any output node still has no links, and it is returned only when no
      // link tried leads to a full solution.
      if (((LinkedList) outputNode.second).isEmpty()) {
        z = false;
      }
      Iterator it2 = this.innerNodes.iterator();
      while (it2.hasNext()) {
        InputNode inputNode2 = (InputNode) it2.next();
        // Skipping existing links stops the search from adding the same pair twice.
        if (((LinkedList) outputNode.second).contains((Source2) inputNode2.first)) {
          continue;
        }
        ((LinkedList) outputNode.second).add((Source2) inputNode2.first);
        ((LinkedList) inputNode2.second).add((Port) outputNode.first);
        Iterator it3 = this.constraints.iterator();
        boolean accepted = false;
        while (it3.hasNext()) {
          Constraint constraint = (Constraint) it3.next();
          if (constraint.checkOutput((Port) outputNode.first, (LinkedList) outputNode.second) && constraint.checkInput((LinkedList) inputNode2.second, (Source2) inputNode2.first)) {
            accepted = true;
            break;
          }
        }
        // On failure, the two removals below undo both sides of the link, so each later attempt
        // starts from the same lists.
        if (accepted && solveRecursive()) {
          return true;
        }
        ((LinkedList) inputNode2.second).remove((Port) outputNode.first);
        ((LinkedList) outputNode.second).remove((Source2) inputNode2.first);
      }
    }
    return z;
  }

  public void addNode(Source3 source3) {
    checkNotSolved();
    this.innerNodes.add(new InputNode(source3));
    this.outerNodes.add(new OutputNode(source3));
  }

  public Collection<Port> getOutputs() {
    LinkedList linkedList = new LinkedList();
    Iterator it = this.outputNodes.iterator();
    while (it.hasNext()) {
      // The returned list is new, so changing it leaves outputNodes as it was.
      linkedList.add((Port) ((OutputNode) it.next()).first);
    }
    return linkedList;
  }
}
