package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplicationVersion;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TTableSetForSetTablesReplication</b></em>'.
 * @generated
 */
public class TTableSetForSetTablesReplicationImpl extends EObjectImpl implements TTableSetForSetTablesReplication {

	protected EList<TTableReference> table;

	protected static final boolean OVERRIDE_EXISTING_KEYS_EDEFAULT = false;

	protected boolean overrideExistingKeys = OVERRIDE_EXISTING_KEYS_EDEFAULT;

	protected boolean overrideExistingKeysESet;

	protected static final TTableSetForSetTablesReplicationVersion VERSION_EDEFAULT = TTableSetForSetTablesReplicationVersion.VALUES.get(0);

	protected TTableSetForSetTablesReplicationVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected TTableSetForSetTablesReplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_SET_FOR_SET_TABLES_REPLICATION;
	}

	public EList<TTableReference> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<TTableReference>(TTableReference.class, this, 0);
		}
		return table;
	}

	public boolean isOverrideExistingKeys() {
		return overrideExistingKeys;
	}

	public void setOverrideExistingKeys(boolean newOverrideExistingKeys) {
		boolean oldOverrideExistingKeys = overrideExistingKeys;
		overrideExistingKeys = newOverrideExistingKeys;
		boolean oldOverrideExistingKeysESet = overrideExistingKeysESet;
		overrideExistingKeysESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOverrideExistingKeys, overrideExistingKeys, !oldOverrideExistingKeysESet));
	}

	public void unsetOverrideExistingKeys() {
		boolean oldOverrideExistingKeys = overrideExistingKeys;
		boolean oldOverrideExistingKeysESet = overrideExistingKeysESet;
		overrideExistingKeys = OVERRIDE_EXISTING_KEYS_EDEFAULT;
		overrideExistingKeysESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldOverrideExistingKeys, OVERRIDE_EXISTING_KEYS_EDEFAULT, oldOverrideExistingKeysESet));
	}

	public boolean isSetOverrideExistingKeys() {
		return overrideExistingKeysESet;
	}

	public TTableSetForSetTablesReplicationVersion getVersion() {
		return version;
	}

	public void setVersion(TTableSetForSetTablesReplicationVersion newVersion) {
		TTableSetForSetTablesReplicationVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		TTableSetForSetTablesReplicationVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTable();
			case 1:
				return isOverrideExistingKeys();
			case 2:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTable().clear();
				getTable().addAll((Collection<? extends TTableReference>)newValue);
				return;
			case 1:
				setOverrideExistingKeys((Boolean)newValue);
				return;
			case 2:
				setVersion((TTableSetForSetTablesReplicationVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTable().clear();
				return;
			case 1:
				unsetOverrideExistingKeys();
				return;
			case 2:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return table != null && !table.isEmpty();
			case 1:
				return isSetOverrideExistingKeys();
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //TTableSetForSetTablesReplicationImpl
