package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleDirectory</b></em>'.
 * @model
 * @generated
 */
public interface OracleDirectory extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Datafile</b></em>' attribute.
	 * @generated
	 */
	String getDatafile();

	/**
	 * Sets the value of the '{@link #getDatafile() <em>Datafile</em>}' attribute.
	 * @generated
	 */
	void setDatafile(String value);

	/**
	 * Returns the value of the '<em><b>ExternalTables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link OracleExternalTable#getDefaultDirectory() <em>DefaultDirectory</em>}'.
	 * @generated
	 */
	EList getExternalTables();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleDatabase#getDirectories() <em>Directories</em>}'.
	 * @generated
	 */
	OracleDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(OracleDatabase value);
} // OracleDirectory
