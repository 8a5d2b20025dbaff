/*
 * Drops a DB2 XML schema object from its database and reports progress in an output view item.
 * dropSQLObject resolves the database, its connection information and shared connection, and
 * prepares the output item. It then turns auto-commit off and deregisters the schema. On any
 * exception it logs the error, reports it and rolls back. A finally block restores the previous
 * auto-commit setting, and then the server explorer's XML schemas folder is refreshed. The two
 * instance fields carry the saved auto-commit state between these steps, so one drop must run them
 * in this order on one instance.
 */
package com.ibm.datatools.server.xml.schema.drop;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;
import com.ibm.datatools.server.xml.schema.XMLSchemaPlugin;
import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.datatools.xml.schema.util.XMLSchemaUtility;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.eclipse.wst.rdb.internal.outputview.OutputViewAPI;
import org.eclipse.wst.rdb.server.extensions.internal.ServerExtensionsPlugin;
import org.eclipse.wst.rdb.server.extensions.internal.drop.IDropSQLObject;
import org.eclipse.wst.rdb.server.extensions.internal.util.Utility;
import org.eclipse.wst.rdb.server.internal.ui.query.execute.QueryOutputHelper;
import org.eclipse.wst.rdb.server.internal.ui.services.IServerExplorerContentService;
import org.eclipse.wst.rdb.server.internal.ui.services.IServicesManager;

public class DropXMLSchema implements IDropSQLObject {
    /**
     * True only between a successful switch to manual commit and its restore. It guards both the
     * rollback in handleDropFailure and the restore, so neither runs if auto-commit was never
     * changed.
     */
    private boolean hasAutoCommitBeenChanged = false;
    /**
     * The connection's auto-commit value read before the drop, written back by
     * resetToCurrentAutoCommitValue.
     */
    private boolean autoCommitFlag;
    /**
     * Class object for the XML schemas folder node, loaded by name on the first refresh and reused
     * by later calls on any instance.
     */
    static Class cachedFolderNodeClass;    
    
	public void dropSQLObject(SQLObject object) {
        if (object instanceof DB2XMLSchema) {
            DB2XMLSchema sqlObject = (DB2XMLSchema) object;
            String xmlSchemaName = sqlObject.getName();

            //Retrieve all the information we need to be able to drop the xml schema object.
            String outputItemName = XMLSchemaUtility.getXMLSchemaUniqueID(sqlObject);
            
            // The object must lead to a database with connection info. These lookups run before
            // the try block, so an exception here does not go through handleDropFailure.
            Database database = navigateToDatabase(sqlObject);
            ConnectionInfo conInfo = Utility.getConnectionInfo(database);
            Connection connection = conInfo.getSharedConnection();

            // The output item is ready before any SQL runs, so both progress and failure messages
            // have an item to go to.
            OutputItem outputItem = setupOutputItem(xmlSchemaName, outputItemName,
                    conInfo);
            
            try {
                // Auto-commit goes off first so that a failed deregistration can still be rolled
                // back.
                saveCurrentAutoCommitValue(connection);
                dropDB2XMLSchema(conInfo, sqlObject, xmlSchemaName, outputItem);
            } catch (Exception e) {
                // Any exception ends here and is logged, reported and rolled back. This includes
                // those that dropDB2XMLSchema rethrows after showing its own message.
                handleDropFailure(connection, e, outputItem, xmlSchemaName);
            } finally {
                // Runs after success and after failure, and does nothing if
                // saveCurrentAutoCommitValue never switched auto-commit off.
                resetToCurrentAutoCommitValue(connection);
            }
            // The refresh runs after a failed drop as well as after a successful one.
            refreshView(conInfo);
        }
    }    
    
    /**
     * Prefixes the owning schema's name when there is one. For example, schema ADMIN and object PO
     * give "ADMIN.PO", and with no schema the result is just "PO".
     */
    protected static String getSchemaQualifiedName(DB2XMLSchema sqlObject) {
        StringBuffer buffer = new StringBuffer();
        String schemaName = null;
        Schema schema = sqlObject.getSchema();
        if (schema != null) {
            schemaName = schema.getName();
            buffer.append(schemaName).append("."); //$NON-NLS-1$
        }
        buffer.append(sqlObject.getName());
        return buffer.toString();
    }    
    
    
    /**
     * Returns null for a null object or for one with no schema. zSeries catalog objects carry
     * their database directly, not through a schema.
     */
    protected static Database navigateToDatabase(DB2XMLSchema sqlObject) {
        Database database = null;
        Schema schema = null;
        if (sqlObject != null) {
        	if(sqlObject instanceof ZSeriesCatalogXmlSchema){
        		database = ((ZSeriesCatalogXmlSchema)sqlObject).getCatalogDatabase();
        	}else if (sqlObject instanceof DB2XMLSchema) {
                schema = sqlObject.getSchema();
                if (schema != null)
                    database = schema.getDatabase();
            }
        }
        return database;
    }    
    
    
    /**
     * Shows the start message, deregisters the schema, then updates the item's status and shows
     * the completion message. The four reflection and cast exceptions each show the same driver
     * error message and are rethrown, so dropSQLObject still handles the failure. Other exceptions
     * pass through without that message.
     */
    protected void dropDB2XMLSchema(ConnectionInfo conInfo,DB2XMLSchema sqlObject,
            String xmlSchemaName, OutputItem outputItem) throws Exception {

        try {
            String phase = ServerExtensionsPlugin.getString("DROP_STARTED", //$NON-NLS-1$
                    new Object[] { xmlSchemaName });

            OutputViewAPI.getInstance().showMessage(outputItem, phase, true);
            Schema schema = sqlObject.getSchema();

            //De-register the xml schema.
            XMLSchemaUtility.deregisterXMLSchema(schema, conInfo, outputItem, sqlObject, 
                    true, true);

            // The status changes only after deregistration returns, so after an exception it is
            // left for handleDropFailure to set.
            OutputViewAPI.getInstance().updateStatus(outputItem,
                    2, true);
            String success = ServerExtensionsPlugin.getString("DROP_COMPLETED", //$NON-NLS-1$
                    new Object[] { xmlSchemaName });

            OutputViewAPI.getInstance().showMessage(outputItem, success, true);
        } catch (ClassNotFoundException e) {
            OutputViewAPI.getInstance().showMessage(
                    outputItem,
                    NLS.bind(ServerXMLSchemaMessages
                            .getString("REGISTER_DRIVER_OV_ERROR"),
                            new Object[] { xmlSchemaName }), true); //$NON-NLS-1$
            throw e;
        } catch (NoSuchMethodException e) {
            OutputViewAPI.getInstance().showMessage(
                    outputItem,
                    NLS.bind(ServerXMLSchemaMessages
                            .getString("REGISTER_DRIVER_OV_ERROR"),
                            new Object[] { xmlSchemaName }), true); //$NON-NLS-1$
            throw e;
        } catch (IllegalAccessException e) {
            OutputViewAPI.getInstance().showMessage(
                    outputItem,
                    NLS.bind(ServerXMLSchemaMessages
                            .getString("REGISTER_DRIVER_OV_ERROR"),
                            new Object[] { xmlSchemaName }), true); //$NON-NLS-1$
            throw e;
        } catch (ClassCastException e) {
            OutputViewAPI.getInstance().showMessage(
                    outputItem,
                    NLS.bind(ServerXMLSchemaMessages
                            .getString("REGISTER_DRIVER_OV_ERROR"),
                            new Object[] { xmlSchemaName }), true); //$NON-NLS-1$
            throw e;
        }
    }    
    
    
    /**
     * If getAutoCommit or setAutoCommit throws, the flag stays false, so no rollback or restore is
     * attempted for this drop.
     */
    protected void saveCurrentAutoCommitValue(Connection con)
            throws SQLException {
        // Make sure autocommit is set to false
        // so that a rollback can be executed if there is a failure dropping the
        // xml schema
        autoCommitFlag = con.getAutoCommit();
        con.setAutoCommit(false);
        hasAutoCommitBeenChanged = true;
    }
    
    

    /**
     * An SQLException while restoring is swallowed and leaves the flag set.
     */
    protected void resetToCurrentAutoCommitValue(Connection con) {
        // Set the autocommit value back to what it was before the drop
        // statement was executed
        if (hasAutoCommitBeenChanged && (con != null) ) {
            try {
                con.setAutoCommit(autoCommitFlag);
                hasAutoCommitBeenChanged = false;
            } catch (SQLException e) {
            }
        }
    }


    /**
     * Looks up an existing item by the schema's unique ID and resets it, or creates a new one.
     * Repeated drops of the same schema therefore reuse one item, because the lookup and the new
     * item share the same second argument.
     */
    protected OutputItem setupOutputItem(String xmlSchemaName, String outputItemName,
            ConnectionInfo conInfo) {
        OutputViewAPI outputAPI = OutputViewAPI.getInstance();
        OutputItem item = outputAPI.findOutputItem(
                outputItemName, 33);
        if (item == null) {
            item = new OutputItem(1,
                    33, xmlSchemaName, outputItemName);
        } else {
            outputAPI.resetOutputItem(item, true);
        }
        outputAPI.addOutputItem(item, true);

        // The helper over the shared connection is bound to the item with its own status updates
        // switched off. Status changes come from the updateStatus calls in this class.
        QueryOutputHelper queryOutputHelper = new QueryOutputHelper(conInfo
                .getSharedConnection());
        queryOutputHelper.setOutputItem(item);
        queryOutputHelper.setUpdateOutputItemStatus(false);
        return item;
    }


    /**
     * Logs the exception and updates the item's status. It shows the exception text only when that
     * text is non-empty, then the localized failure message.
     */
    protected void handleDropFailure(Connection con, Exception e, OutputItem outputItem,
			String xmlSchemaName) {
		XMLSchemaPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		
		OutputViewAPI.getInstance().updateStatus(outputItem,
				4, true);
		if ((e.getMessage() != null) && (e.getMessage().length() > 0))
			OutputViewAPI.getInstance().showMessage(outputItem, e.getMessage(),
					true);
		String message = ServerExtensionsPlugin.getString("DROP_FAILED",
				new Object[] { xmlSchemaName });
		OutputViewAPI.getInstance().showMessage(outputItem, message, true);
		// Rollback is attempted only when this object switched auto-commit off; otherwise it is
		// skipped.
		if (hasAutoCommitBeenChanged) {
			try {
				con.rollback();
				message = NLS.bind(ServerXMLSchemaMessages
						.getString("ROLLBACK_SUCCESS"),
						new Object[] { xmlSchemaName });
				OutputViewAPI.getInstance().showMessage(outputItem, message,
						true);
				
			} catch (SQLException e1) {
				// A rollback failure shows the driver's message when it has one, followed by the
				// localized rollback-failure text.
				if ((e1.getMessage() != null) && (e1.getMessage().length() > 0))
					OutputViewAPI.getInstance().showMessage(outputItem,
							e1.getMessage(), true);
				message = NLS.bind(ServerXMLSchemaMessages
						.getString("ROLLBACK_FAILURE"),
						new Object[] { xmlSchemaName });
				OutputViewAPI.getInstance().showMessage(outputItem, message,
						true);
			}
		}
	}
    
    
    /**
     * Finds the server explorer nodes of the XML schemas folder type for this connection and
     * refreshes only the first one found. Nothing is refreshed when none exist.
     */
    protected void refreshView(ConnectionInfo conInfo) {
    		Object[] results = null;
    		IServerExplorerContentService coservice = IServicesManager.INSTANCE
    				.getServerExplorerContentService();

    		Class input = cachedFolderNodeClass;
    				if (cachedFolderNodeClass == null) {
    					try {
    						input = Class
    							.forName("com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode");
    					}catch (ClassNotFoundException e) {
    						// A missing folder class is raised as an error, so the refresh stops
    						// and nothing is cached.
    						throw new NoClassDefFoundError(e.getMessage());
    						}
    						cachedFolderNodeClass = input;
    				}
    				
    				results = coservice.getServerExplorerObjectsByType(conInfo,
    						input);
    				if (results.length > 0)
    					IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(results[0]);    				
    }
	
}
