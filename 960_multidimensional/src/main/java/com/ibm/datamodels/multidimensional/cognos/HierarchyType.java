package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HierarchyType</b></em>'.
 * @model
 * @generated
 */
public interface HierarchyType extends ObjectType {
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
	 * Returns the value of the '<em><b>IsWideFan</b></em>' attribute.
	 * @generated
	 */
	boolean isIsWideFan();

	/**
	 * Sets the value of the '{@link #isIsWideFan() <em>IsWideFan</em>}' attribute.
	 * @generated
	 */
	void setIsWideFan(boolean value);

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
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	java.math.BigInteger getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(java.math.BigInteger value);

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
	java.math.BigInteger getExternalNumberOfLevels();

	/**
	 * Sets the value of the '{@link #getExternalNumberOfLevels() <em>ExternalNumberOfLevels</em>}' attribute.
	 * @generated
	 */
	void setExternalNumberOfLevels(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>SortedHierarchy</b></em>' attribute.
	 * @generated
	 */
	SortedHierarchyType getSortedHierarchy();

	/**
	 * Sets the value of the '{@link #getSortedHierarchy() <em>SortedHierarchy</em>}' attribute.
	 * @generated
	 */
	void setSortedHierarchy(SortedHierarchyType value);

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
	 * Returns the value of the '<em><b>RootCaption</b></em>' containment reference list.
	 * @generated
	 */
	EList<NameType> getRootCaption();

	/**
	 * Returns the value of the '<em><b>Level</b></em>' containment reference list.
	 * @generated
	 */
	EList<LevelType> getLevel();

	/**
	 * Returns the value of the '<em><b>QueryItem</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemType> getQueryItem();

	/**
	 * Returns the value of the '<em><b>QueryItemFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemFolderType> getQueryItemFolder();
} // HierarchyType
