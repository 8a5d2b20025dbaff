package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import org.eclipse.datatools.modelbase.sql.statements.impl.SQLStatementDefaultImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwCommand</b></em>'.
 * @generated
 */
public abstract class LuwCommandImpl extends SQLStatementDefaultImpl implements LuwCommand {
	/**
	 * @generated
	 */
	public LuwCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_COMMAND;
	}

	/**
	 * @generated NOT
	 */
	public String getCommand() {
		// The command's text is the statement's SQL.
		return getSQL();
	}

} //LuwCommandImpl
