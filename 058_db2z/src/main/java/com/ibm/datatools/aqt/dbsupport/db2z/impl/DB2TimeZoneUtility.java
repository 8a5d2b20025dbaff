/*
 * Asks the DB2 server, through the injected ConnectionManager, for its current time zone and
 * timestamp. Each method opens its own connection from the given profile, runs one query against
 * SYSIBM.SYSDUMMY1, and closes result set, statement and connection in finally. getDBTimeZone
 * returns null when no row comes back, while getCurrentDBTimestamp then returns the local clock
 * reading taken before the query.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.TimeZoneUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DB2TimeZoneUtility implements TimeZoneUtility {

    private static final String TIME_ZONE_QUERY = "SELECT CURRENT TIMEZONE FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
    private static final String TIME_STAMP_QUERY = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$

    private final ConnectionManager connectionManager;

    public DB2TimeZoneUtility(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.aqt.utilities.TimeZoneUtility#getDBTimeZone(org.eclipse.datatools.connectivity.IConnectionProfile)
     */
    @Override
    public TimeZone getDBTimeZone(final IConnectionProfile profile) throws SQLException, CoreException {

        SimpleTimeZone serverTimeZone = null;
        Connection conn = null;
        Statement stmt = null;
        ResultSet rset = null;

        try {
            conn = this.connectionManager.createSQLConnection(profile, false);
            stmt = conn.createStatement();
            rset = stmt.executeQuery(TIME_ZONE_QUERY);

            if (rset.next()) {

                // intValueExact throws ArithmeticException if the value has a fraction or falls
                // outside the int range.
                int offset = rset.getBigDecimal(1).intValueExact();
                // value is a duration in the form hhmmss, need to translate into millis
                int offsetMillis1 = ((offset % 100) + (offset / 100 % 100) * 60 + (offset / 10000) * 3600) * 1000;
                // Worked example: 53000 is 5 h 30 min 0 s, giving (0 + 30*60 + 5*3600) * 1000 =
                // 19,800,000 ms. For -53000, Java's remainder and division keep the sign in every
                // part, giving -19,800,000 ms.
                serverTimeZone = new SimpleTimeZone(offsetMillis1, "ServerTimeZone"); //$NON-NLS-1$
            }
        } finally {
            ConnectionManager.close(rset, stmt, conn);
        }

        return serverTimeZone;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.aqt.utilities.TimeZoneUtility#getCurrentDBTimestamp(org.eclipse.datatools.connectivity.IConnectionProfile)
     */
    @Override
    public Timestamp getCurrentDBTimestamp(final IConnectionProfile profile) throws SQLException, CoreException {

        Connection conn = null;
        Statement stmt = null;
        ResultSet rset = null;
        Timestamp ts = null;

        // Preset to the local time so that a query with no row still returns a timestamp;
        // exceptions from the query are not caught and propagate to the caller.
        ts = new Timestamp(System.currentTimeMillis());

        try {
            conn = this.connectionManager.createSQLConnection(profile, false);
            stmt = conn.createStatement();
            rset = stmt.executeQuery(TIME_STAMP_QUERY);

            if (rset.next()) {
                ts = rset.getTimestamp(1);
            }
        } finally {
            ConnectionManager.close(rset, stmt, conn);
        }

        return ts;
    }
}
