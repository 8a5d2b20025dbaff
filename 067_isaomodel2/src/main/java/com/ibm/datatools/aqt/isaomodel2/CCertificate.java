package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CCertificate</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCCertificate()
 * @model
 * @generated
 */
public interface CCertificate extends EObject {

	String getValue();

	void setValue(String value);

	String getFriendlyName();

	void setFriendlyName(String value);

} // CCertificate
