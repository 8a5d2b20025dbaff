package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Function</b></em>'.
 * @model
 * @generated
 */
public interface Function extends ReportObject {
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
	 * Returns the value of the '<em><b>FuncParameter</b></em>' containment reference list.
	 * @generated
	 */
	EList<FunctionParameter> getFuncParameter();

	/**
	 * Returns the value of the '<em><b>Result</b></em>' containment reference.
	 * @generated
	 */
	DataItem getResult();

	/**
	 * Sets the value of the '{@link #getResult() <em>Result</em>}' reference.
	 * @generated
	 */
	void setResult(DataItem value);

	/**
	 * Returns the value of the '<em><b>SyntaxTip</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getSyntaxTip();
} // Function
