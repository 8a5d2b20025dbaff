package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwBindCommand</b></em>'.
 * @generated
 */
public class LuwBindCommandImpl extends LuwCommandImpl implements LuwBindCommand {
	/**
	 * @generated
	 */
	public LuwBindCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_BIND_COMMAND;
	}

} //LuwBindCommandImpl
