/*
 * Shows and edits either the default value or the derivation expression of a group attribute in
 * one editable drop-down, chosen by the attribute's derived flag. update fills the list with
 * default values for the attribute's SQL data type, or for the base type of an atomic domain that
 * the type names, and then shows the stored value. A derived attribute instead gets its expression
 * and a different label. Edits go through onDefaultValueChanged, which writes the shown value back
 * to whichever feature the derived flag selects. The groupAttribute field links the two, so update
 * must set it before any edit event arrives.
 */
package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DataTypeRegistry;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DefaultValueField extends AbstractGUIElement {
	private CLabel defaultValueLabel = null;
	/**
	 * Editable drop-down: the list holds suggested defaults, while the text may hold any typed
	 * value.
	 */
	private CCombo defaultValueComboBox;
	/**
	 * Attribute last passed to update; edits are written to it, so it is null until update runs
	 * with an object.
	 */
	private GroupAttribute groupAttribute = null;
	/**
	 * One listener shared by focus loss, list selection and Enter, so each of these ends in the
	 * same write to the model.
	 */
	private Listener defaultValueChangedHandler = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	public DefaultValueField(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		defaultValueComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN);
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl,0,SWT.LEFT);
		data.right = new FormAttachment(attachedControl,0,SWT.RIGHT);
		// Placed 4 pixels under the attached control, spanning its left and right edges, so the
		// fields stack in one column.
		data.top = new FormAttachment(attachedControl, (0 + 4), SWT.DOWN);
		defaultValueComboBox.setLayoutData(data);
		defaultValueLabel = factory.createCLabel(composite, "", SWT.NONE);
		defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DEFAULT_VALUE_TEXT")); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0,0);
		// The label runs from the composite's left edge to 5 pixels short of the combo and is
		// centred on it vertically.
		data.right = new FormAttachment(defaultValueComboBox,-5);
		data.top = new FormAttachment(defaultValueComboBox, 0, SWT.CENTER);				
		defaultValueLabel.setLayoutData(data);		
		defaultValueChangedHandler = new Listener() {
			public void handleEvent(Event event) {
				onDefaultValueChanged(defaultValueComboBox, event);
			}
		};
		defaultValueComboBox.addListener(SWT.FocusOut, defaultValueChangedHandler);
		defaultValueComboBox.addListener(SWT.Selection, defaultValueChangedHandler);
		defaultValueComboBox.addListener(SWT.DefaultSelection, defaultValueChangedHandler);
	}

	public void clearControls() {
		defaultValueComboBox.removeAll();		
	}

	public void update(SQLObject obj, boolean readOnly) {
		if(obj!=null) {
			groupAttribute = (GroupAttribute)obj;
			clearControls();
			if (!groupAttribute.isDerived()) {
				String datatype = groupAttribute.getDataType();
				String datatypeName = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
				String[] defaultValues = null;
				// Non-primitive names are looked up as domains of the attribute's group. Only an
				// atomic domain yields a base type, so for any other domain or an unknown name
				// defaultValues stays null and the list stays empty.
				if (!DataTypeHelper.getInstance().isPrimitive(datatypeName)) {
					Domain domain = LogicalUIPlugin.getDefault().getDomain(groupAttribute.getAttributeGroup(), datatypeName);
					if (domain!=null && domain instanceof AtomicDomain) {
						datatype = ((AtomicDomain)domain).getBaseType();
						datatypeName = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);					
						defaultValues = DataTypeRegistry.getInstance().getSQLDataTypeDefaultValues(datatypeName);				
					}
				} else {
					defaultValues = DataTypeRegistry.getInstance().getSQLDataTypeDefaultValues(datatypeName);
				}
				// The null test in the loop condition covers types for which no default list was
				// found.
				for (int i=0; defaultValues!=null&&i<defaultValues.length; i++) {
					defaultValueComboBox.add(defaultValues[i]);
				}
				// A missing default is shown as empty text. Example: a stored value that matches a
				// list entry selects that entry, while one that matches none, such as a custom
				// literal, goes into the text field.
				String defaultValue = groupAttribute.getDefaultValue() == null ? "" : groupAttribute.getDefaultValue();
				int i = defaultValueComboBox.indexOf(defaultValue);
				if (i>=0)
					defaultValueComboBox.select(i);
				else
					defaultValueComboBox.setText(defaultValue);
				defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DEFAULT_VALUE_TEXT")); //$NON-NLS-1$
			} else {
				// For a derived attribute the list stays empty and the text holds the expression,
				// with a null or empty expression shown as empty text.
				String derivationExp = groupAttribute.getDerivationExpression();
				String exp = "";
				if (derivationExp!=null && derivationExp.length()>0) {
					exp = derivationExp;
				}
				defaultValueComboBox.setText(exp);
				defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DERIVATION_EXPRESSION_TEXT")); //$NON-NLS-1$
			}
		} else {
			groupAttribute = null;
			clearControls();
		}
	}
	public void setLabel(String label){
		defaultValueLabel.setText(label);
	}
	
	/**
	 * Reads the selected list item first and falls back to the typed text, so a picked suggestion
	 * wins over the text field.
	 */
	private void onDefaultValueChanged(Object source, Event event) {
		try {
			String displayValue = null;
			int i = defaultValueComboBox.getSelectionIndex();
			if (i>=0)
				displayValue = defaultValueComboBox.getItem(i);
			else 
				displayValue = defaultValueComboBox.getText();	
			ICommand cmd;
			EStructuralFeature feature;
			String label;
			if(displayValue != null) {
				// The derived flag is read again at edit time, so the value goes to the derivation
				// expression for a derived attribute and to the default value otherwise, matching
				// what update showed.
				if (!groupAttribute.isDerived()) {
					label = resourceLoader.queryString("DEFAULTVALUE_CHANGE");				
					feature = LogicalDataModelPackage.eINSTANCE.getGroupAttribute_DefaultValue();
					cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, groupAttribute, feature, displayValue);					
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				} else {
					label = resourceLoader.queryString("EXPRESSION_CHANGE");
					feature = LogicalDataModelPackage.eINSTANCE.getGroupAttribute_DerivationExpression();
					cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, groupAttribute, feature, displayValue);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		} catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation
					.getLocalizedMessage(),
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
			// After a rejected change, the field is shown again from the values stored on the
			// attribute.
			update(groupAttribute, false);
		}	
	}

	/**
	 * Returned so that the next field in the column can attach itself below this combo.
	 */
	public Control getAttachedControl() {
		return defaultValueComboBox;
	}	
}
