/*
 * Creates a view in the model from a saved SQL statement in a design project, and decides when
 * that action is enabled. selectionChanged enables it for any database whenever the statement text
 * begins with SELECT or parses to a select statement. run resolves the statement's default schema
 * and builds a ViewTable through that database's element factory. It then applies the query
 * expression with its result columns and adds the view to the schema as one composite command, and
 * selects the new node in the explorer; with no default schema it shows an error dialog.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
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
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class GenerateViewAction extends SQLStatementActionForDesignProject{

	/**
	 * Title and message patterns for the no-schema error; each is formatted with VIEW as its
	 * argument.
	 */
	private static final String MESSAGE =  ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_MESSAGE;
	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_TITLE;
	private static final String VIEW = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_VIEW;

	/**
	 * The composite command and both commands composed into it use this label.
	 */
	private static String label = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_VIEW;
	
	public void run(IAction action) {
		
		// get the selected object
		Object selectedObject = getSelectedObject();
		
		// its the SQL Statement
		if (selectedObject instanceof ISQLStatement) {

			ISQLStatement statement = (ISQLStatement) selectedObject; 		
			// The view is added to this schema; null leads to the error dialog below.
			Schema schema = getDefaultSchema(statement);	
			
		
			DataToolsCompositeCommand cmd = null;
			
			if (schema != null) {

				// get database model element factory
				Database database = schema.getDatabase();
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				// The factory comes from the definition registered for the schema's database, so
				// the view and expression follow that database's model.
				DataModelElementFactory factory = def.getDataModelElementFactory();
										
				// create a ViewTable object
				ViewTable view = (ViewTable)factory.create(SQLTablesPackage.eINSTANCE.getViewTable());	
				
				// set the default name for the view
				CommandFactory cmdFactory = CommandFactory.INSTANCE;
				// The default name is built from the base view label and the schema's existing
				// tables.
				String name = cmdFactory.createUniqueName(schema.getTables(), com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_VIEW);
				view.setName(name);		
		
				// get the sql statement and result column 
				QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
				String sqlStr = getSQLFromSQLStatement(statement);
				newExp.setSQL(sqlStr);
							
				// Empty SQL text creates nothing and shows no message.
				if (sqlStr.length() > 0){
					List colList = getResultColumnsFromSQL(schema, sqlStr);
	
					
					cmd = new DataToolsCompositeCommand(label);
					
					// One command sets both the view's query expression and its result columns
					// from the parsed SQL.
					cmd.compose(CommandFactory.INSTANCE.createSetViewSQLExpressionCommand(label, view, newExp, colList));		
			
					// add the ViewTable to schema (tables feature)
					EStructuralFeature feature = schema.eClass().getEStructuralFeature("tables");
					// The tables feature is found by name on the schema's EClass; the add is
					// composed after the expression is set, so the view enters the schema already
					// defined.
					cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, schema, feature, view));
				
					// execute the command
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
					// display the table in the explorer				
					ViewTable created = (ViewTable)cmd.getAffectedObjects().iterator().next();
					// The first affected object of the executed composite is taken as the new
					// view, and its explorer node is selected.
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(created).selectNode(new StructuredSelection(created));
				}
			} else {
				displayErrorMessage(MessageFormat.format(TITLE, VIEW), MessageFormat.format(MESSAGE, VIEW));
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
				
				// verify the statement is QuerySelectStatement
				String sqlStr = getSQLFromSQLStatement(statement);
				// Unlike the MQT action, there is no vendor check and no null-database check here;
				// any exception from these calls reaches the catch and leaves enablement
				// unchanged.
				SQLQueryParseResult rst = parseSQL(schema.getName(), db, sqlStr); 
				QueryStatement stmt = rst.getQueryStatement();	
				
				// enabled the Generate View action as long as
				// the statement starts with SELECT or it's QuerySelectStatement
				if (sqlStr.toUpperCase().startsWith("SELECT") || (stmt instanceof QuerySelectStatement)) {
					// Example: "select * from t" upper-cases to "SELECT * FROM T" and enables the
					// action, while text such as "insert into t values (1)" disables it unless it
					// parses to a QuerySelectStatement.
					action.setEnabled(true);
				} else {
					action.setEnabled(false);
				}			
			}
		} catch (Exception e) {
			// leave the action state unchanged
		}
	}
}
