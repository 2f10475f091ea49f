package unnamed;

/**
 * Nested list of recent-upload rows, placed above the feature channels when those are shown.
 */
public final class RecentUploadsGroup extends BaseItem implements ListGroup {

  public NestedItemAdapter<RecentUploadItem> items = new NestedItemAdapter<>();

  @Override
  public int getViewType() {
    return R.layout.channel_selection_view;
  }


}
