/*
 * Edits and checks the SQL of a check constraint's search condition inside a property section.
 * update must run first, because it stores the constraint that both event handlers read and copies
 * the condition's SQL into a multi-line text. Leaving the text, or a default selection in it,
 * sends the new text through a set command on the DataToolsPlugin command manager and then calls
 * update again. The Validate button wraps the stored condition in a SELECT over the owning table,
 * parses it, and reports errors or success in a dialog.
 */
package com.ibm.datatools.modeler.properties.checkConstraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Checkconstraint extends AbstractGUIElement
{
	private StyledText m_expressionText = null;
	private Button m_validateButton = null;
	/**
	 * Set only by update and null until then; both event handlers read it.
	 */
	private CheckConstraint m_checkConstraint = null;
	private Listener m_expressionTextListener = null;
	private CLabel m_nameLabel = null;
	
    public Checkconstraint(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        createControls(composite, factory, attachedControl);
    }
    
	private void createControls(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		int x_size = 0;
		int x_position = 0;
		m_validateButton = factory.createButton(composite,ResourceLoader.QUERY_EXPRESSION_VALIDATE_LABEL_TEXT, SWT.PUSH | SWT.FLAT);;
		// The left column holds the label and the Validate button, so the text starts after the
		// wider of 105 pixels and the button's preferred width, plus 5: an 80-pixel button gives
		// 110, a 130-pixel button gives 135.
		x_size = m_validateButton.computeSize(-1, -1).x;
		x_position = 105;
		if( x_size > 105 )
		{
			x_position = x_size;
		}
		m_expressionText = new StyledText(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.FLAT);
		m_expressionText.setData("FormWidgetFactory.drawBorder", "treeBorder");
		FormData data = new FormData();
		data.width = 50;
		data.height = 50;
		data.left = new FormAttachment(0, x_position + 5);
		data.right = new FormAttachment(100, 0);
		// Anchors below the previous element's control when one is given, otherwise at the top of
		// the form.
		if (attachedControl == null) 
		{
			data.top = new FormAttachment(0, 0);
		} 
		else 
		{
			data.top = new FormAttachment(attachedControl, 0);
		}		
		// Leaves 4 pixels between the text and the bottom of the form.
		data.bottom = new FormAttachment(100, -4);
		m_expressionText.setLayoutData(data);		
		
		m_nameLabel = factory.createCLabel(composite, "", SWT.NONE);
		m_nameLabel.setText(ResourceLoader.EXPRESSION_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label is top-aligned with the text and the button bottom-aligned with it, both at
		// the left edge in the reserved column.
		data.top = new FormAttachment(m_expressionText, 0, SWT.TOP);
		m_nameLabel.setLayoutData(data);		

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(m_expressionText, 0, SWT.BOTTOM);
		m_validateButton.setLayoutData(data);
		m_validateButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onValidateSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) 
			{
			}			
		});

		// Focus loss and default selection both go through this listener to onLeaveText, which
		// commits the edit.
		m_expressionTextListener = new TextChangeListener()
		{
			protected void changeProperty(Event e)
			{
				onLeaveText(e);
			}
		};
		m_expressionText.addListener(SWT.FocusOut, m_expressionTextListener );
		m_expressionText.addListener(SWT.DefaultSelection, m_expressionTextListener );
		
		// associate text for accessibility support
        AccessibilityUtils.associateLabelAndText(m_nameLabel, m_expressionText);
	}
	
	private void onValidateSelected(SelectionEvent e) 
	{
		// Reads the model's stored condition, so only committed SQL is validated; nothing happens
		// without a condition, its SQL, or a BaseTable container.
		SearchCondition cond = m_checkConstraint.getSearchCondition();
		if( cond == null )
		{
			return;
		}
		
		// get full SQL expression
		String sql = cond.getSQL();
		if(( sql == null) || (sql.length() == 0))
		{
			return;
		}
		
		// get table name
		if(! (m_checkConstraint.eContainer() instanceof BaseTable))
		{
			return;
		}
		String tableName = m_checkConstraint.getBaseTable().getName();
		// Example: table ORDERS and condition QTY > 0 give SELECT * FROM "ORDERS" WHERE QTY > 0;
		// the quotes keep the table name exactly as stored.
		String sql2 = "SELECT * FROM \""+ tableName + "\"" + " WHERE " + sql;

		// get database schema name
		String schemaName = m_checkConstraint.getBaseTable().getSchema().getName();

		// get the database for the table
		Database db = SQLObjectUtilities.getDatabase(m_checkConstraint);
		
		try {
			// make the table reference resolver
			TableReferenceResolver tableResolver = new TableReferenceResolver(db, schemaName);
			
			// make the data type resolver
			DataTypeResolver dataTypeResolver = new DataTypeResolver();
			// Resolvers go in a fixed order, table references before data types, and reach the
			// parser manager together with a format that omits the table's schema name.
			List list = new ArrayList();
			list.add(0, tableResolver);
			list.add(1, dataTypeResolver);
			
			// get the query source format
			SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
			// schema name to omit
			sourceFormat.setOmitSchema(schemaName);

			// make the SQLQueryParserManager
			SQLQueryParserManager qpm_manager = new SQLQueryParserManager(sourceFormat, list);
			// Success or failure is judged only from the result's error list or a thrown parser
			// exception.
			SQLQueryParseResult qpar = qpm_manager.parseQuery(sql2);
			
			qpar.getQueryStatement();
			
			List errors = qpar.getErrorList();
			// Builds one message from the resource prefix and each parser message, separated by ";
			// ", so errors A and B give the prefix followed by A; B.
			if(  errors!= null && errors.size() > 0 )
			{
				String m = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_ERROR_MESSAGE; 
				for(int i=0; i<errors.size(); i++)
				{
					SQLParseErrorInfo errinfo = (SQLParseErrorInfo)errors.get(i);
					if(i > 0)
					{
						m += "; ";
					}
					m += errinfo.getParserErrorMessage();
				}				
				// Display.getCurrent() returns a display only on the UI thread, where this
				// selection handler runs.
				MessageDialog.openError(	Display.getCurrent().getActiveShell(), 
						ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
						m);				
			}
			else
			{
				String resultStr = ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_SUCCESS_MESSAGE;
				MessageDialog.openInformation(	Display.getCurrent().getActiveShell(), 
						ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
						resultStr);				
			}
		}
		catch(SQLParserInternalException ex)
		{
			// Internal and ordinary parser exceptions show the same generic parser-error message
			// rather than details.
			MessageDialog.openError(	Display.getCurrent().getActiveShell(), 
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);
		}
		catch(SQLParserException ex)
		{
			MessageDialog.openError(	Display.getCurrent().getActiveShell(), 
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE,
					ResourceLoader.QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE);
		}
	}
	
	private void onLeaveText(Event e)
	{
		// Before update has stored a constraint there is nothing to write.
		if( m_checkConstraint == null )
		{
			return;
		}
		// Edits are only written when the constraint already has a search condition; otherwise the
		// text stays unsaved.
		if(! (m_checkConstraint.getSearchCondition() == null ))
		{
			String expression = m_checkConstraint.getSearchCondition().getSQL();
			// No stored SQL together with an empty text counts as unchanged.
			if(( expression == null ) && 
					((m_expressionText.getText().length() == 0 ) ||
					 (m_expressionText.getText().equals(""))))
			{
				return;
			}
			
			// Identical text also counts as unchanged, so leaving the field without editing runs
			// no command.
			if( expression != null && expression.compareTo(m_expressionText.getText()) == 0 )
				return;

			// feature 8 is the SQL text of the search condition
			EStructuralFeature feature = m_checkConstraint.getSearchCondition().eClass().getEStructuralFeature(8);
			// The set command replaces the condition's SQL with the whole widget text and runs
			// through the shared DataToolsPlugin command manager.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.EXPRESSION_CHANGE, m_checkConstraint.getSearchCondition(), feature, m_expressionText.getText());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd); 
	
			// Re-reads the model so the text shows the value actually stored after the command.
			update(m_checkConstraint, m_readOnly);
		}
	}

	public void update(SQLObject obj, boolean isReadOnly) 
	{
		// obj must be a CheckConstraint or null; with null the controls keep their previous
		// contents and enabled state.
		m_checkConstraint = (CheckConstraint)obj;
		m_readOnly = isReadOnly;
		if( m_checkConstraint == null )
		{
			return;
		}
		clearControls();
		if( m_checkConstraint != null )
		{
			// A missing condition or missing SQL shows as an empty text.
			String exp = "";
			SearchCondition sc = m_checkConstraint.getSearchCondition();
			if( sc != null && sc.getSQL() != null )
			{
				exp = sc.getSQL();	
			}			
			m_expressionText.setText(exp);
		}

		// Read-only mode makes the text uneditable and disables Validate.
		EnableControls(! m_readOnly);
	}

	/**
	 * Lets elements placed after this one attach below the expression text.
	 */
	public Control getAttachedControl() 
	{
		return m_expressionText;
	}

	public void EnableControls(boolean enable) 
	{
		m_expressionText.setEditable(enable);
		m_validateButton.setEnabled(enable);
	}
}
