/*
 * EMF model object with an action string, a type string and a list of SParameter name and value
 * pairs.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SObjectType extends EObject {
	EList<SParameter> getParameter();

	String getAction();

	void setAction(String value);

	String getType();

	void setType(String value);

}
