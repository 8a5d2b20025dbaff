package com.ibm.db;

import java.sql.Timestamp;

/**
 * Value conversions of the data access beans.
 */
public class Utilities {

    /**
     * The timestamp a value in JDBC form (yyyy-mm-dd hh:mm:ss[.fffffffff]) or in DB2 form
     * (yyyy-mm-dd-hh.mm.ss[.ffffff]) gives, its fraction cut to the given precision (number of
     * fractional second digits).
     */
    public static Timestamp constructTimestamp(String value, int precision) {
        String text = value.trim();
        if (text.length() > 10 && text.charAt(10) == '-') {
            // DB2 form: date-hh.mm.ss.ffffff
            StringBuilder sb = new StringBuilder(text);
            sb.setCharAt(10, ' ');
            if (sb.length() > 13) {
                sb.setCharAt(13, ':');
            }
            if (sb.length() > 16) {
                sb.setCharAt(16, ':');
            }
            text = sb.toString();
        }
        Timestamp ts = Timestamp.valueOf(text);
        if (precision >= 0 && precision < 9) {
            int nanos = ts.getNanos();
            int divisor = 1;
            for (int i = precision; i < 9; i++) {
                divisor *= 10;
            }
            ts.setNanos((nanos / divisor) * divisor);
        }
        return ts;
    }
}
