package unnamed;

public final class DimensionResolver {
    // Applies the ratio to the first match-constrained side and returns the new size, or -1.
    static int resolve(final Measure layer) {
        if (layer.ratio == 0) {
            return -1;
        }

        int width = -1;
        // With height 100 and ratio 2, width becomes 200; the height branch divides unless
        // ratioSide is set, so width 200 gives height 100.
        if (layer.behaviors[0] == Measure.Behavior.MATCH) {
            width = (int) (layer.getHeight() * layer.ratio);
            layer.setWidth(width);
        } else if (layer.behaviors[1] == Measure.Behavior.MATCH) {
            width = (int)(layer.ratioSide == -1 ? layer.getWidth() / layer.ratio : layer.getWidth() * layer.ratio);
            layer.setHeight(width);
        }
        return width;
    }
}
