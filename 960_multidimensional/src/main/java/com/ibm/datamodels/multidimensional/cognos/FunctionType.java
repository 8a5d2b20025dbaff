package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>FunctionType</b></em>'.
 * @model
 * @generated
 */
public interface FunctionType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>CanonicalName</b></em>' attribute.
	 * @generated
	 */
	String getCanonicalName();

	/**
	 * Sets the value of the '{@link #getCanonicalName() <em>CanonicalName</em>}' attribute.
	 * @generated
	 */
	void setCanonicalName(String value);

	/**
	 * Returns the value of the '<em><b>DataSourceRef</b></em>' attribute.
	 * @generated
	 */
	String getDataSourceRef();

	/**
	 * Sets the value of the '{@link #getDataSourceRef() <em>DataSourceRef</em>}' attribute.
	 * @generated
	 */
	void setDataSourceRef(String value);

	/**
	 * Returns the value of the '<em><b>ProcParameters</b></em>' containment reference.
	 * @generated
	 */
	ProcParametersType getProcParameters();

	/**
	 * Sets the value of the '{@link #getProcParameters() <em>ProcParameters</em>}' reference.
	 * @generated
	 */
	void setProcParameters(ProcParametersType value);

	/**
	 * Returns the value of the '<em><b>Result</b></em>' containment reference.
	 * @generated
	 */
	ResultType getResult();

	/**
	 * Sets the value of the '{@link #getResult() <em>Result</em>}' reference.
	 * @generated
	 */
	void setResult(ResultType value);

	/**
	 * Returns the value of the '<em><b>SyntaxTip</b></em>' containment reference list.
	 * @generated
	 */
	EList<NameType> getSyntaxTip();
} // FunctionType
