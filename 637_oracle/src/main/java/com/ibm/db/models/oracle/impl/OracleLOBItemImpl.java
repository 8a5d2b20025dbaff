package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablePartition;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OracleLOBItem</b></em>'.
 * @generated
 */
public class OracleLOBItemImpl extends SQLObjectImpl implements OracleLOBItem {
	protected Column LOBColumn;

	/**
	 * @generated
	 */
	public OracleLOBItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_LOB_ITEM;
	}

	public Column getLOBColumn() {
		if (LOBColumn != null && LOBColumn.eIsProxy()) {
			InternalEObject oldLOBColumn = (InternalEObject)LOBColumn;
			LOBColumn = (Column)eResolveProxy(oldLOBColumn);
			if (LOBColumn != oldLOBColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN, oldLOBColumn, LOBColumn));
			}
		}
		return LOBColumn;
	}

	public Column basicGetLOBColumn() {
		return LOBColumn;
	}

	public void setLOBColumn(Column newLOBColumn) {
		Column oldLOBColumn = LOBColumn;
		LOBColumn = newLOBColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN, oldLOBColumn, LOBColumn));
	}

	public OracleTablePartition getTablePartition() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION) return null;
		return (OracleTablePartition)eInternalContainer();
	}

	public NotificationChain basicSetTablePartition(OracleTablePartition newTablePartition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTablePartition, OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION, msgs);
		return msgs;
	}

	public void setTablePartition(OracleTablePartition newTablePartition) {
		if (newTablePartition != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION && newTablePartition != null)) {
			if (EcoreUtil.isAncestor(this, newTablePartition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTablePartition != null)
				msgs = ((InternalEObject)newTablePartition).eInverseAdd(this, OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS, OracleTablePartition.class, msgs);
			msgs = basicSetTablePartition(newTablePartition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION, newTablePartition, newTablePartition));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTablePartition((OracleTablePartition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				return basicSetTablePartition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS, OracleTablePartition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN:
				if (resolve) return getLOBColumn();
				return basicGetLOBColumn();
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				return getTablePartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN:
				setLOBColumn((Column)newValue);
				return;
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				setTablePartition((OracleTablePartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN:
				setLOBColumn((Column)null);
				return;
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				setTablePartition((OracleTablePartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_LOB_ITEM__LOB_COLUMN:
				return LOBColumn != null;
			case OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION:
				return getTablePartition() != null;
		}
		return super.eIsSet(featureID);
	}

} //OracleLOBItemImpl
