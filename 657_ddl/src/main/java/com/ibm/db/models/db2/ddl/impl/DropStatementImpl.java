package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.DropStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DropStatement</b></em>'.
 * @generated
 */
public abstract class DropStatementImpl extends DDLStatementImpl implements DropStatement {
	/**
	 * @generated
	 */
	public DropStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.DROP_STATEMENT;
	}

} //DropStatementImpl
