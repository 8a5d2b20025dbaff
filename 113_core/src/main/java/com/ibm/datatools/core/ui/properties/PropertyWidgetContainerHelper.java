/*
 * Gives a plain Composite the container behaviour by passing each call on to its child controls.
 * The constructor copies the parent's colours and sets a single-column grid with 2-pixel margins.
 * setElement and clear reach only children that are themselves containers, so nested containers
 * pass the call further down. setEnabled instead affects every child control.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

class PropertyWidgetContainerHelper implements PropertyWidgetContainer {
	private final Composite propertyWidgetContainer;
	private EObject element;

	PropertyWidgetContainerHelper(Composite propertyWidgetContainer) {
		this.propertyWidgetContainer = propertyWidgetContainer;
		propertyWidgetContainer.setBackground(propertyWidgetContainer.getParent().getBackground());
		propertyWidgetContainer.setForeground(propertyWidgetContainer.getParent().getForeground());
		GridLayout propertyCompositeGridLayout = new GridLayout(1, false);
		propertyCompositeGridLayout.marginHeight = 2;
		propertyCompositeGridLayout.marginWidth = 2;
		propertyWidgetContainer.setLayout(propertyCompositeGridLayout);
		// GridData only fits a parent with a GridLayout, so under any other layout the existing
		// layout data is left alone.
		if (propertyWidgetContainer.getParent().getLayout() instanceof GridLayout) {
			propertyWidgetContainer.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
	}

	public EObject getElement() {
		return element;
	}

	public void setElement(EObject element, boolean initialValue) {
		// Reading children of a disposed composite raises an SWT error, so late updates are
		// ignored and the stored element stays unchanged.
		if (propertyWidgetContainer.isDisposed()) {
			return;
		}
		this.element = element;
		Control[] children = propertyWidgetContainer.getChildren();
		for (int i = 0;i < children.length;i++) {
			// initialValue passes down unchanged so each nested widget handles it the same way.
			if (children[i] instanceof PropertyWidgetContainer) {
				((PropertyWidgetContainer)children[i]).setElement(element, initialValue);
			}
		}
	}

	public void clear() {
		Control[] children = propertyWidgetContainer.getChildren();
		for (int i = 0;i < children.length;i++) {
			if (children[i] instanceof PropertyWidgetContainer) {
				((PropertyWidgetContainer)children[i]).clear();
			}
		}
	}
	
	public void setEnabled(boolean enabled) {
		if (propertyWidgetContainer.isDisposed()) {
			return;
		}
		Control[] children = propertyWidgetContainer.getChildren();
		for (int i = 0;i < children.length;i++) {
			// Labels and other plain controls are included here, unlike in setElement and clear.
			children[i].setEnabled(enabled);
		}
	}

	/**
	 * Only the first container child gets focus, and its result is returned. Returns true when
	 * there is no such child.
	 */
	public boolean setFocus() {
		Control[] children = propertyWidgetContainer.getChildren();
		for (int i = 0;i < children.length;i++) {
			if (children[i] instanceof PropertyWidgetContainer) {
				return children[i].setFocus();
			}
		}
		return true;
	}
}
