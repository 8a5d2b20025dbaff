package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.SetStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SetStatement</b></em>'.
 * @generated
 */
public abstract class SetStatementImpl extends DDLStatementImpl implements SetStatement {
	/**
	 * @generated
	 */
	public SetStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.SET_STATEMENT;
	}

} //SetStatementImpl
