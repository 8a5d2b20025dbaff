package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW95 Configure Automatic
 * Maintenance Command</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class LUW95ConfigureAutomaticMaintenanceCommandImpl extends
		LUWConfigureAutomaticMaintenanceCommandImpl implements
		LUW95ConfigureAutomaticMaintenanceCommand {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected LUW95ConfigureAutomaticMaintenanceCommandImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUW95ConfigureAutomaticMaintenanceCommandPackage.Literals.LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND;
	}

} //LUW95ConfigureAutomaticMaintenanceCommandImpl
