package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.LockSizeType;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ZSeriesTableSpace</b></em>'.
 * @generated
 */
public class ZSeriesTableSpaceImpl extends SQLObjectImpl implements ZSeriesTableSpace {
	protected EList tables;

	protected EList partitions;

	protected static final ZSeriesTableSpaceType TABLESPACE_TYPE_EDEFAULT = ZSeriesTableSpaceType.BLANK_LITERAL;

	protected ZSeriesTableSpaceType tablespaceType = TABLESPACE_TYPE_EDEFAULT;

	protected static final LockSizeType LOCK_SIZE_EDEFAULT = LockSizeType.ANY_LITERAL;

	protected LockSizeType lockSize = LOCK_SIZE_EDEFAULT;

	protected static final String BUFFER_POOL_NAME_EDEFAULT = null;

	protected String bufferPoolName = BUFFER_POOL_NAME_EDEFAULT;

	protected static final CCSIDType ENCODING_SCHEME_EDEFAULT = CCSIDType.NONE_LITERAL;

	protected CCSIDType encodingScheme = ENCODING_SCHEME_EDEFAULT;

	protected static final int DS_SIZE_EDEFAULT = 0;

	protected int dsSize = DS_SIZE_EDEFAULT;

	protected static final int SEG_SIZE_EDEFAULT = 0;

	protected int segSize = SEG_SIZE_EDEFAULT;

	protected static final int MAXIMUM_ROWS_EDEFAULT = 0;

	protected int maximumRows = MAXIMUM_ROWS_EDEFAULT;

	protected static final boolean LOG_EDEFAULT = false;

	protected boolean log = LOG_EDEFAULT;

	protected static final boolean MEMBER_CLUSTER_EDEFAULT = false;

	protected boolean memberCluster = MEMBER_CLUSTER_EDEFAULT;

	protected static final boolean CLOSE_EDEFAULT = false;

	protected boolean close = CLOSE_EDEFAULT;

	protected static final boolean ERASE_EDEFAULT = false;

	protected boolean erase = ERASE_EDEFAULT;

	protected static final boolean IMPLICIT_EDEFAULT = false;

	protected boolean implicit = IMPLICIT_EDEFAULT;

	protected EList MQTs;

	protected EList auxTables;

	protected static final int LOCK_MAX_EDEFAULT = 0;

	protected int lockMax = LOCK_MAX_EDEFAULT;

	protected static final boolean DEFINE_EDEFAULT = false;

	protected boolean define = DEFINE_EDEFAULT;

	protected static final boolean LOCK_PART_EDEFAULT = false;

	protected boolean lockPart = LOCK_PART_EDEFAULT;

	protected static final int MAX_PARTITIONS_EDEFAULT = 0;

	protected int maxPartitions = MAX_PARTITIONS_EDEFAULT;

	protected static final boolean AS_BATCH_LOAD_EDEFAULT = false;

	protected boolean asBatchLoad = AS_BATCH_LOAD_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_TABLE_SPACE;
	}

	public ZSeriesDatabaseInstance getDatabaseInstance() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE) return null;
		return (ZSeriesDatabaseInstance)eInternalContainer();
	}

	public NotificationChain basicSetDatabaseInstance(ZSeriesDatabaseInstance newDatabaseInstance, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabaseInstance, ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE, msgs);
		return msgs;
	}

	public void setDatabaseInstance(ZSeriesDatabaseInstance newDatabaseInstance) {
		if (newDatabaseInstance != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE && newDatabaseInstance != null)) {
			if (EcoreUtil.isAncestor(this, newDatabaseInstance))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabaseInstance != null)
				msgs = ((InternalEObject)newDatabaseInstance).eInverseAdd(this, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES, ZSeriesDatabaseInstance.class, msgs);
			msgs = basicSetDatabaseInstance(newDatabaseInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE, newDatabaseInstance, newDatabaseInstance));
	}

	public EList getTables() {
		if (tables == null) {
			tables = new EObjectWithInverseResolvingEList<ZSeriesTable>(ZSeriesTable.class, this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES, ZSeriesPackage.Z_SERIES_TABLE__TABLE_SPACE);
		}
		return tables;
	}

	public EList getPartitions() {
		if (partitions == null) {
			partitions = new EObjectContainmentWithInverseEList<ZSeriesPartition>(ZSeriesPartition.class, this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS, ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE);
		}
		return partitions;
	}

	public ZSeriesTableSpaceType getTablespaceType() {
		return tablespaceType;
	}

	public void setTablespaceType(ZSeriesTableSpaceType newTablespaceType) {
		ZSeriesTableSpaceType oldTablespaceType = tablespaceType;
		tablespaceType = newTablespaceType == null ? TABLESPACE_TYPE_EDEFAULT : newTablespaceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE, oldTablespaceType, tablespaceType));
	}

	public LockSizeType getLockSize() {
		return lockSize;
	}

	public void setLockSize(LockSizeType newLockSize) {
		LockSizeType oldLockSize = lockSize;
		lockSize = newLockSize == null ? LOCK_SIZE_EDEFAULT : newLockSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_SIZE, oldLockSize, lockSize));
	}

	public String getBufferPoolName() {
		return bufferPoolName;
	}

	public void setBufferPoolName(String newBufferPoolName) {
		String oldBufferPoolName = bufferPoolName;
		bufferPoolName = newBufferPoolName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME, oldBufferPoolName, bufferPoolName));
	}

	public CCSIDType getEncodingScheme() {
		return encodingScheme;
	}

	public void setEncodingScheme(CCSIDType newEncodingScheme) {
		CCSIDType oldEncodingScheme = encodingScheme;
		encodingScheme = newEncodingScheme == null ? ENCODING_SCHEME_EDEFAULT : newEncodingScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__ENCODING_SCHEME, oldEncodingScheme, encodingScheme));
	}

	public int getDsSize() {
		return dsSize;
	}

	public void setDsSize(int newDsSize) {
		int oldDsSize = dsSize;
		dsSize = newDsSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__DS_SIZE, oldDsSize, dsSize));
	}

	public int getSegSize() {
		return segSize;
	}

	public void setSegSize(int newSegSize) {
		int oldSegSize = segSize;
		segSize = newSegSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__SEG_SIZE, oldSegSize, segSize));
	}

	public int getMaximumRows() {
		return maximumRows;
	}

	public void setMaximumRows(int newMaximumRows) {
		int oldMaximumRows = maximumRows;
		maximumRows = newMaximumRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS, oldMaximumRows, maximumRows));
	}

	public boolean isLog() {
		return log;
	}

	public void setLog(boolean newLog) {
		boolean oldLog = log;
		log = newLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOG, oldLog, log));
	}

	public boolean isMemberCluster() {
		return memberCluster;
	}

	public void setMemberCluster(boolean newMemberCluster) {
		boolean oldMemberCluster = memberCluster;
		memberCluster = newMemberCluster;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER, oldMemberCluster, memberCluster));
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean newClose) {
		boolean oldClose = close;
		close = newClose;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__CLOSE, oldClose, close));
	}

	public boolean isErase() {
		return erase;
	}

	public void setErase(boolean newErase) {
		boolean oldErase = erase;
		erase = newErase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__ERASE, oldErase, erase));
	}

	public boolean isImplicit() {
		return implicit;
	}

	public void setImplicit(boolean newImplicit) {
		boolean oldImplicit = implicit;
		implicit = newImplicit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__IMPLICIT, oldImplicit, implicit));
	}

	public EList getMQTs() {
		if (MQTs == null) {
			MQTs = new EObjectWithInverseResolvingEList<ZSeriesMaterializedQueryTable>(ZSeriesMaterializedQueryTable.class, this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS, ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE);
		}
		return MQTs;
	}

	public EList getAuxTables() {
		if (auxTables == null) {
			auxTables = new EObjectWithInverseResolvingEList<ZSeriesAuxiliaryTable>(ZSeriesAuxiliaryTable.class, this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE);
		}
		return auxTables;
	}

	public int getLockMax() {
		return lockMax;
	}

	public void setLockMax(int newLockMax) {
		int oldLockMax = lockMax;
		lockMax = newLockMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_MAX, oldLockMax, lockMax));
	}

	public boolean isDefine() {
		return define;
	}

	public void setDefine(boolean newDefine) {
		boolean oldDefine = define;
		define = newDefine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__DEFINE, oldDefine, define));
	}

	public boolean isLockPart() {
		return lockPart;
	}

	public void setLockPart(boolean newLockPart) {
		boolean oldLockPart = lockPart;
		lockPart = newLockPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_PART, oldLockPart, lockPart));
	}

	public int getMaxPartitions() {
		return maxPartitions;
	}

	public void setMaxPartitions(int newMaxPartitions) {
		int oldMaxPartitions = maxPartitions;
		maxPartitions = newMaxPartitions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAX_PARTITIONS, oldMaxPartitions, maxPartitions));
	}

	public boolean isAsBatchLoad() {
		return asBatchLoad;
	}

	public void setAsBatchLoad(boolean newAsBatchLoad) {
		boolean oldAsBatchLoad = asBatchLoad;
		asBatchLoad = newAsBatchLoad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD, oldAsBatchLoad, asBatchLoad));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabaseInstance((ZSeriesDatabaseInstance)otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPartitions()).basicAdd(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMQTs()).basicAdd(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAuxTables()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				return basicSetDatabaseInstance(null, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				return ((InternalEList<?>)getPartitions()).basicRemove(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				return ((InternalEList<?>)getMQTs()).basicRemove(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				return ((InternalEList<?>)getAuxTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES, ZSeriesDatabaseInstance.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				return getDatabaseInstance();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				return getTables();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				return getPartitions();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE:
				return getTablespaceType();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_SIZE:
				return getLockSize();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME:
				return getBufferPoolName();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ENCODING_SCHEME:
				return getEncodingScheme();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DS_SIZE:
				return getDsSize();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__SEG_SIZE:
				return getSegSize();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS:
				return getMaximumRows();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOG:
				return isLog();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER:
				return isMemberCluster();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__CLOSE:
				return isClose();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ERASE:
				return isErase();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__IMPLICIT:
				return isImplicit();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				return getMQTs();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				return getAuxTables();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_MAX:
				return getLockMax();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DEFINE:
				return isDefine();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_PART:
				return isLockPart();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAX_PARTITIONS:
				return getMaxPartitions();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD:
				return isAsBatchLoad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				setDatabaseInstance((ZSeriesDatabaseInstance)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends ZSeriesTable>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				getPartitions().clear();
				getPartitions().addAll((Collection<? extends ZSeriesPartition>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE:
				setTablespaceType((ZSeriesTableSpaceType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_SIZE:
				setLockSize((LockSizeType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME:
				setBufferPoolName((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ENCODING_SCHEME:
				setEncodingScheme((CCSIDType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DS_SIZE:
				setDsSize((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__SEG_SIZE:
				setSegSize((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS:
				setMaximumRows((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOG:
				setLog((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER:
				setMemberCluster((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__CLOSE:
				setClose((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ERASE:
				setErase((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__IMPLICIT:
				setImplicit((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				getMQTs().clear();
				getMQTs().addAll((Collection<? extends ZSeriesMaterializedQueryTable>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				getAuxTables().clear();
				getAuxTables().addAll((Collection<? extends ZSeriesAuxiliaryTable>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_MAX:
				setLockMax((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DEFINE:
				setDefine((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_PART:
				setLockPart((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAX_PARTITIONS:
				setMaxPartitions((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD:
				setAsBatchLoad((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				setDatabaseInstance((ZSeriesDatabaseInstance)null);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				getTables().clear();
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				getPartitions().clear();
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE:
				setTablespaceType(TABLESPACE_TYPE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_SIZE:
				setLockSize(LOCK_SIZE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME:
				setBufferPoolName(BUFFER_POOL_NAME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ENCODING_SCHEME:
				setEncodingScheme(ENCODING_SCHEME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DS_SIZE:
				setDsSize(DS_SIZE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__SEG_SIZE:
				setSegSize(SEG_SIZE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS:
				setMaximumRows(MAXIMUM_ROWS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOG:
				setLog(LOG_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER:
				setMemberCluster(MEMBER_CLUSTER_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__CLOSE:
				setClose(CLOSE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ERASE:
				setErase(ERASE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__IMPLICIT:
				setImplicit(IMPLICIT_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				getMQTs().clear();
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				getAuxTables().clear();
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_MAX:
				setLockMax(LOCK_MAX_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DEFINE:
				setDefine(DEFINE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_PART:
				setLockPart(LOCK_PART_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAX_PARTITIONS:
				setMaxPartitions(MAX_PARTITIONS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD:
				setAsBatchLoad(AS_BATCH_LOAD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE:
				return getDatabaseInstance() != null;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLES:
				return tables != null && !tables.isEmpty();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS:
				return partitions != null && !partitions.isEmpty();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__TABLESPACE_TYPE:
				return tablespaceType != TABLESPACE_TYPE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_SIZE:
				return lockSize != LOCK_SIZE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__BUFFER_POOL_NAME:
				return BUFFER_POOL_NAME_EDEFAULT == null ? bufferPoolName != null : !BUFFER_POOL_NAME_EDEFAULT.equals(bufferPoolName);
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ENCODING_SCHEME:
				return encodingScheme != ENCODING_SCHEME_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DS_SIZE:
				return dsSize != DS_SIZE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__SEG_SIZE:
				return segSize != SEG_SIZE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAXIMUM_ROWS:
				return maximumRows != MAXIMUM_ROWS_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOG:
				return log != LOG_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MEMBER_CLUSTER:
				return memberCluster != MEMBER_CLUSTER_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__CLOSE:
				return close != CLOSE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__ERASE:
				return erase != ERASE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__IMPLICIT:
				return implicit != IMPLICIT_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS:
				return MQTs != null && !MQTs.isEmpty();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES:
				return auxTables != null && !auxTables.isEmpty();
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_MAX:
				return lockMax != LOCK_MAX_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__DEFINE:
				return define != DEFINE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__LOCK_PART:
				return lockPart != LOCK_PART_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__MAX_PARTITIONS:
				return maxPartitions != MAX_PARTITIONS_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_TABLE_SPACE__AS_BATCH_LOAD:
				return asBatchLoad != AS_BATCH_LOAD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tablespaceType: ");
		result.append(tablespaceType);
		result.append(", lockSize: ");
		result.append(lockSize);
		result.append(", bufferPoolName: ");
		result.append(bufferPoolName);
		result.append(", encodingScheme: ");
		result.append(encodingScheme);
		result.append(", dsSize: ");
		result.append(dsSize);
		result.append(", segSize: ");
		result.append(segSize);
		result.append(", maximumRows: ");
		result.append(maximumRows);
		result.append(", log: ");
		result.append(log);
		result.append(", memberCluster: ");
		result.append(memberCluster);
		result.append(", close: ");
		result.append(close);
		result.append(", erase: ");
		result.append(erase);
		result.append(", implicit: ");
		result.append(implicit);
		result.append(", lockMax: ");
		result.append(lockMax);
		result.append(", define: ");
		result.append(define);
		result.append(", lockPart: ");
		result.append(lockPart);
		result.append(", maxPartitions: ");
		result.append(maxPartitions);
		result.append(", asBatchLoad: ");
		result.append(asBatchLoad);
		result.append(')');
		return result.toString();
	}

} //ZSeriesTableSpaceImpl
