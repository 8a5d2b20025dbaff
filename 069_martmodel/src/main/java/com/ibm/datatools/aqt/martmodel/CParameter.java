/*
 * EMF model object pairing a name string with a value string.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CParameter extends EObject {
	public String getName();
	public void setName(String value);

	public String getValue();
	public void setValue(String value);
}
