/*
 * Supplies the mask-specific content for the expression and documentation tabs that
 * AbstractFGACTabFolder builds. The two getters fill the tabs from a single selected DB2Mask: the
 * SQL of its CASE expression and its description. Both return empty text when nothing or more than
 * one object is selected. The two change handlers go the other way: they compare the edited text
 * with the mask's current value and, only when it differs, pass a set command to handleSetEvent
 * under the modify-mask label. After an expression edit, validateSyntax runs only when the syntax
 * validation check box given to the constructor is selected.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ColumnMasksTabFolder extends AbstractFGACTabFolder
{
	public ColumnMasksTabFolder(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Button syntaxValidationCheckBox)
	{
		super(parent, factory, attachedControl, syntaxValidationCheckBox);
	}
	
	@Override
	protected String getExpressionTabName()
	{
		return ResourceLoader.FGAC_EXPRESSIONS_TAB_NAME;
	}
	
	@Override
	protected String getDocumentationTabName()
	{
		return ResourceLoader.FGAC_DOCUMENTATION_TAB_NAME;
	}
	
	/**
	 *  OVERRIDES getExpressionText() from AbstractFGACTabFolder
	 */
	@Override
	protected String getExpressionText(List selection) 
	{
		String expressionText = "";
		
		// Empty text is returned unless exactly one object is selected, and the cast below assumes
		// that single object is a DB2Mask.
		if (selection != null && selection.size() == 1) 
		{
			DB2Mask mask = (DB2Mask) selection.get(0);
			if (mask.getCaseExpression() != null)
				expressionText = mask.getCaseExpression().getSQL();
		}
		
		return expressionText;
	}
	
	/**
	 *  OVERRIDES getDocumentationText() from AbstractFGACTabFolder
	 */
	@Override
	protected String getDocumentationText(List selection) 
	{
		String documentationText = "";
		
		if (selection != null && selection.size() == 1) 
		{
			DB2Mask mask = (DB2Mask) selection.get(0);
			if (mask.getDescription() != null)
				documentationText = mask.getDescription();
		}
		
		return documentationText;
	}
	
	/**
	 * OVERRIDES expressionTextChanged() from AbstractFGACTabFolder
	 */
	@Override
	protected void expressionTextChanged()
	{
		// m_input is the selection kept by the superclass, and the instanceof guard makes non-mask
		// input a no-op.
		if (m_input != null && m_input.size() == 1 && m_input.get(0) instanceof DB2Mask)
		{
			DB2Mask mask = (DB2Mask)m_input.get(0);
			
			IDocument document = m_expressionsText.getDocument();
			String expression = document.get();

			// A mask with no CASE expression gives null here, so the equality shortcut is skipped
			// and a set command is issued even when the editor text is empty.
			String oldExpression = mask.getCaseExpression() != null ? mask.getCaseExpression().getSQL() : null;
			if (oldExpression != null && expression != null)
			{
				if (oldExpression.equals(expression))
				{
					return;
				}
			}
			
			// A new QueryExpression carries the edited SQL and replaces the mask's case expression
			// as a whole instead of changing the old object.
			QueryExpression queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
			queryExpression.setSQL(expression);
			handleSetEvent(ResourceLoader.FGAC_MODIFY_MASK, mask, DB2ModelPackage.eINSTANCE.getDB2Mask_CaseExpression(), queryExpression);
			
			// Validation comes after the set command and depends only on the check box state at
			// the time of the edit.
			if (m_syntaxValidationCheckBox.getSelection())
				validateSyntax(m_input);
		}
	}
	
	/**
	 * OVERRIDES documentationTextChanged() from AbstractFGACTabFolder
	 */
	@Override
	protected void documentationTextChanged()
	{
		if (m_input != null && m_input.size() == 1 && m_input.get(0) instanceof DB2Mask)
		{
			DB2Mask mask = (DB2Mask)m_input.get(0);
			
			String documentation = m_documentationText.getText();
			// A set command is issued only when the new text is non-null and differs from the description.
			// A null description counts as empty, matching the text shown in the field.
			if (documentation != null)
			{
				if (! documentation.equals(mask.getDescription() == null ? "" : mask.getDescription()))
				{
					handleSetEvent(ResourceLoader.FGAC_MODIFY_MASK, mask, SQLSchemaPackage.eINSTANCE.getSQLObject_Description(), documentation);
				}
			}
		}
	}

	/**
	*  OVERRIDES validateSyntax() from AbstractFGACTabFolder
	*/
	@Override
	protected void validateSyntax(List input) 
	{
		if (input == null || input.size() != 1) 
		{
			return;
		}

		DB2Mask mask = (DB2Mask) input.get(0);
		
		// The tab folder and the expression widget must exist before parsing can annotate them; if
		// either is null the check is skipped without notice.
		if (mask != null && m_tabFolder != null && m_expressionsText != null)
		{
			DB2UIUtility.parseAndAnnotateMaskExpression(mask, m_tabFolder, m_expressionsText);
		}
	}
}
