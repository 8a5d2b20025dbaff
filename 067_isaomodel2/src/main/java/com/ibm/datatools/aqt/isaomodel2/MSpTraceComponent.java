package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpTraceComponent</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSpTraceComponent()
 * @model
 * @generated
 */
public interface MSpTraceComponent extends EObject {

	MSpTraceLevel getLevel();

	void setLevel(MSpTraceLevel value);


	void unsetLevel();

	boolean isSetLevel();

	String getName();

	void setName(String value);

} // MSpTraceComponent
