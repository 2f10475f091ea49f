// Stands in for DBFlow's IProperty: a column (or column expression) a query can name.
package com.raizlabs.android.dbflow.sql.language;

public interface IProperty {

    /** The column as it appears in SQL, e.g. `channelId`. */
    String getQuery();
}
