package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.CommentOnStatement;
import com.ibm.db.models.db2.ddl.DDLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CommentOnStatement</b></em>'.
 * @generated
 */
public abstract class CommentOnStatementImpl extends DDLStatementImpl implements CommentOnStatement {
	/**
	 * @generated
	 */
	public CommentOnStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.COMMENT_ON_STATEMENT;
	}

} //CommentOnStatementImpl
