package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWPartitionExpression</b></em>'.
 * @model
 * @generated
 */
public interface LUWPartitionExpression extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Column</b></em>' reference.
	 * @generated
	 */
	Column getColumn();

	/**
	 * Sets the value of the '{@link #getColumn() <em>Column</em>}' reference.
	 * @generated
	 */
	void setColumn(Column value);

	/**
	 * Returns the value of the '<em><b>NullsLast</b></em>' attribute.
	 * @generated
	 */
	boolean isNullsLast();

	/**
	 * Sets the value of the '{@link #isNullsLast() <em>NullsLast</em>}' attribute.
	 * @generated
	 */
	void setNullsLast(boolean value);

	/**
	 * Returns the value of the '<em><b>PartitionElements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWPartitionElement#getLUWPartitionExpression() <em>LUWPartitionExpression</em>}'.
	 * @generated
	 */
	EList getPartitionElements();
} // LUWPartitionExpression
