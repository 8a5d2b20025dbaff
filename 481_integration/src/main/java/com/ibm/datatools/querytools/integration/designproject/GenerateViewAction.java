/*
 * Turns a SQL statement selected in a design project into a new view in the statement's default
 * schema. The run path creates the view and its query expression through the database's element
 * factory. It then puts a set-expression command, which carries the result columns, and an
 * add-to-schema command into one composite command run on the shared command manager. Finally it
 * selects the created view in the explorer. The selection handler enables the action for select
 * queries on any vendor.
 */
package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class GenerateViewAction extends SQLStatementActionForDesignProject{
	private static final String MESSAGE=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_MESSAGE;
	private static final String TITLE=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT_ERROR_TITLE;
	private static final String VIEW=ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_VIEW;
	
    private static String label = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_VIEW;

    public void run(IAction action) {
    	Object selectedObject = getSelectedObject();
    	if(selectedObject instanceof  ISQLStatement) {
    		ISQLStatement statement = (ISQLStatement) selectedObject;
    		// A statement with no default schema gets an error naming the view folder instead of a
    		// view.
    		Schema schema = getDefaultSchema(statement);
    		DataToolsCompositeTransactionalCommand cmd = null;
    		if(schema!=null) {    		
        		Database database = ModelHelper.getDatabase(schema);
        		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
        		DataModelElementFactory factory = def.getDataModelElementFactory();
        		ViewTable view = (ViewTable)factory.create(SQLTablesPackage.eINSTANCE.getViewTable());
        		CommandFactory cmdFactory = CommandFactory.INSTANCE;
        		String name = cmdFactory.createUniqueName(schema.getTables(), com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_VIEW);        		
        		view.setName(name);
        		QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        		String sqlStr = getSQLFromSQLStatement(statement);
        		newExp.setSQL(sqlStr);    	        		        		
        		// Empty statement text creates nothing and shows no message.
        		if(sqlStr.length()>0) {
        			// The result columns are derived from the SQL against the schema and passed to
        			// the set-expression command together with the expression.
        			List<Column> colList = getResultColumnsFromSQL(schema,sqlStr);
        			cmd = new DataToolsCompositeTransactionalCommand(label);        			
        			cmd.compose(CommandFactory.INSTANCE.createSetViewSQLExpressionCommand(label,view,newExp,colList)); 
        			// The schema feature the view is added under is looked up by numeric index on
        			// the schema's EClass, so it depends on the metamodel's feature order.
        			EStructuralFeature feature = schema.eClass().getEStructuralFeature(10);
        			cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, schema, feature, view));        				
        			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        			// The first affected object of the executed command is taken to be the new
        			// view.
        			ViewTable  created = (ViewTable)cmd.getAffectedObjects().iterator().next();
        			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(created).selectNode(new StructuredSelection(created));
        		}	 		
        		
    		} else {
    			displayErrorMessage(MessageFormat.format(TITLE,VIEW), MessageFormat.format(MESSAGE,VIEW));
    		}
    	}
    } 
    
    /**
     * Unlike the MQT action, there is no vendor check here. The action is enabled when the SQL
     * starts with SELECT, ignoring case, or parses to a select statement, and disabled otherwise.
     */
    public void selectionChanged(IAction action, ISelection selection) {
	try {
	    super.selectionChanged(action, selection);
	    Object selObj = getSelectedObject();
	    if (selObj instanceof ISQLStatement) {
	    	ISQLStatement statement = (ISQLStatement)selObj;
	    	
			Database db = getDatabase(selObj);
			Schema schema = getDefaultSchema(selObj);
			String sqlStr = getSQLFromSQLStatement(statement);
			// A null default schema or a null parse result throws here, and the catch below then
			// disables the action.
			SQLQueryParseResult rst = parseSQL(schema.getName(),db, sqlStr);
			QueryStatement stmt = rst.getQueryStatement();
			// For example, ' select 1' with a leading space fails the prefix test, and it is
			// enabled only if the parse result is a select statement.
			if (sqlStr.toUpperCase().startsWith("SELECT") || (stmt instanceof QuerySelectStatement)){
			    action.setEnabled(true);
			} else {
			    action.setEnabled(false);
			}
	    }
	} catch (Exception e) {
	    action.setEnabled(false);
	}
    }    
}
