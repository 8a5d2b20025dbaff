package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesTableSpace</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesTableSpace extends SQLObject {
	/**
	 * Returns the value of the '<em><b>DatabaseInstance</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesDatabaseInstance#getTablespaces() <em>Tablespaces</em>}'.
	 * @generated
	 */
	ZSeriesDatabaseInstance getDatabaseInstance();

	/**
	 * Sets the value of the '{@link #getDatabaseInstance() <em>DatabaseInstance</em>}' reference.
	 * @generated
	 */
	void setDatabaseInstance(ZSeriesDatabaseInstance value);

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesTable#getTableSpace() <em>TableSpace</em>}'.
	 * @generated
	 */
	EList getTables();

	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesPartition#getTableSpace() <em>TableSpace</em>}'.
	 * @generated
	 */
	EList getPartitions();

	/**
	 * Returns the value of the '<em><b>TablespaceType</b></em>' attribute.
	 * @generated
	 */
	ZSeriesTableSpaceType getTablespaceType();

	/**
	 * Sets the value of the '{@link #getTablespaceType() <em>TablespaceType</em>}' attribute.
	 * @generated
	 */
	void setTablespaceType(ZSeriesTableSpaceType value);

	/**
	 * Returns the value of the '<em><b>LockSize</b></em>' attribute.
	 * @generated
	 */
	LockSizeType getLockSize();

	/**
	 * Sets the value of the '{@link #getLockSize() <em>LockSize</em>}' attribute.
	 * @generated
	 */
	void setLockSize(LockSizeType value);

	/**
	 * Returns the value of the '<em><b>BufferPoolName</b></em>' attribute.
	 * @generated
	 */
	String getBufferPoolName();

	/**
	 * Sets the value of the '{@link #getBufferPoolName() <em>BufferPoolName</em>}' attribute.
	 * @generated
	 */
	void setBufferPoolName(String value);

	/**
	 * Returns the value of the '<em><b>EncodingScheme</b></em>' attribute.
	 * @generated
	 */
	CCSIDType getEncodingScheme();

	/**
	 * Sets the value of the '{@link #getEncodingScheme() <em>EncodingScheme</em>}' attribute.
	 * @generated
	 */
	void setEncodingScheme(CCSIDType value);

	/**
	 * Returns the value of the '<em><b>DsSize</b></em>' attribute.
	 * @generated
	 */
	int getDsSize();

	/**
	 * Sets the value of the '{@link #getDsSize() <em>DsSize</em>}' attribute.
	 * @generated
	 */
	void setDsSize(int value);

	/**
	 * Returns the value of the '<em><b>SegSize</b></em>' attribute.
	 * @generated
	 */
	int getSegSize();

	/**
	 * Sets the value of the '{@link #getSegSize() <em>SegSize</em>}' attribute.
	 * @generated
	 */
	void setSegSize(int value);

	/**
	 * Returns the value of the '<em><b>MaximumRows</b></em>' attribute.
	 * @generated
	 */
	int getMaximumRows();

	/**
	 * Sets the value of the '{@link #getMaximumRows() <em>MaximumRows</em>}' attribute.
	 * @generated
	 */
	void setMaximumRows(int value);

	/**
	 * Returns the value of the '<em><b>Log</b></em>' attribute.
	 * @generated
	 */
	boolean isLog();

	/**
	 * Sets the value of the '{@link #isLog() <em>Log</em>}' attribute.
	 * @generated
	 */
	void setLog(boolean value);

	/**
	 * Returns the value of the '<em><b>MemberCluster</b></em>' attribute.
	 * @generated
	 */
	boolean isMemberCluster();

	/**
	 * Sets the value of the '{@link #isMemberCluster() <em>MemberCluster</em>}' attribute.
	 * @generated
	 */
	void setMemberCluster(boolean value);

	/**
	 * Returns the value of the '<em><b>Close</b></em>' attribute.
	 * @generated
	 */
	boolean isClose();

	/**
	 * Sets the value of the '{@link #isClose() <em>Close</em>}' attribute.
	 * @generated
	 */
	void setClose(boolean value);

	/**
	 * Returns the value of the '<em><b>Erase</b></em>' attribute.
	 * @generated
	 */
	boolean isErase();

	/**
	 * Sets the value of the '{@link #isErase() <em>Erase</em>}' attribute.
	 * @generated
	 */
	void setErase(boolean value);

	/**
	 * Returns the value of the '<em><b>Implicit</b></em>' attribute.
	 * @generated
	 */
	boolean isImplicit();

	/**
	 * Sets the value of the '{@link #isImplicit() <em>Implicit</em>}' attribute.
	 * @generated
	 */
	void setImplicit(boolean value);

	/**
	 * Returns the value of the '<em><b>MQTs</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesMaterializedQueryTable#getTableSpace() <em>TableSpace</em>}'.
	 * @generated
	 */
	EList getMQTs();

	/**
	 * Returns the value of the '<em><b>AuxTables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesAuxiliaryTable#getTableSpace() <em>TableSpace</em>}'.
	 * @generated
	 */
	EList getAuxTables();

	/**
	 * Returns the value of the '<em><b>LockMax</b></em>' attribute.
	 * @generated
	 */
	int getLockMax();

	/**
	 * Sets the value of the '{@link #getLockMax() <em>LockMax</em>}' attribute.
	 * @generated
	 */
	void setLockMax(int value);

	/**
	 * Returns the value of the '<em><b>Define</b></em>' attribute.
	 * @generated
	 */
	boolean isDefine();

	/**
	 * Sets the value of the '{@link #isDefine() <em>Define</em>}' attribute.
	 * @generated
	 */
	void setDefine(boolean value);

	/**
	 * Returns the value of the '<em><b>LockPart</b></em>' attribute.
	 * @generated
	 */
	boolean isLockPart();

	/**
	 * Sets the value of the '{@link #isLockPart() <em>LockPart</em>}' attribute.
	 * @generated
	 */
	void setLockPart(boolean value);

	/**
	 * Returns the value of the '<em><b>MaxPartitions</b></em>' attribute.
	 * @generated
	 */
	int getMaxPartitions();

	/**
	 * Sets the value of the '{@link #getMaxPartitions() <em>MaxPartitions</em>}' attribute.
	 * @generated
	 */
	void setMaxPartitions(int value);

	/**
	 * Returns the value of the '<em><b>AsBatchLoad</b></em>' attribute.
	 * @generated
	 */
	boolean isAsBatchLoad();

	/**
	 * Sets the value of the '{@link #isAsBatchLoad() <em>AsBatchLoad</em>}' attribute.
	 * @generated
	 */
	void setAsBatchLoad(boolean value);
} // ZSeriesTableSpace
