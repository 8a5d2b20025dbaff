package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateServerStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwCreateServerStatement</b></em>'.
 * @generated
 */
public class LuwCreateServerStatementImpl extends CreateStatementImpl implements LuwCreateServerStatement {
	/**
	 * @generated
	 */
	public LuwCreateServerStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_SERVER_STATEMENT;
	}

} //LuwCreateServerStatementImpl
