package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DimensionType</b></em>'.
 * @model
 * @generated
 */
public interface DimensionType extends QuerySubjectType1 {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType4 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType4 value);

	/**
	 * Returns the value of the '<em><b>AliasTableMapRef</b></em>' attribute.
	 * @generated
	 */
	String getAliasTableMapRef();

	/**
	 * Sets the value of the '{@link #getAliasTableMapRef() <em>AliasTableMapRef</em>}' attribute.
	 * @generated
	 */
	void setAliasTableMapRef(String value);

	/**
	 * Returns the value of the '<em><b>MembersRollup</b></em>' attribute.
	 * @generated
	 */
	boolean isMembersRollup();

	/**
	 * Sets the value of the '{@link #isMembersRollup() <em>MembersRollup</em>}' attribute.
	 * @generated
	 */
	void setMembersRollup(boolean value);

	/**
	 * Returns the value of the '<em><b>SortMembersAndEnableMrf</b></em>' attribute.
	 * @generated
	 */
	boolean isSortMembersAndEnableMrf();

	/**
	 * Sets the value of the '{@link #isSortMembersAndEnableMrf() <em>SortMembersAndEnableMrf</em>}' attribute.
	 * @generated
	 */
	void setSortMembersAndEnableMrf(boolean value);

	/**
	 * Returns the value of the '<em><b>SortMembersData</b></em>' attribute.
	 * @generated
	 */
	boolean isSortMembersData();

	/**
	 * Sets the value of the '{@link #isSortMembersData() <em>SortMembersData</em>}' attribute.
	 * @generated
	 */
	void setSortMembersData(boolean value);

	/**
	 * Returns the value of the '<em><b>SortMembersMetadata</b></em>' attribute.
	 * @generated
	 */
	boolean isSortMembersMetadata();

	/**
	 * Sets the value of the '{@link #isSortMembersMetadata() <em>SortMembersMetadata</em>}' attribute.
	 * @generated
	 */
	void setSortMembersMetadata(boolean value);

	/**
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureType> getMeasure();

	/**
	 * Returns the value of the '<em><b>MeasureFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureFolderType> getMeasureFolder();

	/**
	 * Returns the value of the '<em><b>DefaultHierarchy</b></em>' attribute.
	 * @generated
	 */
	String getDefaultHierarchy();

	/**
	 * Sets the value of the '{@link #getDefaultHierarchy() <em>DefaultHierarchy</em>}' attribute.
	 * @generated
	 */
	void setDefaultHierarchy(String value);

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyType> getHierarchy();

	/**
	 * Returns the value of the '<em><b>HierarchyFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyFolderType> getHierarchyFolder();
} // DimensionType
