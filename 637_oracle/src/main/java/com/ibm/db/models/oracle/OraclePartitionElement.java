package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OraclePartitionElement</b></em>'.
 * @model
 * @generated
 */
public interface OraclePartitionElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Values</b></em>' attribute list.
	 * @generated
	 */
	EList getValues();

	/**
	 * Returns the value of the '<em><b>PartitionColumn</b></em>' reference.
	 * @generated
	 */
	Column getPartitionColumn();

	/**
	 * Sets the value of the '{@link #getPartitionColumn() <em>PartitionColumn</em>}' reference.
	 * @generated
	 */
	void setPartitionColumn(Column value);

	/**
	 * Returns the value of the '<em><b>TablePartition</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleTablePartition#getElements() <em>Elements</em>}'.
	 * @generated
	 */
	OracleTablePartition getTablePartition();

	/**
	 * Sets the value of the '{@link #getTablePartition() <em>TablePartition</em>}' reference.
	 * @generated
	 */
	void setTablePartition(OracleTablePartition value);

	/**
	 * Returns the value of the '<em><b>IndexPartition</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleIndexPartition#getElements() <em>Elements</em>}'.
	 * @generated
	 */
	OracleIndexPartition getIndexPartition();

	/**
	 * Sets the value of the '{@link #getIndexPartition() <em>IndexPartition</em>}' reference.
	 * @generated
	 */
	void setIndexPartition(OracleIndexPartition value);
} // OraclePartitionElement
