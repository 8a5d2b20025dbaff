package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;

public interface LUW95ConfigureAutomaticMaintenanceParameters extends ConfigureAutomaticMaintenanceParameters {
	/**
	 * Returns the value of the '<em><b>Automatic Statement Statistics</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Automatic Statement Statistics</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage#getLUW95ConfigureAutomaticMaintenanceParameters_AutomaticStatementStatistics()
	 * @generated
	 */
	ParameterValues getAutomaticStatementStatistics();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters#getAutomaticStatementStatistics <em>Automatic Statement Statistics</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Automatic Statement Statistics</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues
	 * @see #getAutomaticStatementStatistics()
	 * @generated
	 */
	void setAutomaticStatementStatistics(ParameterValues value);

}
