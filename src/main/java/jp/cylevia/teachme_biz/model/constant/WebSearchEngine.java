/*
 * Lists the selectable web search engines, each with a home page URL and a display name. It also
 * looks an engine up by that display name.
 */
package jp.cylevia.teachme_biz.model.constant;

public enum WebSearchEngine
{
    GOOGLE("https://www.google.com", "Google"),
    YAHOO("https://www.yahoo.com","Yahoo"),
    BING("http://www.bing.com/", "Bing");

    public String mUrl;
    public String mName;

    WebSearchEngine(String url, String name)
    {
        mUrl = url;
        mName = name;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public String getDisplayName()
    {
        return  mName;
    }

    public static WebSearchEngine fromDisplayName(String name)
    {
        for(WebSearchEngine webSearchEngine : values())
        {
            // Matching ignores case, so "bing" selects BING. Only the display name is compared,
            // never the URL.
            if (webSearchEngine.getDisplayName().equalsIgnoreCase(name))
            {
                return webSearchEngine;
            }
        }

        // Any unmatched name, including null, falls back to GOOGLE rather than returning null.
        return GOOGLE;
    }
}
