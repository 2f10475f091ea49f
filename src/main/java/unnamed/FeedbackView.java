/*
 * Screen operations the feedback presenter drives: showing or removing screenshots by slot, the
 * submitting state, the attachment picker and pick errors.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public interface FeedbackView extends ViewHost {

  void setScreenshot(int index, Uri uri);

  void setScreenshots(ArrayList<Uri> uris, boolean showAdapter);

  void showSubmitting();

  void showAttachmentPicker();

  void removeScreenshot(int index);

  void showPickError();
}
