package com.ibm.db.models.informix.schema;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>InformixDatabase</b></em>'.
 * @model
 * @generated
 */
public interface InformixDatabase extends Database {
	/**
	 * Returns the value of the '<em><b>Logging</b></em>' attribute.
	 * @generated
	 */
	boolean isLogging();

	/**
	 * Sets the value of the '{@link #isLogging() <em>Logging</em>}' attribute.
	 * @generated
	 */
	void setLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>Dbspaces</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link InformixStorageSpace#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getDbspaces();

	/**
	 * @model
	 * @generated NOT
	 */
	InformixStorageSpace getDbspace(String name);
} // InformixDatabase
