package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureInstanceCommand;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Configure Instance Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class LUWConfigureInstanceCommandImpl extends LUWConfigureCommandImpl implements LUWConfigureInstanceCommand {
	protected LUWConfigureInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_INSTANCE_COMMAND;
	}

} //LUWConfigureInstanceCommandImpl
