/*
 * Group row whose nested adapter holds keyword chips; tagPattern splits keyword text into quoted
 * phrases or whitespace-free tokens.
 */
package unnamed;

import java.util.regex.Pattern;
import com.cyretra.ytb.R;

public final class KeywordsGroup extends BaseItem implements ListGroup {

  static Pattern tagPattern = Pattern.compile("\"[^\"]+\"|[\\S]+");

  public NestedItemAdapter<KeywordItem> keywords = new NestedItemAdapter<>();

  @Override
  public int getViewType() {
    return R.layout.keywords_item;
  }
}
