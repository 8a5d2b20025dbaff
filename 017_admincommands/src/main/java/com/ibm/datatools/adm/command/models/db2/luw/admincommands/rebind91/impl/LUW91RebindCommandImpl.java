package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUW91RebindCommand</b></em>'.
 * @generated
 */
public class LUW91RebindCommandImpl extends LUWRebindCommandImpl implements LUW91RebindCommand {
	/**
	 * @generated
	 */
	public LUW91RebindCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW91RebindCommandPackage.Literals.LUW91_REBIND_COMMAND;
	}

} //LUW91RebindCommandImpl
