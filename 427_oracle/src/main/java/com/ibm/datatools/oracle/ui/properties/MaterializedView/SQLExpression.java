/*
 * Edits a materialized view's defining query in a multi-line text box and keeps the view's columns
 * in step with it. When the box loses focus or gets a default selection, onLeaveText parses the
 * new SQL with the database's parser and builds a column for each result column it can resolve. It
 * then sets the query expression and the column list in one composite command. The Validate button
 * parses the SQL stored in the model and reports errors or success in a dialog, and update loads
 * the text from the model and sets editability from the read-only flag.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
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
    
    private StyledText m_sqlText = null;

    private Button m_validateButton = null;

    /**
     * Set by update; onLeaveText and onValidateSelected read it.
     */
    private MaterializedView m_mqt = null;
    
    /**
     * Kept as a field because one instance is registered for both the focus-out and the
     * default-selection events.
     */
    private Listener m_sqlTextListener = null;
      
	/**
	 * Lays out a two-column grid: the label, then the text box spanning two rows, then the
	 * validate button aligned to the bottom. attachedControl is not read here.
	 */
	public SQLExpression(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
	    GridLayout compositeLayout = new GridLayout(2, false);
	    composite.setLayout(compositeLayout);
	    
        factory.createCLabel(composite, ResourceLoader.QUERY_EXPRESSION_LABEL_TEXT);
        m_sqlText = new StyledText(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.FLAT);
        m_sqlText.setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gd = new GridData(GridData.FILL_BOTH);
        // The small hints keep the preferred size low, while FILL_BOTH lets the box take the spare
        // room.
        gd.heightHint = 50;
        gd.widthHint = 50;
        gd.verticalSpan = 2;
        m_sqlText.setLayoutData(gd);
        
        m_validateButton = new Button(composite, SWT.PUSH | SWT.FLAT);
        m_validateButton.setText(ResourceLoader.QUERY_EXPRESSION_VALIDATE_LABEL_TEXT);
        gd = new GridData(GridData.VERTICAL_ALIGN_END);
        m_validateButton.setLayoutData(gd);

		m_validateButton.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				onValidateSelected(e);				
			}
		});
        
        // One listener handles both events, so either one commits the text.
        m_sqlTextListener = new TextChangeListener()
        {
          public void changeProperty(Event e) {
        	  onLeaveText(e);                                  
          }    
        };
 
        // Listen for focus out & default selection
        m_sqlText.addListener(SWT.FocusOut, m_sqlTextListener);
        m_sqlText.addListener(SWT.DefaultSelection, m_sqlTextListener); 
	}

	/**
	 * Commits edited SQL: it returns on unchanged text, derives columns from a successful parse,
	 * then sets the expression and columns together and reloads the box.
	 */
	private void onLeaveText(Event e) {
		
		QueryExpression exp = m_mqt.getQueryExpression();		
		String newText = m_sqlText.getText();
		// Unchanged text is ignored: with no expression an empty box counts as no change, and a
		// null stored SQL compares as the empty string.
		if (exp == null)
		{
			if (newText.length() == 0 || newText.equals("")) //$NON-NLS-1$
				return; // no change
		} else if (newText.equals(exp.getSQL() == null ? "" : exp.getSQL())) //$NON-NLS-1$
		{
			return; // no change
		}

		Database database = m_mqt.getSchema().getDatabase();
		DatabaseDefinition def = 
			DataToolsPlugin.getDefault().
				getDatabaseDefinitionRegistry().getDefinition(database);    		
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		List colList = new LinkedList();  
		
		// Empty text skips parsing, so colList stays empty and the commit clears the view's
		// columns.
		if (newText.length() > 0) // derive columns only when there is text
		{
		
			try {
				SQLQueryParseResult parseResult = parseSQL(m_mqt.getSchema().getName(),
						database, newText);
				
				QueryStatement qs = null;
				qs = (QueryStatement) parseResult.getQueryStatement();
	
				// Columns are derived only from a parse with no errors that yields a SELECT
				// statement; any other outcome leaves colList empty.
				if (parseResult.getErrorList().size() == 0
						&& qs != null) {
					if (qs instanceof QuerySelectStatement) {
						Iterator colItor = StatementHelper
								.getEffectiveResultColumns(
										(QuerySelectStatement) qs)
								.iterator();
	
						while (colItor.hasNext()) {
							Object colObj = colItor.next();
							// Only ValueExpressionColumn results supply the name and datatype
							// copied here; other result entries are skipped.
							if (colObj instanceof ValueExpressionColumn) {
								String name = ((ValueExpressionColumn) colObj)
										.getName();
								DataType type = ((ValueExpressionColumn) colObj)
										.getDataType();
								// The Column comes from the database definition's element factory,
								// so it is created for that database.
								Column col = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
								col.setName(name);
								col.setDataType(type);
	
								colList.add(col);
	
							}
						}
					}
				}
			} catch (SQLParserException ex) {
				// Parser failures are only logged; the new text is still committed, with an empty
				// column list.
				Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
			} catch (SQLParserInternalException ex) {
	            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
			}
		}
		
		QueryExpressionDefault newExp = 
			(QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		newExp.setSQL(newText);
		EStructuralFeature feature = 
			m_mqt.eClass().getEStructuralFeature("queryExpression"); //$NON-NLS-1$
		String label = ResourceLoader.SQL_EXPRESSION_CHANGE;
		// Both set commands go into one composite, so the query and its columns are executed as a
		// single command under one label.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		cmd.compose( 
				CommandFactory.INSTANCE.
					createSetCommand(label, m_mqt, 
							feature, newExp) );
		// feature ID 8 holds the view's columns
		feature = 
			m_mqt.eClass().getEStructuralFeature(8);
		cmd.compose( 
				CommandFactory.INSTANCE.
					createSetCommand(label, m_mqt, 
							feature, colList) );		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Reloads the text box from the model that was just changed.
		update(m_mqt, m_readOnly);			
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
        m_readOnly = readOnly;
        m_mqt = (MaterializedView) obj;
        
        if (m_mqt != null){
        	QueryExpression exp = m_mqt.getQueryExpression();
        	String sqlText = null;
        	if (exp != null)
        		sqlText = m_mqt.getQueryExpression().getSQL();
            
            if (sqlText == null){
                m_sqlText.setText(""); //$NON-NLS-1$
            }
            else{
                m_sqlText.setText(sqlText);
            }
        }
       EnableControls(!m_readOnly);
	}

	/**
	 * Parses sql with the parser manager chosen by the database's vendor and version, both null
	 * when db is null. Table references are resolved against db and schemaName before datatypes
	 * are resolved, and the schema name is omitted from the source format.
	 */
	private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql)
			throws SQLParserException, SQLParserInternalException {
        
		TableReferenceResolver resolver = new TableReferenceResolver(
                db, schemaName);
        DataTypeResolver resolver1 = new DataTypeResolver();
        List postParseProcessors = new ArrayList();
        postParseProcessors.add(0, resolver);
        postParseProcessors.add(1, resolver1);
        SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
        sourceFormat.setOmitSchema(schemaName);
        String dbProduct = null;
        String dbVersion = null;
        if(db != null) {
	        dbProduct = db.getVendor();
	        dbVersion = db.getVersion();
        }
        SQLQueryParserManager parserManager = 
            SQLQueryParserManagerProvider.getInstance().
            getParserManager(dbProduct, dbVersion);
        parserManager.setSourceFormat(sourceFormat);
        parserManager.configParser(sourceFormat, postParseProcessors);
        return parserManager.parseQuery(sql);
	}

	
	/**
	 * Validates the SQL stored in the model rather than the box contents, and returns without a
	 * dialog when there is none.
	 */
	private void onValidateSelected(SelectionEvent e) {
		
		QueryExpression exp = m_mqt.getQueryExpression();
		if (exp == null)
			return;
		String sql = exp.getSQL();

		if (sql == null || sql.length() == 0)
			return;

		String schemaName = m_mqt.getSchema().getName();
		Database db = m_mqt.getSchema().getDatabase();
		try {
			SQLQueryParseResult parseResult = parseSQL(schemaName, db, sql);
			List semanticErrors = parseResult.getErrorList();
			if(semanticErrors.size() > 0){
			    String errorMsg = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_ERROR_MESSAGE;
			    // Messages are appended straight after the error prefix and joined with "; ", so
			    // two errors give prefix + first + "; " + second.
			    for (int i = 0; i < semanticErrors.size(); i++) {
			        if (i > 0) {
			            errorMsg += "; "; //$NON-NLS-1$
			        }
			        SQLParseErrorInfo errorInfo = (SQLParseErrorInfo) semanticErrors.get(i);
					errorMsg += errorInfo.getParserErrorMessage();
			    }
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
						errorMsg);
				return;
			}
			String resultStr = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_SUCCESS_MESSAGE;
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
					resultStr);
			
		} catch (SQLParserException e1) {			
			// A parser exception shows the generic parser message without logging, while the
			// internal exception below is logged and shows the same message.
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);
		} catch (SQLParserInternalException ex) {
            Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);
		}			
	}

    /**
     * Returns the text box as the control other elements attach to.
     */
    @Override
    public Control getAttachedControl() {
		return m_sqlText;
	}
	
	/**
	 * The enable flag only sets whether the text box is editable; the validate button is not
	 * changed.
	 */
	public void EnableControls(boolean enable)
	{
        m_sqlText.setEditable(enable);
	}
}
