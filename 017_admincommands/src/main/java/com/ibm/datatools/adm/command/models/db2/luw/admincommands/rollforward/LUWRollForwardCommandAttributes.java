package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * A representation of the model object '<em><b>LUWRollForwardCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWRollForwardCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>LastBackupDate</b></em>' attribute.
	 * @generated
	 */
	java.util.Date getLastBackupDate();

	/**
	 * Sets the value of the '{@link #getLastBackupDate() <em>LastBackupDate</em>}' attribute.
	 * @generated
	 */
	void setLastBackupDate(java.util.Date value);

	/**
	 * Returns the value of the '<em><b>DatabaseLoggingType</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseLoggingType();

	/**
	 * Sets the value of the '{@link #getDatabaseLoggingType() <em>DatabaseLoggingType</em>}' attribute.
	 * @generated
	 */
	void setDatabaseLoggingType(String value);
} // LUWRollForwardCommandAttributes
