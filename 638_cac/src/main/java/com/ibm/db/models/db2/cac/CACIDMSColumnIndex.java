package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACIDMSColumnIndex</b></em>'.
 * @model
 * @generated
 */
public interface CACIDMSColumnIndex extends SQLObject {
	/**
	 * Returns the value of the '<em><b>KeyLength</b></em>' attribute.
	 * @generated
	 */
	int getKeyLength();

	/**
	 * Sets the value of the '{@link #getKeyLength() <em>KeyLength</em>}' attribute.
	 * @generated
	 */
	void setKeyLength(int value);

	/**
	 * Returns the value of the '<em><b>OffsetInKey</b></em>' attribute.
	 * @generated
	 */
	int getOffsetInKey();

	/**
	 * Sets the value of the '{@link #getOffsetInKey() <em>OffsetInKey</em>}' attribute.
	 * @generated
	 */
	void setOffsetInKey(int value);

	/**
	 * Returns the value of the '<em><b>SortOrder</b></em>' attribute.
	 * @generated
	 */
	String getSortOrder();

	/**
	 * Sets the value of the '{@link #getSortOrder() <em>SortOrder</em>}' attribute.
	 * @generated
	 */
	void setSortOrder(String value);

	/**
	 * Returns the value of the '<em><b>AccessMethod</b></em>' attribute.
	 * @generated
	 */
	String getAccessMethod();

	/**
	 * Sets the value of the '{@link #getAccessMethod() <em>AccessMethod</em>}' attribute.
	 * @generated
	 */
	void setAccessMethod(String value);
} // CACIDMSColumnIndex
