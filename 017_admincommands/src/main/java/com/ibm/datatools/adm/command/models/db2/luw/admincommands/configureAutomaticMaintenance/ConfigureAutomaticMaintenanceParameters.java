package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds one ParameterValues reference for each automatic maintenance setting, seven in all. This
 * matches the seven constants of ConfigureAutomaticMaintenanceParameterTypes by name:
 * AutomaticMaintenance with auto_maint, AutomaticDatabaseBackup with auto_db_backup, and so on.
 * The declaration order here differs from the enum's values. Reorganization comes fifth here but
 * AUTO_REORG is value 6, and statistics profiling and profile update come after it. Code that
 * pairs settings with parameter types should therefore go by name, not by position or ordinal.
 * These are references, not attributes. Each setter replaces the single ParameterValues object
 * held for that setting.
 */
public interface ConfigureAutomaticMaintenanceParameters extends EObject {
	/**
	 * Returns the value of the '<em><b>Automatic Maintenance</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Maintenance</em>' reference.
	 * @see #setAutomaticMaintenance(ParameterValues)
	 */
	ParameterValues getAutomaticMaintenance();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticMaintenance <em>Automatic Maintenance</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Maintenance</em>' reference.
	 * @see #getAutomaticMaintenance()
	 */
	void setAutomaticMaintenance(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Database Backup</b></em>' reference.
	 *
	 * @return the value of the '<em>Automatic Database Backup</em>' reference.
	 * @see #setAutomaticDatabaseBackup(ParameterValues)
	 */
	ParameterValues getAutomaticDatabaseBackup();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticDatabaseBackup <em>Automatic Database Backup</em>}' reference.
	 *
	 * @param value
	 *            the new value of the '<em>Automatic Database Backup</em>' reference.
	 * @see #getAutomaticDatabaseBackup()
	 */
	void setAutomaticDatabaseBackup(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Table Maintenance</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Table Maintenance</em>' reference.
	 * @see #setAutomaticTableMaintenance(ParameterValues)
	 */
	ParameterValues getAutomaticTableMaintenance();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticTableMaintenance <em>Automatic Table Maintenance</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Table Maintenance</em>' reference.
	 * @see #getAutomaticTableMaintenance()
	 */
	void setAutomaticTableMaintenance(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Runstats</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Runstats</em>' reference.
	 * @see #setAutomaticRunstats(ParameterValues)
	 */
	ParameterValues getAutomaticRunstats();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticRunstats <em>Automatic Runstats</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Runstats</em>' reference.
	 * @see #getAutomaticRunstats()
	 */
	void setAutomaticRunstats(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Reorganization</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Reorganization</em>' reference.
	 * @see #setAutomaticReorganization(ParameterValues)
	 */
	ParameterValues getAutomaticReorganization();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticReorganization <em>Automatic Reorganization</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Reorganization</em>' reference.
	 * @see #getAutomaticReorganization()
	 */
	void setAutomaticReorganization(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Statistics Profiling</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Statistics Profiling</em>' reference.
	 * @see #setAutomaticStatisticsProfiling(ParameterValues)
	 */
	ParameterValues getAutomaticStatisticsProfiling();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticStatisticsProfiling <em>Automatic Statistics Profiling</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Statistics Profiling</em>' reference.
	 * @see #getAutomaticStatisticsProfiling()
	 */
	void setAutomaticStatisticsProfiling(ParameterValues value);

	/**
	 * Returns the value of the '<em><b>Automatic Profile Update</b></em>' reference.
	 * 
	 * @return the value of the '<em>Automatic Profile Update</em>' reference.
	 * @see #setAutomaticProfileUpdate(ParameterValues)
	 */
	ParameterValues getAutomaticProfileUpdate();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters#getAutomaticProfileUpdate <em>Automatic Profile Update</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Automatic Profile Update</em>' reference.
	 * @see #getAutomaticProfileUpdate()
	 */
	void setAutomaticProfileUpdate(ParameterValues value);

}
