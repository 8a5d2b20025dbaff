package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>FactsType</b></em>'.
 * @model
 * @generated
 */
public interface FactsType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureType> getMeasure();

	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeType> getAttribute();

	/**
	 * Returns the value of the '<em><b>DefaultMeasureRef</b></em>' containment reference.
	 * @generated
	 */
	ObjectParentRefType getDefaultMeasureRef();

	/**
	 * Sets the value of the '{@link #getDefaultMeasureRef() <em>DefaultMeasureRef</em>}' reference.
	 * @generated
	 */
	void setDefaultMeasureRef(ObjectParentRefType value);
} // FactsType
