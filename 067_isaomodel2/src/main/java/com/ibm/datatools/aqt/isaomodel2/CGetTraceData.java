package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CGetTraceData</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCGetTraceData()
 * @model
 * @generated
 */
public interface CGetTraceData extends EObject {

	EList<CGetTraceDataContent> getContent();

	boolean isKeepConfiguration();

	void setKeepConfiguration(boolean value);


	void unsetKeepConfiguration();

	boolean isSetKeepConfiguration();

	String getOutputLocation();

	void setOutputLocation(String value);

} // CGetTraceData
