package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMessageOutput</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMMessageOutput()
 * @model
 * @generated
 */
public interface MMessageOutput extends EObject {

	EList<MMessage> getMessage();

	MMessageOutputVersion getVersion();

	void setVersion(MMessageOutputVersion value);


	void unsetVersion();

	boolean isSetVersion();

} // MMessageOutput
