package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ExternalToolCallbackType</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getExternalToolCallbackType()
 * @model
 * @generated
 */
public interface ExternalToolCallbackType extends EObject {

	String getCallerid();

	void setCallerid(String value);

	String getInitFunction();

	void setInitFunction(String value);

	String getLibrary();

	void setLibrary(String value);

	String getLoadFunction();

	void setLoadFunction(String value);

	String getTerminateFunction();

	void setTerminateFunction(String value);

	String getVersionFunction();

	void setVersionFunction(String value);

} // ExternalToolCallbackType
