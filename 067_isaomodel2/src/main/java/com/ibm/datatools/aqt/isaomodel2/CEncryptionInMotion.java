package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CEncryptionInMotion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCEncryptionInMotion()
 * @model
 * @generated
 */
public interface CEncryptionInMotion extends EObject {

	CCertificates getCertificates();

	void setCertificates(CCertificates value);

	CPeers getPeers();

	void setPeers(CPeers value);

} // CEncryptionInMotion
