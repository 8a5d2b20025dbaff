package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.RefreshType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.DerivedTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MaterializedView</b></em>'.
 * @generated
 */
public class MaterializedViewImpl extends DerivedTableImpl implements MaterializedView {
	protected OracleTablePartitionKey partitionKey;

	protected OracleTablePartitionKey subpartitionKey;

	protected EList tablePartition;

	protected OracleTablespace tablespace;

	protected OracleTablespace overflowTablespace;

	protected static final boolean LOGGING_EDEFAULT = false;

	protected boolean logging = LOGGING_EDEFAULT;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	protected OracleTablePartitionHashByQuantity tablePartitionHashByQuantity;

	protected OracleStorageProperties properties;

	protected static final int PCT_FREE_EDEFAULT = 0;

	protected int PCTFree = PCT_FREE_EDEFAULT;

	protected static final int PCT_USED_EDEFAULT = 0;

	protected int PCTUsed = PCT_USED_EDEFAULT;

	protected static final int INIT_TRANS_EDEFAULT = 0;

	protected int initTrans = INIT_TRANS_EDEFAULT;

	protected static final int MAX_TRANS_EDEFAULT = 0;

	protected int maxTrans = MAX_TRANS_EDEFAULT;

	protected static final int PCT_THRESHOLD_EDEFAULT = 0;

	protected int PCTThreshold = PCT_THRESHOLD_EDEFAULT;

	protected static final String REFRESH_MODE_EDEFAULT = null;

	protected String refreshMode = REFRESH_MODE_EDEFAULT;

	protected static final RefreshType BUILD_EDEFAULT = RefreshType.IMMEDIATE_LITERAL;

	protected RefreshType build = BUILD_EDEFAULT;

	protected static final String START_WITH_EDEFAULT = null;

	protected String startWith = START_WITH_EDEFAULT;

	protected static final String NEXT_EDEFAULT = null;

	protected String next = NEXT_EDEFAULT;

	protected static final boolean FOR_UPDATE_EDEFAULT = false;

	protected boolean forUpdate = FOR_UPDATE_EDEFAULT;

	protected static final boolean REWRITE_ENABLED_EDEFAULT = false;

	protected boolean rewriteEnabled = REWRITE_ENABLED_EDEFAULT;

	protected static final boolean USE_INDEX_EDEFAULT = false;

	protected boolean useIndex = USE_INDEX_EDEFAULT;

	protected static final boolean PARALLEL_EDEFAULT = false;

	protected boolean parallel = PARALLEL_EDEFAULT;

	protected static final int DEGREE_OF_PARALLELISM_EDEFAULT = 0;

	protected int degreeOfParallelism = DEGREE_OF_PARALLELISM_EDEFAULT;

	/**
	 * @generated
	 */
	public MaterializedViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.MATERIALIZED_VIEW;
	}

	public OracleTablePartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(OracleTablePartitionKey newPartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(OracleTablePartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, OracleTablePartitionKey.class, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, OracleTablePartitionKey.class, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public OracleTablePartitionKey getSubpartitionKey() {
		return subpartitionKey;
	}

	public NotificationChain basicSetSubpartitionKey(OracleTablePartitionKey newSubpartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldSubpartitionKey = subpartitionKey;
		subpartitionKey = newSubpartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY, oldSubpartitionKey, newSubpartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubpartitionKey(OracleTablePartitionKey newSubpartitionKey) {
		if (newSubpartitionKey != subpartitionKey) {
			NotificationChain msgs = null;
			if (subpartitionKey != null)
				msgs = ((InternalEObject)subpartitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY, null, msgs);
			if (newSubpartitionKey != null)
				msgs = ((InternalEObject)newSubpartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY, null, msgs);
			msgs = basicSetSubpartitionKey(newSubpartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY, newSubpartitionKey, newSubpartitionKey));
	}

	public EList getTablePartition() {
		if (tablePartition == null) {
			tablePartition = new EObjectContainmentWithInverseEList<OracleTablePartition>(OracleTablePartition.class, this, OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE);
		}
		return tablePartition;
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE, oldTablespace, tablespace));
			}
		}
		return tablespace;
	}

	public OracleTablespace basicGetTablespace() {
		return tablespace;
	}

	public NotificationChain basicSetTablespace(OracleTablespace newTablespace, NotificationChain msgs) {
		OracleTablespace oldTablespace = tablespace;
		tablespace = newTablespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE, oldTablespace, newTablespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTablespace(OracleTablespace newTablespace) {
		if (newTablespace != tablespace) {
			NotificationChain msgs = null;
			if (tablespace != null)
				msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleTablespace.class, msgs);
			if (newTablespace != null)
				msgs = ((InternalEObject)newTablespace).eInverseAdd(this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleTablespace.class, msgs);
			msgs = basicSetTablespace(newTablespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE, newTablespace, newTablespace));
	}

	public OracleTablespace getOverflowTablespace() {
		if (overflowTablespace != null && overflowTablespace.eIsProxy()) {
			InternalEObject oldOverflowTablespace = (InternalEObject)overflowTablespace;
			overflowTablespace = (OracleTablespace)eResolveProxy(oldOverflowTablespace);
			if (overflowTablespace != oldOverflowTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
			}
		}
		return overflowTablespace;
	}

	public OracleTablespace basicGetOverflowTablespace() {
		return overflowTablespace;
	}

	public void setOverflowTablespace(OracleTablespace newOverflowTablespace) {
		OracleTablespace oldOverflowTablespace = overflowTablespace;
		overflowTablespace = newOverflowTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__LOGGING, oldLogging, logging));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__COMPRESS, oldCompress, compress));
	}

	public OracleTablePartitionHashByQuantity getTablePartitionHashByQuantity() {
		return tablePartitionHashByQuantity;
	}

	public NotificationChain basicSetTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity, NotificationChain msgs) {
		OracleTablePartitionHashByQuantity oldTablePartitionHashByQuantity = tablePartitionHashByQuantity;
		tablePartitionHashByQuantity = newTablePartitionHashByQuantity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY, oldTablePartitionHashByQuantity, newTablePartitionHashByQuantity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity) {
		if (newTablePartitionHashByQuantity != tablePartitionHashByQuantity) {
			NotificationChain msgs = null;
			if (tablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)tablePartitionHashByQuantity).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			if (newTablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)newTablePartitionHashByQuantity).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			msgs = basicSetTablePartitionHashByQuantity(newTablePartitionHashByQuantity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY, newTablePartitionHashByQuantity, newTablePartitionHashByQuantity));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES, newProperties, newProperties));
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE, oldPCTFree, PCTFree));
	}

	public int getPCTUsed() {
		return PCTUsed;
	}

	public void setPCTUsed(int newPCTUsed) {
		int oldPCTUsed = PCTUsed;
		PCTUsed = newPCTUsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PCT_USED, oldPCTUsed, PCTUsed));
	}

	public int getInitTrans() {
		return initTrans;
	}

	public void setInitTrans(int newInitTrans) {
		int oldInitTrans = initTrans;
		initTrans = newInitTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS, oldInitTrans, initTrans));
	}

	public int getMaxTrans() {
		return maxTrans;
	}

	public void setMaxTrans(int newMaxTrans) {
		int oldMaxTrans = maxTrans;
		maxTrans = newMaxTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS, oldMaxTrans, maxTrans));
	}

	public int getPCTThreshold() {
		return PCTThreshold;
	}

	public void setPCTThreshold(int newPCTThreshold) {
		int oldPCTThreshold = PCTThreshold;
		PCTThreshold = newPCTThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD, oldPCTThreshold, PCTThreshold));
	}

	public String getRefreshMode() {
		return refreshMode;
	}

	public void setRefreshMode(String newRefreshMode) {
		String oldRefreshMode = refreshMode;
		refreshMode = newRefreshMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__REFRESH_MODE, oldRefreshMode, refreshMode));
	}

	public RefreshType getBuild() {
		return build;
	}

	public void setBuild(RefreshType newBuild) {
		RefreshType oldBuild = build;
		build = newBuild == null ? BUILD_EDEFAULT : newBuild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__BUILD, oldBuild, build));
	}

	public String getStartWith() {
		return startWith;
	}

	public void setStartWith(String newStartWith) {
		String oldStartWith = startWith;
		startWith = newStartWith;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__START_WITH, oldStartWith, startWith));
	}

	public String getNext() {
		return next;
	}

	public void setNext(String newNext) {
		String oldNext = next;
		next = newNext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__NEXT, oldNext, next));
	}

	public boolean isForUpdate() {
		return forUpdate;
	}

	public void setForUpdate(boolean newForUpdate) {
		boolean oldForUpdate = forUpdate;
		forUpdate = newForUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__FOR_UPDATE, oldForUpdate, forUpdate));
	}

	public boolean isRewriteEnabled() {
		return rewriteEnabled;
	}

	public void setRewriteEnabled(boolean newRewriteEnabled) {
		boolean oldRewriteEnabled = rewriteEnabled;
		rewriteEnabled = newRewriteEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__REWRITE_ENABLED, oldRewriteEnabled, rewriteEnabled));
	}

	public boolean isUseIndex() {
		return useIndex;
	}

	public void setUseIndex(boolean newUseIndex) {
		boolean oldUseIndex = useIndex;
		useIndex = newUseIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__USE_INDEX, oldUseIndex, useIndex));
	}

	public boolean isParallel() {
		return parallel;
	}

	public void setParallel(boolean newParallel) {
		boolean oldParallel = parallel;
		parallel = newParallel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__PARALLEL, oldParallel, parallel));
	}

	public int getDegreeOfParallelism() {
		return degreeOfParallelism;
	}

	public void setDegreeOfParallelism(int newDegreeOfParallelism) {
		int oldDegreeOfParallelism = degreeOfParallelism;
		degreeOfParallelism = newDegreeOfParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM, oldDegreeOfParallelism, degreeOfParallelism));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				if (partitionKey != null)
					msgs = ((InternalEObject)partitionKey).eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, OracleTablePartitionKey.class, msgs);
				return basicSetPartitionKey((OracleTablePartitionKey)otherEnd, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablePartition()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				if (tablespace != null)
					msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleTablespace.class, msgs);
				return basicSetTablespace((OracleTablespace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY:
				return basicSetSubpartitionKey(null, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				return ((InternalEList<?>)getTablePartition()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				return basicSetTablespace(null, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY:
				return basicSetTablePartitionHashByQuantity(null, msgs);
			case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				return getPartitionKey();
			case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY:
				return getSubpartitionKey();
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				return getTablePartition();
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE:
				if (resolve) return getOverflowTablespace();
				return basicGetOverflowTablespace();
			case OracleModelPackage.MATERIALIZED_VIEW__LOGGING:
				return isLogging();
			case OracleModelPackage.MATERIALIZED_VIEW__COMPRESS:
				return isCompress();
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY:
				return getTablePartitionHashByQuantity();
			case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES:
				return getProperties();
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE:
				return getPCTFree();
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_USED:
				return getPCTUsed();
			case OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS:
				return getInitTrans();
			case OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS:
				return getMaxTrans();
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD:
				return getPCTThreshold();
			case OracleModelPackage.MATERIALIZED_VIEW__REFRESH_MODE:
				return getRefreshMode();
			case OracleModelPackage.MATERIALIZED_VIEW__BUILD:
				return getBuild();
			case OracleModelPackage.MATERIALIZED_VIEW__START_WITH:
				return getStartWith();
			case OracleModelPackage.MATERIALIZED_VIEW__NEXT:
				return getNext();
			case OracleModelPackage.MATERIALIZED_VIEW__FOR_UPDATE:
				return isForUpdate();
			case OracleModelPackage.MATERIALIZED_VIEW__REWRITE_ENABLED:
				return isRewriteEnabled();
			case OracleModelPackage.MATERIALIZED_VIEW__USE_INDEX:
				return isUseIndex();
			case OracleModelPackage.MATERIALIZED_VIEW__PARALLEL:
				return isParallel();
			case OracleModelPackage.MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM:
				return getDegreeOfParallelism();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				getTablePartition().clear();
				getTablePartition().addAll((Collection<? extends OracleTablePartition>)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_USED:
				setPCTUsed((Integer)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS:
				setInitTrans((Integer)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS:
				setMaxTrans((Integer)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD:
				setPCTThreshold((Integer)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__REFRESH_MODE:
				setRefreshMode((String)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__BUILD:
				setBuild((RefreshType)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__START_WITH:
				setStartWith((String)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__NEXT:
				setNext((String)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__FOR_UPDATE:
				setForUpdate((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__REWRITE_ENABLED:
				setRewriteEnabled((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__USE_INDEX:
				setUseIndex((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PARALLEL:
				setParallel((Boolean)newValue);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				getTablePartition().clear();
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_USED:
				setPCTUsed(PCT_USED_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS:
				setInitTrans(INIT_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS:
				setMaxTrans(MAX_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD:
				setPCTThreshold(PCT_THRESHOLD_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__REFRESH_MODE:
				setRefreshMode(REFRESH_MODE_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__BUILD:
				setBuild(BUILD_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__START_WITH:
				setStartWith(START_WITH_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__NEXT:
				setNext(NEXT_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__FOR_UPDATE:
				setForUpdate(FOR_UPDATE_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__REWRITE_ENABLED:
				setRewriteEnabled(REWRITE_ENABLED_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__USE_INDEX:
				setUseIndex(USE_INDEX_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__PARALLEL:
				setParallel(PARALLEL_EDEFAULT);
				return;
			case OracleModelPackage.MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism(DEGREE_OF_PARALLELISM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY:
				return partitionKey != null;
			case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY:
				return subpartitionKey != null;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION:
				return tablePartition != null && !tablePartition.isEmpty();
			case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE:
				return overflowTablespace != null;
			case OracleModelPackage.MATERIALIZED_VIEW__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY:
				return tablePartitionHashByQuantity != null;
			case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES:
				return properties != null;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_USED:
				return PCTUsed != PCT_USED_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS:
				return initTrans != INIT_TRANS_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS:
				return maxTrans != MAX_TRANS_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD:
				return PCTThreshold != PCT_THRESHOLD_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__REFRESH_MODE:
				return REFRESH_MODE_EDEFAULT == null ? refreshMode != null : !REFRESH_MODE_EDEFAULT.equals(refreshMode);
			case OracleModelPackage.MATERIALIZED_VIEW__BUILD:
				return build != BUILD_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__START_WITH:
				return START_WITH_EDEFAULT == null ? startWith != null : !START_WITH_EDEFAULT.equals(startWith);
			case OracleModelPackage.MATERIALIZED_VIEW__NEXT:
				return NEXT_EDEFAULT == null ? next != null : !NEXT_EDEFAULT.equals(next);
			case OracleModelPackage.MATERIALIZED_VIEW__FOR_UPDATE:
				return forUpdate != FOR_UPDATE_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__REWRITE_ENABLED:
				return rewriteEnabled != REWRITE_ENABLED_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__USE_INDEX:
				return useIndex != USE_INDEX_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__PARALLEL:
				return parallel != PARALLEL_EDEFAULT;
			case OracleModelPackage.MATERIALIZED_VIEW__DEGREE_OF_PARALLELISM:
				return degreeOfParallelism != DEGREE_OF_PARALLELISM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == OraclePartitionableTable.class) {
			switch (derivedFeatureID) {
				case OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY;
				case OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY;
				case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION;
				case OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE;
				case OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE;
				case OracleModelPackage.MATERIALIZED_VIEW__LOGGING: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING;
				case OracleModelPackage.MATERIALIZED_VIEW__COMPRESS: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS;
				case OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY;
				case OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES;
				default: return -1;
			}
		}
		if (baseClass == OracleStorageElement.class) {
			switch (derivedFeatureID) {
				case OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE;
				case OracleModelPackage.MATERIALIZED_VIEW__PCT_USED: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED;
				case OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS;
				case OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS;
				case OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == OraclePartitionableTable.class) {
			switch (baseFeatureID) {
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY: return OracleModelPackage.MATERIALIZED_VIEW__PARTITION_KEY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY: return OracleModelPackage.MATERIALIZED_VIEW__SUBPARTITION_KEY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION: return OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE: return OracleModelPackage.MATERIALIZED_VIEW__TABLESPACE;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE: return OracleModelPackage.MATERIALIZED_VIEW__OVERFLOW_TABLESPACE;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING: return OracleModelPackage.MATERIALIZED_VIEW__LOGGING;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS: return OracleModelPackage.MATERIALIZED_VIEW__COMPRESS;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY: return OracleModelPackage.MATERIALIZED_VIEW__TABLE_PARTITION_HASH_BY_QUANTITY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES: return OracleModelPackage.MATERIALIZED_VIEW__PROPERTIES;
				default: return -1;
			}
		}
		if (baseClass == OracleStorageElement.class) {
			switch (baseFeatureID) {
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE: return OracleModelPackage.MATERIALIZED_VIEW__PCT_FREE;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED: return OracleModelPackage.MATERIALIZED_VIEW__PCT_USED;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS: return OracleModelPackage.MATERIALIZED_VIEW__INIT_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS: return OracleModelPackage.MATERIALIZED_VIEW__MAX_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD: return OracleModelPackage.MATERIALIZED_VIEW__PCT_THRESHOLD;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (logging: ");
		result.append(logging);
		result.append(", compress: ");
		result.append(compress);
		result.append(", PCTFree: ");
		result.append(PCTFree);
		result.append(", PCTUsed: ");
		result.append(PCTUsed);
		result.append(", initTrans: ");
		result.append(initTrans);
		result.append(", maxTrans: ");
		result.append(maxTrans);
		result.append(", PCTThreshold: ");
		result.append(PCTThreshold);
		result.append(", refreshMode: ");
		result.append(refreshMode);
		result.append(", build: ");
		result.append(build);
		result.append(", startWith: ");
		result.append(startWith);
		result.append(", next: ");
		result.append(next);
		result.append(", forUpdate: ");
		result.append(forUpdate);
		result.append(", rewriteEnabled: ");
		result.append(rewriteEnabled);
		result.append(", useIndex: ");
		result.append(useIndex);
		result.append(", parallel: ");
		result.append(parallel);
		result.append(", degreeOfParallelism: ");
		result.append(degreeOfParallelism);
		result.append(')');
		return result.toString();
	}

} //MaterializedViewImpl
