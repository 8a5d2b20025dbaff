package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Hierarchy</b></em>'.
 * @model
 * @generated
 */
public interface Hierarchy extends Object {
	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Dimension#getHierarchy() <em>Hierarchy</em>}'.
	 * @generated
	 */
	Dimension getDimension();

	/**
	 * Sets the value of the '{@link #getDimension() <em>Dimension</em>}' reference.
	 * @generated
	 */
	void setDimension(Dimension value);

	/**
	 * Returns the value of the '<em><b>Level</b></em>' containment reference list.
	 * @generated
	 */
	EList<Level> getLevel();

	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * @generated
	 */
	EList<Attribute> getAttribute();

	/**
	 * Returns the value of the '<em><b>Ragged</b></em>' attribute.
	 * @generated
	 */
	boolean isRagged();

	/**
	 * Sets the value of the '{@link #isRagged() <em>Ragged</em>}' attribute.
	 * @generated
	 */
	void setRagged(boolean value);

	/**
	 * Returns the value of the '<em><b>Balanced</b></em>' attribute.
	 * @generated
	 */
	boolean isBalanced();

	/**
	 * Sets the value of the '{@link #isBalanced() <em>Balanced</em>}' attribute.
	 * @generated
	 */
	void setBalanced(boolean value);

	/**
	 * Returns the value of the '<em><b>ParentChild</b></em>' attribute.
	 * @generated
	 */
	boolean isParentChild();

	/**
	 * Sets the value of the '{@link #isParentChild() <em>ParentChild</em>}' attribute.
	 * @generated
	 */
	void setParentChild(boolean value);
} // Hierarchy
