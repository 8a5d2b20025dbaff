package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CEncryptionInfo</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCEncryptionInfo()
 * @model
 * @generated
 */
public interface CEncryptionInfo extends EObject {

	CEncryptionInMotion getEncryptionOfDataInMotion();

	void setEncryptionOfDataInMotion(CEncryptionInMotion value);

} // CEncryptionInfo
