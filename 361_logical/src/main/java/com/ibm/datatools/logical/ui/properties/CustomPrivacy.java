package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class creates a checkbox so that the user can explicitly set a custom state.
 */
public class CustomPrivacy extends AbstractGUIElement {
	private Button customButton;

	/**
	 * @param composite
	 *            Composite
	 * @param factory
	 *            Widget Factory
	 * @param attachedControl
	 *            Control on which to know the privacy state
	 */
	CustomPrivacy(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		
		// Full-width checkbox anchored to the top of the parent form, with its text taken from the
		// "properties.domain.custom" resource key.
		customButton = factory.createButton(composite, ResourceLoader.getResourceLoader().queryString("properties.domain.custom"), SWT.CHECK); //$NON-NLS-1$
		FormData fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(0, 0);
		customButton.setLayoutData(fd);
			customButton.setEnabled(true);
	}
	
	/**
	 * Does nothing.
	 * 
	 * @param element AbstractGUIElement 
	 * @param customValuePresent  boolean 
	 */
	public void updateCustomState(AbstractGUIElement element, boolean customValuePresent) {
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		// Exposed so other elements can attach their layout below the checkbox.
		return customButton;
	}

	/**
	 * Force the custom state to be true
	 */
	public void forceCustom() {
		// Only ever turns the checkbox on, never off. Calling setSelection programmatically does
		// not fire SWT selection listeners.
		if (customButton != null && !customButton.getSelection()) {
			customButton.setSelection(true);
		}
	}
}
