package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.AlterStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwAlterUserMappingStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwAlterUserMappingStatement</b></em>'.
 * @generated
 */
public class LuwAlterUserMappingStatementImpl extends AlterStatementImpl implements LuwAlterUserMappingStatement {
	/**
	 * @generated
	 */
	public LuwAlterUserMappingStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_ALTER_USER_MAPPING_STATEMENT;
	}

} //LuwAlterUserMappingStatementImpl
