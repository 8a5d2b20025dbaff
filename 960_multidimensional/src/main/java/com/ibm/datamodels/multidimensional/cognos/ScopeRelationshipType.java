package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ScopeRelationshipType</b></em>'.
 * @model
 * @generated
 */
public interface ScopeRelationshipType extends ModelObjectType {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' containment reference.
	 * @generated
	 */
	CardinalityType getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 */
	void setLeft(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' containment reference.
	 * @generated
	 */
	CardinalityType getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 */
	void setRight(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Scope</b></em>' containment reference list.
	 * @generated
	 */
	EList<ScopeType> getScope();
} // ScopeRelationshipType
