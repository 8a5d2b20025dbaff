/*
 * Holds one accounting entry as a name and value string on an EMF object.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface QAccountingInformation extends EObject {
	String getName();
	void setName(String name);
	String getValue();
	void setValue(String value);
}
