package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * One file in a package; the path and permission are kept as strings.
 */
public interface SFileEntry extends EObject{

	
	String getPath();
	
	/**@param value The new value of the '<em>Path</em>' attribute.
	* @see #getPath()
	
	         Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.SFileEntry#getPath <em>Path</em>}' attribute.
	   
	
	 */
	void setPath(String value);

	String getPermission();
	
	/* @param value The new value of the '<em>Permission</em>' attribute.
	* @see #getPermission()
	
	         Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.SFileEntry#getPermission <em>Permission</em>}' attribute.
	  
	
	 */
	void setPermission(String value);

}
