package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.DeclareStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DeclareStatement</b></em>'.
 * @generated
 */
public abstract class DeclareStatementImpl extends DDLStatementImpl implements DeclareStatement {
	/**
	 * @generated
	 */
	public DeclareStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.DECLARE_STATEMENT;
	}

} //DeclareStatementImpl
