/*
 * Filter base that also exposes a FormatSource and accepts a completion Callback.
 */
package app.media;

public abstract class BaseOutput extends BaseFilter {

  public abstract FormatSource getFormatSource();

  public abstract void setCallback(Callback callback);
}
