/*
 * Holds one column name on either side of a Reference.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface ReferenceColumnType extends EObject{
	
	String getName();

	void setName(String value);

}
