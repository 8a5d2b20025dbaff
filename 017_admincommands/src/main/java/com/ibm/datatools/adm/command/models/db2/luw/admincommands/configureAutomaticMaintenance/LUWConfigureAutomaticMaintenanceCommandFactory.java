package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage
 * @generated
 */
public interface LUWConfigureAutomaticMaintenanceCommandFactory extends EFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    LUWConfigureAutomaticMaintenanceCommandFactory eINSTANCE = LUWConfigureAutomaticMaintenanceCommandFactoryImpl
            .init();

    /**
     * Returns a new object of class '<em>LUW Configure Automatic Maintenance Command</em>'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>LUW Configure Automatic Maintenance Command</em>'.
     * @generated
     */
    LUWConfigureAutomaticMaintenanceCommand createLUWConfigureAutomaticMaintenanceCommand();

    /**
     * Returns a new object of class '<em>Maintenance Windows Information</em>'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Maintenance Windows Information</em>'.
     * @generated
     */
    MaintenanceWindowsInformation createMaintenanceWindowsInformation();

    /**
     * Returns a new object of class '<em>Auto Runstats Policy Information</em>'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Auto Runstats Policy Information</em>'.
     * @generated
     */
    AutoRunstatsPolicyInformation createAutoRunstatsPolicyInformation();

    /**
     * Returns a new object of class '<em>Auto Reorg Policy Information</em>'. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Auto Reorg Policy Information</em>'.
     * @generated
     */
    AutoReorgPolicyInformation createAutoReorgPolicyInformation();

    /**
     * Returns a new object of class '<em>Auto Backup Policy Information</em>'. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Auto Backup Policy Information</em>'.
     * @generated
     */
    AutoBackupPolicyInformation createAutoBackupPolicyInformation();

    /**
     * Returns a new object of class '<em>LUW Configure Automatic Maintenance Command Attributes</em>'. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>LUW Configure Automatic Maintenance Command Attributes</em>'.
     * @generated
     */
    LUWConfigureAutomaticMaintenanceCommandAttributes createLUWConfigureAutomaticMaintenanceCommandAttributes();

    /**
     * Returns a new object of class '<em>Configure Automatic Maintenance Parameters</em>'. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Configure Automatic Maintenance Parameters</em>'.
     * @generated
     */
    ConfigureAutomaticMaintenanceParameters createConfigureAutomaticMaintenanceParameters();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the package supported by this factory.
     * @generated
     */
    LUWConfigureAutomaticMaintenanceCommandPackage getLUWConfigureAutomaticMaintenanceCommandPackage();

} // LUWConfigureAutomaticMaintenanceCommandFactory
