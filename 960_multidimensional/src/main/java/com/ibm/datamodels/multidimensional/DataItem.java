package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DataItem</b></em>'.
 * @model
 * @generated
 */
public interface DataItem extends EObject {
	/**
	 * Returns the value of the '<em><b>Datatype</b></em>' attribute.
	 * @generated
	 */
	DataType getDatatype();

	/**
	 * Sets the value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * @generated
	 */
	void setDatatype(DataType value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	Long getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(Long value);

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	int getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(int value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	int getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(int value);

	/**
	 * Returns the value of the '<em><b>AggregationRule</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getAggregationRule();

	/**
	 * Sets the value of the '{@link #getAggregationRule() <em>AggregationRule</em>}' attribute.
	 * @generated
	 */
	void setAggregationRule(RegularAggregateType value);

	/**
	 * Returns the value of the '<em><b>Nullable</b></em>' attribute.
	 * @generated
	 */
	boolean isNullable();

	/**
	 * Sets the value of the '{@link #isNullable() <em>Nullable</em>}' attribute.
	 * @generated
	 */
	void setNullable(boolean value);
} // DataItem
