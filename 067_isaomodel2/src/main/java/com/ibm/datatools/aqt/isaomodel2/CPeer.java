/*
 * EMF model object with a name, a remote IP, a certificate string and a list of CTunnel entries
 * that is changed in place.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CPeer extends EObject {

	EList<CTunnel> getTunnel();
	
	String getCert();
	void setCert(String value);
	
	String getName();
	void setName(String value);
	
	String getRemoteIP();
	void setRemoteIP(String value);
	
}
