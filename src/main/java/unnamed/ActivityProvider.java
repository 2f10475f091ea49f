/*
 * Exposes one getter through which a caller obtains an Android Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
