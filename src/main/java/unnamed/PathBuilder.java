/*
 * Collects curve points in order in a public list. Each addCurve call appends one type-2 PathPoint
 * whose y values are all 0.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public ArrayList<PathPoint> points = new ArrayList<>();

    public final void addCurve(float control1X, float control2X, float x) {
        this.points.add(new PathPoint(control1X, control2X, x));
    }
}
