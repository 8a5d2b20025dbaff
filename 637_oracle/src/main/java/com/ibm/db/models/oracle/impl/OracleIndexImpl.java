package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleIndex</b></em>'.
 * @generated
 */
public class OracleIndexImpl extends IndexImpl implements OracleIndex {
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

	protected OracleIndexPartitionKey partitionKey;

	protected OracleIndexPartitionKey subpartitionKey;

	protected EList joinConditions;

	protected static final boolean JOIN_EDEFAULT = false;

	protected boolean join = JOIN_EDEFAULT;

	protected OracleStorageProperties properties;

	protected EList indexPartition;

	protected static final boolean BITMAP_EDEFAULT = false;

	protected boolean bitmap = BITMAP_EDEFAULT;

	protected OracleTablespace tablespace;

	protected static final boolean LOGGING_EDEFAULT = false;

	protected boolean logging = LOGGING_EDEFAULT;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	protected static final boolean PARALLEL_EDEFAULT = false;

	protected boolean parallel = PARALLEL_EDEFAULT;

	protected static final int DEGREE_OF_PARALLELISM_EDEFAULT = 0;

	protected int degreeOfParallelism = DEGREE_OF_PARALLELISM_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_INDEX;
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PCT_FREE, oldPCTFree, PCTFree));
	}

	public int getPCTUsed() {
		return PCTUsed;
	}

	public void setPCTUsed(int newPCTUsed) {
		int oldPCTUsed = PCTUsed;
		PCTUsed = newPCTUsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PCT_USED, oldPCTUsed, PCTUsed));
	}

	public int getInitTrans() {
		return initTrans;
	}

	public void setInitTrans(int newInitTrans) {
		int oldInitTrans = initTrans;
		initTrans = newInitTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__INIT_TRANS, oldInitTrans, initTrans));
	}

	public int getMaxTrans() {
		return maxTrans;
	}

	public void setMaxTrans(int newMaxTrans) {
		int oldMaxTrans = maxTrans;
		maxTrans = newMaxTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__MAX_TRANS, oldMaxTrans, maxTrans));
	}

	public int getPCTThreshold() {
		return PCTThreshold;
	}

	public void setPCTThreshold(int newPCTThreshold) {
		int oldPCTThreshold = PCTThreshold;
		PCTThreshold = newPCTThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD, oldPCTThreshold, PCTThreshold));
	}

	public OracleIndexPartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(OracleIndexPartitionKey newPartitionKey, NotificationChain msgs) {
		OracleIndexPartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(OracleIndexPartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__PARTITION_KEY, null, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__PARTITION_KEY, null, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public OracleIndexPartitionKey getSubpartitionKey() {
		return subpartitionKey;
	}

	public NotificationChain basicSetSubpartitionKey(OracleIndexPartitionKey newSubpartitionKey, NotificationChain msgs) {
		OracleIndexPartitionKey oldSubpartitionKey = subpartitionKey;
		subpartitionKey = newSubpartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY, oldSubpartitionKey, newSubpartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubpartitionKey(OracleIndexPartitionKey newSubpartitionKey) {
		if (newSubpartitionKey != subpartitionKey) {
			NotificationChain msgs = null;
			if (subpartitionKey != null)
				msgs = ((InternalEObject)subpartitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY, null, msgs);
			if (newSubpartitionKey != null)
				msgs = ((InternalEObject)newSubpartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY, null, msgs);
			msgs = basicSetSubpartitionKey(newSubpartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY, newSubpartitionKey, newSubpartitionKey));
	}

	public EList getJoinConditions() {
		if (joinConditions == null) {
			joinConditions = new EObjectContainmentWithInverseEList<OracleIndexJoinCondition>(OracleIndexJoinCondition.class, this, OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS, OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX);
		}
		return joinConditions;
	}

	public boolean isJoin() {
		return join;
	}

	public void setJoin(boolean newJoin) {
		boolean oldJoin = join;
		join = newJoin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__JOIN, oldJoin, join));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_INDEX__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PROPERTIES, newProperties, newProperties));
	}

	public EList getIndexPartition() {
		if (indexPartition == null) {
			indexPartition = new EObjectContainmentWithInverseEList<OracleIndexPartition>(OracleIndexPartition.class, this, OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION, OracleModelPackage.ORACLE_INDEX_PARTITION__INDEX);
		}
		return indexPartition;
	}

	public boolean isBitmap() {
		return bitmap;
	}

	public void setBitmap(boolean newBitmap) {
		boolean oldBitmap = bitmap;
		bitmap = newBitmap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__BITMAP, oldBitmap, bitmap));
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_INDEX__TABLESPACE, oldTablespace, tablespace));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__TABLESPACE, oldTablespace, newTablespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTablespace(OracleTablespace newTablespace) {
		if (newTablespace != tablespace) {
			NotificationChain msgs = null;
			if (tablespace != null)
				msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__INDEXES, OracleTablespace.class, msgs);
			if (newTablespace != null)
				msgs = ((InternalEObject)newTablespace).eInverseAdd(this, OracleModelPackage.ORACLE_TABLESPACE__INDEXES, OracleTablespace.class, msgs);
			msgs = basicSetTablespace(newTablespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__TABLESPACE, newTablespace, newTablespace));
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__LOGGING, oldLogging, logging));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__COMPRESS, oldCompress, compress));
	}

	public boolean isParallel() {
		return parallel;
	}

	public void setParallel(boolean newParallel) {
		boolean oldParallel = parallel;
		parallel = newParallel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__PARALLEL, oldParallel, parallel));
	}

	public int getDegreeOfParallelism() {
		return degreeOfParallelism;
	}

	public void setDegreeOfParallelism(int newDegreeOfParallelism) {
		int oldDegreeOfParallelism = degreeOfParallelism;
		degreeOfParallelism = newDegreeOfParallelism;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX__DEGREE_OF_PARALLELISM, oldDegreeOfParallelism, degreeOfParallelism));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getJoinConditions()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIndexPartition()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				if (tablespace != null)
					msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__INDEXES, OracleTablespace.class, msgs);
				return basicSetTablespace((OracleTablespace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY:
				return basicSetSubpartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				return ((InternalEList<?>)getJoinConditions()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX__PROPERTIES:
				return basicSetProperties(null, msgs);
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				return ((InternalEList<?>)getIndexPartition()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				return basicSetTablespace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__PCT_FREE:
				return getPCTFree();
			case OracleModelPackage.ORACLE_INDEX__PCT_USED:
				return getPCTUsed();
			case OracleModelPackage.ORACLE_INDEX__INIT_TRANS:
				return getInitTrans();
			case OracleModelPackage.ORACLE_INDEX__MAX_TRANS:
				return getMaxTrans();
			case OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD:
				return getPCTThreshold();
			case OracleModelPackage.ORACLE_INDEX__PARTITION_KEY:
				return getPartitionKey();
			case OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY:
				return getSubpartitionKey();
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				return getJoinConditions();
			case OracleModelPackage.ORACLE_INDEX__JOIN:
				return isJoin();
			case OracleModelPackage.ORACLE_INDEX__PROPERTIES:
				return getProperties();
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				return getIndexPartition();
			case OracleModelPackage.ORACLE_INDEX__BITMAP:
				return isBitmap();
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_INDEX__LOGGING:
				return isLogging();
			case OracleModelPackage.ORACLE_INDEX__COMPRESS:
				return isCompress();
			case OracleModelPackage.ORACLE_INDEX__PARALLEL:
				return isParallel();
			case OracleModelPackage.ORACLE_INDEX__DEGREE_OF_PARALLELISM:
				return getDegreeOfParallelism();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__PCT_USED:
				setPCTUsed((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__INIT_TRANS:
				setInitTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__MAX_TRANS:
				setMaxTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD:
				setPCTThreshold((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__PARTITION_KEY:
				setPartitionKey((OracleIndexPartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY:
				setSubpartitionKey((OracleIndexPartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				getJoinConditions().clear();
				getJoinConditions().addAll((Collection<? extends OracleIndexJoinCondition>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__JOIN:
				setJoin((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				getIndexPartition().clear();
				getIndexPartition().addAll((Collection<? extends OracleIndexPartition>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__BITMAP:
				setBitmap((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__PARALLEL:
				setParallel((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__PCT_USED:
				setPCTUsed(PCT_USED_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__INIT_TRANS:
				setInitTrans(INIT_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__MAX_TRANS:
				setMaxTrans(MAX_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD:
				setPCTThreshold(PCT_THRESHOLD_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__PARTITION_KEY:
				setPartitionKey((OracleIndexPartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY:
				setSubpartitionKey((OracleIndexPartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				getJoinConditions().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX__JOIN:
				setJoin(JOIN_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				getIndexPartition().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX__BITMAP:
				setBitmap(BITMAP_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_INDEX__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__PARALLEL:
				setParallel(PARALLEL_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX__DEGREE_OF_PARALLELISM:
				setDegreeOfParallelism(DEGREE_OF_PARALLELISM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__PCT_USED:
				return PCTUsed != PCT_USED_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__INIT_TRANS:
				return initTrans != INIT_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__MAX_TRANS:
				return maxTrans != MAX_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD:
				return PCTThreshold != PCT_THRESHOLD_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__PARTITION_KEY:
				return partitionKey != null;
			case OracleModelPackage.ORACLE_INDEX__SUBPARTITION_KEY:
				return subpartitionKey != null;
			case OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS:
				return joinConditions != null && !joinConditions.isEmpty();
			case OracleModelPackage.ORACLE_INDEX__JOIN:
				return join != JOIN_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__PROPERTIES:
				return properties != null;
			case OracleModelPackage.ORACLE_INDEX__INDEX_PARTITION:
				return indexPartition != null && !indexPartition.isEmpty();
			case OracleModelPackage.ORACLE_INDEX__BITMAP:
				return bitmap != BITMAP_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_INDEX__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__PARALLEL:
				return parallel != PARALLEL_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX__DEGREE_OF_PARALLELISM:
				return degreeOfParallelism != DEGREE_OF_PARALLELISM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == OracleStorageElement.class) {
			switch (derivedFeatureID) {
				case OracleModelPackage.ORACLE_INDEX__PCT_FREE: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE;
				case OracleModelPackage.ORACLE_INDEX__PCT_USED: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED;
				case OracleModelPackage.ORACLE_INDEX__INIT_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS;
				case OracleModelPackage.ORACLE_INDEX__MAX_TRANS: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS;
				case OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD: return OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == OracleStorageElement.class) {
			switch (baseFeatureID) {
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE: return OracleModelPackage.ORACLE_INDEX__PCT_FREE;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED: return OracleModelPackage.ORACLE_INDEX__PCT_USED;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS: return OracleModelPackage.ORACLE_INDEX__INIT_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS: return OracleModelPackage.ORACLE_INDEX__MAX_TRANS;
				case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD: return OracleModelPackage.ORACLE_INDEX__PCT_THRESHOLD;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (PCTFree: ");
		result.append(PCTFree);
		result.append(", PCTUsed: ");
		result.append(PCTUsed);
		result.append(", initTrans: ");
		result.append(initTrans);
		result.append(", maxTrans: ");
		result.append(maxTrans);
		result.append(", PCTThreshold: ");
		result.append(PCTThreshold);
		result.append(", join: ");
		result.append(join);
		result.append(", bitmap: ");
		result.append(bitmap);
		result.append(", logging: ");
		result.append(logging);
		result.append(", compress: ");
		result.append(compress);
		result.append(", parallel: ");
		result.append(parallel);
		result.append(", degreeOfParallelism: ");
		result.append(degreeOfParallelism);
		result.append(')');
		return result.toString();
	}

} //OracleIndexImpl
