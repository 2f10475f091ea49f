/*
 * Search row model wrapping a channel, with its title as the title and its high-resolution
 * thumbnail as the tag, enabled and visible.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class ColorPickerFooterItem extends ItemModel<Channel> {

    public ColorPickerFooterItem(Channel channel) {
        this.value = channel;
        this.title = channel.title;
        this.tag = channel.highThumbnail;
        this.priority = 2131230882;
        this.enabled = true;
        this.visible = true;
    }

    @Override
    public final int getViewType() {
        return R.layout.search_item_base;
    }
}
