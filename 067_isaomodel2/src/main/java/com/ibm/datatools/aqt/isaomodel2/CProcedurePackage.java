/*
 * EMF model object with a name, a version and an enabled flag that can be unset and tested with
 * isSetEnabled.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CProcedurePackage extends EObject {

	boolean isEnabled();
	void setEnabled(boolean value);
	void unsetEnabled();
	boolean isSetEnabled();
	
	String getName();
	void setName(String value);
	
	String getVersion();
	void setVersion(String value);
	
}
