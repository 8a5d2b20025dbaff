package com.ibm.db.models.informix;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>InformixSynonym</b></em>'.
 * @model
 * @generated
 */
public interface InformixSynonym extends Table {
	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * @generated
	 */
	Table getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(Table value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	InformixSynonymType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(InformixSynonymType value);
} // InformixSynonym
