/*
 * EMF model object that holds only a single name string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CProcedurePackageName extends EObject {

	String getName();
	void setName(String value);
	
}
