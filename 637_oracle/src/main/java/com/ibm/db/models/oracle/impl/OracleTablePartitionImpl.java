package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleTablePartition</b></em>'.
 * @generated
 */
public class OracleTablePartitionImpl extends OracleStorageElementImpl implements OracleTablePartition {
	protected EList elements;

	protected EList LOBItems;

	protected OracleTablespace tablespace;

	protected OracleTablespace LOBTablespace;

	protected EList subpartition;

	/**
	 * @generated
	 */
	public OracleTablePartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TABLE_PARTITION;
	}

	public EList getElements() {
		if (elements == null) {
			elements = new EObjectContainmentWithInverseEList<OraclePartitionElement>(OraclePartitionElement.class, this, OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS, OracleModelPackage.ORACLE_PARTITION_ELEMENT__TABLE_PARTITION);
		}
		return elements;
	}

	public EList getLOBItems() {
		if (LOBItems == null) {
			LOBItems = new EObjectContainmentWithInverseEList<OracleLOBItem>(OracleLOBItem.class, this, OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS, OracleModelPackage.ORACLE_LOB_ITEM__TABLE_PARTITION);
		}
		return LOBItems;
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE, oldTablespace, tablespace));
			}
		}
		return tablespace;
	}

	public OracleTablespace basicGetTablespace() {
		return tablespace;
	}

	public void setTablespace(OracleTablespace newTablespace) {
		OracleTablespace oldTablespace = tablespace;
		tablespace = newTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE, oldTablespace, tablespace));
	}

	public OracleTablespace getLOBTablespace() {
		if (LOBTablespace != null && LOBTablespace.eIsProxy()) {
			InternalEObject oldLOBTablespace = (InternalEObject)LOBTablespace;
			LOBTablespace = (OracleTablespace)eResolveProxy(oldLOBTablespace);
			if (LOBTablespace != oldLOBTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE, oldLOBTablespace, LOBTablespace));
			}
		}
		return LOBTablespace;
	}

	public OracleTablespace basicGetLOBTablespace() {
		return LOBTablespace;
	}

	public void setLOBTablespace(OracleTablespace newLOBTablespace) {
		OracleTablespace oldLOBTablespace = LOBTablespace;
		LOBTablespace = newLOBTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE, oldLOBTablespace, LOBTablespace));
	}

	public OraclePartitionableTable getTable() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE) return null;
		return (OraclePartitionableTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(OraclePartitionableTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE, msgs);
		return msgs;
	}

	public void setTable(OraclePartitionableTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION, OraclePartitionableTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE, newTable, newTable));
	}

	public EList getSubpartition() {
		if (subpartition == null) {
			subpartition = new EObjectContainmentEList<OracleTablePartition>(OracleTablePartition.class, this, OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION);
		}
		return subpartition;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getElements()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getLOBItems()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((OraclePartitionableTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				return ((InternalEList<?>)getLOBItems()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				return basicSetTable(null, msgs);
			case OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION:
				return ((InternalEList<?>)getSubpartition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_PARTITIONABLE_TABLE__TABLE_PARTITION, OraclePartitionableTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				return getElements();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				return getLOBItems();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE:
				if (resolve) return getLOBTablespace();
				return basicGetLOBTablespace();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				return getTable();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION:
				return getSubpartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection<? extends OraclePartitionElement>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				getLOBItems().clear();
				getLOBItems().addAll((Collection<? extends OracleLOBItem>)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE:
				setLOBTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				setTable((OraclePartitionableTable)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION:
				getSubpartition().clear();
				getSubpartition().addAll((Collection<? extends OracleTablePartition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				getElements().clear();
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				getLOBItems().clear();
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE:
				setLOBTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				setTable((OraclePartitionableTable)null);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION:
				getSubpartition().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_ITEMS:
				return LOBItems != null && !LOBItems.isEmpty();
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__LOB_TABLESPACE:
				return LOBTablespace != null;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__TABLE:
				return getTable() != null;
			case OracleModelPackage.ORACLE_TABLE_PARTITION__SUBPARTITION:
				return subpartition != null && !subpartition.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OracleTablePartitionImpl
