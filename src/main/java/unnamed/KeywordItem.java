/*
 * Chip for one keyword parsed by the presenter; clicking it passes the keyword to the listener,
 * which starts a search.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class KeywordItem extends BaseItem {

  public String keyword;
  public KeywordListener listener;

  public KeywordItem(KeywordListener listener) {
    this.listener = listener;
  }

  public interface KeywordListener {
    void onKeywordClick(String keyword);
  }

  @Override
  public int getViewType() {
    return R.layout.keyword_chip;
  }
}
