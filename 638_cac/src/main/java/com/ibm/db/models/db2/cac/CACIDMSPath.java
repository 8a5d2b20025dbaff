package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACIDMSPath</b></em>'.
 * @model
 * @generated
 */
public interface CACIDMSPath extends SQLObject {
	/**
	 * Returns the value of the '<em><b>RecordName</b></em>' attribute.
	 * @generated
	 */
	String getRecordName();

	/**
	 * Sets the value of the '{@link #getRecordName() <em>RecordName</em>}' attribute.
	 * @generated
	 */
	void setRecordName(String value);

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * @generated
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * @generated
	 */
	void setAlias(String value);

	/**
	 * Returns the value of the '<em><b>NextPath</b></em>' containment reference.
	 * @generated
	 */
	CACIDMSPath getNextPath();

	/**
	 * Sets the value of the '{@link #getNextPath() <em>NextPath</em>}' reference.
	 * @generated
	 */
	void setNextPath(CACIDMSPath value);

	/**
	 * Returns the value of the '<em><b>SetName</b></em>' attribute.
	 * @generated
	 */
	String getSetName();

	/**
	 * Sets the value of the '{@link #getSetName() <em>SetName</em>}' attribute.
	 * @generated
	 */
	void setSetName(String value);

	/**
	 * Returns the value of the '<em><b>RecordLength</b></em>' attribute.
	 * @generated
	 */
	int getRecordLength();

	/**
	 * Sets the value of the '{@link #getRecordLength() <em>RecordLength</em>}' attribute.
	 * @generated
	 */
	void setRecordLength(int value);
} // CACIDMSPath
