package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>DatabaseLoggingType</b></em>' attribute.
	 * @generated
	 */
	LUWDatabaseLoggingType getDatabaseLoggingType();

	/**
	 * Sets the value of the '{@link #getDatabaseLoggingType() <em>DatabaseLoggingType</em>}' attribute.
	 * @generated
	 */
	void setDatabaseLoggingType(LUWDatabaseLoggingType value);

	/**
	 * Returns the value of the '<em><b>DatabaseRole</b></em>' attribute.
	 * @generated
	 */
	LUWHADRDatabaseRole getDatabaseRole();

	/**
	 * Sets the value of the '{@link #getDatabaseRole() <em>DatabaseRole</em>}' attribute.
	 * @generated
	 */
	void setDatabaseRole(LUWHADRDatabaseRole value);

	/**
	 * Returns the value of the '<em><b>PrimaryConnectionProfile</b></em>' attribute.
	 * @generated
	 */
	Object getPrimaryConnectionProfile();

	/**
	 * Sets the value of the '{@link #getPrimaryConnectionProfile() <em>PrimaryConnectionProfile</em>}' attribute.
	 * @generated
	 */
	void setPrimaryConnectionProfile(Object value);

	/**
	 * Returns the value of the '<em><b>StandbyConnectionProfiles</b></em>' attribute list.
	 * @generated
	 */
	EList<Object> getStandbyConnectionProfiles();

	/**
	 * Returns the value of the '<em><b>PrimaryInstanceBitSize</b></em>' attribute.
	 * @generated
	 */
	LUWSetupHADRInstanceBitSize getPrimaryInstanceBitSize();

	/**
	 * Sets the value of the '{@link #getPrimaryInstanceBitSize() <em>PrimaryInstanceBitSize</em>}' attribute.
	 * @generated
	 */
	void setPrimaryInstanceBitSize(LUWSetupHADRInstanceBitSize value);

	/**
	 * Returns the value of the '<em><b>SelectedDatabase</b></em>' reference.
	 * @generated
	 */
	LUWSetupMultipleHADRDatabase getSelectedDatabase();

	/**
	 * Sets the value of the '{@link #getSelectedDatabase() <em>SelectedDatabase</em>}' reference.
	 * @generated
	 */
	void setSelectedDatabase(LUWSetupMultipleHADRDatabase value);
} // LUWSetupMultipleHADRCommandAttributes
