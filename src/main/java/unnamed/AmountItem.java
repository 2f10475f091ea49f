/*
 * List item model built from one AlertRecord2, whose channel must be non-null. It copies the
 * channel title and thumbnail, formats the threshold with the default locale, picks icon and
 * drawable resources from type and state, and is selected when flags equal 100.
 */
package unnamed;

import java.text.NumberFormat;

public final class AmountItem extends ItemModel<AlertRecord2> {

    public AmountItem(AlertRecord2 record) {
        value = record;
        priority = 2131230882;
        label = NumberFormat.getInstance().format(record.threshold);
        viewType = AlertRecord2.getIconRes(record.type);
        spanCount = AlertRecord2.getDrawableRes(record.state);
        // A state other than 0 or 100 leaves gravity unchanged.
        switch (record.state) {
            case 0:
                gravity = 2131100295;
                break;
            case 100:
                gravity = 2131100294;
                break;
        }
        tag = record.channel.highThumbnail;
        enabled = true;
        title = record.channel.title;
        maxCount = 1;
        setSelected(record.flags == 100);
        visible = true;
    }

    @Override
    public final int getViewType() {
        return 2131624093;
    }
}
