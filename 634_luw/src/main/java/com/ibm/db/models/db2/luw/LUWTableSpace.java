package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.UnitType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

/**
 * A representation of the model object '<em><b>LUWTableSpace</b></em>'.
 * @model
 * @generated
 */
public interface LUWTableSpace extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getTablespaces() <em>Tablespaces</em>}'.
	 * @generated
	 */
	LUWDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>Group</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWPartitionGroup#getTableSpaces() <em>TableSpaces</em>}'.
	 * @generated
	 */
	LUWPartitionGroup getGroup();

	/**
	 * Sets the value of the '{@link #getGroup() <em>Group</em>}' reference.
	 * @generated
	 */
	void setGroup(LUWPartitionGroup value);

	/**
	 * Returns the value of the '<em><b>TablespaceType</b></em>' attribute.
	 * @generated
	 */
	TableSpaceType getTablespaceType();

	/**
	 * Sets the value of the '{@link #getTablespaceType() <em>TablespaceType</em>}' attribute.
	 * @generated
	 */
	void setTablespaceType(TableSpaceType value);

	/**
	 * Returns the value of the '<em><b>ManagementType</b></em>' attribute.
	 * @generated
	 */
	ManagementType getManagementType();

	/**
	 * Sets the value of the '{@link #getManagementType() <em>ManagementType</em>}' attribute.
	 * @generated
	 */
	void setManagementType(ManagementType value);

	/**
	 * Returns the value of the '<em><b>BufferPool</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWBufferPool#getTableSpaces() <em>TableSpaces</em>}'.
	 * @generated
	 */
	LUWBufferPool getBufferPool();

	/**
	 * Sets the value of the '{@link #getBufferPool() <em>BufferPool</em>}' reference.
	 * @generated
	 */
	void setBufferPool(LUWBufferPool value);

	/**
	 * Returns the value of the '<em><b>Containers</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWDatabaseContainer#getTableSpace() <em>TableSpace</em>}'.
	 * @generated
	 */
	EList getContainers();

	/**
	 * Returns the value of the '<em><b>PreFetchSize</b></em>' attribute.
	 * @generated
	 */
	int getPreFetchSize();

	/**
	 * Sets the value of the '{@link #getPreFetchSize() <em>PreFetchSize</em>}' attribute.
	 * @generated
	 */
	void setPreFetchSize(int value);

	/**
	 * Returns the value of the '<em><b>IncreaseSize</b></em>' attribute.
	 * @generated
	 */
	long getIncreaseSize();

	/**
	 * Sets the value of the '{@link #getIncreaseSize() <em>IncreaseSize</em>}' attribute.
	 * @generated
	 */
	void setIncreaseSize(long value);

	/**
	 * Returns the value of the '<em><b>Overhead</b></em>' attribute.
	 * @generated
	 */
	double getOverhead();

	/**
	 * Sets the value of the '{@link #getOverhead() <em>Overhead</em>}' attribute.
	 * @generated
	 */
	void setOverhead(double value);

	/**
	 * Returns the value of the '<em><b>FileSystemCaching</b></em>' attribute.
	 * @generated
	 */
	FileSystemCachingType getFileSystemCaching();

	/**
	 * Sets the value of the '{@link #getFileSystemCaching() <em>FileSystemCaching</em>}' attribute.
	 * @generated
	 */
	void setFileSystemCaching(FileSystemCachingType value);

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
	 * Returns the value of the '<em><b>IncreasePercent</b></em>' attribute.
	 * @generated
	 */
	int getIncreasePercent();

	/**
	 * Sets the value of the '{@link #getIncreasePercent() <em>IncreasePercent</em>}' attribute.
	 * @generated
	 */
	void setIncreasePercent(int value);

	/**
	 * Returns the value of the '<em><b>MaximumSize</b></em>' attribute.
	 * @generated
	 */
	long getMaximumSize();

	/**
	 * Sets the value of the '{@link #getMaximumSize() <em>MaximumSize</em>}' attribute.
	 * @generated
	 */
	void setMaximumSize(long value);

	/**
	 * Returns the value of the '<em><b>TransferRate</b></em>' attribute.
	 * @generated
	 */
	double getTransferRate();

	/**
	 * Sets the value of the '{@link #getTransferRate() <em>TransferRate</em>}' attribute.
	 * @generated
	 */
	void setTransferRate(double value);

	/**
	 * Returns the value of the '<em><b>RecoverDroppedTableOn</b></em>' attribute.
	 * @generated
	 */
	boolean isRecoverDroppedTableOn();

	/**
	 * Sets the value of the '{@link #isRecoverDroppedTableOn() <em>RecoverDroppedTableOn</em>}' attribute.
	 * @generated
	 */
	void setRecoverDroppedTableOn(boolean value);

	/**
	 * Returns the value of the '<em><b>IncreaseSizeUnit</b></em>' attribute.
	 * @generated
	 */
	UnitType getIncreaseSizeUnit();

	/**
	 * Sets the value of the '{@link #getIncreaseSizeUnit() <em>IncreaseSizeUnit</em>}' attribute.
	 * @generated
	 */
	void setIncreaseSizeUnit(UnitType value);

	/**
	 * Returns the value of the '<em><b>MaximumSizeUnit</b></em>' attribute.
	 * @generated
	 */
	UnitType getMaximumSizeUnit();

	/**
	 * Sets the value of the '{@link #getMaximumSizeUnit() <em>MaximumSizeUnit</em>}' attribute.
	 * @generated
	 */
	void setMaximumSizeUnit(UnitType value);

	/**
	 * Returns the value of the '<em><b>ExtentSize</b></em>' attribute.
	 * @generated
	 */
	int getExtentSize();

	/**
	 * Sets the value of the '{@link #getExtentSize() <em>ExtentSize</em>}' attribute.
	 * @generated
	 */
	void setExtentSize(int value);

	/**
	 * Returns the value of the '<em><b>AutoResize</b></em>' attribute.
	 * @generated
	 */
	boolean isAutoResize();

	/**
	 * Sets the value of the '{@link #isAutoResize() <em>AutoResize</em>}' attribute.
	 * @generated
	 */
	void setAutoResize(boolean value);

	/**
	 * Returns the value of the '<em><b>InitialSize</b></em>' attribute.
	 * @generated
	 */
	int getInitialSize();

	/**
	 * Sets the value of the '{@link #getInitialSize() <em>InitialSize</em>}' attribute.
	 * @generated
	 */
	void setInitialSize(int value);

	/**
	 * Returns the value of the '<em><b>InitialSizeUnit</b></em>' attribute.
	 * @generated
	 */
	UnitType getInitialSizeUnit();

	/**
	 * Sets the value of the '{@link #getInitialSizeUnit() <em>InitialSizeUnit</em>}' attribute.
	 * @generated
	 */
	void setInitialSizeUnit(UnitType value);

	/**
	 * Returns the value of the '<em><b>RegularDataTables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getRegularDataTableSpace() <em>RegularDataTableSpace</em>}'.
	 * @generated
	 */
	EList getRegularDataTables();

	/**
	 * Returns the value of the '<em><b>IndexDataTables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getIndexDataTableSpace() <em>IndexDataTableSpace</em>}'.
	 * @generated
	 */
	EList getIndexDataTables();

	/**
	 * Returns the value of the '<em><b>LOBDataTables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getLOBDataTableSpace() <em>LOBDataTableSpace</em>}'.
	 * @generated
	 */
	EList getLOBDataTables();

	/**
	 * Returns the value of the '<em><b>StorageGroup</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWStorageGroup#getTableSpaces() <em>TableSpaces</em>}'.
	 * @generated
	 */
	LUWStorageGroup getStorageGroup();

	/**
	 * Sets the value of the '{@link #getStorageGroup() <em>StorageGroup</em>}' reference.
	 * @generated
	 */
	void setStorageGroup(LUWStorageGroup value);

	/**
	 * Returns the value of the '<em><b>InheritOverhead</b></em>' attribute.
	 * @generated
	 */
	boolean isInheritOverhead();

	/**
	 * Sets the value of the '{@link #isInheritOverhead() <em>InheritOverhead</em>}' attribute.
	 * @generated
	 */
	void setInheritOverhead(boolean value);

	/**
	 * Returns the value of the '<em><b>InheritTransferate</b></em>' attribute.
	 * @generated
	 */
	boolean isInheritTransferate();

	/**
	 * Sets the value of the '{@link #isInheritTransferate() <em>InheritTransferate</em>}' attribute.
	 * @generated
	 */
	void setInheritTransferate(boolean value);

	/**
	 * Returns the value of the '<em><b>DataTag</b></em>' attribute.
	 * @generated
	 */
	String getDataTag();

	/**
	 * Sets the value of the '{@link #getDataTag() <em>DataTag</em>}' attribute.
	 * @generated
	 */
	void setDataTag(String value);

	/**
	 * Returns the value of the '<em><b>RegularDataPartition</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWDataPartition#getRegularDataTableSpace() <em>RegularDataTableSpace</em>}'.
	 * @generated
	 */
	EList getRegularDataPartition();

	/**
	 * Returns the value of the '<em><b>LOBDataPartition</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWDataPartition#getLOBDataTableSpace() <em>LOBDataTableSpace</em>}'.
	 * @generated
	 */
	EList getLOBDataPartition();

	/**
	 * @model
	 * @generated NOT
	 */
	EList<Table> getTables();
} // LUWTableSpace
