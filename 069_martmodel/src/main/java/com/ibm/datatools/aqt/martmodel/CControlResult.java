/*
 * EMF model object carrying an info part and an unsettable version attribute.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CControlResult extends EObject {
	public CInfo getInfo();
	public void setInfo(CInfo value);

	public CControlResultVersion getVersion();
	public void setVersion(CControlResultVersion value);
	public void unsetVersion();
	/**
	 * Reports whether a version was explicitly set, apart from the value getVersion returns.
	 */
	public boolean isSetVersion();
}
