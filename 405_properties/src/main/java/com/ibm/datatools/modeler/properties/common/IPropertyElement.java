/*
 * Anything that can return the EMF object it presents.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.emf.ecore.EObject;

public interface IPropertyElement {
	public EObject getObject();
}
