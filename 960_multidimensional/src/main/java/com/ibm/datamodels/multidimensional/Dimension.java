package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Dimension</b></em>'.
 * @model
 * @generated
 */
public interface Dimension extends Entity {
	/**
	 * Returns the value of the '<em><b>OwnSectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	SectionObject getOwnSectionobject();

	/**
	 * Sets the value of the '{@link #getOwnSectionobject() <em>OwnSectionobject</em>}' reference.
	 * @generated
	 */
	void setOwnSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	DimensionType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(DimensionType value);

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Hierarchy#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	EList<Hierarchy> getHierarchy();

	/**
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Measure#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	EList<Measure> getMeasure();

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
	 * Returns the value of the '<em><b>HierarchyGroup</b></em>' containment reference list.
	 * @generated
	 */
	EList<HierarchyGroup> getHierarchyGroup();

	/**
	 * Returns the value of the '<em><b>MeasureGroup</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureGroup> getMeasureGroup();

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
} // Dimension
