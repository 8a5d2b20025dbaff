package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.ConnectStatement;
import com.ibm.db.models.db2.ddl.DDLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ConnectStatement</b></em>'.
 * @generated
 */
public abstract class ConnectStatementImpl extends DDLStatementImpl implements ConnectStatement {
	/**
	 * @generated
	 */
	public ConnectStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.CONNECT_STATEMENT;
	}

} //ConnectStatementImpl
