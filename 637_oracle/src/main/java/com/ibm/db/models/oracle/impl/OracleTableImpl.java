package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleTable</b></em>'.
 * @generated
 */
public class OracleTableImpl extends PersistentTableImpl implements OracleTable {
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

	protected static final String INCLUDING_EDEFAULT = null;

	protected String including = INCLUDING_EDEFAULT;

	protected static final OracleTableOrganization ORGANIZATION_EDEFAULT = OracleTableOrganization.HEAP_LITERAL;

	protected OracleTableOrganization organization = ORGANIZATION_EDEFAULT;

	protected static final boolean USES_MAPPING_TABLE_EDEFAULT = false;

	protected boolean usesMappingTable = USES_MAPPING_TABLE_EDEFAULT;

	protected static final boolean PARALLEL_EDEFAULT = false;

	protected boolean parallel = PARALLEL_EDEFAULT;

	protected static final int DEGREE_OF_PARALLELISM_EDEFAULT = 0;

	protected int degreeOfParallelism = DEGREE_OF_PARALLELISM_EDEFAULT;

	protected static final boolean ENABLE_ROW_MOVEMENT_EDEFAULT = false;

	protected boolean enableRowMovement = ENABLE_ROW_MOVEMENT_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TABLE;
	}

	public OracleTablePartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(OracleTablePartitionKey newPartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public OracleTablePartitionKey getSubpartitionKey() {
		return subpartitionKey;
	}

	public NotificationChain basicSetSubpartitionKey(OracleTablePartitionKey newSubpartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldSubpartitionKey = subpartitionKey;
		subpartitionKey = newSubpartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY, oldSubpartitionKey, newSubpartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubpartitionKey(OracleTablePartitionKey newSubpartitionKey) {
		if (newSubpartitionKey != subpartitionKey) {
			NotificationChain msgs = null;
			if (subpartitionKey != null)
				msgs = ((InternalEObject)subpartitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY, null, msgs);
			if (newSubpartitionKey != null)
				msgs = ((InternalEObject)newSubpartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY, null, msgs);
			msgs = basicSetSubpartitionKey(newSubpartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY, newSubpartitionKey, newSubpartitionKey));
	}

	public EList getTablePartition() {
		if (tablePartition == null) {
			tablePartition = new EObjectContainmentWithInverseEList<OracleTablePartition>(OracleTablePartition.class, this, OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE);
		}
		return tablePartition;
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_TABLE__TABLESPACE, oldTablespace, tablespace));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__TABLESPACE, oldTablespace, newTablespace);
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__TABLESPACE, newTablespace, newTablespace));
	}

	public OracleTablespace getOverflowTablespace() {
		if (overflowTablespace != null && overflowTablespace.eIsProxy()) {
			InternalEObject oldOverflowTablespace = (InternalEObject)overflowTablespace;
			overflowTablespace = (OracleTablespace)eResolveProxy(oldOverflowTablespace);
			if (overflowTablespace != oldOverflowTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__LOGGING, oldLogging, logging));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__COMPRESS, oldCompress, compress));
	}

	public OracleTablePartitionHashByQuantity getTablePartitionHashByQuantity() {
		return tablePartitionHashByQuantity;
	}

	public NotificationChain basicSetTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity, NotificationChain msgs) {
		OracleTablePartitionHashByQuantity oldTablePartitionHashByQuantity = tablePartitionHashByQuantity;
		tablePartitionHashByQuantity = newTablePartitionHashByQuantity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, oldTablePartitionHashByQuantity, newTablePartitionHashByQuantity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity) {
		if (newTablePartitionHashByQuantity != tablePartitionHashByQuantity) {
			NotificationChain msgs = null;
			if (tablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)tablePartitionHashByQuantity).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			if (newTablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)newTablePartitionHashByQuantity).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			msgs = basicSetTablePartitionHashByQuantity(newTablePartitionHashByQuantity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, newTablePartitionHashByQuantity, newTablePartitionHashByQuantity));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_TABLE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PROPERTIES, newProperties, newProperties));
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PCT_FREE, oldPCTFree, PCTFree));
	}

	public int getPCTUsed() {
		return PCTUsed;
	}

	public void setPCTUsed(int newPCTUsed) {
		int oldPCTUsed = PCTUsed;
		PCTUsed = newPCTUsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PCT_USED, oldPCTUsed, PCTUsed));
	}

	public int getInitTrans() {
		return initTrans;
	}

	public void setInitTrans(int newInitTrans) {
		int oldInitTrans = initTrans;
		initTrans = newInitTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__INIT_TRANS, oldInitTrans, initTrans));
	}

	public int getMaxTrans() {
		return maxTrans;
	}

	public void setMaxTrans(int newMaxTrans) {
		int oldMaxTrans = maxTrans;
		maxTrans = newMaxTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__MAX_TRANS, oldMaxTrans, maxTrans));
	}

	public int getPCTThreshold() {
		return PCTThreshold;
	}

	public void setPCTThreshold(int newPCTThreshold) {
		int oldPCTThreshold = PCTThreshold;
		PCTThreshold = newPCTThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD, oldPCTThreshold, PCTThreshold));
	}

	public String getIncluding() {
		return including;
	}

	public void setIncluding(String newIncluding) {
		String oldIncluding = including;
		including = newIncluding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__INCLUDING, oldIncluding, including));
	}

	public OracleTableOrganization getOrganization() {
		return organization;
	}

	public void setOrganization(OracleTableOrganization newOrganization) {
		OracleTableOrganization oldOrganization = organization;
		organization = newOrganization == null ? ORGANIZATION_EDEFAULT : newOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__ORGANIZATION, oldOrganization, organization));
	}

	public boolean isUsesMappingTable() {
		return usesMappingTable;
	}

	public void setUsesMappingTable(boolean newUsesMappingTable) {
		boolean oldUsesMappingTable = usesMappingTable;
		usesMappingTable = newUsesMappingTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__USES_MAPPING_TABLE, oldUsesMappingTable, usesMappingTable));
	}

	public boolean isParallel() {
		return parallel;
	}

	public void setParallel(boolean newParallel) {
		boolean oldParallel = parallel;
		parallel = newParallel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__PARALLEL, oldParallel, parallel));
	}

	public int getDegreeOfParallelism() {
		return degreeOfParallelism;
	}

	public void setDegreeOfParallelism(int newDegreeOfParallelism) {
		int oldDegreeOfParallelism = degreeOfParallelism;
		degreeOfParallelism = newDegreeOfParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__DEGREE_OF_PARALLELISM, oldDegreeOfParallelism, degreeOfParallelism));
	}

	public boolean isEnableRowMovement() {
		return enableRowMovement;
	}

	public void setEnableRowMovement(boolean newEnableRowMovement) {
		boolean oldEnableRowMovement = enableRowMovement;
		enableRowMovement = newEnableRowMovement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE__ENABLE_ROW_MOVEMENT, oldEnableRowMovement, enableRowMovement));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				if (partitionKey != null)
					msgs = ((InternalEObject)partitionKey).eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, OracleTablePartitionKey.class, msgs);
				return basicSetPartitionKey((OracleTablePartitionKey)otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablePartition()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				if (tablespace != null)
					msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleTablespace.class, msgs);
				return basicSetTablespace((OracleTablespace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY:
				return basicSetSubpartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				return ((InternalEList<?>)getTablePartition()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				return basicSetTablespace(null, msgs);
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return basicSetTablePartitionHashByQuantity(null, msgs);
			case OracleModelPackage.ORACLE_TABLE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY:
				return getSubpartitionKey();
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				return getTablePartition();
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE:
				if (resolve) return getOverflowTablespace();
				return basicGetOverflowTablespace();
			case OracleModelPackage.ORACLE_TABLE__LOGGING:
				return isLogging();
			case OracleModelPackage.ORACLE_TABLE__COMPRESS:
				return isCompress();
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return getTablePartitionHashByQuantity();
			case OracleModelPackage.ORACLE_TABLE__PROPERTIES:
				return getProperties();
			case OracleModelPackage.ORACLE_TABLE__PCT_FREE:
				return getPCTFree();
			case OracleModelPackage.ORACLE_TABLE__PCT_USED:
				return getPCTUsed();
			case OracleModelPackage.ORACLE_TABLE__INIT_TRANS:
				return getInitTrans();
			case OracleModelPackage.ORACLE_TABLE__MAX_TRANS:
				return getMaxTrans();
			case OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD:
				return getPCTThreshold();
			case OracleModelPackage.ORACLE_TABLE__INCLUDING:
				return getIncluding();
			case OracleModelPackage.ORACLE_TABLE__ORGANIZATION:
				return getOrganization();
			case OracleModelPackage.ORACLE_TABLE__USES_MAPPING_TABLE:
				return isUsesMappingTable();
			case OracleModelPackage.ORACLE_TABLE__PARALLEL:
				return isParallel();
			case OracleModelPackage.ORACLE_TABLE__DEGREE_OF_PARALLELISM:
				return getDegreeOfParallelism();
			case OracleModelPackage.ORACLE_TABLE__ENABLE_ROW_MOVEMENT:
				return isEnableRowMovement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				getTablePartition().clear();
				getTablePartition().addAll((Collection<? extends OracleTablePartition>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_USED:
				setPCTUsed((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__INIT_TRANS:
				setInitTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__MAX_TRANS:
				setMaxTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD:
				setPCTThreshold((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__INCLUDING:
				setIncluding((String)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__ORGANIZATION:
				setOrganization((OracleTableOrganization)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__USES_MAPPING_TABLE:
				setUsesMappingTable((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__PARALLEL:
				setParallel((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE__ENABLE_ROW_MOVEMENT:
				setEnableRowMovement((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				getTablePartition().clear();
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_USED:
				setPCTUsed(PCT_USED_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__INIT_TRANS:
				setInitTrans(INIT_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__MAX_TRANS:
				setMaxTrans(MAX_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD:
				setPCTThreshold(PCT_THRESHOLD_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__INCLUDING:
				setIncluding(INCLUDING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__ORGANIZATION:
				setOrganization(ORGANIZATION_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__USES_MAPPING_TABLE:
				setUsesMappingTable(USES_MAPPING_TABLE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__PARALLEL:
				setParallel(PARALLEL_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism(DEGREE_OF_PARALLELISM_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE__ENABLE_ROW_MOVEMENT:
				setEnableRowMovement(ENABLE_ROW_MOVEMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY:
				return subpartitionKey != null;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION:
				return tablePartition != null && !tablePartition.isEmpty();
			case OracleModelPackage.ORACLE_TABLE__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE:
				return overflowTablespace != null;
			case OracleModelPackage.ORACLE_TABLE__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return tablePartitionHashByQuantity != null;
			case OracleModelPackage.ORACLE_TABLE__PROPERTIES:
				return properties != null;
			case OracleModelPackage.ORACLE_TABLE__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__PCT_USED:
				return PCTUsed != PCT_USED_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__INIT_TRANS:
				return initTrans != INIT_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__MAX_TRANS:
				return maxTrans != MAX_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD:
				return PCTThreshold != PCT_THRESHOLD_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__INCLUDING:
				return INCLUDING_EDEFAULT == null ? including != null : !INCLUDING_EDEFAULT.equals(including);
			case OracleModelPackage.ORACLE_TABLE__ORGANIZATION:
				return organization != ORGANIZATION_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__USES_MAPPING_TABLE:
				return usesMappingTable != USES_MAPPING_TABLE_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__PARALLEL:
				return parallel != PARALLEL_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__DEGREE_OF_PARALLELISM:
				return degreeOfParallelism != DEGREE_OF_PARALLELISM_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE__ENABLE_ROW_MOVEMENT:
				return enableRowMovement != ENABLE_ROW_MOVEMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == OraclePartitionableTable.class) {
			switch (derivedFeatureID) {
				case OracleModelPackage.ORACLE_TABLE__PARTITION_KEY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY;
				case OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY;
				case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION;
				case OracleModelPackage.ORACLE_TABLE__TABLESPACE: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE;
				case OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE;
				case OracleModelPackage.ORACLE_TABLE__LOGGING: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING;
				case OracleModelPackage.ORACLE_TABLE__COMPRESS: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS;
				case OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY;
				case OracleModelPackage.ORACLE_TABLE__PROPERTIES: return OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES;
				default: return -1;
			}
		}
		if (baseClass == OracleStorageElement.class) {
			switch (derivedFeatureID) {
				case OracleModelPackage.ORACLE_TABLE__PCT_FREE: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE;
				case OracleModelPackage.ORACLE_TABLE__PCT_USED: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED;
				case OracleModelPackage.ORACLE_TABLE__INIT_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS;
				case OracleModelPackage.ORACLE_TABLE__MAX_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS;
				case OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == OraclePartitionableTable.class) {
			switch (baseFeatureID) {
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY: return OracleModelPackage.ORACLE_TABLE__PARTITION_KEY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY: return OracleModelPackage.ORACLE_TABLE__SUBPARTITION_KEY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION: return OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE: return OracleModelPackage.ORACLE_TABLE__TABLESPACE;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE: return OracleModelPackage.ORACLE_TABLE__OVERFLOW_TABLESPACE;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING: return OracleModelPackage.ORACLE_TABLE__LOGGING;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS: return OracleModelPackage.ORACLE_TABLE__COMPRESS;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY: return OracleModelPackage.ORACLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY;
				case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES: return OracleModelPackage.ORACLE_TABLE__PROPERTIES;
				default: return -1;
			}
		}
		if (baseClass == OracleStorageElement.class) {
			switch (baseFeatureID) {
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE: return OracleModelPackage.ORACLE_TABLE__PCT_FREE;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED: return OracleModelPackage.ORACLE_TABLE__PCT_USED;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS: return OracleModelPackage.ORACLE_TABLE__INIT_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS: return OracleModelPackage.ORACLE_TABLE__MAX_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD: return OracleModelPackage.ORACLE_TABLE__PCT_THRESHOLD;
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
		result.append(", including: ");
		result.append(including);
		result.append(", organization: ");
		result.append(organization);
		result.append(", usesMappingTable: ");
		result.append(usesMappingTable);
		result.append(", parallel: ");
		result.append(parallel);
		result.append(", degreeOfParallelism: ");
		result.append(degreeOfParallelism);
		result.append(", enableRowMovement: ");
		result.append(enableRowMovement);
		result.append(')');
		return result.toString();
	}

} //OracleTableImpl
