/*
 * Creates a DB2 LUW materialized query table from a saved SQL statement in a design project, and
 * decides when that action is enabled. selectionChanged enables it only when the database vendor
 * begins with DB2 and the statement text begins with SELECT or parses to a select statement. run
 * resolves the statement's default schema and builds the MQT through that database's element
 * factory. It then sets the MQT's query and columns and adds it to the schema as one composite
 * command, and selects the new node in the explorer; with no default schema it shows an error
 * dialog instead.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class GenerateMQTAction extends SQLStatementActionForDesignProject {

	/**
	 * Title and message patterns for the no-schema error; each is formatted with MQT as its
	 * argument.
	 */
	private static final String MESSAGE =  ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_MESSAGE;
	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_TITLE;
	private static final String MQT = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_MQT;

	/**
	 * One label is shared by the composite command and every command composed into it.
	 */
	private static String label = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_MQT;
	
	public void run(IAction action) {
		
		// get the selected object
		Object selectedObject = getSelectedObject();
		
		// its the SQL Statement
		if (selectedObject instanceof ISQLStatement) {

			ISQLStatement statement = (ISQLStatement) selectedObject; 
			// The new MQT goes into this schema; a null result leads to the error dialog below.
			Schema schema = getDefaultSchema(statement);	
		
			DataToolsCompositeCommand cmd = null;
			
			if (schema != null) {

				// get database model element factory
				Database database = schema.getDatabase();
				// The factory comes from the definition registered for the schema's database, so
				// created objects follow that database's model.
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				DataModelElementFactory factory = def.getDataModelElementFactory();
										
				// create a LUWMaterializedQueryTable  object
				LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)factory.create(LUWPackage.eINSTANCE.getLUWMaterializedQueryTable());	
				
				// set the default name for the MQT
				CommandFactory cmdFactory = CommandFactory.INSTANCE;
				// The name is built from the base MQT label and the schema's existing tables.
				String name = cmdFactory.createUniqueName(schema.getTables(), com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_MQT);
				mqt.setName(name);		
		
				// get the sql statement and result column 
				QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
				String sqlStr = getSQLFromSQLStatement(statement);
				newExp.setSQL(sqlStr);
							
				// Empty SQL text creates nothing and shows no message, and cmd stays null.
				if (sqlStr.length() > 0){
					List colList = getResultColumnsFromSQL(schema, sqlStr);				
	
					cmd = new DataToolsCompositeCommand(label);
					
					// query expression and columns
					EStructuralFeature queryExpFeature = mqt.eClass().getEStructuralFeature("queryExpression");				
					EStructuralFeature columnsFeature = mqt.eClass().getEStructuralFeature("columns");
					
					// The query and columns are set before the add, so the MQT already carries
					// them when it joins the schema's tables.
					cmd.compose(new SetCommand(label, mqt, queryExpFeature, newExp));
					cmd.compose(new SetCommand(label, mqt, columnsFeature,  colList));
					cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt));
					
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
					// display the table in the explorer				
					LUWMaterializedQueryTable created = (LUWMaterializedQueryTable)cmd.getAffectedObjects().iterator().next();
					// The first affected object of the executed composite is taken as the new MQT,
					// and its explorer node is selected.
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(created).selectNode(new StructuredSelection(created));
				}
			} else {
				displayErrorMessage(MessageFormat.format(TITLE, MQT), MessageFormat.format(MESSAGE, MQT));
			}			
		}		
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		try {				
			// The superclass takes in the new selection first, and getSelectedObject then reads
			// it.
			super.selectionChanged(action, selection);
			
			// get the selected object
			Object selObj = getSelectedObject();
			
			// its the SQL Statement
			if (selObj instanceof ISQLStatement) {
				ISQLStatement statement = (ISQLStatement)selObj;
				Database db = getDatabase(selObj);
				Schema schema = getDefaultSchema(selObj);		
				
				// A null database skips every check, so the enabled state stays as it was.
				if (db != null) {
					String dbVendor = db.getVendor();
					
					// verify the statement is QuerySelectStatement
					String sqlStr = getSQLFromSQLStatement(statement);
					// The text is parsed against the default schema's name; an exception here or
					// above goes to the catch and leaves enablement unchanged.
					SQLQueryParseResult rst = parseSQL(schema.getName(), db, sqlStr); 
					QueryStatement stmt = rst.getQueryStatement();	
					
					// enable the action if the database is DB2, and the statement starts with
					// SELECT or it's QuerySelectStatement
					if ( (sqlStr.toUpperCase().startsWith("SELECT") || (stmt instanceof QuerySelectStatement)) && dbVendor.startsWith("DB2")) {
						// Example: "select c1 from t1" upper-cases to "SELECT C1 FROM T1" and
						// passes the prefix test, so a DB2 vendor enables the action; text with
						// leading blanks passes only if it parses to a QuerySelectStatement.
						action.setEnabled(true);
					} else {
						action.setEnabled(false);
					}			
				}	
			}
		} catch (Exception e) {
			// leave the action state unchanged
		}
	}
}
