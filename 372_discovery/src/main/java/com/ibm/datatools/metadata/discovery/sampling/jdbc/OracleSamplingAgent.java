/*
 * Builds and runs the query that reads a sample of a table's samplable columns from an Oracle
 * source database. getDataSampleFromSourceDb assembles SELECT ... FROM and passes names that are
 * not all upper case through wrapString. It adds an Oracle SAMPLE clause when the rate is below
 * the manager's maximum. If that query fails, it retries once with a second query built from the
 * unsampled text. It uses the superclass's source connection and returns the open ResultSet to the
 * caller.
 */
package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class OracleSamplingAgent extends JdbcSamplingAgent {

    /**
     * Creates a new OracleSamplingAgent object
     *
     * @param db2ServerParameter
     *            Representation of the source DBMS connection information.
     * @param db2CacheServerParameter
     *            Representation of the DB2 cache DBMS connection information.
     * @param samplingRate
     *            Sample fraction.
     * @param maxRows
     *            Max rows per sample.
     */
    public OracleSamplingAgent(JdbcServerParameter db2ServerParameter, DB2CacheServerParameter db2CacheServerParameter,
            double samplingRate, int maxRows) throws DiscoveryException {

        super(db2ServerParameter, db2CacheServerParameter, samplingRate, maxRows);
    }

    @Override
    protected ResultSet getDataSampleFromSourceDb(TableSampleInfo relSampleInfo, double samplingRate)
            throws DiscoveryException {
        // Unlike the DB2 agent, missing input raises a DiscoveryException instead of returning
        // null.
        if (relSampleInfo == null)
            throw new DiscoveryException(
                    com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_MISSING_INFORMATION_FOR_CREATING_SAMPLE);

        // The plain table name is used here, where the DB2 agent uses the qualified name.
        String tableName = relSampleInfo.getTableName();
        ArrayList columns = relSampleInfo.getSamplableColumnNames();

        if (tableName == null || columns == null)
            throw new DiscoveryException(
                    com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_MISSING_INFORMATION_FOR_CREATING_SAMPLE);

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

            // A null entry fails the whole sample. The case test above skips nulls, so this
            // exception is raised before any NullPointerException could occur.
            if (colName == null) {
                throw new DiscoveryException(
                        com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_UNEXPECTED_NULL_COLUMN_NAME);
            }

            if (bNeedComma)
                sb.append(", ");

            sb.append(colName);
            bNeedComma = true;
        }

        sb.append(" FROM ");

        // A name such as Orders goes through wrapString, while ORDERS is appended as it is.
        if (tableName.equals(tableName.toUpperCase()) == false) {
            tableName = wrapString(tableName);
        }
        sb.append(tableName);

        // Snapshot taken before the SAMPLE clause, so the retry query is built from the plain
        // SELECT ... FROM text.
        StringBuffer sbBackup = new StringBuffer(sb.toString());

        // Append the operator that specifies that we want to limit the sample to n percent.
        if (samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
            sb.append(" SAMPLE (");

            String strFloat = Double.toString(samplingRate * 100.00); // Convert from fraction [0,1] to percent 0-100

            sb.append(strFloat);
            sb.append(")");
        }

        boolean tableSamplingWorked = true;
        Statement sampleStmt = null;
        try {
            String sqlString = sb.toString();
            sampleStmt = _sourceDbConn.createStatement();
            com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(sqlString);
            rs = sampleStmt.executeQuery(sqlString);
        } catch (java.sql.SQLException sqle) {
            // Guarded because createStatement may have failed before sampleStmt was set. A close
            // failure is dropped so that the query failure is the one handled.
            if (sampleStmt != null) {
                try {
                    sampleStmt.close();
                } catch (SQLException closeEx) {
                    // ignore, the original failure is reported below
                }
            }
            // Only a failed sampled query is retried; the flag routes control to the block below.
            if (samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(
                        "Page sampling failed on " + tableName + "   Trying again with RAND().");
                tableSamplingWorked = false;
            } else {
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(
                        "Query to fetch data failed on " + tableName + "   " + sqle);
                // The SQL error is traced and logged here because the DiscoveryException thrown
                // next carries only a resource key.
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().traceAndLog(sqle);
                throw new DiscoveryException(
                        com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT);
            }
        }

        if (tableSamplingWorked == false
                && samplingRate < com.ibm.datatools.metadata.discovery.sampling.SampleManager.MAX_SAMPLING_RATE) {
            sbBackup.append(" WHERE RAND() < ");
            sbBackup.append(" SAMPLE(");
            Double percentValue = new Double(samplingRate * 100.00); // Convert from fraction [0,1] to percent 0-100
            // intValue truncates, so a rate of 0.125 becomes 12.5 and then 12.
            Integer percentInteger = new Integer(percentValue.intValue());
            sbBackup.append(percentInteger.toString());
            sbBackup.append(")");

            Statement stmt = null;
            try {
                String sqlString = sbBackup.toString();
                stmt = _sourceDbConn.createStatement();
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().trace(sqlString);
                rs = stmt.executeQuery(sqlString);
            } catch (SQLException sqle) {
                // stmt is still null if createStatement threw, so the close is skipped in that
                // case.
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException closeEx) {
                        // ignore, the original failure is reported below
                    }
                }
                com.ibm.datatools.metadata.discovery.DiscoveryPlugin.getDefault().traceAndLog(
                        "Caught SQLException when trying to create sample with RAND()." + sqle);
                // A failure here ends sampling for the table; there is no third attempt.
                throw new DiscoveryException(
                        com.ibm.datatools.metadata.discovery.DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT);
            }
        }

        // The statement behind rs stays open, because closing it would also close the result set
        // the caller is about to read.
        return rs;
    }

}// OracleSamplingAgent
