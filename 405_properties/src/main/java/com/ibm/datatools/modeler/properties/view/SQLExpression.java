/*
 * Shows a view's SQL query expression in an SQL source viewer on a property sheet and writes edits
 * back to the model. update() binds the view, builds the viewer and update button the first time
 * it gets a view, and loads the stored SQL into the viewer. Leaving the text (focus-out or default
 * selection) runs onLeaveText, and the button runs onValidateSelected; both parse through parseSQL
 * with table-reference and data-type resolvers. An error-free parse goes to refreshViewColumns,
 * which rebuilds the view's columns and table dependencies as one composite command. A parse with
 * errors or an exception in onLeaveText instead removes all dependencies and stores the raw text.
 * originalSQL keeps the SQL that was stored before an edit, so that column descriptions and
 * annotations can be carried over to the rebuilt columns.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SQLExpression extends AbstractGUIElement {

    /**
     * Update button, created in buildGUI and null until then; its selection listener calls
     * onValidateSelected.
     */
    private Button                   m_validateButton = null;

    /**
     * View being edited, replaced on every update(); the handlers read its expression, schema and
     * dependencies, so they run only after update() has set a non-null view.
     */
    private ViewTable	             m_view           = null;

    /**
     * One listener registered for both FocusOut and DefaultSelection on the text widget; either
     * event ends up in onLeaveText.
     */
    private Listener                 m_sqlTextListener     = null;

    /**
     * Null until the first update() with a view; update() uses this null check to decide whether
     * buildGUI must still run.
     */
    private ISQLXSourceViewer	     m_sqlViewer      = null;

    /**
     * Parent composite kept from the constructor, because buildGUI adds the viewer composite and
     * the button to it later.
     */
    private Composite m_composite = null;


    /**
     * Overridden constructor
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     */
    public SQLExpression(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        // Only the label is created here; the viewer and button wait for a view, since building
        // them needs the view's schema and connection.
        m_composite = composite;

        // Two columns: the label takes the first cell, the viewer composite (spanning two rows)
        // the second, so the button added later falls under the label in column 0.
        GridLayout compositeLayout = new GridLayout(2, false);
        composite.setLayout(compositeLayout);

        factory.createCLabel(composite, ResourceLoader.QUERY_EXPRESSION_LABEL_TEXT);
    }

    /**
     * Walks up to the containment root of the selection and asks for the connection of that root;
     * returns null when the root is not an SQLObject. buildGUI uses the result to pick how the
     * viewer is created.
     */
    private ConnectionInfo getConnectionInfo(EObject selected) {

        // First get the root element, which should be an SQL Object.  Then from that SQL object we can get the connection object.
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
        if (root instanceof SQLObject)
            return ConnectionUtil.getConnectionForEObject((SQLObject)root);
        else
            return null;

    } 

    /**
     * on selection from validate
     * 
     * @param e
     */
    private void onValidateSelected(SelectionEvent e) {
        // The button does nothing unless the view already has stored, non-empty SQL; the text then
        // parsed is the widget's current text, not the stored SQL.
        QueryExpression exp = m_view.getQueryExpression();

        if (exp == null)
            return;

        String sql = exp.getSQL();
        if (sql == null || sql.length() == 0)
            return;

        // m_textWidget is assigned in buildGUI, which update() runs before any button can be
        // pressed.
        String newText = m_textWidget.getText();
        String schemaName = m_view.getSchema().getName();
        Database database = SQLObjectUtilities.getDatabase(m_view);	

        try {
            SQLQueryParseResult parseResult = parseSQL(schemaName, database, newText);
            List semanticErrors = parseResult.getErrorList();
            if (semanticErrors != null && semanticErrors.size() > 0) {
                String errorMsg = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_ERROR_MESSAGE;

                SQLParseErrorInfo errorInfo = null;
                // Joins every parser message after the base message, with "; " between them;
                // errors A and B give base + "A; B".
                for (int i = 0; i < semanticErrors.size(); i++) {
                    errorInfo = (SQLParseErrorInfo) semanticErrors.get(i);

                    if (i > 0)
                        errorMsg += "; ";
                    errorMsg += errorInfo.getParserErrorMessage();
                }

                // Display.getCurrent() is valid here because selection events are delivered on the
                // UI thread.
                MessageDialog.openError(
                        Display.getCurrent().getActiveShell(),
                        ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
                        errorMsg);
            } else {
                // Only an error-free parse changes the model from this path; refreshViewColumns
                // builds and executes the commands.
                refreshViewColumns(parseResult, newText);
            }
        } catch (Exception e1) {
            // Exceptions from parsing or from refreshViewColumns both end here with the generic
            // parser error dialog.
            MessageDialog.openError(
                    Display.getCurrent().getActiveShell(),
                    ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
                    ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);
        }
    }

    /**
     * @param schemaName
     * @param db
     * @param sql
     * @return a parse result
     * @throws Exception
     */
    private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) throws Exception {

        // Resolves table names in the SQL against the given database and schema; the data type
        // resolver below works on the parsed result columns.
        TableReferenceResolver resolver = new TableReferenceResolver(db,schemaName);
        DataTypeResolver resolver1 = new DataTypeResolver();
        List postParseProcessors = new ArrayList(); 

        // The explicit indices fix the run order of the post-parse processors: table references
        // first, then data types.
        postParseProcessors.add(0,resolver);
        postParseProcessors.add(1,resolver1);

        SQLQuerySourceFormat sourceFormat =	SQLQuerySourceFormat.copyDefaultFormat();
        // Tells the formatter to leave out the view's own schema name when qualifying table and
        // column names.
        sourceFormat.setOmitSchema(schemaName); // no schema/owner name qualifier for column/table names  
        String dbProduct = null;
        String dbVersion = null;

        // With no database both values stay null and the provider is asked for a parser without
        // product or version.
        if (db != null) {
            dbProduct = db.getVendor();// like DB2 UDB
            dbVersion = db.getVersion();// like V7 R3
        }

        SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(dbProduct, dbVersion);

        // The format is set on the manager and passed again to configParser with the processors;
        // both happen before parseQuery so they apply to this parse.
        parserManager.setSourceFormat(sourceFormat);

        parserManager.configParser(sourceFormat, postParseProcessors);	
        // Callers check the result's error list before trusting its statement.
        SQLQueryParseResult rst = parserManager.parseQuery(sql);
        return rst;
    }

    /**
     * on leaving the text box
     * 
     * @param e
     */
    private void onLeaveText(Event e) {

        // Runs on focus-out and default selection, so it fires even when nothing was typed; the
        // comparisons below turn those cases into no-ops.
        QueryExpression exp = m_view.getQueryExpression();

        // Reads the viewer document, which holds the same text the widget shows.
        String newText = m_sqlViewer.getDocument().get();

        // Before the model changes, the stored SQL is kept in originalSQL so refreshViewColumns
        // can map the old column names to their tables.
        if(exp!=null && exp.getSQL()!=null && exp.getSQL().compareTo(newText)!=0)
        {
            originalSQL = exp.getSQL();
        }
        // Nothing to do when there is no expression and the text is empty, or when the text equals
        // the stored SQL.
        if (exp == null) {
            if (newText.length() == 0 || newText.equals("")){
                return;
            }
        } else if (exp.getSQL() != null && exp.getSQL().compareTo(newText) == 0){
            return;
        }

        Database database = SQLObjectUtilities.getDatabase(m_view);	
        // Stays empty; both fallback paths below pass it as is to getViewUpdateCommand.
        List columnList = new LinkedList();

        // Empty text with an existing expression reaches here but is skipped, so clearing the
        // editor leaves the stored expression unchanged.
        if(newText.length() > 0){
            try {
                SQLQueryParseResult parseResult = parseSQL(m_view.getSchema().getName(), database, newText);
                List semanticErrors = parseResult.getErrorList();
                if (semanticErrors == null || semanticErrors.size() == 0 ) 	
                {
                    refreshViewColumns(parseResult, newText);
                }
                else
                {
                    //Update the query expression of the view
                    List list = new ArrayList();
                    // On parse errors the text is still stored; every dependency is queued for
                    // removal first, then the new expression, and both run as one composite
                    // command.
                    list.add(getViewDependencyRemoveCommand());
                    list.add( getViewUpdateCommand(newText, columnList));

                    DataToolsCompositeTransactionalCommand dtcc = new DataToolsCompositeTransactionalCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, list);
                    DataToolsPlugin.getDefault().getCommandManager().execute(dtcc);
                }
                } catch (Exception e1) {   	
                    // if parsers throws exception , just update the query field
                     List list = new ArrayList();
                     // Same fallback when parsing or refreshViewColumns throws: drop all
                     // dependencies and store the raw text.
                     list.add(getViewDependencyRemoveCommand());
                     list.add( getViewUpdateCommand(newText, columnList));
                     DataToolsCompositeTransactionalCommand dtcc = new DataToolsCompositeTransactionalCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, list);
                     DataToolsPlugin.getDefault().getCommandManager().execute(dtcc);
                }
        }
    }

    /**
     * @param sqlToPut
     * @param columnList
     * @return command for change of sql
     */
    private ICommand getViewUpdateCommand(String sqlToPut, List columnList) {
        // Builds a new default query expression through the element factory registered for the
        // view's database definition and wraps it in a set-expression command together with the
        // column list. The command is only created; callers execute it inside a composite.
        Database database = SQLObjectUtilities.getDatabase(m_view);
        DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database)
        .getDataModelElementFactory();
        QueryExpressionDefault newExp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        newExp.setSQL(sqlToPut);

        ICommand cmd = CommandFactory.INSTANCE.createSetViewSQLExpressionCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, m_view, newExp, columnList);
        return cmd;
    }

    /**
     * @return command for removal of view dependency
     */
    private ICommand getViewDependencyRemoveCommand() {
        // Snapshots every current dependency into a new list when the command is built, whatever
        // their targets are.
        List removalList = new ArrayList();
        removalList.addAll(m_view.getDependencies());

        // feature 2 is the dependencies feature inherited from SQLObject
        RemoveCommand removeCommand = new RemoveCommand(
                "Remove Dependency", m_view, SQLSchemaPackage.eINSTANCE.getDependency().getEStructuralFeature(
                        2), removalList);
        return removeCommand;
    }

    /**
     * refresh columns of a view
     * 
     * @param parseResult
     * @param newSQL
     */
    private void refreshViewColumns(SQLQueryParseResult parseResult, String newSQL) throws Exception{
        // Every command built below collects here and runs together as one composite command at
        // the end.
        List compositeCommandList = new ArrayList();
        Database database = SQLObjectUtilities.getDatabase(m_view);	
        DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database).getDataModelElementFactory();

        // 1). Generate column commands, if there are any new columns to add.
        // 2). find out view dependencies to delete.
        // 3). find out view dependencies to add.
        // After finalizing items to remove/add, if they are not empty, generate appropriate
        // remove/add view dependency commands.

        // Find out view dependencies to remove. Table list for existing dependencies is kept in a collection.
        // We will remove items during/after column checking, if their table counterpart is found in generated
        // column list to add.
        Vector dependencyRemovalCollection = new Vector();
        EList viewDependencies = m_view.getDependencies();
        Iterator viewDependencyIterator = viewDependencies.iterator();

        while (viewDependencyIterator.hasNext()) {
            Dependency dependency = (Dependency) viewDependencyIterator.next();
            // Dependencies whose target is not a Table never enter the removal set and are kept.
            if ((dependency.getTargetEnd() instanceof Table)) {
                dependencyRemovalCollection.add(dependency.getTargetEnd());
            }
        }

        Vector dependencyAddCollection = new Vector();
        QueryStatement qs = parseResult.getQueryStatement();
        List columnList = new LinkedList();

        // Only a SELECT statement yields columns and tables; otherwise the add set stays empty,
        // every Table dependency is removed and the view gets an empty column list.
        if (qs != null && qs instanceof QuerySelectStatement) {   		
            Iterator colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement) qs).iterator();
            // Retain existing column properties after update
            Hashtable columnCache = getColumnDetailsFromOriginalSQL();

            while (colItor.hasNext()) {
                // should be ValueExpressionColumn
                //          for each column, get name, and valueExpressionColumn
                Object colObj = colItor.next();
                // Result columns of any other type are skipped and get no view column.
                if (colObj instanceof ValueExpressionColumn) {
                    String name = ((ValueExpressionColumn) colObj).getName();

                    DataType type = ((ValueExpressionColumn) colObj).getDataType();

                    //          create new columns, etc...
                    Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
                    column.setName(name);
                    column.setDataType(type);

                    // guard for selecting column from table that is not a real dependency/fact
                    TableInDatabase tableInDB = ((ValueExpressionColumn) colObj).getTableInDatabase();
                    // When the result column has no table, no nullability or dependency comes from
                    // it, but the column is still added.
                    if (tableInDB != null) {
                        Column tableCol = TableHelper.getColumnForName(tableInDB, name);
                        // A hidden iSeries column that the select list does not name is dropped
                        // entirely, skipping reconciliation and the column list.
                        if(isSkippedHiddenColumn(tableCol,newSQL))
                            continue;	//when the column is hiddencolumn and column of *dependency* param , don't add into the column list.
                        // With no column of this name in the table, nullability keeps the factory
                        // default and no dependency is recorded here.
                        if (tableCol != null) {
                            column.setNullable(tableCol.isNullable());
                            // The contains check keeps each table once in the add set.
                            if (!dependencyAddCollection.contains(tableInDB.getDatabaseTable()))
                                dependencyAddCollection.add(tableInDB.getDatabaseTable());
                        }
                    }

                    // Runs before the column is added so copied descriptions and queued annotation
                    // commands refer to this new column.
                    reconcileColumns(column, columnCache, tableInDB, compositeCommandList);
                    columnList.add(column);
                }
            }

            // Add dependency

            Iterator tableItor = StatementHelper.getTablesForStatement((QuerySelectStatement) qs).iterator();

            while (tableItor.hasNext()) {
                Object tableObj = tableItor.next();
                // should be TableInDatabase
                // for each table, get the table and database table name
                if (tableObj instanceof TableInDatabase) {
                    TableInDatabase tableInDatabase = (TableInDatabase) tableObj;
                    Table table = TableHelper.getTableForTableExpression(tableInDatabase);
                    if (!dependencyAddCollection.contains(table))
                        dependencyAddCollection.add(table);

                }
            }

        }

        // Remove items from add and remove collections if there are matching items in thess two collections.
        // These actually means if there's no change to view dependencies.
        Iterator dependencyAddIterator = ((Vector) dependencyAddCollection.clone()).iterator();

        while (dependencyAddIterator.hasNext()) {

            Object dependency = dependencyAddIterator.next();
            if (dependencyAddCollection.contains(dependency) && dependencyRemovalCollection.contains(dependency)) {
                dependencyAddCollection.remove(dependency);
                dependencyRemovalCollection.remove(dependency);
            }
        }
        EList dependencies = m_view.getDependencies();
        Iterator dependencyIterator = dependencies.iterator();
        // Queues a RemoveCommand for each dependency whose table is still in the removal set;
        // taking the table out of the set means only the first dependency found for a given table
        // is queued.
        while (dependencyIterator.hasNext()) {
            Dependency dependency = (Dependency) dependencyIterator.next();
            if (dependency.getTargetEnd() instanceof Table) {
                if (dependencyRemovalCollection.contains(dependency.getTargetEnd())) {
                    dependencyRemovalCollection.remove(dependency.getTargetEnd());
                    RemoveCommand removeCommand = new RemoveCommand(
                            "Remove Dependency", m_view, SQLSchemaPackage.eINSTANCE.getDependency().getEStructuralFeature(
                                    2), dependency);
                    compositeCommandList.add(removeCommand);
                    // The commands have not run yet, so the list is the same; restarting the
                    // iteration ends because each matched table has already left the removal set.
                    dependencies = m_view.getDependencies();
                    dependencyIterator = dependencies.iterator();
                }
            }
        }
        dependencyAddCollection.trimToSize();

        Iterator addIterator = dependencyAddCollection.iterator();
        while (addIterator.hasNext()) {
            Object dependency = addIterator.next();
            // One add-dependency command per table that the new SQL uses and the view did not
            // already depend on.
            ICommand addCommand = CommandFactory.INSTANCE.createAddDependencyCommand("Add Dependency", m_view, (Table) dependency);
            compositeCommandList.add(addCommand);
        }

        // The expression and column update goes last, after the annotation commands queued by
        // reconcileColumns and the dependency removals and additions.
        compositeCommandList.add( getViewUpdateCommand(newSQL, columnList));

        DataToolsCompositeTransactionalCommand dtcc = new DataToolsCompositeTransactionalCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, compositeCommandList);
        // The whole change runs through the plugin's command manager as one command.
        DataToolsPlugin.getDefault().getCommandManager().execute(dtcc);
    }

    /**
     * update contents in UI
     * 
     * @param obj -
     *            View object to update with
     */
    public void update(SQLObject obj, boolean readOnly) {
        // The superclass sees the object first; obj is then cast, so it must be a ViewTable or
        // null.
        super.update(obj, readOnly);

        m_view = (ViewTable) obj;
        // A null object leaves the GUI and document as they were.
        if (m_view != null) {
            // because view GUI is dynamically created, create text area here
            if (m_sqlViewer == null)
                buildGUI();

            // now get expression to load into text area
            String sqlText = "";
            QueryExpression exp = m_view.getQueryExpression();
            if (exp != null)
                sqlText = exp.getSQL();

            // load sql to text area (document of SQLEditor)
            IDocument doc = m_sqlViewer.getDocument();
            // A missing expression and null or empty SQL all load an empty document; originalSQL
            // is not touched here.
            if (sqlText != null && sqlText.length() != 0)
                doc.set(sqlText);
            else
                doc.set("");

        }
    }

    /**
     * Needs m_view set with a schema; called only from update() while m_sqlViewer is still null.
     */
    private void buildGUI() {
        // Get the Connection information, if any
        ConnectionInfo info = this.getConnectionInfo(m_view);
        String schemaName = m_view.getSchema().getName(); 

        // create my own composite, since we don't know how list expands
        Composite myComposite = new Composite(m_composite,
                SWT.FLAT | SWT.BORDER);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        myComposite.setLayout(layout);
        GridData gd1 = new GridData(GridData.FILL_BOTH);
        // Spans two rows of the parent's two-column grid, leaving column 0 of the second row for
        // the button.
        gd1.verticalSpan = 2;
        myComposite.setLayoutData(gd1);

        // if database connection onfo exists, create source viewer with it.
        if (info != null && info instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) {
            m_sqlViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(
                    myComposite, 
                    "", 
                    (org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)info, 
                    schemaName);
        } else
        {
            m_sqlViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(
                    myComposite, 
                    "",  
                    null, 
                    schemaName, 
                    true);
        }

        Control control = (Composite) m_sqlViewer.getControl();
        GridData gdata = new GridData(GridData.FILL_BOTH);
        gdata.grabExcessHorizontalSpace = true;
        gdata.grabExcessVerticalSpace = true;
        // The viewer control fills and grabs all space in its composite.
        control.setLayoutData(gdata);

        m_validateButton = new Button(m_composite, SWT.FLAT | SWT.PUSH);
        m_validateButton.setText(ResourceLoader.QUERY_EXPRESSION_UPDATE_BUTTON_TEXT);
        gdata = new GridData(GridData.VERTICAL_ALIGN_END);
        // Aligned to the bottom of its cell under the label.
        m_validateButton.setLayoutData(gdata);
        m_validateButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onValidateSelected(event);
            }

            // Default selection of the button is ignored.
            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });

        // for leaving control
        m_textWidget = m_sqlViewer.getTextWidget();
        // The listener passes its events through changeProperty to onLeaveText.
        m_sqlTextListener = new TextChangeListener() {
            protected void changeProperty(Event e) {
                onLeaveText(e);
            }
        };
        // Both events share one listener, so leaving the field and a default-selection both try to
        // apply the text.
        m_textWidget.addListener(SWT.FocusOut, m_sqlTextListener);
        m_textWidget.addListener(SWT.DefaultSelection, m_sqlTextListener);

        // Seeds originalSQL with the SQL stored when the GUI is built.
        QueryExpression exp = m_view.getQueryExpression();
        if (exp != null && exp.getSQL() != null)
            originalSQL = exp.getSQL();
    }

    public Control getAttachedControl() {
        // Null until the first update() with a view has built the viewer.
        return m_sqlViewer == null ? null : m_sqlViewer.getControl();
    }

    public void EnableControls(boolean enable) {
        // Before buildGUI has run both fields are null and the call does nothing.
        if (m_sqlViewer != null)
            m_sqlViewer.setEditable(enable);
        if (m_validateButton != null)
            m_validateButton.setEnabled(enable);
    }
    // Retain existing column properties after update
    private void reconcileColumns(Column column, Hashtable columnCache, TableInDatabase tableInDB, List compositeCommandList) throws Exception {
        // Matches the new column against each current view column by name, ignoring case, and
        // copies data only when the cache maps that name (exact key) to a table whose name equals
        // the new column's table, ignoring case. Example: old "SELECT NAME FROM EMP" maps NAME to
        // EMP; NAME from EMP again keeps its description and annotations, NAME from DEPT does not.
        EList columnList = m_view.getColumns();
        for(int index = 0; index < columnList.size(); index++) {
            // An empty cache, as when originalSQL is empty or did not parse cleanly, carries
            // nothing over.
            if(columnCache != null && columnCache.size() > 0 && (columnList.get(index) instanceof Column)) {
                if(column.getName().equalsIgnoreCase(((Column)columnList.get(index)).getName())) {
                    if(tableInDB != null && columnCache.containsKey(column.getName()) &&
                            ((String)columnCache.get(column.getName())).equalsIgnoreCase(tableInDB.getName())) {
                        // For Column, only pass description and EANnotations
                        column.setDescription(((Column)columnList.get(index)).getDescription());

                        EList columnEAnnotationsList = ((Column)columnList.get(index)).getEAnnotations();

                        for(int eAnnotationsIndex = 0; eAnnotationsIndex < columnEAnnotationsList.size(); eAnnotationsIndex++) {
                            EAnnotation eAnnotationUDP = (EAnnotation)columnEAnnotationsList.get(eAnnotationsIndex);
                            EMap annotationDetailsMap = eAnnotationUDP.getDetails();
                            if (annotationDetailsMap != null)
                            {
                                Iterator annotationDetailsKeyIterator = annotationDetailsMap.keySet().iterator();
                                while (annotationDetailsKeyIterator.hasNext()) {
                                    String annotationDetailsKey = (String) annotationDetailsKeyIterator.next();
                                    // Every details entry of every annotation on the old column is
                                    // re-added under the source "UDP", whatever the old
                                    // annotation's source was.
                                    ICommand addAnnotationCommand = CommandFactory.INSTANCE.createAddAnnotationEntryCommand(
                                            "Add Annotation", column, "UDP", annotationDetailsKey, (String)annotationDetailsMap.get(annotationDetailsKey));
                                    compositeCommandList.add(addAnnotationCommand);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Maps each result column name of the original SQL to the name of its table
    private Hashtable getColumnDetailsFromOriginalSQL() {
        Database database = SQLObjectUtilities.getDatabase(m_view);
        Hashtable columnDetails = new Hashtable();
        // Empty originalSQL gives an empty map without parsing.
        if(originalSQL.length() > 0) {
            try {
                SQLQueryParseResult parseResult = parseSQL(m_view.getSchema().getName(), database, originalSQL);
                QueryStatement qs = parseResult.getQueryStatement();
                List semanticErrors = parseResult.getErrorList();
                // Only an error-free SELECT parse fills the map; any other parse result leaves it
                // empty.
                if ((semanticErrors == null || semanticErrors.size() == 0)
                        && (qs != null && qs instanceof QuerySelectStatement)) {
                    Iterator colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement) qs).iterator();

                    while (colItor.hasNext()) {
                        // should be ValueExpressionColumn

                        Object colObj = colItor.next();
                        if (colObj instanceof ValueExpressionColumn) {
                            String columnName = ((ValueExpressionColumn) colObj).getName();

                            TableInDatabase tableInDB = ((ValueExpressionColumn) colObj).getTableInDatabase();

                            // A later result column with the same name overwrites the earlier
                            // entry.
                            columnDetails.put(columnName,tableInDB.getName());
                        }
                    }
                    return columnDetails;
                }
            } catch (Exception e) {
                // Ignore and continue
            }
        }
        return columnDetails;
    }


    private boolean isSkippedHiddenColumn(Column column, String sql){
        // Any column that is not an ISeriesColumn, null included, is never skipped.
        boolean isSkip = false;
        if(column instanceof ISeriesColumn)
        {
            ISeriesColumn db2column = (ISeriesColumn)column;
            if(!db2column.isHidden())
            {
                //not hidden column return directly.
                return false;
            }

            // A hidden column is skipped unless the select list below names it.
            isSkip = true;

            //use string matching to pick it.
            Pattern pattern = Pattern.compile("[\\s]*SELECT(.*)FROM.*", Pattern.CASE_INSENSITIVE
                    | Pattern.DOTALL);
            Matcher matcher = pattern.matcher(sql);
            //a hidden column is kept only if the select list names it explicitly
            if(matcher.matches() )
            {
                // Splits the select list on commas; tokens are trimmed and stripped of double
                // quotes, so a token carrying an alias or expression does not match.
                StringTokenizer tokenizer = new StringTokenizer (matcher.group(1),",");

                String token = "";
                while(tokenizer.hasMoreTokens())
                {
                    token = tokenizer.nextToken();
                    token = token.trim().replaceAll("\"", "");
                    // Splits at the first dot only; "T.B" gives table "T" and column "B", and
                    // "S.T.C" gives table "S" and column "T.C".
                    int index = token.indexOf(".");
                    if(index == -1)
                    {
                        // An unqualified token matches on the column name alone, whatever table it
                        // comes from.
                        if(StatementHelper.equalSQLIdentifiers(token,db2column.getName()))
                        {
                            isSkip = false;
                            break;
                        }
                    }
                    else
                    {
                        String tableName = token.substring(0,index);
                        String columnName = token.substring(index+1);
                        // A qualified token must match both the column's table name and the column
                        // name.
                        if(StatementHelper.equalSQLIdentifiers(tableName,db2column.getTable().getName()))
                        {
                            if(StatementHelper.equalSQLIdentifiers(columnName,db2column.getName()))
                            {
                                isSkip = false;
                                break;
                            }
                        }
                    }

                }
            }
        }
        return isSkip;
    }

    /**
     * Text widget of the SQL viewer, assigned in buildGUI and read by onValidateSelected.
     */
    private StyledText m_textWidget;
    /**
     * Starts empty, so getColumnDetailsFromOriginalSQL returns an empty map until buildGUI or
     * onLeaveText stores SQL here.
     */
    private String originalSQL="";
}
