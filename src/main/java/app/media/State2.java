/*
 * Signal kinds paired with an Integer in event queue entries and in graph edge endpoints.
 */
package app.media;

public enum State2 {
  HasData,
  NeedData,
  OutputFormatChanged,
  NextPair,
  NeedInputFormat,
  Drained,
  EndOfFile
}
