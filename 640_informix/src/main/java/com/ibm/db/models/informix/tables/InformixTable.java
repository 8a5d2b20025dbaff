package com.ibm.db.models.informix.tables;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>InformixTable</b></em>'.
 * @model
 * @generated
 */
public interface InformixTable extends PersistentTable {
	/**
	 * Returns the value of the '<em><b>FirstExtentSize</b></em>' attribute.
	 * @generated
	 */
	int getFirstExtentSize();

	/**
	 * Sets the value of the '{@link #getFirstExtentSize() <em>FirstExtentSize</em>}' attribute.
	 * @generated
	 */
	void setFirstExtentSize(int value);

	/**
	 * Returns the value of the '<em><b>NextExtentSize</b></em>' attribute.
	 * @generated
	 */
	int getNextExtentSize();

	/**
	 * Sets the value of the '{@link #getNextExtentSize() <em>NextExtentSize</em>}' attribute.
	 * @generated
	 */
	void setNextExtentSize(int value);

	/**
	 * Returns the value of the '<em><b>Fragments</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link InformixFragment#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getFragments();

	/**
	 * Returns the value of the '<em><b>DistributionScheme</b></em>' attribute.
	 * @generated
	 */
	InformixDistributionScheme getDistributionScheme();

	/**
	 * Sets the value of the '{@link #getDistributionScheme() <em>DistributionScheme</em>}' attribute.
	 * @generated
	 */
	void setDistributionScheme(InformixDistributionScheme value);

	/**
	 * Returns the value of the '<em><b>LockMode</b></em>' attribute.
	 * @generated
	 */
	int getLockMode();

	/**
	 * Sets the value of the '{@link #getLockMode() <em>LockMode</em>}' attribute.
	 * @generated
	 */
	void setLockMode(int value);

	/**
	 * Returns the value of the '<em><b>RawType</b></em>' attribute.
	 * @generated
	 */
	boolean isRawType();

	/**
	 * Sets the value of the '{@link #isRawType() <em>RawType</em>}' attribute.
	 * @generated
	 */
	void setRawType(boolean value);

	/**
	 * Returns the value of the '<em><b>Locked</b></em>' attribute.
	 * @generated
	 */
	boolean isLocked();

	/**
	 * Sets the value of the '{@link #isLocked() <em>Locked</em>}' attribute.
	 * @generated
	 */
	void setLocked(boolean value);

	/**
	 * Returns the value of the '<em><b>StorageSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link InformixStorageSpace#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	InformixStorageSpace getStorageSpace();

	/**
	 * Sets the value of the '{@link #getStorageSpace() <em>StorageSpace</em>}' reference.
	 * @generated
	 */
	void setStorageSpace(InformixStorageSpace value);
} // InformixTable
