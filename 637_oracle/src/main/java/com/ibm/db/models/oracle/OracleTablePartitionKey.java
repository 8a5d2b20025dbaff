package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleTablePartitionKey</b></em>'.
 * @model
 * @generated
 */
public interface OracleTablePartitionKey extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	PartitionType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(PartitionType value);

	/**
	 * Returns the value of the '<em><b>PartitionColumn</b></em>' reference list.
	 * @generated
	 */
	EList getPartitionColumn();

	/**
	 * Returns the value of the '<em><b>Locality</b></em>' attribute.
	 * @generated
	 */
	LocalityType getLocality();

	/**
	 * Sets the value of the '{@link #getLocality() <em>Locality</em>}' attribute.
	 * @generated
	 */
	void setLocality(LocalityType value);

	/**
	 * Returns the value of the '<em><b>PartitionedTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OraclePartitionableTable#getPartitionKey() <em>PartitionKey</em>}'.
	 * @generated
	 */
	OraclePartitionableTable getPartitionedTable();

	/**
	 * Sets the value of the '{@link #getPartitionedTable() <em>PartitionedTable</em>}' reference.
	 * @generated
	 */
	void setPartitionedTable(OraclePartitionableTable value);
} // OracleTablePartitionKey
