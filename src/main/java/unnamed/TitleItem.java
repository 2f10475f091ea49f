/*
 * List header model that maps a value of 0 or 100 to one of two title string resources; any other
 * value leaves titleRes at 0.
 */
package unnamed;

public final class TitleItem extends BaseItem {

    public int titleRes;

    public TitleItem(int value) {
        switch (value) {
            case 0:
                titleRes = 2131886130;
                break;
            case 100:
                titleRes = 2131886129;
                break;
        }
    }

    @Override
    public final int getViewType() {
        return 2131623980;
    }
}
