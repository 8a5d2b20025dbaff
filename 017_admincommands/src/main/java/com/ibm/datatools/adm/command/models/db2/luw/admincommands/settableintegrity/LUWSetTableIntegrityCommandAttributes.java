package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * A representation of the model object '<em><b>LUWSetTableIntegrityCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetTableIntegrityCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	String getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(String value);

	/**
	 * Returns the value of the '<em><b>AccessMode</b></em>' attribute.
	 * @generated
	 */
	String getAccessMode();

	/**
	 * Sets the value of the '{@link #getAccessMode() <em>AccessMode</em>}' attribute.
	 * @generated
	 */
	void setAccessMode(String value);

	/**
	 * Returns the value of the '<em><b>ReferentialIntegrity</b></em>' attribute.
	 * @generated
	 */
	String getReferentialIntegrity();

	/**
	 * Sets the value of the '{@link #getReferentialIntegrity() <em>ReferentialIntegrity</em>}' attribute.
	 * @generated
	 */
	void setReferentialIntegrity(String value);

	/**
	 * Returns the value of the '<em><b>Check</b></em>' attribute.
	 * @generated
	 */
	String getCheck();

	/**
	 * Sets the value of the '{@link #getCheck() <em>Check</em>}' attribute.
	 * @generated
	 */
	void setCheck(String value);

	/**
	 * Returns the value of the '<em><b>MaterializedQueryTable</b></em>' attribute.
	 * @generated
	 */
	String getMaterializedQueryTable();

	/**
	 * Sets the value of the '{@link #getMaterializedQueryTable() <em>MaterializedQueryTable</em>}' attribute.
	 * @generated
	 */
	void setMaterializedQueryTable(String value);

	/**
	 * Returns the value of the '<em><b>GeneratedColumn</b></em>' attribute.
	 * @generated
	 */
	String getGeneratedColumn();

	/**
	 * Sets the value of the '{@link #getGeneratedColumn() <em>GeneratedColumn</em>}' attribute.
	 * @generated
	 */
	void setGeneratedColumn(String value);

	/**
	 * Returns the value of the '<em><b>StagingTable</b></em>' attribute.
	 * @generated
	 */
	String getStagingTable();

	/**
	 * Sets the value of the '{@link #getStagingTable() <em>StagingTable</em>}' attribute.
	 * @generated
	 */
	void setStagingTable(String value);
} // LUWSetTableIntegrityCommandAttributes
