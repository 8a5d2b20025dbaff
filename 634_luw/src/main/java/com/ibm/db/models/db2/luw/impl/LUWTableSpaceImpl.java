package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWTableSpace</b></em>'.
 * @generated
 */
public class LUWTableSpaceImpl extends SQLObjectImpl implements LUWTableSpace {
	protected LUWPartitionGroup group;

	protected static final TableSpaceType TABLESPACE_TYPE_EDEFAULT = TableSpaceType.REGULAR_LITERAL;

	protected TableSpaceType tablespaceType = TABLESPACE_TYPE_EDEFAULT;

	protected static final ManagementType MANAGEMENT_TYPE_EDEFAULT = ManagementType.SYSTEM_MANAGED_LITERAL;

	protected ManagementType managementType = MANAGEMENT_TYPE_EDEFAULT;

	protected LUWBufferPool bufferPool;

	protected EList containers;

	protected static final int PRE_FETCH_SIZE_EDEFAULT = 0;

	protected int preFetchSize = PRE_FETCH_SIZE_EDEFAULT;

	protected static final long INCREASE_SIZE_EDEFAULT = 0L;

	protected long increaseSize = INCREASE_SIZE_EDEFAULT;

	protected static final double OVERHEAD_EDEFAULT = 0.0;

	protected double overhead = OVERHEAD_EDEFAULT;

	protected static final FileSystemCachingType FILE_SYSTEM_CACHING_EDEFAULT = FileSystemCachingType.NONE_LITERAL;

	protected FileSystemCachingType fileSystemCaching = FILE_SYSTEM_CACHING_EDEFAULT;

	protected static final PageSizeType PAGE_SIZE_EDEFAULT = PageSizeType.FOUR_K_LITERAL;

	protected PageSizeType pageSize = PAGE_SIZE_EDEFAULT;

	protected static final int INCREASE_PERCENT_EDEFAULT = 0;

	protected int increasePercent = INCREASE_PERCENT_EDEFAULT;

	protected static final long MAXIMUM_SIZE_EDEFAULT = 0L;

	protected long maximumSize = MAXIMUM_SIZE_EDEFAULT;

	protected static final double TRANSFER_RATE_EDEFAULT = 0.0;

	protected double transferRate = TRANSFER_RATE_EDEFAULT;

	protected static final boolean RECOVER_DROPPED_TABLE_ON_EDEFAULT = false;

	protected boolean recoverDroppedTableOn = RECOVER_DROPPED_TABLE_ON_EDEFAULT;

	protected static final UnitType INCREASE_SIZE_UNIT_EDEFAULT = UnitType.K_LITERAL;

	protected UnitType increaseSizeUnit = INCREASE_SIZE_UNIT_EDEFAULT;

	protected static final UnitType MAXIMUM_SIZE_UNIT_EDEFAULT = UnitType.K_LITERAL;

	protected UnitType maximumSizeUnit = MAXIMUM_SIZE_UNIT_EDEFAULT;

	protected static final int EXTENT_SIZE_EDEFAULT = 0;

	protected int extentSize = EXTENT_SIZE_EDEFAULT;

	protected static final boolean AUTO_RESIZE_EDEFAULT = false;

	protected boolean autoResize = AUTO_RESIZE_EDEFAULT;

	protected static final int INITIAL_SIZE_EDEFAULT = 0;

	protected int initialSize = INITIAL_SIZE_EDEFAULT;

	protected static final UnitType INITIAL_SIZE_UNIT_EDEFAULT = UnitType.K_LITERAL;

	protected UnitType initialSizeUnit = INITIAL_SIZE_UNIT_EDEFAULT;

	protected EList regularDataTables;

	protected EList indexDataTables;

	protected EList LOBDataTables;

	protected LUWStorageGroup storageGroup;

	protected static final boolean INHERIT_OVERHEAD_EDEFAULT = false;

	protected boolean inheritOverhead = INHERIT_OVERHEAD_EDEFAULT;

	protected static final boolean INHERIT_TRANSFERATE_EDEFAULT = false;

	protected boolean inheritTransferate = INHERIT_TRANSFERATE_EDEFAULT;

	protected static final String DATA_TAG_EDEFAULT = null;

	protected String dataTag = DATA_TAG_EDEFAULT;

	protected EList regularDataPartition;

	protected EList LOBDataPartition;

	/**
	 * @generated
	 */
	public LUWTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_TABLE_SPACE;
	}

	public LUWDatabase getDatabase() {
		if (eContainerFeatureID() != LUWPackage.LUW_TABLE_SPACE__DATABASE) return null;
		return (LUWDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(LUWDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, LUWPackage.LUW_TABLE_SPACE__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(LUWDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_TABLE_SPACE__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, LUWPackage.LUW_DATABASE__TABLESPACES, LUWDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__DATABASE, newDatabase, newDatabase));
	}

	public LUWPartitionGroup getGroup() {
		if (group != null && group.eIsProxy()) {
			InternalEObject oldGroup = (InternalEObject)group;
			group = (LUWPartitionGroup)eResolveProxy(oldGroup);
			if (group != oldGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE_SPACE__GROUP, oldGroup, group));
			}
		}
		return group;
	}

	public LUWPartitionGroup basicGetGroup() {
		return group;
	}

	public NotificationChain basicSetGroup(LUWPartitionGroup newGroup, NotificationChain msgs) {
		LUWPartitionGroup oldGroup = group;
		group = newGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__GROUP, oldGroup, newGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGroup(LUWPartitionGroup newGroup) {
		if (newGroup != group) {
			NotificationChain msgs = null;
			if (group != null)
				msgs = ((InternalEObject)group).eInverseRemove(this, LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES, LUWPartitionGroup.class, msgs);
			if (newGroup != null)
				msgs = ((InternalEObject)newGroup).eInverseAdd(this, LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES, LUWPartitionGroup.class, msgs);
			msgs = basicSetGroup(newGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__GROUP, newGroup, newGroup));
	}

	public TableSpaceType getTablespaceType() {
		return tablespaceType;
	}

	public void setTablespaceType(TableSpaceType newTablespaceType) {
		TableSpaceType oldTablespaceType = tablespaceType;
		tablespaceType = newTablespaceType == null ? TABLESPACE_TYPE_EDEFAULT : newTablespaceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__TABLESPACE_TYPE, oldTablespaceType, tablespaceType));
	}

	public ManagementType getManagementType() {
		return managementType;
	}

	public void setManagementType(ManagementType newManagementType) {
		ManagementType oldManagementType = managementType;
		managementType = newManagementType == null ? MANAGEMENT_TYPE_EDEFAULT : newManagementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__MANAGEMENT_TYPE, oldManagementType, managementType));
	}

	public LUWBufferPool getBufferPool() {
		if (bufferPool != null && bufferPool.eIsProxy()) {
			InternalEObject oldBufferPool = (InternalEObject)bufferPool;
			bufferPool = (LUWBufferPool)eResolveProxy(oldBufferPool);
			if (bufferPool != oldBufferPool) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL, oldBufferPool, bufferPool));
			}
		}
		return bufferPool;
	}

	public LUWBufferPool basicGetBufferPool() {
		return bufferPool;
	}

	public NotificationChain basicSetBufferPool(LUWBufferPool newBufferPool, NotificationChain msgs) {
		LUWBufferPool oldBufferPool = bufferPool;
		bufferPool = newBufferPool;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL, oldBufferPool, newBufferPool);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBufferPool(LUWBufferPool newBufferPool) {
		if (newBufferPool != bufferPool) {
			NotificationChain msgs = null;
			if (bufferPool != null)
				msgs = ((InternalEObject)bufferPool).eInverseRemove(this, LUWPackage.LUW_BUFFER_POOL__TABLE_SPACES, LUWBufferPool.class, msgs);
			if (newBufferPool != null)
				msgs = ((InternalEObject)newBufferPool).eInverseAdd(this, LUWPackage.LUW_BUFFER_POOL__TABLE_SPACES, LUWBufferPool.class, msgs);
			msgs = basicSetBufferPool(newBufferPool, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL, newBufferPool, newBufferPool));
	}

	public EList getContainers() {
		if (containers == null) {
			containers = new EObjectContainmentWithInverseEList<LUWDatabaseContainer>(LUWDatabaseContainer.class, this, LUWPackage.LUW_TABLE_SPACE__CONTAINERS, LUWPackage.LUW_DATABASE_CONTAINER__TABLE_SPACE);
		}
		return containers;
	}

	public int getPreFetchSize() {
		return preFetchSize;
	}

	public void setPreFetchSize(int newPreFetchSize) {
		int oldPreFetchSize = preFetchSize;
		preFetchSize = newPreFetchSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__PRE_FETCH_SIZE, oldPreFetchSize, preFetchSize));
	}

	public long getIncreaseSize() {
		return increaseSize;
	}

	public void setIncreaseSize(long newIncreaseSize) {
		long oldIncreaseSize = increaseSize;
		increaseSize = newIncreaseSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE, oldIncreaseSize, increaseSize));
	}

	public double getOverhead() {
		return overhead;
	}

	public void setOverhead(double newOverhead) {
		double oldOverhead = overhead;
		overhead = newOverhead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__OVERHEAD, oldOverhead, overhead));
	}

	public FileSystemCachingType getFileSystemCaching() {
		return fileSystemCaching;
	}

	public void setFileSystemCaching(FileSystemCachingType newFileSystemCaching) {
		FileSystemCachingType oldFileSystemCaching = fileSystemCaching;
		fileSystemCaching = newFileSystemCaching == null ? FILE_SYSTEM_CACHING_EDEFAULT : newFileSystemCaching;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__FILE_SYSTEM_CACHING, oldFileSystemCaching, fileSystemCaching));
	}

	public PageSizeType getPageSize() {
		return pageSize;
	}

	public void setPageSize(PageSizeType newPageSize) {
		PageSizeType oldPageSize = pageSize;
		pageSize = newPageSize == null ? PAGE_SIZE_EDEFAULT : newPageSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__PAGE_SIZE, oldPageSize, pageSize));
	}

	public int getIncreasePercent() {
		return increasePercent;
	}

	public void setIncreasePercent(int newIncreasePercent) {
		int oldIncreasePercent = increasePercent;
		increasePercent = newIncreasePercent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INCREASE_PERCENT, oldIncreasePercent, increasePercent));
	}

	public long getMaximumSize() {
		return maximumSize;
	}

	public void setMaximumSize(long newMaximumSize) {
		long oldMaximumSize = maximumSize;
		maximumSize = newMaximumSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE, oldMaximumSize, maximumSize));
	}

	public double getTransferRate() {
		return transferRate;
	}

	public void setTransferRate(double newTransferRate) {
		double oldTransferRate = transferRate;
		transferRate = newTransferRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__TRANSFER_RATE, oldTransferRate, transferRate));
	}

	public boolean isRecoverDroppedTableOn() {
		return recoverDroppedTableOn;
	}

	public void setRecoverDroppedTableOn(boolean newRecoverDroppedTableOn) {
		boolean oldRecoverDroppedTableOn = recoverDroppedTableOn;
		recoverDroppedTableOn = newRecoverDroppedTableOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON, oldRecoverDroppedTableOn, recoverDroppedTableOn));
	}

	public UnitType getIncreaseSizeUnit() {
		return increaseSizeUnit;
	}

	public void setIncreaseSizeUnit(UnitType newIncreaseSizeUnit) {
		UnitType oldIncreaseSizeUnit = increaseSizeUnit;
		increaseSizeUnit = newIncreaseSizeUnit == null ? INCREASE_SIZE_UNIT_EDEFAULT : newIncreaseSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE_UNIT, oldIncreaseSizeUnit, increaseSizeUnit));
	}

	public UnitType getMaximumSizeUnit() {
		return maximumSizeUnit;
	}

	public void setMaximumSizeUnit(UnitType newMaximumSizeUnit) {
		UnitType oldMaximumSizeUnit = maximumSizeUnit;
		maximumSizeUnit = newMaximumSizeUnit == null ? MAXIMUM_SIZE_UNIT_EDEFAULT : newMaximumSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT, oldMaximumSizeUnit, maximumSizeUnit));
	}

	public int getExtentSize() {
		return extentSize;
	}

	public void setExtentSize(int newExtentSize) {
		int oldExtentSize = extentSize;
		extentSize = newExtentSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__EXTENT_SIZE, oldExtentSize, extentSize));
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean newAutoResize) {
		boolean oldAutoResize = autoResize;
		autoResize = newAutoResize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__AUTO_RESIZE, oldAutoResize, autoResize));
	}

	public int getInitialSize() {
		return initialSize;
	}

	public void setInitialSize(int newInitialSize) {
		int oldInitialSize = initialSize;
		initialSize = newInitialSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE, oldInitialSize, initialSize));
	}

	public UnitType getInitialSizeUnit() {
		return initialSizeUnit;
	}

	public void setInitialSizeUnit(UnitType newInitialSizeUnit) {
		UnitType oldInitialSizeUnit = initialSizeUnit;
		initialSizeUnit = newInitialSizeUnit == null ? INITIAL_SIZE_UNIT_EDEFAULT : newInitialSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE_UNIT, oldInitialSizeUnit, initialSizeUnit));
	}

	public EList getRegularDataTables() {
		if (regularDataTables == null) {
			regularDataTables = new EObjectWithInverseResolvingEList<LUWStorageTable>(LUWStorageTable.class, this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES, LUWPackage.LUW_STORAGE_TABLE__REGULAR_DATA_TABLE_SPACE);
		}
		return regularDataTables;
	}

	public EList getIndexDataTables() {
		if (indexDataTables == null) {
			indexDataTables = new EObjectWithInverseResolvingEList<LUWStorageTable>(LUWStorageTable.class, this, LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES, LUWPackage.LUW_STORAGE_TABLE__INDEX_DATA_TABLE_SPACE);
		}
		return indexDataTables;
	}

	public EList getLOBDataTables() {
		if (LOBDataTables == null) {
			LOBDataTables = new EObjectWithInverseResolvingEList<LUWStorageTable>(LUWStorageTable.class, this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES, LUWPackage.LUW_STORAGE_TABLE__LOB_DATA_TABLE_SPACE);
		}
		return LOBDataTables;
	}

	public LUWStorageGroup getStorageGroup() {
		if (storageGroup != null && storageGroup.eIsProxy()) {
			InternalEObject oldStorageGroup = (InternalEObject)storageGroup;
			storageGroup = (LUWStorageGroup)eResolveProxy(oldStorageGroup);
			if (storageGroup != oldStorageGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP, oldStorageGroup, storageGroup));
			}
		}
		return storageGroup;
	}

	public LUWStorageGroup basicGetStorageGroup() {
		return storageGroup;
	}

	public NotificationChain basicSetStorageGroup(LUWStorageGroup newStorageGroup, NotificationChain msgs) {
		LUWStorageGroup oldStorageGroup = storageGroup;
		storageGroup = newStorageGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP, oldStorageGroup, newStorageGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStorageGroup(LUWStorageGroup newStorageGroup) {
		if (newStorageGroup != storageGroup) {
			NotificationChain msgs = null;
			if (storageGroup != null)
				msgs = ((InternalEObject)storageGroup).eInverseRemove(this, LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES, LUWStorageGroup.class, msgs);
			if (newStorageGroup != null)
				msgs = ((InternalEObject)newStorageGroup).eInverseAdd(this, LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES, LUWStorageGroup.class, msgs);
			msgs = basicSetStorageGroup(newStorageGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP, newStorageGroup, newStorageGroup));
	}

	public boolean isInheritOverhead() {
		return inheritOverhead;
	}

	public void setInheritOverhead(boolean newInheritOverhead) {
		boolean oldInheritOverhead = inheritOverhead;
		inheritOverhead = newInheritOverhead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INHERIT_OVERHEAD, oldInheritOverhead, inheritOverhead));
	}

	public boolean isInheritTransferate() {
		return inheritTransferate;
	}

	public void setInheritTransferate(boolean newInheritTransferate) {
		boolean oldInheritTransferate = inheritTransferate;
		inheritTransferate = newInheritTransferate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__INHERIT_TRANSFERATE, oldInheritTransferate, inheritTransferate));
	}

	public String getDataTag() {
		return dataTag;
	}

	public void setDataTag(String newDataTag) {
		String oldDataTag = dataTag;
		dataTag = newDataTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TABLE_SPACE__DATA_TAG, oldDataTag, dataTag));
	}

	public EList getRegularDataPartition() {
		if (regularDataPartition == null) {
			regularDataPartition = new EObjectWithInverseResolvingEList<LUWDataPartition>(LUWDataPartition.class, this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION, LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE);
		}
		return regularDataPartition;
	}

	public EList getLOBDataPartition() {
		if (LOBDataPartition == null) {
			LOBDataPartition = new EObjectWithInverseResolvingEList<LUWDataPartition>(LUWDataPartition.class, this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION, LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE);
		}
		return LOBDataPartition;
	}

	/**
	 * @generated NOT
	 */
	public EList<Table> getTables() {
		// Every table with data, indexes or large objects in this table space, each once.
		EList<Table> tables = new UniqueEList<Table>();
		tables.addAll(getRegularDataTables());
		tables.addAll(getIndexDataTables());
		tables.addAll(getLOBDataTables());
		return ECollections.unmodifiableEList(tables);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((LUWDatabase)otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				if (group != null)
					msgs = ((InternalEObject)group).eInverseRemove(this, LUWPackage.LUW_PARTITION_GROUP__TABLE_SPACES, LUWPartitionGroup.class, msgs);
				return basicSetGroup((LUWPartitionGroup)otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				if (bufferPool != null)
					msgs = ((InternalEObject)bufferPool).eInverseRemove(this, LUWPackage.LUW_BUFFER_POOL__TABLE_SPACES, LUWBufferPool.class, msgs);
				return basicSetBufferPool((LUWBufferPool)otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getContainers()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRegularDataTables()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIndexDataTables()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getLOBDataTables()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				if (storageGroup != null)
					msgs = ((InternalEObject)storageGroup).eInverseRemove(this, LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES, LUWStorageGroup.class, msgs);
				return basicSetStorageGroup((LUWStorageGroup)otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRegularDataPartition()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getLOBDataPartition()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				return basicSetDatabase(null, msgs);
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				return basicSetGroup(null, msgs);
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				return basicSetBufferPool(null, msgs);
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				return ((InternalEList<?>)getContainers()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				return ((InternalEList<?>)getRegularDataTables()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				return ((InternalEList<?>)getIndexDataTables()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				return ((InternalEList<?>)getLOBDataTables()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				return basicSetStorageGroup(null, msgs);
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				return ((InternalEList<?>)getRegularDataPartition()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				return ((InternalEList<?>)getLOBDataPartition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_DATABASE__TABLESPACES, LUWDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				return getDatabase();
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				if (resolve) return getGroup();
				return basicGetGroup();
			case LUWPackage.LUW_TABLE_SPACE__TABLESPACE_TYPE:
				return getTablespaceType();
			case LUWPackage.LUW_TABLE_SPACE__MANAGEMENT_TYPE:
				return getManagementType();
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				if (resolve) return getBufferPool();
				return basicGetBufferPool();
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				return getContainers();
			case LUWPackage.LUW_TABLE_SPACE__PRE_FETCH_SIZE:
				return getPreFetchSize();
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE:
				return getIncreaseSize();
			case LUWPackage.LUW_TABLE_SPACE__OVERHEAD:
				return getOverhead();
			case LUWPackage.LUW_TABLE_SPACE__FILE_SYSTEM_CACHING:
				return getFileSystemCaching();
			case LUWPackage.LUW_TABLE_SPACE__PAGE_SIZE:
				return getPageSize();
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_PERCENT:
				return getIncreasePercent();
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE:
				return getMaximumSize();
			case LUWPackage.LUW_TABLE_SPACE__TRANSFER_RATE:
				return getTransferRate();
			case LUWPackage.LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON:
				return isRecoverDroppedTableOn();
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE_UNIT:
				return getIncreaseSizeUnit();
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT:
				return getMaximumSizeUnit();
			case LUWPackage.LUW_TABLE_SPACE__EXTENT_SIZE:
				return getExtentSize();
			case LUWPackage.LUW_TABLE_SPACE__AUTO_RESIZE:
				return isAutoResize();
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE:
				return getInitialSize();
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE_UNIT:
				return getInitialSizeUnit();
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				return getRegularDataTables();
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				return getIndexDataTables();
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				return getLOBDataTables();
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				if (resolve) return getStorageGroup();
				return basicGetStorageGroup();
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_OVERHEAD:
				return isInheritOverhead();
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_TRANSFERATE:
				return isInheritTransferate();
			case LUWPackage.LUW_TABLE_SPACE__DATA_TAG:
				return getDataTag();
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				return getRegularDataPartition();
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				return getLOBDataPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				setDatabase((LUWDatabase)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				setGroup((LUWPartitionGroup)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__TABLESPACE_TYPE:
				setTablespaceType((TableSpaceType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MANAGEMENT_TYPE:
				setManagementType((ManagementType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				setBufferPool((LUWBufferPool)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				getContainers().addAll((Collection<? extends LUWDatabaseContainer>)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__PRE_FETCH_SIZE:
				setPreFetchSize((Integer)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE:
				setIncreaseSize((Long)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__OVERHEAD:
				setOverhead((Double)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__FILE_SYSTEM_CACHING:
				setFileSystemCaching((FileSystemCachingType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__PAGE_SIZE:
				setPageSize((PageSizeType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_PERCENT:
				setIncreasePercent((Integer)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE:
				setMaximumSize((Long)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__TRANSFER_RATE:
				setTransferRate((Double)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON:
				setRecoverDroppedTableOn((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE_UNIT:
				setIncreaseSizeUnit((UnitType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT:
				setMaximumSizeUnit((UnitType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__EXTENT_SIZE:
				setExtentSize((Integer)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__AUTO_RESIZE:
				setAutoResize((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE:
				setInitialSize((Integer)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE_UNIT:
				setInitialSizeUnit((UnitType)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				getRegularDataTables().clear();
				getRegularDataTables().addAll((Collection<? extends LUWStorageTable>)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				getIndexDataTables().clear();
				getIndexDataTables().addAll((Collection<? extends LUWStorageTable>)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				getLOBDataTables().clear();
				getLOBDataTables().addAll((Collection<? extends LUWStorageTable>)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				setStorageGroup((LUWStorageGroup)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_OVERHEAD:
				setInheritOverhead((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_TRANSFERATE:
				setInheritTransferate((Boolean)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__DATA_TAG:
				setDataTag((String)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				getRegularDataPartition().clear();
				getRegularDataPartition().addAll((Collection<? extends LUWDataPartition>)newValue);
				return;
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				getLOBDataPartition().clear();
				getLOBDataPartition().addAll((Collection<? extends LUWDataPartition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				setDatabase((LUWDatabase)null);
				return;
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				setGroup((LUWPartitionGroup)null);
				return;
			case LUWPackage.LUW_TABLE_SPACE__TABLESPACE_TYPE:
				setTablespaceType(TABLESPACE_TYPE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MANAGEMENT_TYPE:
				setManagementType(MANAGEMENT_TYPE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				setBufferPool((LUWBufferPool)null);
				return;
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				return;
			case LUWPackage.LUW_TABLE_SPACE__PRE_FETCH_SIZE:
				setPreFetchSize(PRE_FETCH_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE:
				setIncreaseSize(INCREASE_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__OVERHEAD:
				setOverhead(OVERHEAD_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__FILE_SYSTEM_CACHING:
				setFileSystemCaching(FILE_SYSTEM_CACHING_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__PAGE_SIZE:
				setPageSize(PAGE_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_PERCENT:
				setIncreasePercent(INCREASE_PERCENT_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE:
				setMaximumSize(MAXIMUM_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__TRANSFER_RATE:
				setTransferRate(TRANSFER_RATE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON:
				setRecoverDroppedTableOn(RECOVER_DROPPED_TABLE_ON_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE_UNIT:
				setIncreaseSizeUnit(INCREASE_SIZE_UNIT_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT:
				setMaximumSizeUnit(MAXIMUM_SIZE_UNIT_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__EXTENT_SIZE:
				setExtentSize(EXTENT_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__AUTO_RESIZE:
				setAutoResize(AUTO_RESIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE:
				setInitialSize(INITIAL_SIZE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE_UNIT:
				setInitialSizeUnit(INITIAL_SIZE_UNIT_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				getRegularDataTables().clear();
				return;
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				getIndexDataTables().clear();
				return;
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				getLOBDataTables().clear();
				return;
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				setStorageGroup((LUWStorageGroup)null);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_OVERHEAD:
				setInheritOverhead(INHERIT_OVERHEAD_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_TRANSFERATE:
				setInheritTransferate(INHERIT_TRANSFERATE_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__DATA_TAG:
				setDataTag(DATA_TAG_EDEFAULT);
				return;
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				getRegularDataPartition().clear();
				return;
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				getLOBDataPartition().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TABLE_SPACE__DATABASE:
				return getDatabase() != null;
			case LUWPackage.LUW_TABLE_SPACE__GROUP:
				return group != null;
			case LUWPackage.LUW_TABLE_SPACE__TABLESPACE_TYPE:
				return tablespaceType != TABLESPACE_TYPE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__MANAGEMENT_TYPE:
				return managementType != MANAGEMENT_TYPE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__BUFFER_POOL:
				return bufferPool != null;
			case LUWPackage.LUW_TABLE_SPACE__CONTAINERS:
				return containers != null && !containers.isEmpty();
			case LUWPackage.LUW_TABLE_SPACE__PRE_FETCH_SIZE:
				return preFetchSize != PRE_FETCH_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE:
				return increaseSize != INCREASE_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__OVERHEAD:
				return overhead != OVERHEAD_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__FILE_SYSTEM_CACHING:
				return fileSystemCaching != FILE_SYSTEM_CACHING_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__PAGE_SIZE:
				return pageSize != PAGE_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_PERCENT:
				return increasePercent != INCREASE_PERCENT_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE:
				return maximumSize != MAXIMUM_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__TRANSFER_RATE:
				return transferRate != TRANSFER_RATE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__RECOVER_DROPPED_TABLE_ON:
				return recoverDroppedTableOn != RECOVER_DROPPED_TABLE_ON_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INCREASE_SIZE_UNIT:
				return increaseSizeUnit != INCREASE_SIZE_UNIT_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__MAXIMUM_SIZE_UNIT:
				return maximumSizeUnit != MAXIMUM_SIZE_UNIT_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__EXTENT_SIZE:
				return extentSize != EXTENT_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__AUTO_RESIZE:
				return autoResize != AUTO_RESIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE:
				return initialSize != INITIAL_SIZE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INITIAL_SIZE_UNIT:
				return initialSizeUnit != INITIAL_SIZE_UNIT_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_TABLES:
				return regularDataTables != null && !regularDataTables.isEmpty();
			case LUWPackage.LUW_TABLE_SPACE__INDEX_DATA_TABLES:
				return indexDataTables != null && !indexDataTables.isEmpty();
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_TABLES:
				return LOBDataTables != null && !LOBDataTables.isEmpty();
			case LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP:
				return storageGroup != null;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_OVERHEAD:
				return inheritOverhead != INHERIT_OVERHEAD_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__INHERIT_TRANSFERATE:
				return inheritTransferate != INHERIT_TRANSFERATE_EDEFAULT;
			case LUWPackage.LUW_TABLE_SPACE__DATA_TAG:
				return DATA_TAG_EDEFAULT == null ? dataTag != null : !DATA_TAG_EDEFAULT.equals(dataTag);
			case LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION:
				return regularDataPartition != null && !regularDataPartition.isEmpty();
			case LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION:
				return LOBDataPartition != null && !LOBDataPartition.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tablespaceType: ");
		result.append(tablespaceType);
		result.append(", managementType: ");
		result.append(managementType);
		result.append(", preFetchSize: ");
		result.append(preFetchSize);
		result.append(", increaseSize: ");
		result.append(increaseSize);
		result.append(", overhead: ");
		result.append(overhead);
		result.append(", fileSystemCaching: ");
		result.append(fileSystemCaching);
		result.append(", pageSize: ");
		result.append(pageSize);
		result.append(", increasePercent: ");
		result.append(increasePercent);
		result.append(", maximumSize: ");
		result.append(maximumSize);
		result.append(", transferRate: ");
		result.append(transferRate);
		result.append(", recoverDroppedTableOn: ");
		result.append(recoverDroppedTableOn);
		result.append(", increaseSizeUnit: ");
		result.append(increaseSizeUnit);
		result.append(", maximumSizeUnit: ");
		result.append(maximumSizeUnit);
		result.append(", extentSize: ");
		result.append(extentSize);
		result.append(", autoResize: ");
		result.append(autoResize);
		result.append(", initialSize: ");
		result.append(initialSize);
		result.append(", initialSizeUnit: ");
		result.append(initialSizeUnit);
		result.append(", inheritOverhead: ");
		result.append(inheritOverhead);
		result.append(", inheritTransferate: ");
		result.append(inheritTransferate);
		result.append(", dataTag: ");
		result.append(dataTag);
		result.append(')');
		return result.toString();
	}

} //LUWTableSpaceImpl
