package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleTablespace</b></em>'.
 * @model
 * @generated
 */
public interface OracleTablespace extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleDatabase#getTablespaces() <em>Tablespaces</em>}'.
	 * @generated
	 */
	OracleDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(OracleDatabase value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * @generated
	 */
	OracleStorageProperties getProperties();

	/**
	 * Sets the value of the '{@link #getProperties() <em>Properties</em>}' reference.
	 * @generated
	 */
	void setProperties(OracleStorageProperties value);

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
	 * Returns the value of the '<em><b>MinimumExtLen</b></em>' attribute.
	 * @generated
	 */
	int getMinimumExtLen();

	/**
	 * Sets the value of the '{@link #getMinimumExtLen() <em>MinimumExtLen</em>}' attribute.
	 * @generated
	 */
	void setMinimumExtLen(int value);

	/**
	 * Returns the value of the '<em><b>Blocksize</b></em>' attribute.
	 * @generated
	 */
	int getBlocksize();

	/**
	 * Sets the value of the '{@link #getBlocksize() <em>Blocksize</em>}' attribute.
	 * @generated
	 */
	void setBlocksize(int value);

	/**
	 * Returns the value of the '<em><b>ForceLogging</b></em>' attribute.
	 * @generated
	 */
	boolean isForceLogging();

	/**
	 * Sets the value of the '{@link #isForceLogging() <em>ForceLogging</em>}' attribute.
	 * @generated
	 */
	void setForceLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(StatusType value);

	/**
	 * Returns the value of the '<em><b>Contents</b></em>' attribute.
	 * @generated
	 */
	ContentType getContents();

	/**
	 * Sets the value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @generated
	 */
	void setContents(ContentType value);

	/**
	 * Returns the value of the '<em><b>SegmentSpaceManagement</b></em>' attribute.
	 * @generated
	 */
	SegmentSpaceManagementType getSegmentSpaceManagement();

	/**
	 * Sets the value of the '{@link #getSegmentSpaceManagement() <em>SegmentSpaceManagement</em>}' attribute.
	 * @generated
	 */
	void setSegmentSpaceManagement(SegmentSpaceManagementType value);

	/**
	 * Returns the value of the '<em><b>ExtentManagement</b></em>' attribute.
	 * @generated
	 */
	ExtentManagementType getExtentManagement();

	/**
	 * Sets the value of the '{@link #getExtentManagement() <em>ExtentManagement</em>}' attribute.
	 * @generated
	 */
	void setExtentManagement(ExtentManagementType value);

	/**
	 * Returns the value of the '<em><b>AllocationType</b></em>' attribute.
	 * @generated
	 */
	AllocationType getAllocationType();

	/**
	 * Sets the value of the '{@link #getAllocationType() <em>AllocationType</em>}' attribute.
	 * @generated
	 */
	void setAllocationType(AllocationType value);

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link OraclePartitionableTable#getTablespace() <em>Tablespace</em>}'.
	 * @generated
	 */
	EList getTables();

	/**
	 * Returns the value of the '<em><b>Indexes</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link OracleIndex#getTablespace() <em>Tablespace</em>}'.
	 * @generated
	 */
	EList getIndexes();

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
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link #isCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(boolean value);
} // OracleTablespace
