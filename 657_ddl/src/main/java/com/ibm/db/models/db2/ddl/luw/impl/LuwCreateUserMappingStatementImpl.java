package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateUserMappingStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwCreateUserMappingStatement</b></em>'.
 * @generated
 */
public class LuwCreateUserMappingStatementImpl extends CreateStatementImpl implements LuwCreateUserMappingStatement {
	/**
	 * @generated
	 */
	public LuwCreateUserMappingStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_USER_MAPPING_STATEMENT;
	}

} //LuwCreateUserMappingStatementImpl
