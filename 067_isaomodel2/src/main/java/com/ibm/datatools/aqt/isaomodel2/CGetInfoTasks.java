package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CGetInfoTasks</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCGetInfoTasks()
 * @model
 * @generated
 */
public interface CGetInfoTasks extends EObject {

	boolean isIncludeEncryptionInfo();

	void setIncludeEncryptionInfo(boolean value);


	void unsetIncludeEncryptionInfo();

	boolean isSetIncludeEncryptionInfo();

} // CGetInfoTasks
