package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowExpression;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2RowExpression</b></em>'.
 * @generated
 */
public abstract class DB2RowExpressionImpl extends SQLQueryObjectImpl implements DB2RowExpression {
	/**
	 * @generated
	 */
	public DB2RowExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_ROW_EXPRESSION;
	}

} //DB2RowExpressionImpl
