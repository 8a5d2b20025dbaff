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

	/**
	 * Returns the value of the '<em><b>AttributeGroup</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeGroup> getAttributeGroup();

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	int getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(int value);

	/**
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>ExternalNumberOfLevels</b></em>' attribute.
	 * @generated
	 */
	int getExternalNumberOfLevels();

	/**
	 * Sets the value of the '{@link #getExternalNumberOfLevels() <em>ExternalNumberOfLevels</em>}' attribute.
	 * @generated
	 */
	void setExternalNumberOfLevels(int value);

	/**
	 * Returns the value of the '<em><b>IsWideFan</b></em>' attribute.
	 * @generated
	 */
	boolean isWideFan();

	/**
	 * Sets the value of the '{@link #isWideFan() <em>IsWideFan</em>}' attribute.
	 * @generated
	 */
	void setIsWideFan(boolean value);

	/**
	 * Returns the value of the '<em><b>MultiRoot</b></em>' attribute.
	 * @generated
	 */
	boolean isMultiRoot();

	/**
	 * Sets the value of the '{@link #isMultiRoot() <em>MultiRoot</em>}' attribute.
	 * @generated
	 */
	void setMultiRoot(boolean value);

	/**
	 * Returns the value of the '<em><b>RootCaption</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getRootCaption();

	/**
	 * Returns the value of the '<em><b>RootMUN</b></em>' attribute.
	 * @generated
	 */
	String getRootMUN();

	/**
	 * Sets the value of the '{@link #getRootMUN() <em>RootMUN</em>}' attribute.
	 * @generated
	 */
	void setRootMUN(String value);

	/**
	 * Returns the value of the '<em><b>RootMember</b></em>' attribute.
	 * @generated
	 */
	String getRootMember();

	/**
	 * Sets the value of the '{@link #getRootMember() <em>RootMember</em>}' attribute.
	 * @generated
	 */
	void setRootMember(String value);

	/**
	 * Returns the value of the '<em><b>SortedHierarchy</b></em>' attribute.
	 * @generated
	 */
	SortType getSortedHierarchy();

	/**
	 * Sets the value of the '{@link #getSortedHierarchy() <em>SortedHierarchy</em>}' attribute.
	 * @generated
	 */
	void setSortedHierarchy(SortType value);
} // Hierarchy
