package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAcceleratorSetting</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAcceleratorSetting()
 * @model
 * @generated
 */
public interface CAcceleratorSetting extends EObject {

	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);

} // CAcceleratorSetting
