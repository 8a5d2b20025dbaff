/*
 * Binds a boolean feature to one SWT check button in a one-column grid; toggling it runs the
 * attribute-setting listener.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

public class PropertyCheckbox extends PropertyCompositeWidget {

	public void setValue(Object value) {
		if (value != null){
			// The value must be a Boolean, and null shows as unchecked.
			propertyCheckbox.setSelection(((Boolean) value).booleanValue());
		}else{
			propertyCheckbox.setSelection(false);
		}
	}

	public Object getValue() {
		return new Boolean(propertyCheckbox.getSelection());
	}

	private final Button propertyCheckbox;

	protected PropertyCheckbox(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyWidgetToolkit toolkit) {
		// Passing a null label stops the base class from creating a side label, so the text sits
		// on the button itself.
		super(parent, attribute, null, toolkit);
		setLayout(new GridLayout(1, false));

		propertyCheckbox = toolkit.createButton(this, label, SWT.CHECK);

		propertyCheckbox.addSelectionListener(getSetAttributeListener());
	}
	
	protected Control getMainControl() {
		return propertyCheckbox;
	}
}
