package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpEnvVar</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSpEnvVar()
 * @model
 * @generated
 */
public interface MSpEnvVar extends EObject {

	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);

} // MSpEnvVar
