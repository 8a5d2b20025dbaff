package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base class for property widgets that are presented as a group.
 */
public abstract class PropertyGroupWidget
		extends PropertyGroup implements PropertyWidget {
	
	// Set the (possibly new) element. Refresh the value.
	// Implements PropertyWidget.setElement
	public void setElement(EObject element, boolean readOnly) {
		super.setElement(element, readOnly);
		// The element must not be null; its current attribute value is pushed into the widget
		// after the container state is updated.
		setValue(element.eGet(getAttribute()));
	}

	/**
	 * Constructor shared by all <code>PropertyGroupWidget</code> subclasses.
	 * 
	 * @param group
	 *            [required] Group container for the widget.
	 * @param attribute
	 *            [required] The attribute to control.
	 * @param label
	 *            [optional] Label for the group.
	 * @param toolkit
	 *            [required] The toolkit used to create the widget.
	 */
	protected PropertyGroupWidget(PropertyWidgetContainer group,
			EStructuralFeature attribute, String label,
			PropertyWidgetToolkit toolkit) {
		// The container must be an SWT Composite, or this cast fails.
		super((Composite) group, label);
		this.attribute = attribute;
		
		// Set minimal horizontal layout data for this widget so that
		// the parent layout works properly. Default to no indent (default).
		if (((Composite)group).getLayout() instanceof GridLayout) {
			GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
			gridData.horizontalIndent = 0;
			setLayoutData(gridData);
		}
	}

	// Implements PropertyWidget.setFocus()
	public boolean setFocus() {
		// Focus goes to the control the subclass chooses, which may be the group itself.
		return getMainControl().setFocus();
	}

	// Implements PropertyWidget.getAttribute
	public EStructuralFeature getAttribute() {
		return attribute;
	}

	/**
	 * Set the value of the attribute associated with this widget.
	 * @param value the new value.
	 */
	public abstract void setValue(Object value);
	
	/**
	 * Get the value of the attribute associated with this widget.
	 * @return the value
	 */
	public abstract Object getValue();

	/**
	 * Get the main control displayed by this property widget; subclasses
	 * implement and return a non-null <code>Control</code>.
	 * 
	 * @return The primary control displayed by the property group widget.
	 */
	protected abstract Control getMainControl();
	
	/**
	 * Get the standard set attribute listener for this property widget.
	 * 
	 * @return A {@link PropertySetAttributeListener}
	 */
	protected PropertySetAttributeListener getSetAttributeListener() {
		// A new listener is created on every call; each call registers an additional set-attribute
		// listener.
		return new PropertySetAttributeListener(this);
	}
	
	// Private implementation.
	private final EStructuralFeature attribute;
}
