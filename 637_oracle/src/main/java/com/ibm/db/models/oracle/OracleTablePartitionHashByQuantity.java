package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleTablePartitionHashByQuantity</b></em>'.
 * @model
 * @generated
 */
public interface OracleTablePartitionHashByQuantity extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Quantity</b></em>' attribute.
	 * @generated
	 */
	int getQuantity();

	/**
	 * Sets the value of the '{@link #getQuantity() <em>Quantity</em>}' attribute.
	 * @generated
	 */
	void setQuantity(int value);

	/**
	 * Returns the value of the '<em><b>Tablespaces</b></em>' reference list.
	 * @generated
	 */
	EList getTablespaces();
} // OracleTablePartitionHashByQuantity
