package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWPartitionGroup</b></em>'.
 * @model
 * @generated
 */
public interface LUWPartitionGroup extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWDatabasePartition#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	EList getPartitions();

	/**
	 * Returns the value of the '<em><b>TableSpaces</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	EList getTableSpaces();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getGroups() <em>Groups</em>}'.
	 * @generated
	 */
	LUWDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>BufferPool</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWBufferPool#getPartitionGroup() <em>PartitionGroup</em>}'.
	 * @generated
	 */
	EList getBufferPool();
} // LUWPartitionGroup
