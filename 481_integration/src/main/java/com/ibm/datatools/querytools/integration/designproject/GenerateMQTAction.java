/*
 * Turns a SQL statement selected in a design project into a new DB2 materialized query table in
 * the statement's default schema. The run path builds the table and its query expression through
 * the database's element factory. One composite command then sets the query, sets the result
 * columns and adds the table to the schema, so the change runs as a single unit on the shared
 * command manager. The selection handler enables the action only for select queries on a DB2
 * database.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class GenerateMQTAction extends SQLStatementActionForDesignProject{
	private static final String MESSAGE=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_MESSAGE;
	private static final String TITLE=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_TITLE;
	private static final String MQT=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_MQT;
	
    private static String label = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_MQT;

    public void run(IAction action) {
    	Object selectedObject = getSelectedObject();
    	if(selectedObject instanceof  ISQLStatement) {
    		ISQLStatement statement = (ISQLStatement) selectedObject;
    		// Without a default schema there is nowhere to put the table, so the user gets an
    		// error naming the MQT folder instead.
    		Schema schema = getDefaultSchema(statement);
    		DataToolsCompositeTransactionalCommand cmd = null;
    		if(schema!=null) {    		
        		Database database = ModelHelper.getDatabase(schema);
        		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        		DataModelElementFactory factory = def.getDataModelElementFactory();
        		LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)factory.create(LUWPackage.eINSTANCE.getLUWMaterializedQueryTable());
        		CommandFactory cmdFactory = CommandFactory.INSTANCE;
        		// createUniqueName is given the schema's existing tables and the MQT base label,
        		// and its result becomes the new table's name.
        		String name = cmdFactory.createUniqueName(schema.getTables(), com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_MQT);        		
        		mqt.setName(name);
        		QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        		String sqlStr = getSQLFromSQLStatement(statement);
        		newExp.setSQL(sqlStr);    	        		        		
        		// Empty statement text creates nothing and shows no message, so the table and
        		// expression built above are simply dropped.
        		if(sqlStr.length()>0) {
        			List<Column> colList = getResultColumnsFromSQL(schema,sqlStr);
        			cmd = new DataToolsCompositeTransactionalCommand(label);        			
        			// Both features are looked up by numeric index on the table's EClass, so they
        			// depend on the feature order of the LUW metamodel.
        			EStructuralFeature queryExpFeature = mqt.eClass().getEStructuralFeature(18);
        			EStructuralFeature columnsFeature = mqt.eClass().getEStructuralFeature(8);
        			cmd.compose(new SetCommand(label, mqt, queryExpFeature , newExp)); 
        			cmd.compose(new SetCommand(label, mqt, columnsFeature , colList));
        			cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt));        				
        			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        			// The first affected object of the executed command is taken to be the new
        			// table, and it is selected in the explorer.
        			LUWMaterializedQueryTable created = (LUWMaterializedQueryTable)cmd.getAffectedObjects().iterator().next();
        			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(created).selectNode(new StructuredSelection(created));
        		}	 		
        		
    		} else {
    			// MessageFormat fills the placeholder in the shared title and message patterns
    			// with the MQT folder name.
    			displayErrorMessage(MessageFormat.format(TITLE,MQT), MessageFormat.format(MESSAGE,MQT));
    		}
    	}
    } 
    
    /**
     * Enables the action only when the selection is a statement whose database vendor starts with
     * DB2 and whose SQL either begins with SELECT, ignoring case, or parses to a select statement.
     * For example, 'select * from t' passes on the prefix check alone.
     */
    public void selectionChanged(IAction action, ISelection selection) {
	try {
	    super.selectionChanged(action, selection);
	    Object selObj = getSelectedObject();
	    if (selObj instanceof ISQLStatement) {
	    	ISQLStatement statement = (ISQLStatement)selObj;
		// check db type
		Database db = getDatabase(selObj);
		Schema schema = getDefaultSchema(selObj);
		// With no database, the enabled state is left as the superclass set it.
		if (db != null) {
		    String dbVendor = db.getVendor();
		    String sqlStr = getSQLFromSQLStatement(statement);
		    // Parsing needs a schema name, so without a default schema only the text prefix check
		    // can enable the action.
		    SQLQueryParseResult rst = schema != null ? parseSQL(schema.getName(),
				db, sqlStr) : null;
		    QueryStatement stmt = rst != null ? rst.getQueryStatement() : null;
		    if ((sqlStr.toUpperCase().startsWith("SELECT") || (stmt instanceof QuerySelectStatement)) && dbVendor.startsWith("DB2")){
			action.setEnabled(true);
		    } else {
			action.setEnabled(false);
		    }
		}
	    }
	} catch (Exception e) {
	    action.setEnabled(false);
	}
    }
}
