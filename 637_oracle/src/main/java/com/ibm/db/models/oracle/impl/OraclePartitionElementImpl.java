package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OraclePartitionElement</b></em>'.
 * @generated
 */
public class OraclePartitionElementImpl extends SQLObjectImpl implements OraclePartitionElement {
	protected EList values;

	protected Column partitionColumn;

	/**
	 * @generated
	 */
	public OraclePartitionElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_PARTITION_ELEMENT;
	}

	public EList getValues() {
		if (values == null) {
			values = new EDataTypeUniqueEList<String>(String.class, this, OracleModelPackage.ORACLE_PARTITION_ELEMENT__VALUES);
		}
		return values;
	}

	public Column getPartitionColumn() {
		if (partitionColumn != null && partitionColumn.eIsProxy()) {
			InternalEObject oldPartitionColumn = (InternalEObject)partitionColumn;
			partitionColumn = (Column)eResolveProxy(oldPartitionColumn);
			if (partitionColumn != oldPartitionColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN, oldPartitionColumn, partitionColumn));
			}
		}
		return partitionColumn;
	}

	public Column basicGetPartitionColumn() {
		return partitionColumn;
	}

	public void setPartitionColumn(Column newPartitionColumn) {
		Column oldPartitionColumn = partitionColumn;
		partitionColumn = newPartitionColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN, oldPartitionColumn, partitionColumn));
	}

	public OracleTablePartition getTablePartition() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION) return null;
		return (OracleTablePartition)eInternalContainer();
	}

	public NotificationChain basicSetTablePartition(OracleTablePartition newTablePartition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTablePartition, OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION, msgs);
		return msgs;
	}

	public void setTablePartition(OracleTablePartition newTablePartition) {
		if (newTablePartition != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION && newTablePartition != null)) {
			if (EcoreUtil.isAncestor(this, newTablePartition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTablePartition != null)
				msgs = ((InternalEObject)newTablePartition).eInverseAdd(this, OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS, OracleTablePartition.class, msgs);
			msgs = basicSetTablePartition(newTablePartition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION, newTablePartition, newTablePartition));
	}

	public OracleIndexPartition getIndexPartition() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION) return null;
		return (OracleIndexPartition)eInternalContainer();
	}

	public NotificationChain basicSetIndexPartition(OracleIndexPartition newIndexPartition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newIndexPartition, OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION, msgs);
		return msgs;
	}

	public void setIndexPartition(OracleIndexPartition newIndexPartition) {
		if (newIndexPartition != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION && newIndexPartition != null)) {
			if (EcoreUtil.isAncestor(this, newIndexPartition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newIndexPartition != null)
				msgs = ((InternalEObject)newIndexPartition).eInverseAdd(this, OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS, OracleIndexPartition.class, msgs);
			msgs = basicSetIndexPartition(newIndexPartition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION, newIndexPartition, newIndexPartition));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTablePartition((OracleTablePartition)otherEnd, msgs);
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetIndexPartition((OracleIndexPartition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				return basicSetTablePartition(null, msgs);
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				return basicSetIndexPartition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS, OracleTablePartition.class, msgs);
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_INDEX_PARTITION__ELEMENTS, OracleIndexPartition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__VALUES:
				return getValues();
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN:
				if (resolve) return getPartitionColumn();
				return basicGetPartitionColumn();
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				return getTablePartition();
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				return getIndexPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__VALUES:
				getValues().clear();
				getValues().addAll((Collection<? extends String>)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN:
				setPartitionColumn((Column)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				setTablePartition((OracleTablePartition)newValue);
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				setIndexPartition((OracleIndexPartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__VALUES:
				getValues().clear();
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN:
				setPartitionColumn((Column)null);
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				setTablePartition((OracleTablePartition)null);
				return;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				setIndexPartition((OracleIndexPartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__VALUES:
				return values != null && !values.isEmpty();
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__PARTITION_COLUMN:
				return partitionColumn != null;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION:
				return getTablePartition() != null;
			case OracleModelPackage.ORACLE_PARTITION_ELEMENT__INDEX_PARTITION:
				return getIndexPartition() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (values: ");
		result.append(values);
		result.append(')');
		return result.toString();
	}

} //OraclePartitionElementImpl
