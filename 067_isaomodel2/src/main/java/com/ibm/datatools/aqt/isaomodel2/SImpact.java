/*
 * EMF model object with a text and a reboot flag; the flag is unsettable, so isSetReboot separates
 * false from absent.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SImpact extends EObject {

	String getText();

	void setText(String value);

	boolean isReboot();

	void setReboot(boolean value);

	void unsetReboot();

	boolean isSetReboot();

}
