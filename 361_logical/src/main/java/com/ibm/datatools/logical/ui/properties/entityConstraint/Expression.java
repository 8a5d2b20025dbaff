/*
 * Shows a single-line text field with a label for an entity constraint's expression. update fills
 * the field from the constraint, and focus loss writes the field's text back through a set command
 * on the plugin's command manager. update stores the constraint that later writes target, so it
 * has to run before the field can commit. A null expression is shown as an empty field.
 */
package com.ibm.datatools.logical.ui.properties.entityConstraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Expression extends AbstractGUIElement {

	private final Text expressionText;

	private final CLabel expressionLabel;

	private EntityConstraint entityConstraint;

	public Expression(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Expression Text Component
		expressionText = factory.createText(composite, "", SWT.SINGLE | SWT.LEFT);
		FormData expressionTextFormData = new FormData();
		expressionTextFormData.left = new FormAttachment(0, 110);
		expressionTextFormData.right = new FormAttachment(100, 0);
		// The top edge attaches to the previous row's control, which for this section is the
		// language type combo.
		expressionTextFormData.top = new FormAttachment(attachedControl, 0);
		expressionText.setLayoutData(expressionTextFormData);
		// The field copies the composite's colours so it blends with the form.
		expressionText.setBackground(composite.getBackground());
		expressionText.setForeground(composite.getForeground());
		expressionText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// This commits on every focus loss, even when the text is unchanged, so each loss
				// of focus issues one set command.
				setExpression(expressionText.getText());
			}
		});

		expressionLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString(
				"properties.entityConstraint.expression.label"));
		FormData expressionLabelFormData = new FormData();
		expressionLabelFormData.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the field and is centred vertically on it.
		expressionLabelFormData.right = new FormAttachment(expressionText, -5);
		expressionLabelFormData.top = new FormAttachment(expressionText, 0, SWT.CENTER);
		expressionLabel.setLayoutData(expressionLabelFormData);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		// The cast assumes the caller passes an EntityConstraint.
		entityConstraint = ((EntityConstraint) obj);
		// Because null is shown as "", a field left untouched and then committed on focus loss
		// writes "" rather than null.
		if (entityConstraint.getExpression() != null) {
			expressionText.setText(entityConstraint.getExpression());
		} else {
			expressionText.setText("");
		}

		// The label is disabled together with the field, so a read-only constraint greys out the
		// whole row.
		expressionText.setEnabled(!isReadOnly);
		expressionLabel.setEnabled(!isReadOnly);
	}

	public Control getAttachedControl() {
		return expressionText;
	}

	/**
	 * Sets the expression
	 * 
	 * @param expression
	 *            the expression
	 */
	private void setExpression(String expression) {

		// The feature comes from the package's EMF metadata rather than a lookup by name.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString(
				"properties.entityConstraint.expression.setCommandLabel"), entityConstraint,
				LogicalDataModelPackage.eINSTANCE.getEntityConstraint_Expression(), expression);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

}
