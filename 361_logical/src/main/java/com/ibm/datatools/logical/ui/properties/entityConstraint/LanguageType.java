/*
 * Shows a read-only combo listing every LanguageType enum literal by its toString text, with a
 * label beside it, and keeps it in step with an entity constraint. update stores the constraint,
 * selects the entry whose text equals the constraint's current language type, and enables or
 * disables the row. When the user picks an entry, its text is turned back into a literal with
 * LanguageType.get and written through a set command on the plugin's command manager, targeting
 * the constraint from the last update.
 */
package com.ibm.datatools.logical.ui.properties.entityConstraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LanguageType extends AbstractGUIElement {

	private final CCombo languageTypeCombo;

	private final CLabel languageTypeLabel;

	private EntityConstraint entityConstraint;

	public LanguageType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		languageTypeCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		FormData languageTypeComboFormData = new FormData();
		languageTypeComboFormData.left = new FormAttachment(0, 110);
		languageTypeComboFormData.right = new FormAttachment(100, 0);
		// The details section passes null here, because this is the first row.
		languageTypeComboFormData.top = new FormAttachment(attachedControl, 0);
		languageTypeCombo.setLayoutData(languageTypeComboFormData);
		languageTypeCombo.setBackground(composite.getBackground());
		languageTypeCombo.setForeground(composite.getForeground());
		// The fully qualified name is needed because this class is also called LanguageType. The
		// combo order follows the order of the VALUES list.
		Iterator languageTypeIterator = com.ibm.db.models.logical.LanguageType.VALUES.iterator();
		while (languageTypeIterator.hasNext()) {
			languageTypeCombo.add(languageTypeIterator.next().toString());
		}
		// Only widgetSelected is handled. Because the combo is read-only, a selection is the only
		// way its text changes.
		languageTypeCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setLanguageType(languageTypeCombo.getText());
			}
		});

		languageTypeLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString(
				"properties.entityConstraint.languageType.label"));

		FormData languageTypeLabelFormData = new FormData();
		languageTypeLabelFormData.left = new FormAttachment(0, 0);
		languageTypeLabelFormData.right = new FormAttachment(languageTypeCombo, -5);
		languageTypeLabelFormData.top = new FormAttachment(languageTypeCombo, 0, SWT.CENTER);
		languageTypeLabel.setLayoutData(languageTypeLabelFormData);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		entityConstraint = ((EntityConstraint) obj);
		// The lookup goes by the same toString text that the constructor added, so the combo
		// entries and this lookup must use one text form.
		languageTypeCombo.select(languageTypeCombo.indexOf(entityConstraint.getLanguageType().toString()));
		languageTypeCombo.setEnabled(!isReadOnly);
		languageTypeLabel.setEnabled(!isReadOnly);

	}

	/**
	 * The Expression row attaches below this combo.
	 */
	public Control getAttachedControl() {
		return languageTypeCombo;
	}

	/**
	 * Sets the Language type
	 * 
	 * @param typeName
	 *            name of language type
	 */
	private void setLanguageType(String typeName) {
		// get returns null for a string that matches no literal. In that case no command runs and
		// the model is left unchanged.
		com.ibm.db.models.logical.LanguageType languageType = com.ibm.db.models.logical.LanguageType.get(typeName);
		if (languageType != null) {
			// The feature comes from the package's EMF metadata, and the label text names the
			// change in the command manager.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString(
					"properties.entityConstraint.languageType.setCommandLabel"), entityConstraint,
					LogicalDataModelPackage.eINSTANCE.getEntityConstraint_LanguageType(), languageType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

}
