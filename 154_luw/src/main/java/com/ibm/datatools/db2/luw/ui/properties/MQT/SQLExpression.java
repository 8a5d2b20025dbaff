/*
 * Shows and edits the SQL query text of a DB2 materialized query table in a property sheet. update
 * binds the control to a table and loads its stored SQL. Leaving the text field, or pressing
 * default selection in it, runs onLeaveText. That method parses the new text, builds columns from
 * the query's result columns, and sets both the query expression and the column list in one
 * composite command. The validate button parses the stored SQL again and reports errors or success
 * in a dialog. Both paths parse through parseSQL, and update must have been called with a table
 * before either handler runs, since both read m_mqt directly.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.SQLParseErrorInfo;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;

public class SQLExpression extends AbstractGUIElement {
	private StyledText m_sqlText = null;
	/**
	 * The table being edited; set only by update and null until then.
	 */
	private DB2MaterializedQueryTable m_mqt = null;
	private Button m_validateButton = null;
	/**
	 * Kept in a field so update can detach and reattach the same listener instance.
	 */
	private Listener m_sqlTextListener = null;

	/**
	 * Constructor
	 * 
	 * @param composite
	 *            the parent composite
	 * @param factory
	 *            the <code>TabbedPropertySheetWidgetFactory</code>
	 * @param attachedControl
	 *            the attached <code>Control</code>
	 */
	public SQLExpression(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// Two columns: the label sits in the first, the text spans two rows of the second, and the
		// button falls into the first column of the second row, aligned to its bottom.
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		factory.createCLabel(composite,
						ResourceLoader.QUERY_EXPRESSION_LABEL_TEXT);

		m_sqlText = new StyledText(composite, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.FLAT);
		m_sqlText.setData("FormWidgetFactory.drawBorder", "treeBorder");
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		gd.widthHint = 50;
		gd.verticalSpan=2;
		m_sqlText.setLayoutData(gd);
	
		m_validateButton = new Button(composite, SWT.PUSH | SWT.FLAT);
		m_validateButton
				.setText(ResourceLoader.QUERY_EXPRESSION_VALIDATE_LABEL_TEXT);

		gd = new GridData(GridData.VERTICAL_ALIGN_END);
		m_validateButton.setLayoutData(gd);
		
		m_validateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onValidateSelected(event);
			}
		});
		m_sqlTextListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);

			}
		};
		// Both losing focus and default selection commit the text through onLeaveText.
		m_sqlText.addListener(SWT.FocusOut, m_sqlTextListener);
		m_sqlText.addListener(SWT.DefaultSelection, m_sqlTextListener);
	}
	
	
	private void onLeaveText(Event e) {
		QueryExpression exp = m_mqt.getQueryExpression();
		String newText =m_sqlText.getText();
		// Nothing is written when nothing changed: with no expression, empty text is ignored;
		// otherwise a null stored SQL counts as "", so stored null and text "" also return early.
		if (exp==null){
			if ((newText.length()==0)||(newText.equals("")))
				return;
		}else if (newText.equals(exp.getSQL()==null ? "" : exp.getSQL())){
			return;
		}
		
		Database database = m_mqt.getSchema().getDatabase();
		
    	DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		List colList = new LinkedList();
		// Empty text skips parsing, so colList stays empty and the command below clears the
		// table's columns.
		if (newText.length()>0){
		try {
			SQLQueryParseResult parseResult= parseSQL(m_mqt.getSchema().getName(), database, newText);
			QueryStatement qs=parseResult.getQueryStatement();
			List errorList = parseResult.getErrorList();
			// Columns are only derived from an error-free parse that yields a select statement;
			// any other outcome still stores the SQL, but with an empty column list.
			if ((errorList==null)||(errorList.size()==0))
				if ((qs!=null)&&(qs instanceof QuerySelectStatement)){
				Iterator colItor= StatementHelper.getEffectiveResultColumns((QuerySelectStatement)qs).iterator();
				
				while (colItor.hasNext()){
					Object colObj=colItor.next();
					// Only ValueExpressionColumn result entries become columns, each copying the
					// name and data type the parser resolved.
					if (colObj instanceof ValueExpressionColumn){
						String name = ((ValueExpressionColumn)colObj).getName();
						DataType type = ((ValueExpressionColumn)colObj).getDataType();
						Column col= (Column)factory.create(SQLTablesPackage.eINSTANCE.getColumn());
						col.setName(name);
						col.setDataType(type);
						colList.add(col);
					}
					
				}
			}
				
		} catch (SQLParserException ex) {
			// A parser exception is only printed; the SQL is still saved, with no columns.
			ex.printStackTrace();
		}
		}
		
		// The expression and columns come from the factory of the database's own definition, so
		// they match that database's model.
		QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		newExp.setSQL(newText);
		EStructuralFeature feature = m_mqt.eClass().getEStructuralFeature("queryExpression");
		String label = ResourceLoader.SQL_EXPRESSION_CHANGE;
		// The expression and column changes are composed into one command, so the two set commands
		// run together through the plugin's command manager.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_mqt,feature  , newExp));
		// The columns feature is replaced as a whole by colList, dropping any earlier columns.
		feature = m_mqt.eClass().getEStructuralFeature("columns");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_mqt,feature  , colList));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
	}

	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		m_mqt = (DB2MaterializedQueryTable) obj;
		if (m_mqt != null) {
			// The listeners are detached while the stored SQL is loaded, so loading cannot trigger
			// a commit, and then reattached.
			m_sqlText.removeListener(SWT.FocusOut, m_sqlTextListener);
			m_sqlText.removeListener(SWT.DefaultSelection, m_sqlTextListener);
			QueryExpression exp = m_mqt.getQueryExpression();
			String sqlText = exp == null ? null : exp.getSQL();
			if (sqlText == null) {
				m_sqlText.setText("");
			} else
				m_sqlText.setText(sqlText);
			m_sqlText.addListener(SWT.FocusOut, m_sqlTextListener);
			m_sqlText.addListener(SWT.DefaultSelection, m_sqlTextListener);
		}
		// Runs even when obj is null; the text is editable unless readOnly is set.
		EnableControls(!m_readOnly);
	}

	private void onValidateSelected(SelectionEvent e) {
	     // Validates the stored expression, not unsaved text in the field, and returns silently
	     // when there is no expression or its SQL is null or empty.
	     QueryExpression exp = m_mqt.getQueryExpression();
	     if (exp==null)
			return;
	     String sql = exp.getSQL();
		if (null == sql || sql.length()==0) return;
		String schemaName=m_mqt.getSchema().getName();
		Database database = m_mqt.getSchema().getDatabase();
		try {
			SQLQueryParseResult parseResult= parseSQL(schemaName, database, sql);
			List semanticErrors = parseResult.getErrorList();
			// Error messages are joined with "; " after the prefix; for errors A and B the dialog
			// shows the prefix followed by "A; B".
			if (semanticErrors.size()>0){
				String errorMsg = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_ERROR_MESSAGE;
			  for (int i=0; i<semanticErrors.size(); i++) {
				  SQLParseErrorInfo errorInfo = (SQLParseErrorInfo)semanticErrors.get(i);
				  if (i>0)
					  errorMsg=errorMsg+"; ";
				  errorMsg = errorMsg+errorInfo.getParserErrorMessage();
			  }
						
			  MessageDialog.openError(Display.getCurrent().getActiveShell(),ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE, errorMsg);
			 
			   return;
			}
			String resultStr = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_SUCCESS_MESSAGE;
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE, resultStr);
	
		} catch (SQLParserException e1) {
			  // A parser exception shows one generic parser-error message instead of the
			  // individual errors.
			  MessageDialog.openError(Display.getCurrent().getActiveShell(),ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE, ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);			
		}
	}
	private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql){
		// Builds a parser whose post-parse processors resolve table references against the given
		// database and schema, then data types, in that list order; the schema name is also set as
		// the one the source format omits.
		TableReferenceResolver resolver = new TableReferenceResolver(db,schemaName);
		DataTypeResolver resolver1 = new DataTypeResolver();
		List postParseProcessors = new ArrayList();
		postParseProcessors.add(0, resolver);
		postParseProcessors.add(1, resolver1);
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		sourceFormat.setOmitSchema(schemaName);
		SQLQueryParserManager parserManager = new SQLQueryParserManager(sourceFormat, postParseProcessors);
		SQLQueryParseResult parseResult= parserManager.parseQuery(sql);
		return parseResult;
	}
	/**
	 * The text field is the control exposed to other elements for attachment.
	 */
	public Control getAttachedControl() {
		return m_sqlText;
	}

	/**
	 * Only the text field's editability changes; the validate button stays usable.
	 */
	public void EnableControls(boolean enable) {
		m_sqlText.setEditable(enable);
	}
}
