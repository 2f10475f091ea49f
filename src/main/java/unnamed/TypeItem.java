/*
 * Spinner item for an alert type; its title and icon come from AlertRecord2 lookups by type.
 */
package unnamed;

public final class TypeItem extends StyledItem {
    public int type;

    public TypeItem(int type) {
        this.type = type;

        setValue(AlertRecord2.getTitleRes(type))
            .setColor(AlertRecord2.getIconRes(type))
            .select()
            .useSecondaryColor();
    }
}
