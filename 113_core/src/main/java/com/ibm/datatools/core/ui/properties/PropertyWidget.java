/*
 * A container that also reads and writes one structural feature's value.
 */
package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface PropertyWidget extends PropertyWidgetContainer {
	public EStructuralFeature getAttribute();

	public void setValue(Object values);

	public Object getValue();
}
