package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.ConnectStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwConnectStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwConnectStatement</b></em>'.
 * @generated
 */
public class LuwConnectStatementImpl extends ConnectStatementImpl implements LuwConnectStatement {
	/**
	 * @generated
	 */
	public LuwConnectStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CONNECT_STATEMENT;
	}

} //LuwConnectStatementImpl
