package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Database;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWDatabase</b></em>'.
 * @model
 * @generated
 */
public interface LUWDatabase extends DB2Database {
	/**
	 * Returns the value of the '<em><b>Tablespaces</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getTablespaces();

	/**
	 * Returns the value of the '<em><b>Groups</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWPartitionGroup#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getGroups();

	/**
	 * Returns the value of the '<em><b>Servers</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWServer#getLUWDatabase() <em>LUWDatabase</em>}'.
	 * @generated
	 */
	EList getServers();

	/**
	 * Returns the value of the '<em><b>Wrappers</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWWrapper#getLUWDatabase() <em>LUWDatabase</em>}'.
	 * @generated
	 */
	EList getWrappers();

	/**
	 * Returns the value of the '<em><b>Bufferpools</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWBufferPool#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getBufferpools();

	/**
	 * Returns the value of the '<em><b>StorageGroups</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWStorageGroup#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getStorageGroups();

	/**
	 * Returns the value of the '<em><b>Federated</b></em>' attribute.
	 * @generated
	 */
	boolean isFederated();

	/**
	 * Sets the value of the '{@link #isFederated() <em>Federated</em>}' attribute.
	 * @generated
	 */
	void setFederated(boolean value);

	/**
	 * Returns the value of the '<em><b>DefaultStorageGroup</b></em>' reference.
	 * @generated
	 */
	LUWStorageGroup getDefaultStorageGroup();

	/**
	 * Sets the value of the '{@link #getDefaultStorageGroup() <em>DefaultStorageGroup</em>}' reference.
	 * @generated
	 */
	void setDefaultStorageGroup(LUWStorageGroup value);
} // LUWDatabase
