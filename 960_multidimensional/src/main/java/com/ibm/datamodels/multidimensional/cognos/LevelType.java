package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>LevelType</b></em>'.
 * @model
 * @generated
 */
public interface LevelType extends QueryItemFolderType {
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
	java.math.BigInteger getExternalOrdinal();

	/**
	 * Sets the value of the '{@link #getExternalOrdinal() <em>ExternalOrdinal</em>}' attribute.
	 * @generated
	 */
	void setExternalOrdinal(java.math.BigInteger value);

	/**
	 * Returns the value of the '<em><b>IsManual</b></em>' attribute.
	 * @generated
	 */
	boolean isIsManual();

	/**
	 * Sets the value of the '{@link #isIsManual() <em>IsManual</em>}' attribute.
	 * @generated
	 */
	void setIsManual(boolean value);

	/**
	 * Returns the value of the '<em><b>IsUnique</b></em>' attribute.
	 * @generated
	 */
	boolean isIsUnique();

	/**
	 * Sets the value of the '{@link #isIsUnique() <em>IsUnique</em>}' attribute.
	 * @generated
	 */
	void setIsUnique(boolean value);

	/**
	 * Returns the value of the '<em><b>MemberSort</b></em>' containment reference.
	 * @generated
	 */
	OrderByType getMemberSort();

	/**
	 * Sets the value of the '{@link #getMemberSort() <em>MemberSort</em>}' reference.
	 * @generated
	 */
	void setMemberSort(OrderByType value);
} // LevelType
