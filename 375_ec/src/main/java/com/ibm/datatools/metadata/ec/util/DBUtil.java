package com.ibm.datatools.metadata.ec.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Encapsulates common methods to perform utility on JDBC objects
 */
public class DBUtil {

    /**
     * Close the given ResultSet, Statement, or Connection.
     * 
     * @param dbObject the DB object to close
     * @throws SQLException 
     */
    public static void closeDatabaseResource(Object dbObject) throws SQLException {
        // If the DB object is null, then we are done.
        if (dbObject == null) {
            return;
        }

        // The checks run in this order and stop at the first match, so an object implementing more
        // than one of these interfaces is closed only once, as a ResultSet first.
        if (dbObject instanceof ResultSet) {
            ResultSet rs = (ResultSet) dbObject;
            rs.close();
        }
        else if (dbObject instanceof Statement) {
            Statement stmt = (Statement) dbObject;
            stmt.close();
        }
        else if (dbObject instanceof Connection) {
            Connection conn = (Connection) dbObject;
            conn.close();
        } else {
            // Any other non-null type is rejected rather than ignored, so callers cannot silently
            // leak an unclosable object.
            throw new IllegalArgumentException(
                    "Input parameter in "
            + "closeDatabaseResource() is not an instance of ResultSet, Statement or " + "Connection");
        }
    }

    /**
     * Close the ResultSet and its statement if the boolean flag for also closing stmt is true.
     * 
     * @param rs the result set to close
     * @param alsoCloseStmt the boolean flag to indicate whether the statement should also be closed.
     * @throws SQLException 
     */
    public static void closeResultSet(ResultSet rs, boolean alsoCloseStmt) throws SQLException {
        if (rs != null) {
            // The statement is fetched before the result set is closed: a closed result set need
            // not answer getStatement.
            Statement stmt = alsoCloseStmt ? rs.getStatement() : null;
            rs.close();

            if (alsoCloseStmt) {
                // A result set may report no statement, for example one built from metadata calls,
                // so null is skipped.
                if (stmt != null) {
                    stmt.close();
                }
            }
        }
    }
}
