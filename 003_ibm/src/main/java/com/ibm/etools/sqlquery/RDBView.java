package com.ibm.etools.sqlquery;

import com.ibm.etools.rdbschema.RDBAbstractTable;

/**
 * A representation of the model object '<em><b>RDBView</b></em>'.
 * @model
 * @generated
 */
public interface RDBView extends RDBAbstractTable {
	/**
	 * Returns the value of the '<em><b>Query</b></em>' containment reference.
	 * @generated
	 */
	SQLQuery getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(SQLQuery value);
} // RDBView
