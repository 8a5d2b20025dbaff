package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LocalizedDescriptionType</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getLocalizedDescriptionType()
 * @model
 * @generated
 */
public interface LocalizedDescriptionType extends SDescription {

	String getBuildLabel();

	void setBuildLabel(String value);

	String getLang();

	void setLang(String value);

	String getSimpleVersion();

	void setSimpleVersion(String value);

	String getVersion();

	void setVersion(String value);

} // LocalizedDescriptionType
