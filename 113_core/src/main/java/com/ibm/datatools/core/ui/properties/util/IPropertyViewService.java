package com.ibm.datatools.core.ui.properties.util;

import org.eclipse.emf.ecore.EObject;

/**
 * Contributed at the propertyViewService extension point for a class of selected objects: gives
 * the object that the property view shows and labels for such a selection.
 */
public interface IPropertyViewService {

	public EObject getCurrentInputObject(Object selectedElement);

	public Object getLabelObject(Object selection);
}
