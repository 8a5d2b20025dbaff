/*
 * EMF model object identifying a task by three strings: id, mart name and type.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CTaskIdentifier extends EObject {
	
	public String getId();
	public void setId(String id);

	public String getMartName();
	public void setMartName(String value);

	public String getType();
	public void setType(String value);
}
