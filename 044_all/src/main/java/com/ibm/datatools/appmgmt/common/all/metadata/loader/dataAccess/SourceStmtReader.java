/*
 * Reads rows of the schema's SRC_STMT table into SourceStmtEntry objects. getEntries builds a
 * select of the four columns, optionally adds a caller-supplied where clause, binds its parameters
 * as strings, and returns the rows in STACK_ID order. Each STMT_OP string is mapped back to a
 * SourceOpType through fromSQLString. SQLException reaches the caller unwrapped, and the
 * connection is left open.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Read from the SRC_STMT table. 
 */
public class SourceStmtReader {

    private String schema;

    public static SourceStmtReader getInstance(String schema) {
        return new SourceStmtReader(schema);
    }

    public SourceStmtReader(String schema) {
        this.schema = schema;
    }

    /**
     * whereClause is appended verbatim after "where" and its ? placeholders are filled in list
     * order from whereClauseParams, so the placeholder count must match the list size; a null
     * clause selects every row.
     */
    public List<SourceStmtEntry> getEntries(Connection connection, String whereClause, List<String> whereClauseParams) throws SQLException {
        StringBuilder srcQuery = new StringBuilder("select SS.STMT_KEY, SS.STACK_ID, SS.STMT_OP, SS.APP_KEY ");
        srcQuery.append(new StringBuilder(" from ").append(schema).append(".SRC_STMT SS ").toString());
        
        if (whereClause != null) {
            srcQuery.append(" where ");
            srcQuery.append(whereClause);
        }
        // Rows of the same stack come out next to each other, sorted by ascending STACK_ID.
        srcQuery.append(" ORDER BY STACK_ID ASC");
        
        List<SourceStmtEntry> entries = new ArrayList<SourceStmtEntry>();
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.prepareStatement(srcQuery.toString());
            if (whereClauseParams != null) {
                for (int i=0; i < whereClauseParams.size(); i++) {
                    // JDBC indexes start at 1, so list element i fills placeholder i+1; e.g. ["A",
                    // "B"] fill the first and second ?.
                    statement.setString(i+1, whereClauseParams.get(i));
                }
            }

            resultSet = statement.executeQuery();
            
            while (resultSet.next()) {
                // getObject keeps SQL NULL as a null Integer instead of the 0 that getInt would
                // return; the cast expects the driver to hand back Integer for these columns.
                Integer stmtKey = (Integer) resultSet.getObject(1);
                Integer stackId = (Integer) resultSet.getObject(2);
                String strOpType = resultSet.getString(3);
                Integer appKey = (Integer) resultSet.getObject(4);
                Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(strOpType);
                SourceStmtEntry sse = new SourceStmtEntry(stackId, stmtKey, opType, appKey);
                entries.add(sse);
            }
        }
        finally {
            // The result set is closed before its statement, and either close may throw
            // SQLException to the caller.
            if (resultSet != null) {
                resultSet.close();
            }
            if (statement != null) {
                statement.close();
            }
        }
        return entries;
    }
}
