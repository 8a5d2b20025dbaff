package com.ibm.db.models.db2.ddl.luw.commands.impl;

import com.ibm.db.models.db2.ddl.impl.DropStatementImpl;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwDropDatabaseStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwDropDatabaseStatement</b></em>'.
 * @generated
 */
public class LuwDropDatabaseStatementImpl extends DropStatementImpl implements LuwDropDatabaseStatement {
	/**
	 * @generated
	 */
	public LuwDropDatabaseStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWCmdPackage.Literals.LUW_DROP_DATABASE_STATEMENT;
	}

} //LuwDropDatabaseStatementImpl
