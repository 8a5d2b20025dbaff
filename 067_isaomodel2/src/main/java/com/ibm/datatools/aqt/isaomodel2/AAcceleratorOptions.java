package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AAcceleratorOptions</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getAAcceleratorOptions()
 * @model
 * @generated
 */
public interface AAcceleratorOptions extends EObject {

	EList<CAcceleratorSetting> getAcceleratorSetting();

	AAcceleratorOptionsVersion getVersion();

	void setVersion(AAcceleratorOptionsVersion value);


	void unsetVersion();

	boolean isSetVersion();

} // AAcceleratorOptions
