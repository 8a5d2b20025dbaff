package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 *
 * This class is responsible for collecting string representations of values
 * gathered out of a JDBC result set or an array of per-column ArrayLists. The
 * assumption is that all data is to be treated as strings and loaded into the
 * cache database.
 *
 * Columns are loaded into ArrayLists one at a time in the order in which they
 * are gathered from the source database. Nulls are substituted by empty
 * strings.
 */
public class StringResults {

    /**
     * Consumes all remaining rows of rs. Column i of the result set maps to _data[i-1] and to the
     * name at the same index.
     */
    public StringResults(ResultSet rs) throws java.sql.SQLException {
        java.sql.ResultSetMetaData rsmd;
        int numCols;
        ArrayList columnNames;

        rsmd = rs.getMetaData();
        numCols = rsmd.getColumnCount();
        columnNames = new ArrayList();

        _data = new ArrayList[numCols];
        for (int i = 0; i < numCols; i++) {
            _data[i] = new ArrayList();
            columnNames.add(rsmd.getColumnName(i + 1));
        }

        _attributesInResultSet = columnNames;
        try {
            loadResultSet(rs);
        } catch (java.sql.SQLException sqle) {
            StringBuffer sb = new StringBuffer(
                    "SQLException during loading of sample data. Data in table ");

            // The message reports the schema and table of column 1 only.
            sb.append(rsmd.getSchemaName(1));
            sb.append(".");
            sb.append(rsmd.getTableName(1));
            sb.append(" potentially contains unsupported characters.");

            DiscoveryPlugin.getDefault().traceAndLog(sb.toString());
            throw sqle;
        }
    }

    /**
     * Keeps the given list and array as they are, without copying. Their orders must match.
     */
    public StringResults(ArrayList sampledColNames, ArrayList[] data) {
        _attributesInResultSet = sampledColNames;
        _data = data;
    }

    public ArrayList getStringsFor(String attrName) {
        ArrayList values = null;
        // Lookup uses String equals, so it is case-sensitive. An unknown name returns null.
        int index = _attributesInResultSet.indexOf(attrName);

        if (index >= 0)
            values = _data[index];

        return values;
    }

    /**
     *
     * The current implementation handles a loss of value information based on
     * nulls.
     */
    private void loadResultSet(ResultSet rs) throws java.sql.SQLException {
        int numCols = _data.length;

        while (rs.next()) {

            for (int i = 0; i < numCols; i++) {
                Object obj = rs.getObject(i + 1); // JDBC column indexing starts
                // at 1
                if (obj != null) {
                    // Every value is stored via toString(). SQL NULL becomes "", so NULL and an
                    // empty string can no longer be told apart.
                    _data[i].add(obj.toString());
                } else {
                    _data[i].add("");
                }
            }// end for all columns in row
        }// end loading for each row
    }

    /**
     * Names of the columns, in the same order as the entries of _data.
     */
    private ArrayList _attributesInResultSet = null;

    /**
     * Manages storage of values for each column. Columns are
     * indexed from zero.
     */
    private ArrayList[] _data = null;

}// end class StringResults
