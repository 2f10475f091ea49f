// Stands in for DBFlow's DateConverter: java.util.Date stored as epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

public class DateConverter extends TypeConverter<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return toLong(model);
    }

    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
