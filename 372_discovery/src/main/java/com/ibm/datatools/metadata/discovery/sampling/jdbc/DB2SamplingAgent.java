/*
 * Builds and runs the query that reads a sample of a table's samplable columns from a DB2 source
 * database. getDataSampleFromSourceDb first tries DB2 page sampling with TABLESAMPLE SYSTEM. If
 * that query fails, it retries once with a row filter on RAND(). closeStatement releases a
 * statement after a failed attempt. The source connection and its connection info come from the
 * JdbcSamplingAgent superclass.
 */
package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class DB2SamplingAgent extends JdbcSamplingAgent {

    /**
     * Creates a new DB2SamplingAgent object
     *
     * @param db2ServerParameter
     *            Representation of the DB2 source DBMS connection information.
     * @param db2CacheServerParameter
     *            Representation of the DB2 cache DBMS connection information.
     * @param samplingRate
     *            Sample fraction.
     * @param maxRows
     *            Max rows per sample.
     */
    public DB2SamplingAgent(JdbcServerParameter db2ServerParameter, DB2CacheServerParameter db2CacheServerParameter,
            double samplingRate, int maxRows) throws DiscoveryException {

        // All four arguments pass unchanged to JdbcSamplingAgent; this class adds no state of its
        // own.
        super(db2ServerParameter, db2CacheServerParameter, samplingRate, maxRows);
    }

    @Override
    protected ResultSet getDataSampleFromSourceDb(TableSampleInfo tableSampleInfo, double samplingRate)
            throws DiscoveryException {
        // Missing input is logged and answered with null rather than an exception, so callers must
        // check the result for null.
        if (tableSampleInfo == null) {
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin
                    .getDefault()
                    .traceAndLog(
                            "An internal error occurred. TableSampleInfo is null. Data could not be gathered from source database.");
            return null;
        }

        // The qualified name is appended after FROM as it is, while the Oracle agent quotes a
        // mixed-case table name itself.
        String tableName = tableSampleInfo.getQualifiedTableName();
        ArrayList columns = tableSampleInfo.getSamplableColumnNames();

        if (tableName == null || columns == null) {
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin
                    .getDefault()
                    .traceAndLog(
                            "An internal error occurred. Table or column name for sampled element is null.");
            return null;
        }

        // Build the select clause from the samplable column names
        ResultSet rs = null;
        StringBuffer sb = new StringBuffer(500);
        sb.append("SELECT ");
        boolean bNeedComma = false;

        for (int i = 0; i < columns.size(); i++) {
            String colName = (String) columns.get(i);

            // Column names that are not all upper case are wrapped in quotes
            if (colName != null && colName.equals(colName.toUpperCase()) == false) {
                colName = wrapString(colName);
            }

            // This check comes after the case test, which skips null names, so a single null entry
            // aborts the whole query with a logged null result.
            if (colName == null) {
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin
                        .getDefault()
                        .traceAndLog(
                                "An internal error occurred. Column name for sampled element is null.");

                return null;
            }

            if (bNeedComma)
                sb.append(", ");

            sb.append(colName);
            bNeedComma = true;
        }

        sb.append(" FROM ");
        sb.append(tableName);

        // Snapshot of the plain SELECT ... FROM text, taken before any sampling clause, so the
        // RAND() fallback starts from an unsampled query.
        StringBuffer sbBackup = new StringBuffer(sb.toString());

        // Only rates below the sample manager's maximum add a clause; otherwise the whole table is
        // read. A rate of 0.25 gives TABLESAMPLE SYSTEM(25.0).
        if (samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
            sb.append(" TABLESAMPLE SYSTEM(");

            // Convert from fraction [0,1] to percent 0-100
            String strFloat = Double.toString(samplingRate * 100.0);

            sb.append(strFloat);
            sb.append(")");
        }

        boolean tableSamplingWorked = true;
        Statement stmt = null;
        try {
            String sqlString = sb.toString();
            stmt = _sourceDbConn.createStatement();
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(sqlString);
            rs = stmt.executeQuery(sqlString);
        } catch (java.sql.SQLException sqle) {
            // If createStatement itself failed, stmt is still null and closeStatement does
            // nothing.
            closeStatement(stmt);
            // A failed sampled query is not final: the flag sends control to the RAND() retry. A
            // failed unsampled query has no fallback and becomes a DiscoveryException naming the
            // connection.
            if (samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(
                        "Page sampling failed on " + tableName + "   Trying again with RAND().");
                tableSamplingWorked = false;
            } else {
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().traceAndLog(
                        "Fetching data failed on table " + tableName);

                throw new DiscoveryException(
                        com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
                        new String[] { _sourceDbConnectionInfo.getName() + ": " + sqle.getLocalizedMessage() });
            }
        }

        if (tableSamplingWorked == false
                && samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
            // The fallback compares RAND() with the raw fraction, not a percent, so a rate of 0.25
            // gives WHERE RAND() < 0.25.
            sbBackup.append(" WHERE RAND() < ");
            String strFloat = Double.toString(samplingRate);
            sbBackup.append(strFloat);

            try {
                String sqlString = sbBackup.toString();
                // Reset so that, if createStatement throws, the catch sees null instead of the
                // statement already closed above.
                stmt = null;
                stmt = _sourceDbConn.createStatement();
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(sqlString);
                rs = stmt.executeQuery(sqlString);
            } catch (SQLException sqle) {
                closeStatement(stmt);
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().traceAndLog(
                        "Encountered SQLException when trying to create sample with RAND().");
                throw new DiscoveryException(
                        com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
                        new String[] { _sourceDbConnectionInfo.getName() + ": " + sqle.getLocalizedMessage() });
            }
        }

        // On success the statement stays open, because closing a JDBC Statement also closes the
        // ResultSet it produced, which the caller now reads.
        return rs;
    }

    /**
     * Close failures are swallowed, so the SQLException that caused the cleanup is the one
     * reported.
     */
    private static void closeStatement(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                // nothing more can be done here
            }
        }
    }
}
