/*
 * A single-line text field that edits one structural feature of the model, with its label on the
 * left. The field is placed in a form layout. Its left edge sits against the label, or against the
 * container edge when there is no label, and its right edge stretches to the container's right
 * edge. setValue shows a value's toString, or an empty string for null. getValue always returns
 * the current text as a String. Editable fields also check each proposed edit through verifyValue,
 * which subclasses override to reject input.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class PropertyText extends PropertyCompositeWidget {
	protected final Text propertyText;

	public void clear() {
		super.clear();
		propertyText.setText(""); //$NON-NLS-1$
	}

	public void setValue(Object value) {
		if (value != null) {
			propertyText.setText(value.toString());
		}
		else {
			propertyText.setText(""); //$NON-NLS-1$
		}
	}

	public Object getValue() {
		return propertyText.getText();
	}

	/**
	 * Toggling editability instead of enablement leaves the text selectable and copyable while
	 * editing is blocked.
	 */
	public void setEnabled(boolean enabled) {
		propertyText.setEditable(enabled);
	}

	/**
	 * Selecting everything only after focus succeeds means the next keystroke replaces the whole
	 * value.
	 */
	public boolean setFocus() {
		boolean isFocus = super.setFocus();
		if (isFocus) {
			propertyText.selectAll();
		}
		return isFocus;
	}

	protected PropertyText(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, PropertyWidgetToolkit toolkit) {
		super(parent, attribute, label, toolkit);
		propertyText = toolkit.createText(this, "", SWT.LEFT | SWT.SINGLE | style);
		FormData formLayoutData = new FormData();
		formLayoutData.left = (getLabelControl() != null) ? new FormAttachment(getLabelControl(), 0, SWT.RIGHT) : new FormAttachment(0, 0);
		formLayoutData.right = new FormAttachment(100, 0);
		propertyText.setLayoutData(formLayoutData);
		// Read-only fields get neither listener, so they never push values back or run
		// verification.
		if ((propertyText.getStyle() & SWT.READ_ONLY) == 0) {
			propertyText.addFocusListener(getSetAttributeListener());
			propertyText.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent event) {
					// Validate the text as it would read after this edit is applied
					String text = propertyText.getText();
					// With text "abc", typing "X" at start=1,end=1 checks "aXbc", and deleting
					// with start=1,end=2 checks "ac". A false result cancels the keystroke.
					event.doit = verifyValue(text.substring(0, event.start) + event.text + text.substring(event.end, text.length()));
				}
			});
		}
	}
	
	/**
	 * Default hook accepts every string; override to restrict input.
	 */
	protected boolean verifyValue(String text) {
		return true;
	}

	public Control getMainControl() {
		return propertyText;
	}
}
