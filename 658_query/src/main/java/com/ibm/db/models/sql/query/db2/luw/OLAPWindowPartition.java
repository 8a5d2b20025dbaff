package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OLAPWindowPartition</b></em>'.
 * @model
 * @generated
 */
public interface OLAPWindowPartition extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>ValueExprList</b></em>' containment reference list.
	 * @generated
	 */
	EList getValueExprList();
} // OLAPWindowPartition
