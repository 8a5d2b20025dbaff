/*
 * Shows a feature's value as a read-only drop-down whose items are fixed at construction. setValue
 * selects the item equal to the value's string form, and getValue returns the selected item,
 * decoded to an Integer when the feature's Java type is int or Integer. Picking an item runs the
 * attribute-setting listener, which reads the new value back through getValue.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

public class PropertyCombo extends PropertyCompositeWidget {

	public void setValue(Object value) {
		if (value != null) {
			// Matching is by exact string, so the value 5 matches the item "5" but not "05".
			int valueIndex = propertyCombo.indexOf(value.toString());
			if (valueIndex < 0) 
				propertyCombo.setText("");
			else 
				propertyCombo.select(valueIndex);
		}else{
			propertyCombo.setText("");
		}
	}

	public Object getValue() {
		Class<?> attributeJavaType = getAttribute().getEType().getInstanceClass();
		if (attributeJavaType == int.class || attributeJavaType == Integer.class) {
			// Integer.decode also accepts hex and octal forms, so an item "0x10" yields 16.
			return Integer.decode(propertyCombo.getItem(propertyCombo.getSelectionIndex()));
		}

		return propertyCombo.getItem(propertyCombo.getSelectionIndex());
	}

	public void clear() {
		super.clear();
		propertyCombo.setText("");
	}

	protected final CCombo propertyCombo;

	protected PropertyCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String[] items, String label, PropertyWidgetToolkit toolkit) {
		super(parent, attribute, label, toolkit);

		propertyCombo = toolkit.createCCombo(this, SWT.DROP_DOWN | SWT.READ_ONLY);

		// Set layout constraints
		FormData formLayoutData = new FormData();
		// The combo is attached to the label's right edge and stretched to the right border only
		// when a label exists; otherwise its FormData has no attachments.
		if (getLabelControl() != null) {
			formLayoutData.left = new FormAttachment(getLabelControl(), 0, SWT.RIGHT);
			formLayoutData.right = new FormAttachment(100, 0);
		}
		propertyCombo.setLayoutData(formLayoutData);

		propertyCombo.addSelectionListener(getSetAttributeListener());

		// The listener sends focus on to the combo itself whenever it gains focus.
		propertyCombo.addFocusListener(new FocusAdapter() {
			
			/**
			 * When the combo gains focus, explicitly set the focus
			 * to the combo itself.
			 */
			
			public void focusGained(FocusEvent e) {
				((CCombo)e.widget).setFocus();
			}
		});

		propertyCombo.setItems(items);
	}

	protected Control getMainControl() {
		return propertyCombo;
	}
}
