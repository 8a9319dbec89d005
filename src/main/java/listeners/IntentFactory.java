/*
 * Builds an explicit Intent for the given component class that carries one int extra under
 * extraName.
 */
package listeners;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory {
    public static Intent createIntentWithExtra(Context context, Class c, String extraName, int extra) {
        return new Intent(context, c).putExtra(extraName, extra);
    }
}
