package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CComponentVersion</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCComponentVersion()
 * @model
 * @generated
 */
public interface CComponentVersion extends EObject {

	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

} // CComponentVersion
