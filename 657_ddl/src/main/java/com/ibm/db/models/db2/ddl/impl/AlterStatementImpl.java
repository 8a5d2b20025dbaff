package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.AlterStatement;
import com.ibm.db.models.db2.ddl.DDLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>AlterStatement</b></em>'.
 * @generated
 */
public abstract class AlterStatementImpl extends DDLStatementImpl implements AlterStatement {
	/**
	 * @generated
	 */
	public AlterStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.ALTER_STATEMENT;
	}

} //AlterStatementImpl
