package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2TableImpl;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWSecurityPolicy;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWStorageTableCompressionMode;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWTable</b></em>'.
 * @generated
 */
public class LUWTableImpl extends DB2TableImpl implements LUWTable {
	protected LUWPartitionKey partitionKey;

	protected LUWDataPartitionKey dataPartitionKey;

	protected EList dataPartitions;

	protected LUWTableSpace regularDataTableSpace;

	protected LUWTableSpace indexDataTableSpace;

	protected LUWTableSpace LOBDataTableSpace;

	protected static final boolean VALUE_COMPRESSION_EDEFAULT = false;

	protected boolean valueCompression = VALUE_COMPRESSION_EDEFAULT;

	protected static final boolean ROW_COMPRESSION_EDEFAULT = false;

	protected boolean rowCompression = ROW_COMPRESSION_EDEFAULT;

	protected static final LUWStorageTableCompressionMode COMPRESSION_MODE_EDEFAULT = LUWStorageTableCompressionMode.NO_SELECTION_LITERAL;

	protected LUWStorageTableCompressionMode compressionMode = COMPRESSION_MODE_EDEFAULT;

	protected static final boolean ROW_COMPRESSION_EMPTY_EDEFAULT = false;

	protected boolean rowCompressionEmpty = ROW_COMPRESSION_EMPTY_EDEFAULT;

	protected static final boolean RESTRICT_ON_DROP_EDEFAULT = false;

	protected boolean restrictOnDrop = RESTRICT_ON_DROP_EDEFAULT;

	protected static final boolean VOLATILE_EDEFAULT = false;

	protected boolean volatile_ = VOLATILE_EDEFAULT;

	protected static final int PCT_FREE_EDEFAULT = 0;

	protected int PCTFree = PCT_FREE_EDEFAULT;

	protected LUWSecurityPolicy securityPolicy;

	protected static final boolean APPEND_MODE_EDEFAULT = false;

	protected boolean appendMode = APPEND_MODE_EDEFAULT;

	protected static final boolean LOCK_SIZE_ROW_EDEFAULT = false;

	protected boolean lockSizeRow = LOCK_SIZE_ROW_EDEFAULT;

	protected static final String PARTITION_MODE_EDEFAULT = null;

	protected String partitionMode = PARTITION_MODE_EDEFAULT;

	protected static final String LOG_MODE_EDEFAULT = null;

	protected String logMode = LOG_MODE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_TABLE;
	}

	public LUWPartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(LUWPartitionKey newPartitionKey, NotificationChain msgs) {
		LUWPartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(LUWPartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, LUWPackage.LUW_PARTITION_KEY__TABLE, LUWPartitionKey.class, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, LUWPackage.LUW_PARTITION_KEY__TABLE, LUWPartitionKey.class, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public LUWDataPartitionKey getDataPartitionKey() {
		return dataPartitionKey;
	}

	public NotificationChain basicSetDataPartitionKey(LUWDataPartitionKey newDataPartitionKey, NotificationChain msgs) {
		LUWDataPartitionKey oldDataPartitionKey = dataPartitionKey;
		dataPartitionKey = newDataPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__DATA_PARTITION_KEY, oldDataPartitionKey, newDataPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataPartitionKey(LUWDataPartitionKey newDataPartitionKey) {
		if (newDataPartitionKey != dataPartitionKey) {
			NotificationChain msgs = null;
			if (dataPartitionKey != null)
				msgs = ((InternalEObject)dataPartitionKey).eInverseRemove(this, LUWPackage.LUW_DATA_PARTITION_KEY__TABLE, LUWDataPartitionKey.class, msgs);
			if (newDataPartitionKey != null)
				msgs = ((InternalEObject)newDataPartitionKey).eInverseAdd(this, LUWPackage.LUW_DATA_PARTITION_KEY__TABLE, LUWDataPartitionKey.class, msgs);
			msgs = basicSetDataPartitionKey(newDataPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__DATA_PARTITION_KEY, newDataPartitionKey, newDataPartitionKey));
	}

	public EList getDataPartitions() {
		if (dataPartitions == null) {
			dataPartitions = new EObjectContainmentWithInverseEList<LUWDataPartition>(LUWDataPartition.class, this, LUWPackage.LUW_TABLE__DATA_PARTITIONS, LUWPackage.LUW_DATA_PARTITION__TABLE);
		}
		return dataPartitions;
	}

	public LUWTableSpace getRegularDataTableSpace() {
		if (regularDataTableSpace != null && regularDataTableSpace.eIsProxy()) {
			InternalEObject oldRegularDataTableSpace = (InternalEObject)regularDataTableSpace;
			regularDataTableSpace = (LUWTableSpace)eResolveProxy(oldRegularDataTableSpace);
			if (regularDataTableSpace != oldRegularDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, regularDataTableSpace));
			}
		}
		return regularDataTableSpace;
	}

	public LUWTableSpace basicGetRegularDataTableSpace() {
		return regularDataTableSpace;
	}

	public NotificationChain basicSetRegularDataTableSpace(LUWTableSpace newRegularDataTableSpace, NotificationChain msgs) {
		LUWTableSpace oldRegularDataTableSpace = regularDataTableSpace;
		regularDataTableSpace = newRegularDataTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, newRegularDataTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegularDataTableSpace(LUWTableSpace newRegularDataTableSpace) {
		if (newRegularDataTableSpace != regularDataTableSpace) {
			NotificationChain msgs = null;
			if (regularDataTableSpace != null)
				msgs = ((InternalEObject)regularDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES, LUWTableSpace.class, msgs);
			if (newRegularDataTableSpace != null)
				msgs = ((InternalEObject)newRegularDataTableSpace).eInverseAdd(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES, LUWTableSpace.class, msgs);
			msgs = basicSetRegularDataTableSpace(newRegularDataTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE, newRegularDataTableSpace, newRegularDataTableSpace));
	}

	public LUWTableSpace getIndexDataTableSpace() {
		if (indexDataTableSpace != null && indexDataTableSpace.eIsProxy()) {
			InternalEObject oldIndexDataTableSpace = (InternalEObject)indexDataTableSpace;
			indexDataTableSpace = (LUWTableSpace)eResolveProxy(oldIndexDataTableSpace);
			if (indexDataTableSpace != oldIndexDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE, oldIndexDataTableSpace, indexDataTableSpace));
			}
		}
		return indexDataTableSpace;
	}

	public LUWTableSpace basicGetIndexDataTableSpace() {
		return indexDataTableSpace;
	}

	public NotificationChain basicSetIndexDataTableSpace(LUWTableSpace newIndexDataTableSpace, NotificationChain msgs) {
		LUWTableSpace oldIndexDataTableSpace = indexDataTableSpace;
		indexDataTableSpace = newIndexDataTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE, oldIndexDataTableSpace, newIndexDataTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIndexDataTableSpace(LUWTableSpace newIndexDataTableSpace) {
		if (newIndexDataTableSpace != indexDataTableSpace) {
			NotificationChain msgs = null;
			if (indexDataTableSpace != null)
				msgs = ((InternalEObject)indexDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES, LUWTableSpace.class, msgs);
			if (newIndexDataTableSpace != null)
				msgs = ((InternalEObject)newIndexDataTableSpace).eInverseAdd(this, LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES, LUWTableSpace.class, msgs);
			msgs = basicSetIndexDataTableSpace(newIndexDataTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE, newIndexDataTableSpace, newIndexDataTableSpace));
	}

	public LUWTableSpace getLOBDataTableSpace() {
		if (LOBDataTableSpace != null && LOBDataTableSpace.eIsProxy()) {
			InternalEObject oldLOBDataTableSpace = (InternalEObject)LOBDataTableSpace;
			LOBDataTableSpace = (LUWTableSpace)eResolveProxy(oldLOBDataTableSpace);
			if (LOBDataTableSpace != oldLOBDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, LOBDataTableSpace));
			}
		}
		return LOBDataTableSpace;
	}

	public LUWTableSpace basicGetLOBDataTableSpace() {
		return LOBDataTableSpace;
	}

	public NotificationChain basicSetLOBDataTableSpace(LUWTableSpace newLOBDataTableSpace, NotificationChain msgs) {
		LUWTableSpace oldLOBDataTableSpace = LOBDataTableSpace;
		LOBDataTableSpace = newLOBDataTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, newLOBDataTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLOBDataTableSpace(LUWTableSpace newLOBDataTableSpace) {
		if (newLOBDataTableSpace != LOBDataTableSpace) {
			NotificationChain msgs = null;
			if (LOBDataTableSpace != null)
				msgs = ((InternalEObject)LOBDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES, LUWTableSpace.class, msgs);
			if (newLOBDataTableSpace != null)
				msgs = ((InternalEObject)newLOBDataTableSpace).eInverseAdd(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES, LUWTableSpace.class, msgs);
			msgs = basicSetLOBDataTableSpace(newLOBDataTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE, newLOBDataTableSpace, newLOBDataTableSpace));
	}

	public boolean isValueCompression() {
		return valueCompression;
	}

	public void setValueCompression(boolean newValueCompression) {
		boolean oldValueCompression = valueCompression;
		valueCompression = newValueCompression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__VALUE_COMPRESSION, oldValueCompression, valueCompression));
	}

	public boolean isRowCompression() {
		return rowCompression;
	}

	public void setRowCompression(boolean newRowCompression) {
		boolean oldRowCompression = rowCompression;
		rowCompression = newRowCompression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__ROW_COMPRESSION, oldRowCompression, rowCompression));
	}

	public LUWStorageTableCompressionMode getCompressionMode() {
		return compressionMode;
	}

	public void setCompressionMode(LUWStorageTableCompressionMode newCompressionMode) {
		LUWStorageTableCompressionMode oldCompressionMode = compressionMode;
		compressionMode = newCompressionMode == null ? COMPRESSION_MODE_EDEFAULT : newCompressionMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__COMPRESSION_MODE, oldCompressionMode, compressionMode));
	}

	public boolean isRowCompressionEmpty() {
		return rowCompressionEmpty;
	}

	public void setRowCompressionEmpty(boolean newRowCompressionEmpty) {
		boolean oldRowCompressionEmpty = rowCompressionEmpty;
		rowCompressionEmpty = newRowCompressionEmpty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY, oldRowCompressionEmpty, rowCompressionEmpty));
	}

	public boolean isRestrictOnDrop() {
		return restrictOnDrop;
	}

	public void setRestrictOnDrop(boolean newRestrictOnDrop) {
		boolean oldRestrictOnDrop = restrictOnDrop;
		restrictOnDrop = newRestrictOnDrop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__RESTRICT_ON_DROP, oldRestrictOnDrop, restrictOnDrop));
	}

	public boolean isVolatile() {
		return volatile_;
	}

	public void setVolatile(boolean newVolatile) {
		boolean oldVolatile = volatile_;
		volatile_ = newVolatile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__VOLATILE, oldVolatile, volatile_));
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__PCT_FREE, oldPCTFree, PCTFree));
	}

	public LUWSecurityPolicy getSecurityPolicy() {
		if (securityPolicy != null && securityPolicy.eIsProxy()) {
			InternalEObject oldSecurityPolicy = (InternalEObject)securityPolicy;
			securityPolicy = (LUWSecurityPolicy)eResolveProxy(oldSecurityPolicy);
			if (securityPolicy != oldSecurityPolicy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE__SECURITY_POLICY, oldSecurityPolicy, securityPolicy));
			}
		}
		return securityPolicy;
	}

	public LUWSecurityPolicy basicGetSecurityPolicy() {
		return securityPolicy;
	}

	public void setSecurityPolicy(LUWSecurityPolicy newSecurityPolicy) {
		LUWSecurityPolicy oldSecurityPolicy = securityPolicy;
		securityPolicy = newSecurityPolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__SECURITY_POLICY, oldSecurityPolicy, securityPolicy));
	}

	public boolean isAppendMode() {
		return appendMode;
	}

	public void setAppendMode(boolean newAppendMode) {
		boolean oldAppendMode = appendMode;
		appendMode = newAppendMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__APPEND_MODE, oldAppendMode, appendMode));
	}

	public boolean isLockSizeRow() {
		return lockSizeRow;
	}

	public void setLockSizeRow(boolean newLockSizeRow) {
		boolean oldLockSizeRow = lockSizeRow;
		lockSizeRow = newLockSizeRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__LOCK_SIZE_ROW, oldLockSizeRow, lockSizeRow));
	}

	public String getPartitionMode() {
		return partitionMode;
	}

	public void setPartitionMode(String newPartitionMode) {
		String oldPartitionMode = partitionMode;
		partitionMode = newPartitionMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__PARTITION_MODE, oldPartitionMode, partitionMode));
	}

	public String getLogMode() {
		return logMode;
	}

	public void setLogMode(String newLogMode) {
		String oldLogMode = logMode;
		logMode = newLogMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE__LOG_MODE, oldLogMode, logMode));
	}

	/**
	 * @generated NOT
	 */
	public EList getTableSpaces() {
		// The table spaces that hold this table's data, indexes and large objects, its data partitions' included, each once.
		EList tableSpaces = new UniqueEList();
		if (getRegularDataTableSpace() != null) tableSpaces.add(getRegularDataTableSpace());
		if (getIndexDataTableSpace() != null) tableSpaces.add(getIndexDataTableSpace());
		if (getLOBDataTableSpace() != null) tableSpaces.add(getLOBDataTableSpace());
		for (Object o : getDataPartitions()) {
			LUWDataPartition partition = (LUWDataPartition)o;
			if (partition.getRegularDataTableSpace() != null) tableSpaces.add(partition.getRegularDataTableSpace());
			if (partition.getIndexDataTableSpace() != null) tableSpaces.add(partition.getIndexDataTableSpace());
			if (partition.getLOBDataTableSpace() != null) tableSpaces.add(partition.getLOBDataTableSpace());
		}
		return ECollections.unmodifiableEList(tableSpaces);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				if (partitionKey != null)
					msgs = ((InternalEObject)partitionKey).eInverseRemove(this, LUWPackage.LUW_PARTITION_KEY__TABLE, LUWPartitionKey.class, msgs);
				return basicSetPartitionKey((LUWPartitionKey)otherEnd, msgs);
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				if (dataPartitionKey != null)
					msgs = ((InternalEObject)dataPartitionKey).eInverseRemove(this, LUWPackage.LUW_DATA_PARTITION_KEY__TABLE, LUWDataPartitionKey.class, msgs);
				return basicSetDataPartitionKey((LUWDataPartitionKey)otherEnd, msgs);
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDataPartitions()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				if (regularDataTableSpace != null)
					msgs = ((InternalEObject)regularDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES, LUWTableSpace.class, msgs);
				return basicSetRegularDataTableSpace((LUWTableSpace)otherEnd, msgs);
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				if (indexDataTableSpace != null)
					msgs = ((InternalEObject)indexDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES, LUWTableSpace.class, msgs);
				return basicSetIndexDataTableSpace((LUWTableSpace)otherEnd, msgs);
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				if (LOBDataTableSpace != null)
					msgs = ((InternalEObject)LOBDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES, LUWTableSpace.class, msgs);
				return basicSetLOBDataTableSpace((LUWTableSpace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				return basicSetDataPartitionKey(null, msgs);
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				return ((InternalEList<?>)getDataPartitions()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				return basicSetRegularDataTableSpace(null, msgs);
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				return basicSetIndexDataTableSpace(null, msgs);
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				return basicSetLOBDataTableSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				return getDataPartitionKey();
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				return getDataPartitions();
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				if (resolve) return getRegularDataTableSpace();
				return basicGetRegularDataTableSpace();
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				if (resolve) return getIndexDataTableSpace();
				return basicGetIndexDataTableSpace();
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				if (resolve) return getLOBDataTableSpace();
				return basicGetLOBDataTableSpace();
			case LUWPackage.LUW_TABLE__VALUE_COMPRESSION:
				return isValueCompression();
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION:
				return isRowCompression();
			case LUWPackage.LUW_TABLE__COMPRESSION_MODE:
				return getCompressionMode();
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY:
				return isRowCompressionEmpty();
			case LUWPackage.LUW_TABLE__RESTRICT_ON_DROP:
				return isRestrictOnDrop();
			case LUWPackage.LUW_TABLE__VOLATILE:
				return isVolatile();
			case LUWPackage.LUW_TABLE__PCT_FREE:
				return getPCTFree();
			case LUWPackage.LUW_TABLE__SECURITY_POLICY:
				if (resolve) return getSecurityPolicy();
				return basicGetSecurityPolicy();
			case LUWPackage.LUW_TABLE__APPEND_MODE:
				return isAppendMode();
			case LUWPackage.LUW_TABLE__LOCK_SIZE_ROW:
				return isLockSizeRow();
			case LUWPackage.LUW_TABLE__PARTITION_MODE:
				return getPartitionMode();
			case LUWPackage.LUW_TABLE__LOG_MODE:
				return getLogMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)newValue);
				return;
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				setDataPartitionKey((LUWDataPartitionKey)newValue);
				return;
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				getDataPartitions().clear();
				getDataPartitions().addAll((Collection<? extends LUWDataPartition>)newValue);
				return;
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				setIndexDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_TABLE__VALUE_COMPRESSION:
				setValueCompression((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION:
				setRowCompression((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__COMPRESSION_MODE:
				setCompressionMode((LUWStorageTableCompressionMode)newValue);
				return;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY:
				setRowCompressionEmpty((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__RESTRICT_ON_DROP:
				setRestrictOnDrop((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__VOLATILE:
				setVolatile((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case LUWPackage.LUW_TABLE__SECURITY_POLICY:
				setSecurityPolicy((LUWSecurityPolicy)newValue);
				return;
			case LUWPackage.LUW_TABLE__APPEND_MODE:
				setAppendMode((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__LOCK_SIZE_ROW:
				setLockSizeRow((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE__PARTITION_MODE:
				setPartitionMode((String)newValue);
				return;
			case LUWPackage.LUW_TABLE__LOG_MODE:
				setLogMode((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)null);
				return;
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				setDataPartitionKey((LUWDataPartitionKey)null);
				return;
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				getDataPartitions().clear();
				return;
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				setIndexDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_TABLE__VALUE_COMPRESSION:
				setValueCompression(VALUE_COMPRESSION_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION:
				setRowCompression(ROW_COMPRESSION_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__COMPRESSION_MODE:
				setCompressionMode(COMPRESSION_MODE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY:
				setRowCompressionEmpty(ROW_COMPRESSION_EMPTY_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__RESTRICT_ON_DROP:
				setRestrictOnDrop(RESTRICT_ON_DROP_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__VOLATILE:
				setVolatile(VOLATILE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__SECURITY_POLICY:
				setSecurityPolicy((LUWSecurityPolicy)null);
				return;
			case LUWPackage.LUW_TABLE__APPEND_MODE:
				setAppendMode(APPEND_MODE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__LOCK_SIZE_ROW:
				setLockSizeRow(LOCK_SIZE_ROW_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__PARTITION_MODE:
				setPartitionMode(PARTITION_MODE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE__LOG_MODE:
				setLogMode(LOG_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY:
				return dataPartitionKey != null;
			case LUWPackage.LUW_TABLE__DATA_PARTITIONS:
				return dataPartitions != null && !dataPartitions.isEmpty();
			case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE:
				return regularDataTableSpace != null;
			case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE:
				return indexDataTableSpace != null;
			case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE:
				return LOBDataTableSpace != null;
			case LUWPackage.LUW_TABLE__VALUE_COMPRESSION:
				return valueCompression != VALUE_COMPRESSION_EDEFAULT;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION:
				return rowCompression != ROW_COMPRESSION_EDEFAULT;
			case LUWPackage.LUW_TABLE__COMPRESSION_MODE:
				return compressionMode != COMPRESSION_MODE_EDEFAULT;
			case LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY:
				return rowCompressionEmpty != ROW_COMPRESSION_EMPTY_EDEFAULT;
			case LUWPackage.LUW_TABLE__RESTRICT_ON_DROP:
				return restrictOnDrop != RESTRICT_ON_DROP_EDEFAULT;
			case LUWPackage.LUW_TABLE__VOLATILE:
				return volatile_ != VOLATILE_EDEFAULT;
			case LUWPackage.LUW_TABLE__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case LUWPackage.LUW_TABLE__SECURITY_POLICY:
				return securityPolicy != null;
			case LUWPackage.LUW_TABLE__APPEND_MODE:
				return appendMode != APPEND_MODE_EDEFAULT;
			case LUWPackage.LUW_TABLE__LOCK_SIZE_ROW:
				return lockSizeRow != LOCK_SIZE_ROW_EDEFAULT;
			case LUWPackage.LUW_TABLE__PARTITION_MODE:
				return PARTITION_MODE_EDEFAULT == null ? partitionMode != null : !PARTITION_MODE_EDEFAULT.equals(partitionMode);
			case LUWPackage.LUW_TABLE__LOG_MODE:
				return LOG_MODE_EDEFAULT == null ? logMode != null : !LOG_MODE_EDEFAULT.equals(logMode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWStorageTable.class) {
			switch (derivedFeatureID) {
				case LUWPackage.LUW_TABLE__PARTITION_KEY: return LUWPackage.LUW_STORAGE_TABLE__PARTITION_KEY;
				case LUWPackage.LUW_TABLE__DATA_PARTITION_KEY: return LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITION_KEY;
				case LUWPackage.LUW_TABLE__DATA_PARTITIONS: return LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITIONS;
				case LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE: return LUWPackage.LUW_STORAGE_TABLE__REGULAR_DATA_TABLE_SPACE;
				case LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE: return LUWPackage.LUW_STORAGE_TABLE__INDEX_DATA_TABLE_SPACE;
				case LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE: return LUWPackage.LUW_STORAGE_TABLE__LOB_DATA_TABLE_SPACE;
				case LUWPackage.LUW_TABLE__VALUE_COMPRESSION: return LUWPackage.LUW_STORAGE_TABLE__VALUE_COMPRESSION;
				case LUWPackage.LUW_TABLE__ROW_COMPRESSION: return LUWPackage.LUW_STORAGE_TABLE__ROW_COMPRESSION;
				case LUWPackage.LUW_TABLE__COMPRESSION_MODE: return LUWPackage.LUW_STORAGE_TABLE__COMPRESSION_MODE;
				case LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY: return LUWPackage.LUW_STORAGE_TABLE__ROW_COMPRESSION_EMPTY;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWStorageTable.class) {
			switch (baseFeatureID) {
				case LUWPackage.LUW_STORAGE_TABLE__PARTITION_KEY: return LUWPackage.LUW_TABLE__PARTITION_KEY;
				case LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITION_KEY: return LUWPackage.LUW_TABLE__DATA_PARTITION_KEY;
				case LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITIONS: return LUWPackage.LUW_TABLE__DATA_PARTITIONS;
				case LUWPackage.LUW_STORAGE_TABLE__REGULAR_DATA_TABLE_SPACE: return LUWPackage.LUW_TABLE__REGULAR_DATA_TABLE_SPACE;
				case LUWPackage.LUW_STORAGE_TABLE__INDEX_DATA_TABLE_SPACE: return LUWPackage.LUW_TABLE__INDEX_DATA_TABLE_SPACE;
				case LUWPackage.LUW_STORAGE_TABLE__LOB_DATA_TABLE_SPACE: return LUWPackage.LUW_TABLE__LOB_DATA_TABLE_SPACE;
				case LUWPackage.LUW_STORAGE_TABLE__VALUE_COMPRESSION: return LUWPackage.LUW_TABLE__VALUE_COMPRESSION;
				case LUWPackage.LUW_STORAGE_TABLE__ROW_COMPRESSION: return LUWPackage.LUW_TABLE__ROW_COMPRESSION;
				case LUWPackage.LUW_STORAGE_TABLE__COMPRESSION_MODE: return LUWPackage.LUW_TABLE__COMPRESSION_MODE;
				case LUWPackage.LUW_STORAGE_TABLE__ROW_COMPRESSION_EMPTY: return LUWPackage.LUW_TABLE__ROW_COMPRESSION_EMPTY;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueCompression: ");
		result.append(valueCompression);
		result.append(", rowCompression: ");
		result.append(rowCompression);
		result.append(", compressionMode: ");
		result.append(compressionMode);
		result.append(", rowCompressionEmpty: ");
		result.append(rowCompressionEmpty);
		result.append(", restrictOnDrop: ");
		result.append(restrictOnDrop);
		result.append(", volatile: ");
		result.append(volatile_);
		result.append(", PCTFree: ");
		result.append(PCTFree);
		result.append(", appendMode: ");
		result.append(appendMode);
		result.append(", lockSizeRow: ");
		result.append(lockSizeRow);
		result.append(", partitionMode: ");
		result.append(partitionMode);
		result.append(", logMode: ");
		result.append(logMode);
		result.append(')');
		return result.toString();
	}

} //LUWTableImpl
