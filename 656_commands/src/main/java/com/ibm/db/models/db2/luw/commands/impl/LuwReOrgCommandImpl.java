package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwReOrgCommand</b></em>'.
 * @generated
 */
public class LuwReOrgCommandImpl extends LuwCommandImpl implements LuwReOrgCommand {
	/**
	 * @generated
	 */
	public LuwReOrgCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_RE_ORG_COMMAND;
	}

} //LuwReOrgCommandImpl
