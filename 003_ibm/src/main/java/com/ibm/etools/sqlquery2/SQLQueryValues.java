package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLQueryValues</b></em>'.
 * @model
 * @generated
 */
public interface SQLQueryValues extends SQLQuery {
	/**
	 * Returns the value of the '<em><b>ValueRows</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValuesRow#getQueryValues() <em>QueryValues</em>}'.
	 * @generated
	 */
	EList getValueRows();
} // SQLQueryValues
