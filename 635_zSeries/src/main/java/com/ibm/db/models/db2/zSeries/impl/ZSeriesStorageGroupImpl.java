package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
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
 * An implementation of the model object '<em><b>ZSeriesStorageGroup</b></em>'.
 * @generated
 */
public class ZSeriesStorageGroupImpl extends SQLObjectImpl implements ZSeriesStorageGroup {
	protected ZSeriesVCAT vcat;

	protected static final String DATA_CLAS_EDEFAULT = null;

	protected String dataClas = DATA_CLAS_EDEFAULT;

	protected static final String MGMT_CLAS_EDEFAULT = null;

	protected String mgmtClas = MGMT_CLAS_EDEFAULT;

	protected static final String STOR_CLAS_EDEFAULT = null;

	protected String storClas = STOR_CLAS_EDEFAULT;

	protected EList volumeIds;

	protected EList databaseInstances;

	/**
	 * @generated
	 */
	public ZSeriesStorageGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_STORAGE_GROUP;
	}

	public ZSeriesDatabase getDatabase() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE) return null;
		return (ZSeriesDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(ZSeriesDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(ZSeriesDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, ZSeriesPackage.Z_SERIES_DATABASE__STORAGE_GROUPS, ZSeriesDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE, newDatabase, newDatabase));
	}

	public ZSeriesVCAT getVcat() {
		if (vcat != null && vcat.eIsProxy()) {
			InternalEObject oldVcat = (InternalEObject)vcat;
			vcat = (ZSeriesVCAT)eResolveProxy(oldVcat);
			if (vcat != oldVcat) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT, oldVcat, vcat));
			}
		}
		return vcat;
	}

	public ZSeriesVCAT basicGetVcat() {
		return vcat;
	}

	public void setVcat(ZSeriesVCAT newVcat) {
		ZSeriesVCAT oldVcat = vcat;
		vcat = newVcat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT, oldVcat, vcat));
	}

	public String getDataClas() {
		return dataClas;
	}

	public void setDataClas(String newDataClas) {
		String oldDataClas = dataClas;
		dataClas = newDataClas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATA_CLAS, oldDataClas, dataClas));
	}

	public String getMgmtClas() {
		return mgmtClas;
	}

	public void setMgmtClas(String newMgmtClas) {
		String oldMgmtClas = mgmtClas;
		mgmtClas = newMgmtClas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__MGMT_CLAS, oldMgmtClas, mgmtClas));
	}

	public String getStorClas() {
		return storClas;
	}

	public void setStorClas(String newStorClas) {
		String oldStorClas = storClas;
		storClas = newStorClas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__STOR_CLAS, oldStorClas, storClas));
	}

	public EList getVolumeIds() {
		if (volumeIds == null) {
			volumeIds = new EDataTypeUniqueEList<String>(String.class, this, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VOLUME_IDS);
		}
		return volumeIds;
	}

	public EList getDatabaseInstances() {
		if (databaseInstances == null) {
			databaseInstances = new EObjectWithInverseResolvingEList<ZSeriesDatabaseInstance>(ZSeriesDatabaseInstance.class, this, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP);
		}
		return databaseInstances;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((ZSeriesDatabase)otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDatabaseInstances()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				return basicSetDatabase(null, msgs);
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				return ((InternalEList<?>)getDatabaseInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_DATABASE__STORAGE_GROUPS, ZSeriesDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				return getDatabase();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT:
				if (resolve) return getVcat();
				return basicGetVcat();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATA_CLAS:
				return getDataClas();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__MGMT_CLAS:
				return getMgmtClas();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__STOR_CLAS:
				return getStorClas();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VOLUME_IDS:
				return getVolumeIds();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				return getDatabaseInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				setDatabase((ZSeriesDatabase)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT:
				setVcat((ZSeriesVCAT)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATA_CLAS:
				setDataClas((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__MGMT_CLAS:
				setMgmtClas((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__STOR_CLAS:
				setStorClas((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VOLUME_IDS:
				getVolumeIds().clear();
				getVolumeIds().addAll((Collection<? extends String>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				getDatabaseInstances().clear();
				getDatabaseInstances().addAll((Collection<? extends ZSeriesDatabaseInstance>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				setDatabase((ZSeriesDatabase)null);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT:
				setVcat((ZSeriesVCAT)null);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATA_CLAS:
				setDataClas(DATA_CLAS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__MGMT_CLAS:
				setMgmtClas(MGMT_CLAS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__STOR_CLAS:
				setStorClas(STOR_CLAS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VOLUME_IDS:
				getVolumeIds().clear();
				return;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				getDatabaseInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE:
				return getDatabase() != null;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VCAT:
				return vcat != null;
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATA_CLAS:
				return DATA_CLAS_EDEFAULT == null ? dataClas != null : !DATA_CLAS_EDEFAULT.equals(dataClas);
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__MGMT_CLAS:
				return MGMT_CLAS_EDEFAULT == null ? mgmtClas != null : !MGMT_CLAS_EDEFAULT.equals(mgmtClas);
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__STOR_CLAS:
				return STOR_CLAS_EDEFAULT == null ? storClas != null : !STOR_CLAS_EDEFAULT.equals(storClas);
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__VOLUME_IDS:
				return volumeIds != null && !volumeIds.isEmpty();
			case ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES:
				return databaseInstances != null && !databaseInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataClas: ");
		result.append(dataClas);
		result.append(", mgmtClas: ");
		result.append(mgmtClas);
		result.append(", storClas: ");
		result.append(storClas);
		result.append(", volumeIds: ");
		result.append(volumeIds);
		result.append(')');
		return result.toString();
	}

} //ZSeriesStorageGroupImpl
