/*
 * Declares a model object that holds only a trace profile's name.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CTraceProfileName extends EObject {

	String getName();

	void setName(String value);

}
