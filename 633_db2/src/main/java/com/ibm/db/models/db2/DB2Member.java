package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2Member</b></em>'.
 * @model
 * @generated
 */
public interface DB2Member extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	int getId();

	/**
	 * Sets the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 */
	void setId(int value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @generated
	 */
	String getState();

	/**
	 * Sets the value of the '{@link #getState() <em>State</em>}' attribute.
	 * @generated
	 */
	void setState(String value);

	/**
	 * Returns the value of the '<em><b>HomeHost</b></em>' attribute.
	 * @generated
	 */
	String getHomeHost();

	/**
	 * Sets the value of the '{@link #getHomeHost() <em>HomeHost</em>}' attribute.
	 * @generated
	 */
	void setHomeHost(String value);

	/**
	 * Returns the value of the '<em><b>CurrentHost</b></em>' attribute.
	 * @generated
	 */
	String getCurrentHost();

	/**
	 * Sets the value of the '{@link #getCurrentHost() <em>CurrentHost</em>}' attribute.
	 * @generated
	 */
	void setCurrentHost(String value);
} // DB2Member
