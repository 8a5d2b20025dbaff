package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwUnQuiesceCommand</b></em>'.
 * @generated
 */
public class LuwUnQuiesceCommandImpl extends LuwCommandImpl implements LuwUnQuiesceCommand {
	/**
	 * @generated
	 */
	public LuwUnQuiesceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_UN_QUIESCE_COMMAND;
	}

} //LuwUnQuiesceCommandImpl
