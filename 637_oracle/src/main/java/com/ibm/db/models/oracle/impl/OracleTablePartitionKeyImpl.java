package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.PartitionType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleTablePartitionKey</b></em>'.
 * @generated
 */
public class OracleTablePartitionKeyImpl extends SQLObjectImpl implements OracleTablePartitionKey {
	protected static final PartitionType TYPE_EDEFAULT = PartitionType.RANGE_LITERAL;

	protected PartitionType type = TYPE_EDEFAULT;

	protected EList partitionColumn;

	protected static final LocalityType LOCALITY_EDEFAULT = LocalityType.LOCAL_LITERAL;

	protected LocalityType locality = LOCALITY_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleTablePartitionKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TABLE_PARTITION_KEY;
	}

	public PartitionType getType() {
		return type;
	}

	public void setType(PartitionType newType) {
		PartitionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__TYPE, oldType, type));
	}

	public EList getPartitionColumn() {
		if (partitionColumn == null) {
			partitionColumn = new EObjectResolvingEList<Column>(Column.class, this, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN);
		}
		return partitionColumn;
	}

	public LocalityType getLocality() {
		return locality;
	}

	public void setLocality(LocalityType newLocality) {
		LocalityType oldLocality = locality;
		locality = newLocality == null ? LOCALITY_EDEFAULT : newLocality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__LOCALITY, oldLocality, locality));
	}

	public OraclePartitionableTable getPartitionedTable() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE) return null;
		return (OraclePartitionableTable)eInternalContainer();
	}

	public NotificationChain basicSetPartitionedTable(OraclePartitionableTable newPartitionedTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPartitionedTable, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, msgs);
		return msgs;
	}

	public void setPartitionedTable(OraclePartitionableTable newPartitionedTable) {
		if (newPartitionedTable != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE && newPartitionedTable != null)) {
			if (EcoreUtil.isAncestor(this, newPartitionedTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPartitionedTable != null)
				msgs = ((InternalEObject)newPartitionedTable).eInverseAdd(this, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY, OraclePartitionableTable.class, msgs);
			msgs = basicSetPartitionedTable(newPartitionedTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE, newPartitionedTable, newPartitionedTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPartitionedTable((OraclePartitionableTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				return basicSetPartitionedTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__PARTITION_KEY, OraclePartitionableTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__TYPE:
				return getType();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN:
				return getPartitionColumn();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__LOCALITY:
				return getLocality();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				return getPartitionedTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__TYPE:
				setType((PartitionType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN:
				getPartitionColumn().clear();
				getPartitionColumn().addAll((Collection<? extends Column>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__LOCALITY:
				setLocality((LocalityType)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				setPartitionedTable((OraclePartitionableTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN:
				getPartitionColumn().clear();
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__LOCALITY:
				setLocality(LOCALITY_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				setPartitionedTable((OraclePartitionableTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__TYPE:
				return type != TYPE_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITION_COLUMN:
				return partitionColumn != null && !partitionColumn.isEmpty();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__LOCALITY:
				return locality != LOCALITY_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_KEY__PARTITIONED_TABLE:
				return getPartitionedTable() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", locality: ");
		result.append(locality);
		result.append(')');
		return result.toString();
	}

} //OracleTablePartitionKeyImpl
