/*
 * Runs a generated validation query on the connection of a table's model object and reports the
 * outcome in the SQL results output. The owning database is resolved first, and an output item is
 * opened for the column. The statement is then prepared and executed, and the result set goes to
 * OutputDisplay with a success message. A SQLException goes to the same item with a failure
 * message. The method returns 1 for success and -1 for failure. The result set is kept in a static
 * field that all calls share.
 */
package com.ibm.datatools.xml.validate.sql;

import com.ibm.datatools.validate.ui.nls.UIMessages;
import com.ibm.datatools.xml.validate.OutputDisplay;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.OperationCommand;

/**
 * This class provides methods to execute the validate statement.
 */

public class ExecuteSQL {

    /**
     * Jdbc connection to the database.
     */
    protected Connection con;

    /**
     * The table.
     */
    protected Table sqlTable;

    /**
     * Result set.
     */
    protected static ResultSet result;

    /**
     * execute the validate function with Exception handler.
     *
     * @param sql
     *            sql statement
     * @param sqlTable
     *            the table.
     * @param colName
     *            name of column
     * @return 1 on success, -1 on failure
     */
    public static int executeValidateFunction(final String sql,
            final Table sqlTable, final String colName) {
        PreparedStatement statement = null;

        final Database database;
        // Schemas inside a catalog reach the database through that catalog, and other schemas
        // reach it directly.
        if (sqlTable.getSchema().getCatalog() != null) {
            database = sqlTable.getSchema().getCatalog().getDatabase();
        } else {
            database = sqlTable.getSchema().getDatabase();
        }

        // The output item is created before the try block so that the success path and the failure
        // path both report to it.
        final OperationCommand command = OutputDisplay.initOutputItem(database,
                colName, 14);

        try {
            final Connection con = ((ICatalogObject) sqlTable).getConnection();

            // Cleared first so that a failed execute leaves null here instead of a result set from
            // an earlier call.
            result = null;
            statement    = con.prepareStatement(sql);
            result = statement.executeQuery();

            OutputDisplay.displayValidateAction(command, result,
                    UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_SUC);

            // Closed only after OutputDisplay has finished reading the rows.
            result.close();
            statement.close();
            return 1;
        } catch (SQLException ex) {
            OutputDisplay.displayExceptionFail(command, ex,
                    UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION_MSG_FAIL);

            // An error while closing is ignored, so the -1 result is still returned.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException x) {

            }
            return -1;
        }
    }
}
