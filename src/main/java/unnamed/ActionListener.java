/*
 * Callback that receives a Context and an integer action id.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ActionListener {

    void onAction(@NonNull Context context, int actionId);
}
