package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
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
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleIndexPartitionKey</b></em>'.
 * @generated
 */
public class OracleIndexPartitionKeyImpl extends SQLObjectImpl implements OracleIndexPartitionKey {
	protected EList partitionColumn;

	protected static final LocalityType LOCALITY_EDEFAULT = LocalityType.LOCAL_LITERAL;

	protected LocalityType locality = LOCALITY_EDEFAULT;

	protected static final PartitionType TYPE_EDEFAULT = PartitionType.RANGE_LITERAL;

	protected PartitionType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleIndexPartitionKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_INDEX_PARTITION_KEY;
	}

	public EList getPartitionColumn() {
		if (partitionColumn == null) {
			partitionColumn = new EObjectResolvingEList<Column>(Column.class, this, OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN);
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
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__LOCALITY, oldLocality, locality));
	}

	public PartitionType getType() {
		return type;
	}

	public void setType(PartitionType newType) {
		PartitionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN:
				return getPartitionColumn();
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__LOCALITY:
				return getLocality();
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN:
				getPartitionColumn().clear();
				getPartitionColumn().addAll((Collection<? extends Column>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__LOCALITY:
				setLocality((LocalityType)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__TYPE:
				setType((PartitionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN:
				getPartitionColumn().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__LOCALITY:
				setLocality(LOCALITY_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__PARTITION_COLUMN:
				return partitionColumn != null && !partitionColumn.isEmpty();
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__LOCALITY:
				return locality != LOCALITY_EDEFAULT;
			case OracleModelPackage.ORACLE_INDEX_PARTITION_KEY__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (locality: ");
		result.append(locality);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //OracleIndexPartitionKeyImpl
