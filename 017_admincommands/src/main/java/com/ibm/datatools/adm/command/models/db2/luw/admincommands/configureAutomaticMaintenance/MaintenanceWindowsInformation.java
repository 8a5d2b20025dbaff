package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Maintenance Windows Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getOccurrence <em>Occurrence</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getDuration <em>Duration</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getDaysOfWeek <em>Days Of Week</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#isAllDaysOfMonth <em>All Days Of Month</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getDaysOfMonth <em>Days Of Month</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getMonthsOfYear <em>Months Of Year</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getStartTime <em>Start Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#isCreatePolicy <em>create Policy</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface MaintenanceWindowsInformation extends PolicyInformation {
    /**
     * Returns the value of the '<em><b>Occurrence</b></em>' attribute.
     * 
     * @return the value of the '<em>Occurrence</em>' attribute.
     * @see #setOccurrence(OccurrenceOptions)
     */
    OccurrenceOptions getOccurrence();

    /**
     * Sets the value of the '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getOccurrence <em>Occurrence</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Occurrence</em>' attribute.
     * @see #getOccurrence()
     */
    void setOccurrence(OccurrenceOptions value);

    /**
     * Returns the value of the '<em><b>Start Time</b></em>' attribute.
     * 
     * @return the value of the '<em>Start Time</em>' attribute.
     * @see #setStartTime(String)
     */
    String getStartTime();

    /**
     * Sets the value of the '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getStartTime <em>Start Time</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Start Time</em>' attribute.
     * @see #getStartTime()
     */
    void setStartTime(String value);

    /**
     * Returns the value of the '<em><b>Duration</b></em>' attribute.
     * 
     * @return the value of the '<em>Duration</em>' attribute.
     * @see #setDuration(int)
     */
    int getDuration();

    /**
     * Sets the value of the '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#getDuration <em>Duration</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Duration</em>' attribute.
     * @see #getDuration()
     */
    void setDuration(int value);

    /**
     * Returns the value of the '<em><b>Days Of Week</b></em>' attribute list.
     * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek}.
     * 
     * @return the value of the '<em>Days Of Week</em>' attribute list.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage#getMaintenanceWindowsInformation_DaysOfWeek()
     * @generated
     */
    EList<DaysOfWeek> getDaysOfWeek();

    /**
     * Returns the value of the '<em><b>All Days Of Month</b></em>' attribute.
     *
     * @return the value of the '<em>All Days Of Month</em>' attribute.
     * @see #setAllDaysOfMonth(boolean)
     */
    boolean isAllDaysOfMonth();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation#isAllDaysOfMonth <em>All Days Of Month</em>}' attribute.
     *
     * @param value
     *          the new value of the '<em>All Days Of Month</em>' attribute.
     * @see #isAllDaysOfMonth()
     */
    void setAllDaysOfMonth(boolean value);

    /**
     * Returns the value of the '<em><b>Days Of Month</b></em>' attribute list.
     * The list contents are of type {@link java.lang.Integer}.
     * 
     * @return the value of the '<em>Days Of Month</em>' attribute list.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage#getMaintenanceWindowsInformation_DaysOfMonth()
     * @generated
     */
    EList<Integer> getDaysOfMonth();

    /**
     * Returns the value of the '<em><b>Months Of Year</b></em>' attribute list.
     * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear}.
     * 
     * @return the value of the '<em>Months Of Year</em>' attribute list.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage#getMaintenanceWindowsInformation_MonthsOfYear()
     * @generated
     */
    EList<MonthsOfYear> getMonthsOfYear();

} // MaintenanceWindowsInformation
