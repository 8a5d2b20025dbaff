package com.ibm.db.models.db2.ddl.luw.commands.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwCreateDatabaseStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwCreateDatabaseStatement</b></em>'.
 * @generated
 */
public class LuwCreateDatabaseStatementImpl extends CreateStatementImpl implements LuwCreateDatabaseStatement {
	/**
	 * @generated
	 */
	public LuwCreateDatabaseStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWCmdPackage.Literals.LUW_CREATE_DATABASE_STATEMENT;
	}

} //LuwCreateDatabaseStatementImpl
