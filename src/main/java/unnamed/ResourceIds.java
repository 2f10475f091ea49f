/*
 * Holds fixed integer constants for the SparkView styling attributes, grouped by kind: attribute
 * values, dimension values, one style value, and a styleable array with its indexes. Code that
 * reads the styleable array uses the index constants to find each attribute's position.
 */
package unnamed;

public final class ResourceIds {

    public static final class SparkViewStyleable {

        /**
         * Each index constant is the position of the matching attribute in the SparkView array
         * below. Index 0 holds the same value as AttrIds.spark_animateChanges, and index 15 the
         * same value as spark_scrubLineWidth.
         */
        public static final int SparkView_spark_animateChanges = 0;

        public static final int SparkView_spark_baseLineColor = 1;

        public static final int SparkView_spark_baseLineWidth = 2;

        public static final int SparkView_spark_cornerRadius = 3;

        public static final int SparkView_spark_dashedLineLength = 4;

        public static final int SparkView_spark_dashedLineSpacing = 5;

        public static final int SparkView_spark_fill = 6;

        public static final int SparkView_spark_fillColor = 7;

        public static final int SparkView_spark_fillType = 8;

        public static final int SparkView_spark_glowColor = 9;

        public static final int SparkView_spark_glowRadius = 10;

        public static final int SparkView_spark_lineColor = 11;

        public static final int SparkView_spark_lineWidth = 12;

        public static final int SparkView_spark_scrubEnabled = 13;

        public static final int SparkView_spark_scrubLineColor = 14;

        public static final int SparkView_spark_scrubLineWidth = 15;

        /**
         * The sixteen entries equal the AttrIds values from spark_animateChanges through
         * spark_scrubLineWidth, in the same order, so this array and the index constants must
         * change together. spark_SparkViewStyle is not part of it.
         */
        public static final int[] SparkView = {
            2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363,
            2130969364, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969369, 2130969370, 2130969371
        };
    }

    public static final class StyleIds {

        public static final int spark_SparkView = 2131952328;
    }

    public static final class DimenIds {

        /**
         * The six dimension constants are consecutive values, one apart, in the order they are
         * declared.
         */
        public static final int spark_base_line_width = 2131165573;

        public static final int spark_corner_radius = 2131165574;

        public static final int spark_line_width = 2131165575;

        public static final int spark_point_radius = 2131165576;

        public static final int spark_pulse_inset = 2131165577;

        public static final int spark_scrub_line_width = 2131165578;
    }

    public static final class AttrIds {

        /**
         * This is the only attribute value outside the SparkView array; the other sixteen appear
         * there in the same order.
         */
        public static final int spark_SparkViewStyle = 2130969355;

        public static final int spark_animateChanges = 2130969356;

        public static final int spark_baseLineColor = 2130969357;

        public static final int spark_baseLineWidth = 2130969358;

        public static final int spark_cornerRadius = 2130969359;

        public static final int spark_dashedLineLength = 2130969360;

        public static final int spark_dashedLineSpacing = 2130969361;

        public static final int spark_fill = 2130969362;

        public static final int spark_fillColor = 2130969363;

        public static final int spark_fillType = 2130969364;

        public static final int spark_glowColor = 2130969365;

        public static final int spark_glowRadius = 2130969366;

        public static final int spark_lineColor = 2130969367;

        public static final int spark_lineWidth = 2130969368;

        public static final int spark_scrubEnabled = 2130969369;

        public static final int spark_scrubLineColor = 2130969370;

        public static final int spark_scrubLineWidth = 2130969371;
    }
}
