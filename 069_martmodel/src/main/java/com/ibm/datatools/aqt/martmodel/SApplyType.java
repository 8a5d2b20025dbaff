package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Apply step of a maintenance command; holds only a version string.
 */
public interface SApplyType extends EObject
{
	String getVersion();
	
	/*  @param value The new value of the '<em>Version</em>' attribute.
	* @see #getVersion()
	
	   - Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.SApplyType#getVersion <em>Version</em>}' attribute.
	  
	 */
	void setVersion(String value);
}
