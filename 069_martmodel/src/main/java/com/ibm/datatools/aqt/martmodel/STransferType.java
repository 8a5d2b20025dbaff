package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Transfer step of a maintenance command; holds only a location string.
 */
public interface STransferType extends EObject{
	/*  Returns the value of the '<em><b>Location</b></em>' attribute.
	*/
	String getLocation();
	/* Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.STransferType#getLocation <em>Location</em>}' attribute.
	 * @param value The new value of the '<em>Location</em>' attribute.*/
	void setLocation(String value);
}
