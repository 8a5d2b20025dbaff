package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpTraceComponent</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getMSpTraceComponent()
 * @model
 * @generated
 */
public interface MSpTraceComponent extends EObject {

	CTraceLevel getLevel();

	void setLevel(CTraceLevel value);


	void unsetLevel();

	boolean isSetLevel();

	String getName();

	void setName(String value);

} // MSpTraceComponent
