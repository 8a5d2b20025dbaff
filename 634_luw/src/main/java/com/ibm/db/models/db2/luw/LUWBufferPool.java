package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWBufferPool</b></em>'.
 * @model
 * @generated
 */
public interface LUWBufferPool extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	int getSize();

	/**
	 * Sets the value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 */
	void setSize(int value);

	/**
	 * Returns the value of the '<em><b>PageSize</b></em>' attribute.
	 * @generated
	 */
	PageSizeType getPageSize();

	/**
	 * Sets the value of the '{@link #getPageSize() <em>PageSize</em>}' attribute.
	 * @generated
	 */
	void setPageSize(PageSizeType value);

	/**
	 * Returns the value of the '<em><b>PartitionGroup</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWPartitionGroup#getBufferPool() <em>BufferPool</em>}'.
	 * @generated
	 */
	EList getPartitionGroup();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getBufferpools() <em>Bufferpools</em>}'.
	 * @generated
	 */
	LUWDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>SizeException</b></em>' containment reference list.
	 * @generated
	 */
	EList getSizeException();

	/**
	 * Returns the value of the '<em><b>BlockSize</b></em>' attribute.
	 * @generated
	 */
	int getBlockSize();

	/**
	 * Sets the value of the '{@link #getBlockSize() <em>BlockSize</em>}' attribute.
	 * @generated
	 */
	void setBlockSize(int value);

	/**
	 * Returns the value of the '<em><b>CreateType</b></em>' attribute.
	 * @generated
	 */
	BufferPoolType getCreateType();

	/**
	 * Sets the value of the '{@link #getCreateType() <em>CreateType</em>}' attribute.
	 * @generated
	 */
	void setCreateType(BufferPoolType value);

	/**
	 * Returns the value of the '<em><b>NumBlockPages</b></em>' attribute.
	 * @generated
	 */
	int getNumBlockPages();

	/**
	 * Sets the value of the '{@link #getNumBlockPages() <em>NumBlockPages</em>}' attribute.
	 * @generated
	 */
	void setNumBlockPages(int value);

	/**
	 * Returns the value of the '<em><b>TableSpaces</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getBufferPool() <em>BufferPool</em>}'.
	 * @generated
	 */
	EList getTableSpaces();

	/**
	 * Returns the value of the '<em><b>ExtendedStorage</b></em>' attribute.
	 * @generated
	 */
	boolean isExtendedStorage();

	/**
	 * Sets the value of the '{@link #isExtendedStorage() <em>ExtendedStorage</em>}' attribute.
	 * @generated
	 */
	void setExtendedStorage(boolean value);

	/**
	 * Returns the value of the '<em><b>Automatic</b></em>' attribute.
	 * @generated
	 */
	boolean isAutomatic();

	/**
	 * Sets the value of the '{@link #isAutomatic() <em>Automatic</em>}' attribute.
	 * @generated
	 */
	void setAutomatic(boolean value);

	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' reference list.
	 * @generated
	 */
	EList getPartitions();
} // LUWBufferPool
