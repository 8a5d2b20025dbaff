package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.PartitionMethod;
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
 * An implementation of the model object '<em><b>LUWPartitionKey</b></em>'.
 * @generated
 */
public class LUWPartitionKeyImpl extends SQLObjectImpl implements LUWPartitionKey {
	protected EList columns;

	protected static final PartitionMethod PARTITION_METHOD_EDEFAULT = PartitionMethod.HASHING_LITERAL;

	protected PartitionMethod partitionMethod = PARTITION_METHOD_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWPartitionKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_PARTITION_KEY;
	}

	public EList getColumns() {
		if (columns == null) {
			columns = new EObjectResolvingEList<Column>(Column.class, this, LUWPackage.LUW_PARTITION_KEY__COLUMNS);
		}
		return columns;
	}

	public PartitionMethod getPartitionMethod() {
		return partitionMethod;
	}

	public void setPartitionMethod(PartitionMethod newPartitionMethod) {
		PartitionMethod oldPartitionMethod = partitionMethod;
		partitionMethod = newPartitionMethod == null ? PARTITION_METHOD_EDEFAULT : newPartitionMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_KEY__PARTITION_METHOD, oldPartitionMethod, partitionMethod));
	}

	public LUWStorageTable getTable() {
		if (eContainerFeatureID() != LUWPackage.LUW_PARTITION_KEY__TABLE) return null;
		return (LUWStorageTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(LUWStorageTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, LUWPackage.LUW_PARTITION_KEY__TABLE, msgs);
		return msgs;
	}

	public void setTable(LUWStorageTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_PARTITION_KEY__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, LUWPackage.LUW_STORAGE_TABLE__PARTITION_KEY, LUWStorageTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_PARTITION_KEY__TABLE, newTable, newTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((LUWStorageTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_STORAGE_TABLE__PARTITION_KEY, LUWStorageTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__COLUMNS:
				return getColumns();
			case LUWPackage.LUW_PARTITION_KEY__PARTITION_METHOD:
				return getPartitionMethod();
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends Column>)newValue);
				return;
			case LUWPackage.LUW_PARTITION_KEY__PARTITION_METHOD:
				setPartitionMethod((PartitionMethod)newValue);
				return;
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				setTable((LUWStorageTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__COLUMNS:
				getColumns().clear();
				return;
			case LUWPackage.LUW_PARTITION_KEY__PARTITION_METHOD:
				setPartitionMethod(PARTITION_METHOD_EDEFAULT);
				return;
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				setTable((LUWStorageTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_PARTITION_KEY__COLUMNS:
				return columns != null && !columns.isEmpty();
			case LUWPackage.LUW_PARTITION_KEY__PARTITION_METHOD:
				return partitionMethod != PARTITION_METHOD_EDEFAULT;
			case LUWPackage.LUW_PARTITION_KEY__TABLE:
				return getTable() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partitionMethod: ");
		result.append(partitionMethod);
		result.append(')');
		return result.toString();
	}

} //LUWPartitionKeyImpl
