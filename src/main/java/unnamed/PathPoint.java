/*
 * Point used by PathEvaluator. Type 0, made by create, is a plain position. Type 2, made by the
 * three-argument constructor, is a curve end carrying two control points.
 */
package unnamed;

public final class PathPoint {
    float control1X;
    float control1Y;
    float control2X;
    float control2Y;
    public float x;
    public float y;
    int type;

    private PathPoint(float x, float y) {
        this.type = 0;
        this.x = x;
        this.y = y;
    }

    /**
     * All y values are fixed at 0. So for a start point with y 0, the evaluated curve moves only
     * along x.
     */
    PathPoint(float control1X, float control2X, float x) {
        this.control1X = control1X;
        this.control1Y = 0.0f;
        this.control2X = control2X;
        this.control2Y = 0.0f;
        this.x = x;
        this.y = 0.0f;
        this.type = 2;
    }

    public static PathPoint create(float x, float y) {
        return new PathPoint(x, y);
    }
}
