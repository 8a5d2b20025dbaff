/*
 * Fills the model of a DB2 set-tablespace-containers command from the user's selection and the
 * live catalog. getAdminCommand and getAdminCommandAttributes create empty model objects, and
 * addSelectedObjectsToAdminCommand copies the selected table space into the command.
 * initializeModelWithInstanceAndDatabaseProperties then reads that table space back, queries its
 * numeric id over the table space's catalog connection and stores the id in the command's
 * TableSpaceID feature. The id step relies on the table space having been set first. With no table
 * space set, or no catalog connection, it does nothing. The name, title and description are all
 * returned as null.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.settablespacecontainers;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

public class LUWSetTablespaceContainersCommandModelHelper extends LUWGenericCommandModelHelper {

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. " + //$NON-NLS-1$
                "All Rights Reserved. US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
                "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AdminCommand getAdminCommand() {
        return LUWSetTablespaceContainersCommandFactory.eINSTANCE.createLUWSetTablespaceContainersCommand();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AdminCommandAttributes getAdminCommandAttributes() {
        return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getAdminCommandName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getAdminCommandTitle() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getAdminCommandDescription() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addSelectedObjectsToAdminCommand() {
        // Only the first selected element is used. An empty or null selection, or a first element
        // that is not an LUWTableSpace, leaves the command's table space unset, and the later id
        // lookup then does nothing.
        if (selection != null && !selection.isEmpty()) {
            Object selectedObject = selection.getFirstElement();
            if (selectedObject instanceof LUWTableSpace) {
                setModelSingleFeatureValue(
                        adminCommand,
                        LUWSetTablespaceContainersCommandPackage.eINSTANCE.getLUWSetTablespaceContainersCommand_TableSpace(),
                        selectedObject);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeModelWithInstanceAndDatabaseProperties() {
        // The cast expects adminCommand to be the command created by getAdminCommand.
        LUWSetTablespaceContainersCommand command = (LUWSetTablespaceContainersCommand) adminCommand;
        LUWTableSpace tablespace = command.getTableSpace();
        // The connection can only be reached through ICatalogObject, so a table space model that
        // is not a catalog object gets no id.
        if (tablespace != null && tablespace instanceof ICatalogObject) {

            // Query the table-space id through the catalog connection
            Connection connection = ((ICatalogObject) tablespace).getConnection();
            // Without a connection, the id feature is left as it was.
            if (connection != null) {

                // We need the statement/resultset to be outside so we can cleanup
                PreparedStatement tablespaceIdQueryStatement = null;
                ResultSet tablespaceIdResultSet = null;

                try {

                    // String for generating the SQL
                    StringBuilder sqlBuilder = new StringBuilder();
                    // The name is bound as a parameter rather than concatenated into the text, so
                    // quotes in a table space name cannot change the SQL.
                    sqlBuilder.append("SELECT TBSP_ID FROM SYSIBMADM.SNAPCONTAINER WHERE TBSP_NAME = ?"); //$NON-NLS-1$

                    tablespaceIdQueryStatement = connection.prepareStatement(sqlBuilder.toString());
                    tablespaceIdQueryStatement.setString(1, tablespace.getName());
                    tablespaceIdResultSet = tablespaceIdQueryStatement.executeQuery();

                    // The query can return more than one row for one name. The feature is written
                    // once per row, so the last row's TBSP_ID is the value that remains. Zero rows
                    // leave the id unchanged.
                    while (tablespaceIdResultSet.next()) {
                        int tablespaceId = tablespaceIdResultSet.getInt("TBSP_ID"); //$NON-NLS-1$
                        setModelSingleFeatureValue(
                                adminCommand,
                                LUWSetTablespaceContainersCommandPackage.eINSTANCE.getLUWSetTablespaceContainersCommand_TableSpaceID(),
                                tablespaceId);
                    }

                } catch (SQLException e) {
                    // A query failure is logged and swallowed, so model building carries on
                    // without a table space id.
                    Activator.getDefault().log(IStatus.ERROR, 0, "Unable to query table-space id " + e.getMessage(), null); //$NON-NLS-1$
                } finally {

                    // The result set is closed before its statement. The connection is not closed
                    // here, because it came from the catalog object.
                    try {

                        // Close the result set and statement
                        if (tablespaceIdResultSet != null) {
                            tablespaceIdResultSet.close();
                        }

                        if (tablespaceIdQueryStatement != null) {
                            tablespaceIdQueryStatement.close();
                        }
                    } catch (SQLException e) {
                        // A failure while closing is only logged; nothing is rethrown from the
                        // finally block.
                        Activator.getDefault().log(IStatus.ERROR, 0, "Unable to close the PreparedStatement and/or ResultSet used for querying table-space id " //$NON-NLS-1$ 
                                + e.getMessage(), null);
                    }
                }

            }
        }
    }
}
