/*
 * Drops one catalog column by generating drop-column statements with the connection's DDL
 * generator, running each one through a query output helper, and reporting progress in the SQL
 * results view. dropSQLObject finds the connection registered for the object's database and
 * delegates to dropColumnObject. The boolean result reflects only the last statement, while
 * failures of earlier statements only change the reported outcome to completed with warnings.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.query.execute.QueryOutputHelper;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;

public class DropColumnAction {

  /**
   * Objects that are null or not catalog objects are ignored without any feedback.
   */
  public void dropSQLObject(SQLObject sqlObject) {
    if (sqlObject != null && sqlObject instanceof ICatalogObject) {
      ICatalogObject catalogObject = (ICatalogObject) sqlObject;
      Database database = catalogObject.getCatalogDatabase();  
      ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
      dropColumnObject(sqlObject, getSchemaQualifiedName(sqlObject), connectionInfo);
    }
  }

  /**
   * Returns the object's bare name with no schema prefix; it is used as the label in every drop
   * message.
   */
  protected static String getSchemaQualifiedName(SQLObject sqlObj) {
    StringBuffer sb = new StringBuffer() ;
    sb.append(sqlObj.getName());

    return sb.toString();
  }


  
  
  /**
   * Returns false when no statements are generated, when the last statement fails, or when an
   * exception is thrown.
   */
  public static boolean dropColumnObject(SQLObject sqlObject, String qualifiedName,
      ConnectionInfo conInfo) {
    boolean dropResult = true;
    // Stays null until the results view entry exists, so the catch block updates an entry only if
    // one was actually created.
    OperationCommand createdItem = null;
    try{
        
    ResultsViewAPI 	outputView = ResultsViewAPI.getInstance();
    OperationCommand outItem = new OperationCommand(5, 
           NLS.bind(SchemaManagerMessages.DROP_OPERATION, new Object[] {qualifiedName}),
           CatalogHelper.getSchemaQualifiedName(sqlObject), conInfo.getConnectionProfile().getName(),conInfo.getDatabaseName());
    outputView.createNewInstance(outItem,null);          
    createdItem = outItem;
    outputView.appendStatusMessage( outItem, NLS.bind(SchemaManagerMessages.DROP_STARTED,
        new Object[] { qualifiedName }));
    
    // The generator is cast to CoreDdlGenerator for alterTableDropColumn, which receives a
    // one-element array holding the column.
    CoreDdlGenerator ddlProvider = (CoreDdlGenerator) conInfo.getDatabaseDefinition().getDDLGenerator();
    
    SQLObject[] elements = new SQLObject[1]; 
    elements[0] = sqlObject;  
	String[] dropStatements = ddlProvider.alterTableDropColumn( elements,null,new NullProgressMonitor(),null);
	QueryOutputHelper outputHelper = new QueryOutputHelper( conInfo.getSharedConnection() ); 
	outputHelper.setUpdateOutputItemStatus(false);	
	boolean warningMsg = false;
	// When no statements are generated, the drop is reported as failed.
	if (dropStatements.length != 0) {
	for ( int i = 0; i < dropStatements.length; i++ ) {
    	outputHelper.setStatement( dropStatements[i]);
    	boolean executeResult = outputHelper.executeDDL( NLS.bind(ServerExtensionsPlugin.getDefault().getResourceBundle().getString("DDL_GEN"), 
	    		new Object[] {CatalogHelper.getSchemaQualifiedName(sqlObject)}));
		if (!warningMsg && !executeResult) { 
			warningMsg = true; // any failed statement is reported as a warning
		}
		// Example with three statements: if only the second fails, warningMsg is true but
		// dropResult stays true, giving the completed-with-warnings message and status 4; if the
		// third fails, dropResult becomes false and the failed message with status 6 is shown.
		if (i == dropStatements.length -1) { // only a failure of the last statement fails the drop
			if (!executeResult) {
				dropResult = false;
			}
		}
    	}
	} else {
    		dropResult = false;
    	}
	    // Success without warnings pairs the completed message with status 3, success with
	    // warnings pairs its message with status 4, and failure pairs the failed message with
	    // status 6.
	    if ( dropResult && !warningMsg) {
	        outputView.appendStatusMessage( outItem, NLS.bind(SchemaManagerMessages.DROP_COMPLETED,
	            new Object[] { qualifiedName }));
	        outputView.updateStatus( outItem, 3 );
	      } else if ( dropResult && warningMsg ) {
	        outputView.appendStatusMessage( outItem, NLS.bind(SchemaManagerMessages.DROP_COMPLETED_WITH_WARNINGS,
		    		            new Object[] { qualifiedName }));
	        outputView.updateStatus( outItem, 4 );
		  } else {
	        outputView.appendStatusMessage( outItem, NLS.bind(SchemaManagerMessages.DROP_FAILED,
	            new Object[] { qualifiedName }));
	        outputView.updateStatus( outItem, 6 );
	    }
    } catch(Exception e){
   		// Any exception, including a missing connection, is logged and counts as a failed drop;
   		// the results view entry, if already created, is marked as failed.
   		ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
   		dropResult = false;
   		if (createdItem != null) {
   			ResultsViewAPI.getInstance().appendStatusMessage( createdItem, NLS.bind(SchemaManagerMessages.DROP_FAILED,
   				new Object[] { qualifiedName }));
   			ResultsViewAPI.getInstance().updateStatus( createdItem, 6 );
   		}
    }
    return dropResult;
  }

  
}
