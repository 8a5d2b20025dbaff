package com.ibm.db.models.db2.luw;

import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>LUWHadoopSerdeFormat</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopSerdeFormat extends LUWHadoopRowFormat {
	/**
	 * Returns the value of the '<em><b>ClassName</b></em>' attribute.
	 * @generated
	 */
	String getClassName();

	/**
	 * Sets the value of the '{@link #getClassName() <em>ClassName</em>}' attribute.
	 * @generated
	 */
	void setClassName(String value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference list.
	 * @generated
	 */
	EMap<String, String> getProperties();
} // LUWHadoopSerdeFormat
