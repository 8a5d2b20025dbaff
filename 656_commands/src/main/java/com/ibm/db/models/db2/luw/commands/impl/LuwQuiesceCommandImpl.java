package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwQuiesceCommand</b></em>'.
 * @generated
 */
public class LuwQuiesceCommandImpl extends LuwCommandImpl implements LuwQuiesceCommand {
	/**
	 * @generated
	 */
	public LuwQuiesceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_QUIESCE_COMMAND;
	}

} //LuwQuiesceCommandImpl
