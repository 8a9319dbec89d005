/*
 * Source2 is a flushable source that accepts ports and reports its track format.
 */
package app.media;

public interface Source2 {
  public void flush();

  public boolean accept(Port p);

  public Track getFormat();
}
