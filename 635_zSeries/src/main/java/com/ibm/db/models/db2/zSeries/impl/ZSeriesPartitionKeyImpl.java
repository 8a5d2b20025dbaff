package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ZSeriesPartitionKey</b></em>'.
 * @generated
 */
public class ZSeriesPartitionKeyImpl extends SQLObjectImpl implements ZSeriesPartitionKey {
	protected EList dataMembers;

	/**
	 * @generated
	 */
	public ZSeriesPartitionKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_PARTITION_KEY;
	}

	public ZSeriesTable getTable() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE) return null;
		return (ZSeriesTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(ZSeriesTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE, msgs);
		return msgs;
	}

	public void setTable(ZSeriesTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY, ZSeriesTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE, newTable, newTable));
	}

	public EList getDataMembers() {
		if (dataMembers == null) {
			dataMembers = new EObjectContainmentEList<ZSeriesKeyDataMember>(ZSeriesKeyDataMember.class, this, ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS);
		}
		return dataMembers;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((ZSeriesTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				return basicSetTable(null, msgs);
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS:
				return ((InternalEList<?>)getDataMembers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE__PARTITION_KEY, ZSeriesTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				return getTable();
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS:
				return getDataMembers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				setTable((ZSeriesTable)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS:
				getDataMembers().clear();
				getDataMembers().addAll((Collection<? extends ZSeriesKeyDataMember>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				setTable((ZSeriesTable)null);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS:
				getDataMembers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__TABLE:
				return getTable() != null;
			case ZSeriesPackage.Z_SERIES_PARTITION_KEY__DATA_MEMBERS:
				return dataMembers != null && !dataMembers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ZSeriesPartitionKeyImpl
