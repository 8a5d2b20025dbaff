package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LUWMember</b></em>'.
 * @model
 * @generated
 */
public interface LUWMember extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	LUWMemberType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(LUWMemberType value);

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
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @generated
	 */
	void setNumber(int value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @generated
	 */
	MemberStateType getState();

	/**
	 * Sets the value of the '{@link #getState() <em>State</em>}' attribute.
	 * @generated
	 */
	void setState(MemberStateType value);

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
	 * Returns the value of the '<em><b>LogicalPort</b></em>' attribute.
	 * @generated
	 */
	int getLogicalPort();

	/**
	 * Sets the value of the '{@link #getLogicalPort() <em>LogicalPort</em>}' attribute.
	 * @generated
	 */
	void setLogicalPort(int value);

	/**
	 * Returns the value of the '<em><b>NetName</b></em>' attribute.
	 * @generated
	 */
	String getNetName();

	/**
	 * Sets the value of the '{@link #getNetName() <em>NetName</em>}' attribute.
	 * @generated
	 */
	void setNetName(String value);

	/**
	 * Returns the value of the '<em><b>DbPartitionNum</b></em>' attribute.
	 * @generated
	 */
	int getDbPartitionNum();

	/**
	 * Sets the value of the '{@link #getDbPartitionNum() <em>DbPartitionNum</em>}' attribute.
	 * @generated
	 */
	void setDbPartitionNum(int value);

	/**
	 * Returns the value of the '<em><b>Alert</b></em>' attribute.
	 * @generated
	 */
	boolean isAlert();

	/**
	 * Sets the value of the '{@link #isAlert() <em>Alert</em>}' attribute.
	 * @generated
	 */
	void setAlert(boolean value);
} // LUWMember
