package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWDataPartition</b></em>'.
 * @generated
 */
public class LUWDataPartitionImpl extends SQLObjectImpl implements LUWDataPartition {
	protected LUWTableSpace regularDataTableSpace;

	protected LUWTableSpace LOBDataTableSpace;

	protected LUWTableSpace indexDataTableSpace;

	protected EList partitionElements;

	protected static final boolean LOW_INCLUSIVE_EDEFAULT = false;

	protected boolean lowInclusive = LOW_INCLUSIVE_EDEFAULT;

	protected static final boolean HIGH_INCLUSIVE_EDEFAULT = false;

	protected boolean highInclusive = HIGH_INCLUSIVE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWDataPartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_DATA_PARTITION;
	}

	public LUWTableSpace getRegularDataTableSpace() {
		if (regularDataTableSpace != null && regularDataTableSpace.eIsProxy()) {
			InternalEObject oldRegularDataTableSpace = (InternalEObject)regularDataTableSpace;
			regularDataTableSpace = (LUWTableSpace)eResolveProxy(oldRegularDataTableSpace);
			if (regularDataTableSpace != oldRegularDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, regularDataTableSpace));
			}
		}
		return regularDataTableSpace;
	}

	public LUWTableSpace basicGetRegularDataTableSpace() {
		return regularDataTableSpace;
	}

	public NotificationChain basicSetRegularDataTableSpace(LUWTableSpace newRegularDataTableSpace, NotificationChain msgs) {
		LUWTableSpace oldRegularDataTableSpace = regularDataTableSpace;
		regularDataTableSpace = newRegularDataTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, newRegularDataTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegularDataTableSpace(LUWTableSpace newRegularDataTableSpace) {
		if (newRegularDataTableSpace != regularDataTableSpace) {
			NotificationChain msgs = null;
			if (regularDataTableSpace != null)
				msgs = ((InternalEObject)regularDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION, LUWTableSpace.class, msgs);
			if (newRegularDataTableSpace != null)
				msgs = ((InternalEObject)newRegularDataTableSpace).eInverseAdd(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION, LUWTableSpace.class, msgs);
			msgs = basicSetRegularDataTableSpace(newRegularDataTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE, newRegularDataTableSpace, newRegularDataTableSpace));
	}

	public LUWTableSpace getLOBDataTableSpace() {
		if (LOBDataTableSpace != null && LOBDataTableSpace.eIsProxy()) {
			InternalEObject oldLOBDataTableSpace = (InternalEObject)LOBDataTableSpace;
			LOBDataTableSpace = (LUWTableSpace)eResolveProxy(oldLOBDataTableSpace);
			if (LOBDataTableSpace != oldLOBDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, LOBDataTableSpace));
			}
		}
		return LOBDataTableSpace;
	}

	public LUWTableSpace basicGetLOBDataTableSpace() {
		return LOBDataTableSpace;
	}

	public NotificationChain basicSetLOBDataTableSpace(LUWTableSpace newLOBDataTableSpace, NotificationChain msgs) {
		LUWTableSpace oldLOBDataTableSpace = LOBDataTableSpace;
		LOBDataTableSpace = newLOBDataTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, newLOBDataTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLOBDataTableSpace(LUWTableSpace newLOBDataTableSpace) {
		if (newLOBDataTableSpace != LOBDataTableSpace) {
			NotificationChain msgs = null;
			if (LOBDataTableSpace != null)
				msgs = ((InternalEObject)LOBDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION, LUWTableSpace.class, msgs);
			if (newLOBDataTableSpace != null)
				msgs = ((InternalEObject)newLOBDataTableSpace).eInverseAdd(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION, LUWTableSpace.class, msgs);
			msgs = basicSetLOBDataTableSpace(newLOBDataTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE, newLOBDataTableSpace, newLOBDataTableSpace));
	}

	public LUWTableSpace getIndexDataTableSpace() {
		if (indexDataTableSpace != null && indexDataTableSpace.eIsProxy()) {
			InternalEObject oldIndexDataTableSpace = (InternalEObject)indexDataTableSpace;
			indexDataTableSpace = (LUWTableSpace)eResolveProxy(oldIndexDataTableSpace);
			if (indexDataTableSpace != oldIndexDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE, oldIndexDataTableSpace, indexDataTableSpace));
			}
		}
		return indexDataTableSpace;
	}

	public LUWTableSpace basicGetIndexDataTableSpace() {
		return indexDataTableSpace;
	}

	public void setIndexDataTableSpace(LUWTableSpace newIndexDataTableSpace) {
		LUWTableSpace oldIndexDataTableSpace = indexDataTableSpace;
		indexDataTableSpace = newIndexDataTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE, oldIndexDataTableSpace, indexDataTableSpace));
	}

	public EList getPartitionElements() {
		if (partitionElements == null) {
			partitionElements = new EObjectWithInverseResolvingEList<LUWPartitionElement>(LUWPartitionElement.class, this, LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS, LUWPackage.LUW_PARTITION_ELEMENT__PARTITION);
		}
		return partitionElements;
	}

	public boolean isLowInclusive() {
		return lowInclusive;
	}

	public void setLowInclusive(boolean newLowInclusive) {
		boolean oldLowInclusive = lowInclusive;
		lowInclusive = newLowInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__LOW_INCLUSIVE, oldLowInclusive, lowInclusive));
	}

	public boolean isHighInclusive() {
		return highInclusive;
	}

	public void setHighInclusive(boolean newHighInclusive) {
		boolean oldHighInclusive = highInclusive;
		highInclusive = newHighInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__HIGH_INCLUSIVE, oldHighInclusive, highInclusive));
	}

	public LUWStorageTable getTable() {
		if (eContainerFeatureID() != LUWPackage.LUW_DATA_PARTITION__TABLE) return null;
		return (LUWStorageTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(LUWStorageTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, LUWPackage.LUW_DATA_PARTITION__TABLE, msgs);
		return msgs;
	}

	public void setTable(LUWStorageTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_DATA_PARTITION__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITIONS, LUWStorageTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATA_PARTITION__TABLE, newTable, newTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				if (regularDataTableSpace != null)
					msgs = ((InternalEObject)regularDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__REGULAR_DATA_PARTITION, LUWTableSpace.class, msgs);
				return basicSetRegularDataTableSpace((LUWTableSpace)otherEnd, msgs);
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				if (LOBDataTableSpace != null)
					msgs = ((InternalEObject)LOBDataTableSpace).eInverseRemove(this, LUWPackage.LUW_TABLE_SPACE__LOB_DATA_PARTITION, LUWTableSpace.class, msgs);
				return basicSetLOBDataTableSpace((LUWTableSpace)otherEnd, msgs);
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPartitionElements()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((LUWStorageTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				return basicSetRegularDataTableSpace(null, msgs);
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				return basicSetLOBDataTableSpace(null, msgs);
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				return ((InternalEList<?>)getPartitionElements()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_STORAGE_TABLE__DATA_PARTITIONS, LUWStorageTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				if (resolve) return getRegularDataTableSpace();
				return basicGetRegularDataTableSpace();
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				if (resolve) return getLOBDataTableSpace();
				return basicGetLOBDataTableSpace();
			case LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE:
				if (resolve) return getIndexDataTableSpace();
				return basicGetIndexDataTableSpace();
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				return getPartitionElements();
			case LUWPackage.LUW_DATA_PARTITION__LOW_INCLUSIVE:
				return isLowInclusive();
			case LUWPackage.LUW_DATA_PARTITION__HIGH_INCLUSIVE:
				return isHighInclusive();
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE:
				setIndexDataTableSpace((LUWTableSpace)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				getPartitionElements().clear();
				getPartitionElements().addAll((Collection<? extends LUWPartitionElement>)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__LOW_INCLUSIVE:
				setLowInclusive((Boolean)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__HIGH_INCLUSIVE:
				setHighInclusive((Boolean)newValue);
				return;
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				setTable((LUWStorageTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE:
				setIndexDataTableSpace((LUWTableSpace)null);
				return;
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				getPartitionElements().clear();
				return;
			case LUWPackage.LUW_DATA_PARTITION__LOW_INCLUSIVE:
				setLowInclusive(LOW_INCLUSIVE_EDEFAULT);
				return;
			case LUWPackage.LUW_DATA_PARTITION__HIGH_INCLUSIVE:
				setHighInclusive(HIGH_INCLUSIVE_EDEFAULT);
				return;
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				setTable((LUWStorageTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				return regularDataTableSpace != null;
			case LUWPackage.LUW_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				return LOBDataTableSpace != null;
			case LUWPackage.LUW_DATA_PARTITION__INDEX_DATA_TABLE_SPACE:
				return indexDataTableSpace != null;
			case LUWPackage.LUW_DATA_PARTITION__PARTITION_ELEMENTS:
				return partitionElements != null && !partitionElements.isEmpty();
			case LUWPackage.LUW_DATA_PARTITION__LOW_INCLUSIVE:
				return lowInclusive != LOW_INCLUSIVE_EDEFAULT;
			case LUWPackage.LUW_DATA_PARTITION__HIGH_INCLUSIVE:
				return highInclusive != HIGH_INCLUSIVE_EDEFAULT;
			case LUWPackage.LUW_DATA_PARTITION__TABLE:
				return getTable() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lowInclusive: ");
		result.append(lowInclusive);
		result.append(", highInclusive: ");
		result.append(highInclusive);
		result.append(')');
		return result.toString();
	}

} //LUWDataPartitionImpl
