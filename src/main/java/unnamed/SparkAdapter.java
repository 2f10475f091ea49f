package unnamed;

import android.database.DataSetObservable;
import android.graphics.RectF;

/**
 * The X of each point is its index, and only Y comes from subclasses. Change notifications go
 * through dataSetObservable.
 */
public abstract class SparkAdapter {

    /**
     * The observable notified about data set changes of the adapter.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * Returns the number of points in this spark line.
     *
     * @return an integer depicting the number of data points that will be visualized.
     */
    public abstract int getCount();

    /**
     * Returns the raw data associated with a point plot.
     *
     * @param index The index of the point to retrieve.
     * @return a model object representing the point data at the given index.
     */
    public abstract Object getItem(final int index);

    /**
     * Returns the untransformed y-axis value of the point at the given index.
     *
     * @param index The index of the point to retrieve.
     * @return a floating point representation of the y-coordinate.
     */
    public abstract float getY(final int index);

    /**
     * Returns the raw, untransformed bounds of this spark line (without any padding).
     *
     * @return a {@link RectF} object holding the bounds
     */
    public final RectF getBounds() {
        // With no points, this returns RectF(MAX, MAX, -MAX, -MAX), where left is greater than
        // right.
        final int size = getCount();
        float xMin = Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;

        for (int i = 0; i < size; i++) {
            // For example, 5 points with Y values 3, 9, 1, 4, 2 give bounds (0, 1, 4, 9).
            xMin = Math.min(xMin, i);
            xMax = Math.max(xMax, i);

            final float y = getY(i);
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
        return new RectF(xMin, yMin, xMax, yMax);
    }
}
