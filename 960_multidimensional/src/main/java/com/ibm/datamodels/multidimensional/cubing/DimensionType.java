package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DimensionType</b></em>'.
 * @model
 * @generated
 */
public interface DimensionType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType value);

	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeType> getAttribute();

	/**
	 * Returns the value of the '<em><b>Level</b></em>' containment reference list.
	 * @generated
	 */
	EList<LevelType> getLevel();

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyType> getHierarchy();

	/**
	 * Returns the value of the '<em><b>Join</b></em>' containment reference list.
	 * @generated
	 */
	EList<JoinType> getJoin();
} // DimensionType
