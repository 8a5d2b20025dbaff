package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>ZSeriesSynonym</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesSynonym extends Table {
	/**
	 * Returns the value of the '<em><b>SynonymedTable</b></em>' reference.
	 * @generated
	 */
	Table getSynonymedTable();

	/**
	 * Sets the value of the '{@link #getSynonymedTable() <em>SynonymedTable</em>}' reference.
	 * @generated
	 */
	void setSynonymedTable(Table value);
} // ZSeriesSynonym
