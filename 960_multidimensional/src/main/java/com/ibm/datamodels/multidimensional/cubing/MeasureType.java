package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MeasureType</b></em>'.
 * @model
 * @generated
 */
public interface MeasureType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>SqlExpression</b></em>' containment reference list.
	 * @generated
	 */
	EList<SqlExpressionType> getSqlExpression();

	/**
	 * Returns the value of the '<em><b>Aggregation</b></em>' containment reference list.
	 * @generated
	 */
	EList<AggregationType> getAggregation();

	/**
	 * Returns the value of the '<em><b>Datatype</b></em>' containment reference.
	 * @generated
	 */
	SqlDataType getDatatype();

	/**
	 * Sets the value of the '{@link #getDatatype() <em>Datatype</em>}' reference.
	 * @generated
	 */
	void setDatatype(SqlDataType value);
} // MeasureType
