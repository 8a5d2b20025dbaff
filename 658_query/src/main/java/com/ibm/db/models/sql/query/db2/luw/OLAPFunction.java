package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionAtomic;

/**
 * A representation of the model object '<em><b>OLAPFunction</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OLAPFunction extends ValueExpressionAtomic {
	/**
	 * Returns the value of the '<em><b>WindowPartitionClause</b></em>' containment reference.
	 * @generated
	 */
	OLAPWindowPartition getWindowPartitionClause();

	/**
	 * Sets the value of the '{@link #getWindowPartitionClause() <em>WindowPartitionClause</em>}' reference.
	 * @generated
	 */
	void setWindowPartitionClause(OLAPWindowPartition value);
} // OLAPFunction
