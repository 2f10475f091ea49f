package unnamed;

import android.os.Handler;

/**
 * Owner of the handler whose thread receives toggle messages.
 */
class ToggleHost {
    final Handler handler;

    ToggleHost(Handler handler) {
        this.handler = handler;
    }
}
