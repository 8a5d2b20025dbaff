package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleDatabase</b></em>'.
 * @model
 * @generated
 */
public interface OracleDatabase extends Database {
	/**
	 * Returns the value of the '<em><b>Tablespaces</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleTablespace#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getTablespaces();

	/**
	 * Returns the value of the '<em><b>Directories</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleDirectory#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getDirectories();

	/**
	 * Returns the value of the '<em><b>DefaultTableTablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getDefaultTableTablespace();

	/**
	 * Sets the value of the '{@link #getDefaultTableTablespace() <em>DefaultTableTablespace</em>}' reference.
	 * @generated
	 */
	void setDefaultTableTablespace(OracleTablespace value);
} // OracleDatabase
