package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.RevokeStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>RevokeStatement</b></em>'.
 * @generated
 */
public abstract class RevokeStatementImpl extends DDLStatementImpl implements RevokeStatement {
	/**
	 * @generated
	 */
	public RevokeStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.REVOKE_STATEMENT;
	}

} //RevokeStatementImpl
