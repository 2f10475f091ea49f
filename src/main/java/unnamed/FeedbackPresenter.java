/*
 * Keeps up to three chosen feedback screenshots and pushes each change to the FeedbackView.
 * setScreenshot puts a URI into a fixed slot and mirrors it in a flat list, replacing any earlier
 * URI in that slot. A null URI reports a pick error instead. The slot array is written into the
 * saved state, and a data-binding observer with no properties is bound as the layout model.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public final class FeedbackPresenter extends BasePresenter<FeedbackView>
    implements Toolbar.OnMenuItemClickListener, LoaderCallbacks.ChannelLoaderCallback.ChannelCallback {

  private FeedbackObserver observer;
  public Uri[] screenshots = new Uri[3];
  public ArrayList<Uri> screenshotList = new ArrayList<>();

  @Override public void onViewCreated(Bundle savedState, Bundle args) {
    super.onViewCreated(savedState, args);
    observer = new FeedbackObserver();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, observer);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return false;
  }

  /**
   * index must be 0, 1 or 2, or the array access throws; for example, setting slot 1 to A and then
   * B leaves the list holding only B.
   */
  public void setScreenshot(Uri uri, int index) {
    if (uri != null) {
      if (this.screenshots[index] != null) {
        screenshotList.remove(this.screenshots[index]);
      }
      this.screenshots[index] = uri;
      screenshotList.add(screenshots[index]);
      view.setScreenshot(index, uri);
    } else {
      view.showPickError();
    }
  }

  @Override public void onSaveState(Bundle savedState) {
    super.onSaveState(savedState);
    // Only the slot array is saved; screenshotList is not written to the saved state.
    savedState.putParcelableArray("screenshots", screenshots);
  }

  @Override public void onChannelLoaded(Channel channel) {
    Logger3.debug("FeedbackPresenter", "FeedbackPresenter - onChannelLoaderCompleted() called with: channel = [" + channel + "]");
  }

  public final class FeedbackObserver extends BaseObservable {
  }
}
