/*
 * A UI element that takes a model element, can be cleared, and can be enabled or disabled.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EObject;

public interface PropertyWidgetContainer {
	public EObject getElement();

	public void setElement(EObject element, boolean initialValue);

	public void clear();
	
	public void setEnabled(boolean enabled);
}
