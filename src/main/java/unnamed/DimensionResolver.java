/*
 * Sizes a constraint widget from its dimension ratio, writing the computed side back onto the
 * widget and returning it.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class DimensionResolver {
    // Applies the ratio to the first match-constrained side and returns the new size, or -1.
    static int resolve(final ConstraintWidget layer) {
        // A zero ratio means no ratio is set, so nothing is changed.
        if (layer.getDimensionRatio() == 0) {
            return -1;
        }

        int width = -1;
        // Width takes priority: with height 100 and ratio 1.5 the width becomes 150. If neither
        // side is match-constrained, -1 is returned unchanged.
        if (layer.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            width = (int) (layer.getHeight() * layer.getDimensionRatio());
            layer.setWidth(width);
        } else if (layer.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            // A ratio side of -1 divides instead of multiplies: width 200 and ratio 2 give height
            // 100, otherwise 400.
            width = (int)(layer.getDimensionRatioSide() == -1 ? layer.getWidth() / layer.getDimensionRatio() : layer.getWidth() * layer.getDimensionRatio());
            layer.setHeight(width);
        }
        return width;
    }
}
