/*
 * Components bundles a Port, a Source2 and a Graph as one mutable result holder.
 */
package app.media;

public class Components {
  public Port config;
  public Source2 source;
  public Graph output;
  public Components(Port config, Source2 source, Graph output) {
    this.config = config;
    this.source = source;
    this.output = output;
  }
}
