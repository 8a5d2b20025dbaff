/*
 * EMF model object holding two strings, short and long, each with a getter and setter.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CDescription extends EObject {
	public String getShort();
	public void setShort(String value);

	public String getLong();
	public void setLong(String value);
}
