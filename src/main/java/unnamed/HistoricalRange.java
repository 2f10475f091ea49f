/*
 * Time spans for the chart, each with a numeric code used for saving; fromCode maps codes back and
 * turns any unknown code into ALL.
 */
package unnamed;

public enum HistoricalRange {
	DAY(1),

	WEEK(2),

	MONTH(3),

	THREE_MONTH(4),

	SIX_MONTH(5),

	YEAR(6),

	ALL(7);

	final int code;

	HistoricalRange(int code) {
		this.code = code;
	}

	public static HistoricalRange fromCode(int range) {
		switch (range) {
			case 1:
				return DAY;
			case 2:
				return WEEK;
			case 3:
				return MONTH;
			case 4:
				return THREE_MONTH;
			case 5:
				return SIX_MONTH;
			case 6:
				return YEAR;
			case 7:
				return ALL;
			default:
				return ALL;
		}
	}
}
