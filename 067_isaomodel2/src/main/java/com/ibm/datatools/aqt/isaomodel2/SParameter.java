/*
 * EMF model object holding one name string and one value string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SParameter extends EObject {
	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);

}
