package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWDropDatabaseCommand</b></em>'.
 * @generated
 */
public class LUWDropDatabaseCommandImpl extends LUWGenericCommandImpl implements LUWDropDatabaseCommand {
	/**
	 * @generated
	 */
	public LUWDropDatabaseCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWDropDatabaseCommandPackage.Literals.LUW_DROP_DATABASE_COMMAND;
	}

} //LUWDropDatabaseCommandImpl
