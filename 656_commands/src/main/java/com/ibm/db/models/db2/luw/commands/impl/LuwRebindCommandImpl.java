package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwRebindCommand</b></em>'.
 * @generated
 */
public class LuwRebindCommandImpl extends LuwCommandImpl implements LuwRebindCommand {
	/**
	 * @generated
	 */
	public LuwRebindCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_REBIND_COMMAND;
	}

} //LuwRebindCommandImpl
