package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * A labeled SWT group that acts as a container for property widgets.
 */
public class PropertyGroup extends Group
		implements PropertyWidgetContainer {

	public void clear() {
		// All container state is delegated to the helper, which is created with this group as its
		// owner.
		propertyWidgetContainerHelper.clear();
	}

	public EObject getElement() {
		return propertyWidgetContainerHelper.getElement();
	}

	public void setElement(EObject element, boolean readOnly) {
		propertyWidgetContainerHelper.setElement(element, readOnly);
	}
	
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The Group is disabled first, then the helper propagates the enabled state to the
		// contained property widgets.
		propertyWidgetContainerHelper.setEnabled(enabled);
	}

	/**
	 * Create a new unlabeled <code>PropertyGroup</code> widget group as a
	 * child of a composite.
	 * 
	 * @param parent
	 *            [required] Group container for the widget.
	 */
	protected PropertyGroup(Composite parent) {
		this(parent, null);
	}

	/**
	 * Create a new <code>PropertyGroup</code> widget group as a child of a
	 * composite.
	 * 
	 * @param parent
	 *            [required] Group container for the widget toolkit.
	 * @param label
	 *            [optional] A label for the group; this constructor allows you
	 *            to create an unlabled group.
	 */
	protected PropertyGroup(Composite parent, String label) {
		// No styles.
		super(parent, SWT.NONE);

		// Set up label if necessary.
		if (label != null && !label.equals("")) //$NON-NLS-1$
			setText(label);
	}

	/*
	 * Allow subclassing of the SWT Group widget.
	 */
	protected void checkSubclass() {
		// Intentionally empty.
	}
	
	// Private implementation.
	private final PropertyWidgetContainerHelper propertyWidgetContainerHelper = 
		new PropertyWidgetContainerHelper(this);
}
