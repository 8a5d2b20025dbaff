package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureDatabaseCommand;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Configure Database Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class LUWConfigureDatabaseCommandImpl extends LUWConfigureCommandImpl implements LUWConfigureDatabaseCommand {
	protected LUWConfigureDatabaseCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_DATABASE_COMMAND;
	}

} //LUWConfigureDatabaseCommandImpl
