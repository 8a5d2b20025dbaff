package com.ibm.db.models.db2.iSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object '<em><b>ISeriesPartitionExpression</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesPartitionExpression extends SQLObject {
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
} // ISeriesPartitionExpression
