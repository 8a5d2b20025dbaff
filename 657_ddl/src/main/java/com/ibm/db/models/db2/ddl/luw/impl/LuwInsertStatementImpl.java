package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwInsertStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwInsertStatement</b></em>'.
 * @generated
 */
public class LuwInsertStatementImpl extends DDLStatementImpl implements LuwInsertStatement {
	/**
	 * @generated
	 */
	public LuwInsertStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_INSERT_STATEMENT;
	}

} //LuwInsertStatementImpl
