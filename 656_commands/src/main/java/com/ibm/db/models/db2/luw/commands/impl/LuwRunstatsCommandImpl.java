package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwRunstatsCommand</b></em>'.
 * @generated
 */
public class LuwRunstatsCommandImpl extends LuwCommandImpl implements LuwRunstatsCommand {
	/**
	 * @generated
	 */
	public LuwRunstatsCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_RUNSTATS_COMMAND;
	}

} //LuwRunstatsCommandImpl
