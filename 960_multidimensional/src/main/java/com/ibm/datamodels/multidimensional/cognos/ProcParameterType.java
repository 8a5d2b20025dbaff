package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ProcParameterType</b></em>'.
 * @model
 * @generated
 */
public interface ProcParameterType extends EObject {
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

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(java.math.BigInteger value);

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
	 * Returns the value of the '<em><b>Datatype</b></em>' attribute.
	 * @generated
	 */
	DatatypeType getDatatype();

	/**
	 * Sets the value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * @generated
	 */
	void setDatatype(DatatypeType value);

	/**
	 * Returns the value of the '<em><b>Mode</b></em>' attribute.
	 * @generated
	 */
	ModeType getMode();

	/**
	 * Sets the value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @generated
	 */
	void setMode(ModeType value);

	/**
	 * Returns the value of the '<em><b>ParameterName</b></em>' attribute.
	 * @generated
	 */
	String getParameterName();

	/**
	 * Sets the value of the '{@link #getParameterName() <em>ParameterName</em>}' attribute.
	 * @generated
	 */
	void setParameterName(String value);
} // ProcParameterType
