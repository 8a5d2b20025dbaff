package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.DDLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CreateStatement</b></em>'.
 * @generated
 */
public abstract class CreateStatementImpl extends DDLStatementImpl implements CreateStatement {
	/**
	 * @generated
	 */
	public CreateStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.CREATE_STATEMENT;
	}

} //CreateStatementImpl
