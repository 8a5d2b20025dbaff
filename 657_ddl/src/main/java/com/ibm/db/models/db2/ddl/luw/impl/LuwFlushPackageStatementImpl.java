package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwFlushPackageStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LuwFlushPackageStatement</b></em>'.
 * @generated
 */
public class LuwFlushPackageStatementImpl extends DDLStatementImpl implements LuwFlushPackageStatement {
	/**
	 * @generated
	 */
	public LuwFlushPackageStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_FLUSH_PACKAGE_STATEMENT;
	}

} //LuwFlushPackageStatementImpl
