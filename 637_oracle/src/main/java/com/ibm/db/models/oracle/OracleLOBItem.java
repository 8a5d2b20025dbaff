package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object '<em><b>OracleLOBItem</b></em>'.
 * @model
 * @generated
 */
public interface OracleLOBItem extends SQLObject {
	/**
	 * Returns the value of the '<em><b>LOBColumn</b></em>' reference.
	 * @generated
	 */
	Column getLOBColumn();

	/**
	 * Sets the value of the '{@link #getLOBColumn() <em>LOBColumn</em>}' reference.
	 * @generated
	 */
	void setLOBColumn(Column value);

	/**
	 * Returns the value of the '<em><b>TablePartition</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleTablePartition#getLOBItems() <em>LOBItems</em>}'.
	 * @generated
	 */
	OracleTablePartition getTablePartition();

	/**
	 * Sets the value of the '{@link #getTablePartition() <em>TablePartition</em>}' reference.
	 * @generated
	 */
	void setTablePartition(OracleTablePartition value);
} // OracleLOBItem
