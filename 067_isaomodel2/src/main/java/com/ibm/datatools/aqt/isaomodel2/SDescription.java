/*
 * EMF model object pairing a short text and a long text.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SDescription extends EObject{
	String getShort();

	void setShort(String value);

	String getLong();

	void setLong(String value);
}
