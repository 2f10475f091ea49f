/*
 * Spinner item for an alert section; its text and colour come from AlertRecord2 lookups by type.
 */
package unnamed;

public final class SectionHeaderItem extends StyledItem {
    int type;

    public SectionHeaderItem(int type) {
        this.type = type;

        setValue(AlertRecord2.getDescriptionRes(type))
            .setColor(AlertRecord2.getDrawableRes(type))
            .select()
            .useSecondaryColor();
    }
}
