package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.CommitStatement;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CommitStatement</b></em>'.
 * @generated
 */
public class CommitStatementImpl extends DDLStatementImpl implements CommitStatement {
	/**
	 * @generated
	 */
	public CommitStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.COMMIT_STATEMENT;
	}

} //CommitStatementImpl
