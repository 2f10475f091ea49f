/*
 * Solver variable that counts how many rows reference it, along with its kind, position, weight
 * and per-kind values. Rows register and unregister through addGroup and removeGroup, and
 * removeFromAll detaches it from every row at once.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;

import java.util.Arrays;

/**
 * A labelled node that keeps track of the groups it is used in.
 */
public final class LayoutNode {

    /**
     * Shared counter, advanced only through bumpCounter.
     */
    private static int sNextId = 1;
    private static int sNextWrapId = 1;
    private static int sNextMatchId = 1;
    private static int sNextPercentId = 1;
    private static int sNextRatioId = 1;

    int type;

    private String label;

    public float weight;

    public int position = -1;

    public int state = 0;
    float[] values;
    int anchor = -1;


    /**
     * Groups in which this node is used
     */
    ArrayRow[] groups;

    /**
     * Number of groups in which this node is being used
     */
    int groupCount;

    public int flags;


    public LayoutNode(final int type) {
        // Seven value slots and room for eight rows before the row array must grow.
        values = new float[7];
        groups = new ArrayRow[8];
        groupCount = 0;
        flags = 0;
        this.type = type;
    }

    @Override public final String toString() {
        // Concatenation turns a null label into the text "null" rather than throwing.
        String s = "" + label;
        return s;

    }

    public final void addGroup(final ArrayRow group) {
        // Rows are compared by reference, so adding the same row twice leaves one entry.
        for (int i = 0; i < groupCount; i++) {
            if (groups[i] == group) {
                return;
            }
        }
        if (groupCount >= groups.length) {
            // Capacity doubles when full, e.g. 8 to 16 on the ninth row.
            groups = Arrays.copyOf(groups, groups.length * 2);
        }
        groups[groupCount] = group;
        groupCount++;
    }

    /**
     * Returns the node to a fresh state with kind RATIO; the row array and values are kept, but a
     * zero count makes old row entries ignored.
     */
    public final void reset() {
        label = null;
        type = Kind.RATIO;
        state = 0;
        position = -1;
        anchor = -1;
        weight = 0;
        groupCount = 0;
        flags = 0;
    }

    static void bumpCounter() {
        ++sNextId;
    }


    /**
     * Integer codes for the node's kind, numbered 1 to 5.
     */
    public static final class Kind {
        public static final int FIXED = 1;
        public static final int WRAP = 2;
        public static final int MATCH = 3;
        public static final int PERCENT = 4;
        public static final int RATIO = 5;
        private final static int VALUES[] = {
                FIXED, WRAP, MATCH, PERCENT, RATIO
        };

        protected Kind() {
        }
    }


    public final void removeGroup(final ArrayRow group) {
        int count = groupCount;
        for (int i = 0; i < count; i++) {
            if (groups[i] == group) {
                // Later entries shift left one place: removing b from [a, b, c] copies c into slot
                // 1 and the count drops to 2.
                for (int j = 0; j < count - i - 1; j++) {
                    groups[i + j] = groups[i + j + 1];
                }
                groupCount--;
                return;
            }
        }
    }

    public final void removeFromAll(final ArrayRow group) {
        final int count = groupCount;
        for (int i = 0; i < count; i++) {
            // Each registered row updates its entries from the given row before the list is
            // cleared.
            groups[i].entries.updateFrom(groups[i], group);
        }
        groupCount = 0;
    }
}
