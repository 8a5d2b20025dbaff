package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRStandbyDatabaseImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Standby Database</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class LUWManageMultipleHADRStandbyDatabaseImpl extends
		LUWManageHADRStandbyDatabaseImpl implements
		LUWManageMultipleHADRStandbyDatabase {
	protected LUWManageMultipleHADRStandbyDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE;
	}

} // LUWManageMultipleHADRStandbyDatabaseImpl
