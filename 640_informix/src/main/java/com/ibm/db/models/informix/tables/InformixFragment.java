package com.ibm.db.models.informix.tables;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>InformixFragment</b></em>'.
 * @model
 * @generated
 */
public interface InformixFragment extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Dbspace</b></em>' reference.
	 * @generated
	 */
	InformixStorageSpace getDbspace();

	/**
	 * Sets the value of the '{@link #getDbspace() <em>Dbspace</em>}' reference.
	 * @generated
	 */
	void setDbspace(InformixStorageSpace value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link InformixTable#getFragments() <em>Fragments</em>}'.
	 * @generated
	 */
	InformixTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(InformixTable value);
} // InformixFragment
