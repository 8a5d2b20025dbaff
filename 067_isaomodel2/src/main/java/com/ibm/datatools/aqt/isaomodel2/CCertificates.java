package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CCertificates</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCCertificates()
 * @model
 * @generated
 */
public interface CCertificates extends EObject {

	EList<CCertificate> getCertificate();

} // CCertificates
