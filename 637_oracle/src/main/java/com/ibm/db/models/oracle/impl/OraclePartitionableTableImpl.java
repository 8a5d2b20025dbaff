package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OraclePartitionableTable</b></em>'.
 * @generated
 */
public abstract class OraclePartitionableTableImpl extends TableImpl implements OraclePartitionableTable {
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

	/**
	 * @generated
	 */
	public OraclePartitionableTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_PARTITIONABLE_TABLE;
	}

	public OracleTablePartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(OracleTablePartitionKey newPartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public OracleTablePartitionKey getSubpartitionKey() {
		return subpartitionKey;
	}

	public NotificationChain basicSetSubpartitionKey(OracleTablePartitionKey newSubpartitionKey, NotificationChain msgs) {
		OracleTablePartitionKey oldSubpartitionKey = subpartitionKey;
		subpartitionKey = newSubpartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY, oldSubpartitionKey, newSubpartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubpartitionKey(OracleTablePartitionKey newSubpartitionKey) {
		if (newSubpartitionKey != subpartitionKey) {
			NotificationChain msgs = null;
			if (subpartitionKey != null)
				msgs = ((InternalEObject)subpartitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY, null, msgs);
			if (newSubpartitionKey != null)
				msgs = ((InternalEObject)newSubpartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY, null, msgs);
			msgs = basicSetSubpartitionKey(newSubpartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY, newSubpartitionKey, newSubpartitionKey));
	}

	public EList getTablePartition() {
		if (tablePartition == null) {
			tablePartition = new EObjectContainmentWithInverseEList<OracleTablePartition>(OracleTablePartition.class, this, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE);
		}
		return tablePartition;
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE, oldTablespace, tablespace));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE, oldTablespace, newTablespace);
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE, newTablespace, newTablespace));
	}

	public OracleTablespace getOverflowTablespace() {
		if (overflowTablespace != null && overflowTablespace.eIsProxy()) {
			InternalEObject oldOverflowTablespace = (InternalEObject)overflowTablespace;
			overflowTablespace = (OracleTablespace)eResolveProxy(oldOverflowTablespace);
			if (overflowTablespace != oldOverflowTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE, oldOverflowTablespace, overflowTablespace));
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING, oldLogging, logging));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS, oldCompress, compress));
	}

	public OracleTablePartitionHashByQuantity getTablePartitionHashByQuantity() {
		return tablePartitionHashByQuantity;
	}

	public NotificationChain basicSetTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity, NotificationChain msgs) {
		OracleTablePartitionHashByQuantity oldTablePartitionHashByQuantity = tablePartitionHashByQuantity;
		tablePartitionHashByQuantity = newTablePartitionHashByQuantity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, oldTablePartitionHashByQuantity, newTablePartitionHashByQuantity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity newTablePartitionHashByQuantity) {
		if (newTablePartitionHashByQuantity != tablePartitionHashByQuantity) {
			NotificationChain msgs = null;
			if (tablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)tablePartitionHashByQuantity).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			if (newTablePartitionHashByQuantity != null)
				msgs = ((InternalEObject)newTablePartitionHashByQuantity).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, null, msgs);
			msgs = basicSetTablePartitionHashByQuantity(newTablePartitionHashByQuantity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY, newTablePartitionHashByQuantity, newTablePartitionHashByQuantity));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES, newProperties, newProperties));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				if (partitionKey != null)
					msgs = ((InternalEObject)partitionKey).eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, OracleTablePartitionKey.class, msgs);
				return basicSetPartitionKey((OracleTablePartitionKey)otherEnd, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablePartition()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				if (tablespace != null)
					msgs = ((InternalEObject)tablespace).eInverseRemove(this, OracleModelPackage.ORACLE_TABLESPACE__TABLES, OracleTablespace.class, msgs);
				return basicSetTablespace((OracleTablespace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY:
				return basicSetSubpartitionKey(null, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				return ((InternalEList<?>)getTablePartition()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				return basicSetTablespace(null, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return basicSetTablePartitionHashByQuantity(null, msgs);
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY:
				return getSubpartitionKey();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				return getTablePartition();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE:
				if (resolve) return getOverflowTablespace();
				return basicGetOverflowTablespace();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING:
				return isLogging();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS:
				return isCompress();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return getTablePartitionHashByQuantity();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				getTablePartition().clear();
				getTablePartition().addAll((Collection<? extends OracleTablePartition>)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				setPartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY:
				setSubpartitionKey((OracleTablePartitionKey)null);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				getTablePartition().clear();
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE:
				setOverflowTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				setTablePartitionHashByQuantity((OracleTablePartitionHashByQuantity)null);
				return;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__SUBPARTITION_KEY:
				return subpartitionKey != null;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION:
				return tablePartition != null && !tablePartition.isEmpty();
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__OVERFLOW_TABLESPACE:
				return overflowTablespace != null;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION_HASH_BY_QUANTITY:
				return tablePartitionHashByQuantity != null;
			case OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PROPERTIES:
				return properties != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (logging: ");
		result.append(logging);
		result.append(", compress: ");
		result.append(compress);
		result.append(')');
		return result.toString();
	}

} //OraclePartitionableTableImpl
