package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWStorageGroup</b></em>'.
 * @generated
 */
public class LUWStorageGroupImpl extends SQLObjectImpl implements LUWStorageGroup {
	protected EList storagePaths;

	protected static final double OVERHEAD_EDEFAULT = 0.0;

	protected double overhead = OVERHEAD_EDEFAULT;

	protected static final double DEVICE_READ_RATE_EDEFAULT = 0.0;

	protected double deviceReadRate = DEVICE_READ_RATE_EDEFAULT;

	protected static final String DATA_TAG_EDEFAULT = null;

	protected String dataTag = DATA_TAG_EDEFAULT;

	protected static final boolean DEFAULT_EDEFAULT = false;

	protected boolean default_ = DEFAULT_EDEFAULT;

	protected EList tableSpaces;

	/**
	 * @generated
	 */
	public LUWStorageGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_STORAGE_GROUP;
	}

	public LUWDatabase getDatabase() {
		if (eContainerFeatureID() != LUWPackage.LUW_STORAGE_GROUP__DATABASE) return null;
		return (LUWDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(LUWDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, LUWPackage.LUW_STORAGE_GROUP__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(LUWDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_STORAGE_GROUP__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, LUWPackage.LUW_DATABASE__STORAGE_GROUPS, LUWDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_STORAGE_GROUP__DATABASE, newDatabase, newDatabase));
	}

	public EList getStoragePaths() {
		if (storagePaths == null) {
			storagePaths = new EDataTypeUniqueEList<String>(String.class, this, LUWPackage.LUW_STORAGE_GROUP__STORAGE_PATHS);
		}
		return storagePaths;
	}

	public double getOverhead() {
		return overhead;
	}

	public void setOverhead(double newOverhead) {
		double oldOverhead = overhead;
		overhead = newOverhead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_STORAGE_GROUP__OVERHEAD, oldOverhead, overhead));
	}

	public double getDeviceReadRate() {
		return deviceReadRate;
	}

	public void setDeviceReadRate(double newDeviceReadRate) {
		double oldDeviceReadRate = deviceReadRate;
		deviceReadRate = newDeviceReadRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_STORAGE_GROUP__DEVICE_READ_RATE, oldDeviceReadRate, deviceReadRate));
	}

	public String getDataTag() {
		return dataTag;
	}

	public void setDataTag(String newDataTag) {
		String oldDataTag = dataTag;
		dataTag = newDataTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_STORAGE_GROUP__DATA_TAG, oldDataTag, dataTag));
	}

	public boolean isDefault() {
		return default_;
	}

	public void setDefault(boolean newDefault) {
		boolean oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_STORAGE_GROUP__DEFAULT, oldDefault, default_));
	}

	public EList getTableSpaces() {
		if (tableSpaces == null) {
			tableSpaces = new EObjectWithInverseResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES, LUWPackage.LUW_TABLE_SPACE__STORAGE_GROUP);
		}
		return tableSpaces;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((LUWDatabase)otherEnd, msgs);
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTableSpaces()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				return basicSetDatabase(null, msgs);
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				return ((InternalEList<?>)getTableSpaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_DATABASE__STORAGE_GROUPS, LUWDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				return getDatabase();
			case LUWPackage.LUW_STORAGE_GROUP__STORAGE_PATHS:
				return getStoragePaths();
			case LUWPackage.LUW_STORAGE_GROUP__OVERHEAD:
				return getOverhead();
			case LUWPackage.LUW_STORAGE_GROUP__DEVICE_READ_RATE:
				return getDeviceReadRate();
			case LUWPackage.LUW_STORAGE_GROUP__DATA_TAG:
				return getDataTag();
			case LUWPackage.LUW_STORAGE_GROUP__DEFAULT:
				return isDefault();
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				return getTableSpaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				setDatabase((LUWDatabase)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__STORAGE_PATHS:
				getStoragePaths().clear();
				getStoragePaths().addAll((Collection<? extends String>)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__OVERHEAD:
				setOverhead((Double)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DEVICE_READ_RATE:
				setDeviceReadRate((Double)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DATA_TAG:
				setDataTag((String)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DEFAULT:
				setDefault((Boolean)newValue);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				getTableSpaces().clear();
				getTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				setDatabase((LUWDatabase)null);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__STORAGE_PATHS:
				getStoragePaths().clear();
				return;
			case LUWPackage.LUW_STORAGE_GROUP__OVERHEAD:
				setOverhead(OVERHEAD_EDEFAULT);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DEVICE_READ_RATE:
				setDeviceReadRate(DEVICE_READ_RATE_EDEFAULT);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DATA_TAG:
				setDataTag(DATA_TAG_EDEFAULT);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__DEFAULT:
				setDefault(DEFAULT_EDEFAULT);
				return;
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				getTableSpaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_STORAGE_GROUP__DATABASE:
				return getDatabase() != null;
			case LUWPackage.LUW_STORAGE_GROUP__STORAGE_PATHS:
				return storagePaths != null && !storagePaths.isEmpty();
			case LUWPackage.LUW_STORAGE_GROUP__OVERHEAD:
				return overhead != OVERHEAD_EDEFAULT;
			case LUWPackage.LUW_STORAGE_GROUP__DEVICE_READ_RATE:
				return deviceReadRate != DEVICE_READ_RATE_EDEFAULT;
			case LUWPackage.LUW_STORAGE_GROUP__DATA_TAG:
				return DATA_TAG_EDEFAULT == null ? dataTag != null : !DATA_TAG_EDEFAULT.equals(dataTag);
			case LUWPackage.LUW_STORAGE_GROUP__DEFAULT:
				return default_ != DEFAULT_EDEFAULT;
			case LUWPackage.LUW_STORAGE_GROUP__TABLE_SPACES:
				return tableSpaces != null && !tableSpaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (storagePaths: ");
		result.append(storagePaths);
		result.append(", overhead: ");
		result.append(overhead);
		result.append(", deviceReadRate: ");
		result.append(deviceReadRate);
		result.append(", dataTag: ");
		result.append(dataTag);
		result.append(", default: ");
		result.append(default_);
		result.append(')');
		return result.toString();
	}

} //LUWStorageGroupImpl
