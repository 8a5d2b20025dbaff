package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>ZSeriesAuxiliaryTable</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesAuxiliaryTable extends Table {
	/**
	 * Returns the value of the '<em><b>TableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesTableSpace#getAuxTables() <em>AuxTables</em>}'.
	 * @generated
	 */
	ZSeriesTableSpace getTableSpace();

	/**
	 * Sets the value of the '{@link #getTableSpace() <em>TableSpace</em>}' reference.
	 * @generated
	 */
	void setTableSpace(ZSeriesTableSpace value);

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
	 * Returns the value of the '<em><b>Partition</b></em>' reference.
	 * @generated
	 */
	ZSeriesPartition getPartition();

	/**
	 * Sets the value of the '{@link #getPartition() <em>Partition</em>}' reference.
	 * @generated
	 */
	void setPartition(ZSeriesPartition value);
} // ZSeriesAuxiliaryTable
