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

    /**
     * The current time as a value of a timestamp type, in DB2 form (yyyy-mm-dd-hh.mm.ss[.ffffff]), with as many
     * fractional second digits as the type's precision.
     */
    public static String getCurrentTimestamp(String typeName, int precision) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String text = new java.text.SimpleDateFormat("yyyy-MM-dd-HH.mm.ss").format(now); //$NON-NLS-1$
        if (precision > 0) {
            String nanos = String.format("%09d", Integer.valueOf(now.getNanos())); //$NON-NLS-1$
            text += "." + nanos.substring(0, Math.min(precision, 9)) + "000000000".substring(0, Math.max(0, precision - 9)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return text;
    }
}
