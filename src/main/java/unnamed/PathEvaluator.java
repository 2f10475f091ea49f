/*
 * Animator TypeEvaluator that blends two PathPoints. The curve is chosen by the end point's type:
 * 2 gives a cubic Bezier, 1 a straight line, and anything else jumps to the end. The result is
 * always a new type-0 point made by PathPoint.create.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PathEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathPoint pathPoint = (PathPoint) startValue;
        PathPoint pathPoint2 = (PathPoint) endValue;
        float x;
        float y;
        // Only the end point's type is checked; the start point supplies just its x and y.
        if (pathPoint2.type == 2) {
            // cubic Bezier from the start point through both control points of the end point
            float inverse = 1.0f - fraction;
            // The four weights are the cubic Bernstein terms and always sum to 1. At fraction 0.5
            // they are 0.125, 0.375, 0.375 and 0.125, so x and y are weighted averages of start,
            // both controls and end.
            float startWeight = inverse * inverse * inverse;
            float startX = pathPoint.x * startWeight;
            float tripleInverse = 3.0f * inverse;
            float control1Weight = inverse * tripleInverse * fraction;
            float withControl1X = startX + pathPoint2.control1X * control1Weight;
            float control2Weight = tripleInverse * fraction * fraction;
            float withControl2X = withControl1X + pathPoint2.control2X * control2Weight;
            float endWeight = fraction * fraction * fraction;
            x = withControl2X + pathPoint2.x * endWeight;
            // y uses the same four weights as x, applied to the y coordinates.
            y = startWeight * pathPoint.y + control1Weight * pathPoint2.control1Y + control2Weight * pathPoint2.control2Y + endWeight * pathPoint2.y;
        } else if (pathPoint2.type == 1) {
            // straight line
            x = pathPoint.x + ((pathPoint2.x - pathPoint.x) * fraction);
            y = pathPoint.y + (fraction * (pathPoint2.y - pathPoint.y));
        } else {
            // Type 0, or any value other than 1 or 2, snaps to the end point for every fraction,
            // including 0.
            x = pathPoint2.x;
            y = pathPoint2.y;
        }
        return PathPoint.create(x, y);
    }
}
