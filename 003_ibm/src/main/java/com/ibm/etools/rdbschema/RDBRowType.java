package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBRowType</b></em>'.
 * @model
 * @generated
 */
public interface RDBRowType extends RDBUserDefinedType {
	/**
	 * Returns the value of the '<em><b>Degree</b></em>' attribute.
	 * @generated
	 */
	String getDegree();

	/**
	 * Sets the value of the '{@link #getDegree() <em>Degree</em>}' attribute.
	 * @generated
	 */
	void setDegree(String value);

	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RDBField#getRowType() <em>RowType</em>}'.
	 * @generated
	 */
	EList getFields();
} // RDBRowType
