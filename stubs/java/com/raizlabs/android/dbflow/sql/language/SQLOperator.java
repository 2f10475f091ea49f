// Stands in for DBFlow's SQLOperator: a piece of a WHERE or SET clause whose values go out as bind parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends this condition to the query, with a ? for each value, and adds the values to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
