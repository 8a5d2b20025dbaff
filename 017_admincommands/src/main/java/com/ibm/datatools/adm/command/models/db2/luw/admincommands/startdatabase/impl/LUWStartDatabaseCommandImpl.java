package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWStartDatabaseCommand</b></em>'.
 * @generated
 */
public class LUWStartDatabaseCommandImpl extends LUWGenericCommandImpl implements LUWStartDatabaseCommand {
	/**
	 * @generated
	 */
	public LUWStartDatabaseCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWStartDatabaseCommandPackage.Literals.LUW_START_DATABASE_COMMAND;
	}

} //LUWStartDatabaseCommandImpl
