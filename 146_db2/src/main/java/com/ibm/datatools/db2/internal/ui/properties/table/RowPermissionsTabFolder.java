package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The tab folder that is used to display the conditions for a row 
 * permission. If more than one row or no row permissions are selected 
 * in the table, it will be blank.
 * 
 */
public class RowPermissionsTabFolder extends AbstractFGACTabFolder {



	/**
	 * The Constructor.
	 * 
	 * @param parent the parent composite where this tab folder will be created.
	 * @param aFactory the tabbed property tab factory used to create this tab folder.
	 * @param aControl the "element" or control that this tab folder is attached to.
	 * @param syntaxValidationCheckBox the check box that turns syntax validation on or off.
	 */
	public RowPermissionsTabFolder(Composite parent, 
								   TabbedPropertySheetWidgetFactory aFactory, 
								   Control aControl, 
								   Button syntaxValidationCheckBox) {
		super(parent,aFactory,aControl,syntaxValidationCheckBox);
		

	}


	/**
	 * This method returns expression tab name.
	 *
	 * @return the name of the expression tab
	 */
	protected String getExpressionTabName(){
		return ResourceLoader.FGAC_CONDITIONS_TAB_NAME;
	}

	/**
	 * This method returns documentation tab name.
	 *
	 * @return the name of the documentation tab
	 */
	protected String getDocumentationTabName(){
		return ResourceLoader.FGAC_DOCUMENTATION_TAB_NAME;
	}

	/**
	 * This method is used to get the text to put into the Expression text field
	 * when this tab folder is being displayed.
	 */
	protected String getExpressionText(List selection) {
		
		String expressionText = new String("");
		// Text is shown only for exactly one selected permission. No selection or a
		// multi-selection shows an empty field.
		if (selection != null && selection.size() == 1) {
			DB2Permission sp = (DB2Permission) selection.get(0);
			if (sp.getSearchCondition() != null)
				expressionText = sp.getSearchCondition().getSQL();
		}
		return expressionText;
	}

	/**
	 * This method is used to get the text to put into the Documentation text field
	 * when this tab folder is being displayed.
	 */
	protected String getDocumentationText(List selection) {
		
		String documentationText = new String("");
		// A null description also gives an empty field, so the text widget never receives null.
		if (selection != null && selection.size() == 1) {
			DB2Permission rp = (DB2Permission) selection.get(0);
			if (rp.getDescription() != null)
				documentationText = rp.getDescription();
		}
		return documentationText;
	}

	/**
	 * This method is called when the expression text is changed.
	 */
	protected void expressionTextChanged() {
		 // Edits are applied only when exactly one permission is the input, which matches when the
		 // field shows text.
		 if (m_input != null && m_input.size() == 1 && m_input.get(0) instanceof DB2Permission) {
			 DB2Permission rp = (DB2Permission)m_input.get(0);
			 IDocument doc = m_expressionsText.getDocument();
			 String expression = doc.get();
			 // This assumes the permission already has a search condition, as new permissions get
			 // one when they are created.
			 String oldExpression = rp.getSearchCondition().getSQL();
			 // An unchanged expression returns early, so refreshing the field does not record a
			 // modify command.
			 if (oldExpression != null && expression != null && oldExpression.equals(expression))
				 return;
			// A fresh expression object replaces the old one, so the change goes through one
			// undoable set command.
			QueryExpression queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
			queryExpression.setSQL(expression);
			handleSetEvent(ResourceLoader.FGAC_MODIFY_PERMISSION, rp, DB2ModelPackage.eINSTANCE.getDB2Permission_SearchCondition(), queryExpression);
			// Validation runs after the model update, so annotations reflect the stored condition.
			if(m_syntaxValidationCheckBox.getSelection())
				 validateSyntax(m_input);
		 }
		 
	}

	/**
	 * This method is called when the documentation text is changed.
	 */
	protected void documentationTextChanged() {
		 if (m_input != null && m_input.size() == 1 && m_input.get(0) instanceof DB2Permission) {
			 DB2Permission rp = (DB2Permission)m_input.get(0);
			 String documentation = m_documentationText.getText();
			 // The description is written only when it differs. A null description counts as
			 // empty, matching the text shown in the field.
			 if (documentation != null && !documentation.equals(rp.getDescription() == null ? "" : rp.getDescription())) {
				 handleSetEvent(ResourceLoader.FGAC_MODIFY_PERMISSION, rp, SQLSchemaPackage.eINSTANCE.getSQLObject_Description(), documentation);
			 }
		 }
	}


	/**
	 * This method sets the Annotation or problem marker over the appropriate congition segment
	 * of the input.
	 */
	protected void validateSyntax(List  input) {
		// The expression is annotated only for a single-permission input and when the tab folder
		// and its text widget exist.
		if (input != null && input.size() == 1) {
			DB2Permission rp = (DB2Permission) input.get(0);
			if (rp != null) {
				if (m_tabFolder != null && m_expressionsText != null)
					DB2UIUtility.parseAndAnnotatePermissionExpression(rp, m_tabFolder, m_expressionsText);
			}
		}

	}

}
