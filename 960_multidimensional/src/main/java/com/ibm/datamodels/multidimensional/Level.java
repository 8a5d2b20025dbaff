package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Level</b></em>'.
 * @model
 * @generated
 */
public interface Level extends AttributeGroup {
	/**
	 * Returns the value of the '<em><b>IsManual</b></em>' attribute.
	 * @generated
	 */
	boolean isManual();

	/**
	 * Sets the value of the '{@link #isManual() <em>IsManual</em>}' attribute.
	 * @generated
	 */
	void setIsManual(boolean value);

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
	 * Returns the value of the '<em><b>ExternalOrdinal</b></em>' attribute.
	 * @generated
	 */
	int getExternalOrdinal();

	/**
	 * Sets the value of the '{@link #getExternalOrdinal() <em>ExternalOrdinal</em>}' attribute.
	 * @generated
	 */
	void setExternalOrdinal(int value);

	/**
	 * Returns the value of the '<em><b>IsUnique</b></em>' attribute.
	 * @generated
	 */
	boolean isUnique();

	/**
	 * Sets the value of the '{@link #isUnique() <em>IsUnique</em>}' attribute.
	 * @generated
	 */
	void setIsUnique(boolean value);

	/**
	 * Returns the value of the '<em><b>MemberSort</b></em>' containment reference list.
	 * @generated
	 */
	EList<SortItem> getMemberSort();
} // Level
