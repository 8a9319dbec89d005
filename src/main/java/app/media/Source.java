/*
 * Stage extended with status, time and position setters plus accessors for its input and its
 * format.
 */
package app.media;

public interface Source extends Stage {

  void setStatus(int i);

  FormatSource getFormatSource();

  Event getInput();

  void onTime(long j);

  void setPosition(int i);
}
