package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRPrimaryDatabaseImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Primary Database</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class LUWManageMultipleHADRPrimaryDatabaseImpl extends
		LUWManageHADRPrimaryDatabaseImpl implements
		LUWManageMultipleHADRPrimaryDatabase {
	protected LUWManageMultipleHADRPrimaryDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE;
	}

} // LUWManageMultipleHADRPrimaryDatabaseImpl
