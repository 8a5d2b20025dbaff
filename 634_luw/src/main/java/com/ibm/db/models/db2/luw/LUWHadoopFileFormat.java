package com.ibm.db.models.db2.luw;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWHadoopFileFormat</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopFileFormat extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	LUWHadoopFileFormatType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(LUWHadoopFileFormatType value);

	/**
	 * Returns the value of the '<em><b>InputFormatClassName</b></em>' attribute.
	 * @generated
	 */
	String getInputFormatClassName();

	/**
	 * Sets the value of the '{@link #getInputFormatClassName() <em>InputFormatClassName</em>}' attribute.
	 * @generated
	 */
	void setInputFormatClassName(String value);

	/**
	 * Returns the value of the '<em><b>OutputFormatClassName</b></em>' attribute.
	 * @generated
	 */
	String getOutputFormatClassName();

	/**
	 * Sets the value of the '{@link #getOutputFormatClassName() <em>OutputFormatClassName</em>}' attribute.
	 * @generated
	 */
	void setOutputFormatClassName(String value);

	/**
	 * Returns the value of the '<em><b>InputDriverClassName</b></em>' attribute.
	 * @generated
	 */
	String getInputDriverClassName();

	/**
	 * Sets the value of the '{@link #getInputDriverClassName() <em>InputDriverClassName</em>}' attribute.
	 * @generated
	 */
	void setInputDriverClassName(String value);

	/**
	 * Returns the value of the '<em><b>OutputDriverClassName</b></em>' attribute.
	 * @generated
	 */
	String getOutputDriverClassName();

	/**
	 * Sets the value of the '{@link #getOutputDriverClassName() <em>OutputDriverClassName</em>}' attribute.
	 * @generated
	 */
	void setOutputDriverClassName(String value);
} // LUWHadoopFileFormat
