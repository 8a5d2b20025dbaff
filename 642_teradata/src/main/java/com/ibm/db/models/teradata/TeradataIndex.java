package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * A representation of the model object '<em><b>TeradataIndex</b></em>'.
 * @model
 * @generated
 */
public interface TeradataIndex extends Index {
	/**
	 * Returns the value of the '<em><b>PartitionExpression</b></em>' containment reference.
	 * @generated
	 */
	TeradataIndexPartitionExpression getPartitionExpression();

	/**
	 * Sets the value of the '{@link #getPartitionExpression() <em>PartitionExpression</em>}' reference.
	 * @generated
	 */
	void setPartitionExpression(TeradataIndexPartitionExpression value);
} // TeradataIndex
