// Stand-in for MediaPlayer-Extended's UriSource (no registry serves that library): only the members this app calls.
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.net.Uri;

/** A video given by a Uri (file path, content or http), opened with the given context. */
public class UriSource {
    final Context context;
    final Uri uri;

    public UriSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
