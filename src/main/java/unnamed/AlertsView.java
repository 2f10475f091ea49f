/*
 * Actions the alerts screen handles for single alerts and channels; AlertsFragment implements
 * them.
 */
package unnamed;

import android.view.View;

public interface AlertsView extends DialogCallback, ViewHost {

    void openAlert(AlertRecord2 record);

    void removeAlert(AlertRecord2 alert);

    void showAlertOptions(AlertRecord2 alert);

    void openChannel(Channel channel, View icon);

    void onDismiss();
}
