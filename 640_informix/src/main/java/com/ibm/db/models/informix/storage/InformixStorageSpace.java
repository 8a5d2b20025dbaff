package com.ibm.db.models.informix.storage;

import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.tables.InformixTable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>InformixStorageSpace</b></em>'.
 * @model
 * @generated
 */
public interface InformixStorageSpace extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link InformixTable#getStorageSpace() <em>StorageSpace</em>}'.
	 * @generated
	 */
	EList getTables();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link InformixDatabase#getDbspaces() <em>Dbspaces</em>}'.
	 * @generated
	 */
	InformixDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(InformixDatabase value);
} // InformixStorageSpace
