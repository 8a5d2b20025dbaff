/*
 * EMF model object with action and type strings and a live list of name and value parameters.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CObjectType extends EObject {
	public EList<CParameter> getParameter();

	public String getAction();
	public void setAction(String value);

	public String getType();
	public void setType(String value);
}
