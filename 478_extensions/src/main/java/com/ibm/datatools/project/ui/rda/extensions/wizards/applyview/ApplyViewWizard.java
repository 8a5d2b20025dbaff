package com.ibm.datatools.project.ui.rda.extensions.wizards.applyview;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * This is the class provides a wizard for selecting tables on which to apply views.
 */
public class ApplyViewWizard extends Wizard implements INewWizard {

    private SelectTablesWizardPage selectTablesPage;
    private String prefix;
    private DataToolsCompositeCommand viewCommand;
    
    private static final String SELECT_FROM = "Select * From "; //$NON-NLS-1$
    private static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$
    private static final String DOT = "."; //$NON-NLS-1$
    private static final String UNIQUE_NAME_ENDING = "_View";
    
    /**
     * Constructor.
     */
    public ApplyViewWizard(SelectTablesWizardPage selectTablesPage) {
        this.selectTablesPage = selectTablesPage;
        setWindowTitle(ResourceLoader.ApplyViewWizard_TITLE);
        setNeedsProgressMonitor(true);
    }

    /**
     * {@inheritDoc}
     */
    public void addPages() {
        super.addPages();
        addPage(selectTablesPage);
    }

    /**
     * {@inheritDoc}
     */
    public boolean performFinish() {
        // The runnable is forked and cancelable; any failure is printed, and the wizard stays
        // open because false is returned.
        try {
            getContainer().run(true, true, getFinishRunnable(selectTablesPage.getSelectedTables(), selectTablesPage.getViewPrefix()));
        }
        catch (Exception e) {
        	e.printStackTrace();
        	return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // Nothing to initialize.
    }

    /**
     * {@inheritDoc}
     */
    public boolean canFinish() {
        // Finish depends only on the single table selection page being complete.
        boolean canFinish = false;
        
        if (selectTablesPage.isPageComplete())
            canFinish = true;
       
        return canFinish;
    }
    
    /**
     * Creates and returns a runnable for applying views.
     * 
     * @param tables  The tables on which to apply a view.
     * @param prefixForView the prefix for the view name.
     * 
     * @return  The runnable which will execute when the wizard
     *          finishes.
     */
    public IRunnableWithProgress getFinishRunnable(final Table[] tables, final String prefixForView) {

        IRunnableWithProgress runnable = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) {
                final IProgressMonitor showMonitor = monitor == null ? new NullProgressMonitor() : monitor;
                final IProgressMonitor progress = showMonitor;
                // Of the 3 work units, 2 are reported before the commands are built and 3 more
                // inside the UI runnable, so the reported total goes past the task size.
                progress.beginTask("", 3);//$NON-NLS-1$
                progress.setTaskName(ResourceLoader.ApplyViewWizard_BEGIN_APPLY);
                progress.worked(2);
                final String cmdLabel = ResourceLoader.ApplyViewWizard_APPLY_VIEW_CMD;
                DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(cmdLabel);
                // All tables are assumed to be in the database of the first one, and an empty
                // array throws here.
                final Database database = SQLObjectUtilities.getDatabase(tables[0]);
                for (int i = 0; i < tables.length; i++) {
                	Table table = (Table) tables[i];
                    //create view for the table
                    IDataToolsCommand cc = createViewForTableCommand(cmdLabel,table,database,prefixForView);
                    cmd.compose(cc);
                }
                final ICommand applyCmd = cmd;
                DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
                    public void run() {
                    	IProgressMonitor shMon = progress;
                       	shMon.setTaskName(ResourceLoader.ApplyViewWizard_FINISH_APPLY);
                        shMon.worked(3);
                        DataToolsPlugin.getDefault().getCommandManager().execute(applyCmd);
                        //wait 5 seconds
                        try{
                            // This sleep runs inside the command manager runnable and holds it for
                            // 5 seconds after the command has executed.
                            Thread.sleep(5000);
                        }catch(Exception e){}
                    }
                 });
            }
        };
        return runnable;
    }
    
    /**
     * Creates and returns a command for creating a view based on a given table.
     * The view will be simple, only containing the specified table (no joins).
     * An example creation would be: "SELECT * FROM \"SCHEMA_NAME\".\"TABLE_NAME\""
     * 
     * @param label  The label of the command.
     * @param table  The table to which to add the view.
     * @param database  The database to which the table belongs.
     * @param prefixForView the prefix for the view name.
     * 
     * @return The command for creating the view.
     */
    private IDataToolsCommand createViewForTableCommand(String label, Table table, Database database, String prefixForView) {
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database).getDataModelElementFactory();

        ViewTable newView = (ViewTable) factory.create(SQLTablesPackage.eINSTANCE.getViewTable());
 
        Schema schema = table.getSchema();
        String name = null;
        // Naming by convention adds _View to the table name, e.g. ORDERS_View, and lets
        // CommandFactory make it unique. Otherwise the prefix and numeric suffix scheme from
        // ApplyViewUtil is used.
        if(selectTablesPage.isTableNamingByConvention()) {
        	name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), table.getName()+UNIQUE_NAME_ENDING);
        }
        else {
        	name = ApplyViewUtil.getUniqueName(prefixForView, schema);
        }
        newView.setName(name);
       
       // create the querySelectStatement
       QueryExpressionDefault exp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
       // Schema and table names are quoted so that names with mixed case or special characters
       // parse as given, e.g. Select * From "S1"."T1".
       String sql = SELECT_FROM + DOUBLE_QUOTE + schema.getName() + DOUBLE_QUOTE + DOT + DOUBLE_QUOTE + table.getName() + DOUBLE_QUOTE;
       exp.setSQL(sql);
       newView.setQueryExpression(exp);
       newView.setCheckType(CheckType.NONE_LITERAL);
       
       //add the view to the schema
       cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), newView));
       
       //create the columns for the new view
       viewCommand = cmd;
       addColumnsToView(factory, schema, database, sql, newView);
       	
       return cmd;
    }
    
    /**
     * Adds columns to the specified view
     * 
     * @param factory
     * @param schema
     * @param database
     * @param sql
     * @param newView
     */
    private void addColumnsToView(DataModelElementFactory factory, Schema schema, Database database, String sql, ViewTable newView) {
        // list of columns that we are going to add
        List colList = new LinkedList();
       	
		try {
	        SQLQueryParseResult parseResult = parseSQL(schema.getName(), database, sql);
			QueryStatement qs = parseResult.getQueryStatement();
	        // On a parse failure or a non-select statement, colList stays empty and the SQL
	        // expression command still runs with no columns.
	        if (qs != null && qs instanceof QuerySelectStatement) {
	            for (Iterator colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement)qs).iterator(); colItor.hasNext();) {
	                Object colObj = colItor.next();
	                // Only value expression result columns become view columns, each with the name
	                // and data type resolved by the parser.
	                if (colObj instanceof ValueExpressionColumn) {
	                    String name = ((ValueExpressionColumn)colObj).getName();
	                    DataType type = ((ValueExpressionColumn)colObj).getDataType();
	                    Column col = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
	                    col.setName(name);
	                    col.setDataType(type);
	                    
	                    colList.add(col);
	                }
	            }
	        }
		} catch (SQLParserException ex) {
       		ex.printStackTrace();
		}

       // add the columns to the view
       viewCommand.compose(
    		   CommandFactory.INSTANCE.createSetViewSQLExpressionCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, 
    				   newView, 
    				   newView.getQueryExpression(), 
    				   colList));    	
    }
    
    /**
	 * Parses the sql expression used as source for a view
	 * 
	 * @param schemaName
	 * @param db
	 * @param sql
	 * @return the parse result
	 */
	private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) {
	 
	    TableReferenceResolver tableResolver = new TableReferenceResolver(db, schemaName);
	    DataTypeResolver dataTypeResolver = new DataTypeResolver();
	    List postParseProcessors = new ArrayList();
	    // Table references are resolved before data types, since the data type resolver needs the
	    // resolved tables to find column types.
	    postParseProcessors.add(0,tableResolver);
	    postParseProcessors.add(1, dataTypeResolver);
	    SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
	    // The view's own schema is left out of generated SQL text.
	    sourceFormat.setOmitSchema(schemaName);
	    
	    String dbProduct = null;
	    String dbVersion = null;
	    // A null database leaves vendor and version null, and the provider is asked for a parser
	    // with no product given.
	    if (db != null) {
	    	dbProduct = db.getVendor();
	    	dbVersion = db.getVersion();
	    }
	    SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(dbProduct, dbVersion);
	    parserManager.setSourceFormat(sourceFormat);
	    parserManager.configParser(sourceFormat, postParseProcessors);
	    SQLQueryParseResult parseResult = parserManager.parseQuery(sql);
	    return parseResult;
	}
}
