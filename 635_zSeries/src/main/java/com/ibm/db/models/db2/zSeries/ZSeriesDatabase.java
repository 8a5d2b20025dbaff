package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2Database;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesDatabase</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesDatabase extends DB2Database {
	/**
	 * Returns the value of the '<em><b>DatabaseInstances</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesDatabaseInstance#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getDatabaseInstances();

	/**
	 * Returns the value of the '<em><b>StorageGroups</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesStorageGroup#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getStorageGroups();

	/**
	 * Returns the value of the '<em><b>Vcats</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesVCAT#getDatabase() <em>Database</em>}'.
	 * @generated
	 */
	EList getVcats();
} // ZSeriesDatabase
