package com.ibm.db.models.informix.constraints;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * A representation of the model object '<em><b>InformixIndex</b></em>'.
 * @model
 * @generated
 */
public interface InformixIndex extends Index {
	/**
	 * Returns the value of the '<em><b>StorageSpace</b></em>' reference.
	 * @generated
	 */
	InformixStorageSpace getStorageSpace();

	/**
	 * Sets the value of the '{@link #getStorageSpace() <em>StorageSpace</em>}' reference.
	 * @generated
	 */
	void setStorageSpace(InformixStorageSpace value);
} // InformixIndex
