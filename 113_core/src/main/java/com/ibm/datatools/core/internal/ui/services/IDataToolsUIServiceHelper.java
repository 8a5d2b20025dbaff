package com.ibm.datatools.core.internal.ui.services;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementations map a model object to the object a filter tests.
 */
public interface IDataToolsUIServiceHelper {

	/**
	 * Returns the Model object that can be used by a filter.
	 * 
	 * @param eObject
	 *            the Model object
	 * @return the model object
	 */
	public Object filteredObject(EObject eObject);
}
