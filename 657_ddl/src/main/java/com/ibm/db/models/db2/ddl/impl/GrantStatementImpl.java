package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.GrantStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>GrantStatement</b></em>'.
 * @generated
 */
public abstract class GrantStatementImpl extends DDLStatementImpl implements GrantStatement {
	/**
	 * @generated
	 */
	public GrantStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.GRANT_STATEMENT;
	}

} //GrantStatementImpl
