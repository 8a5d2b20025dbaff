package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchemaVersion;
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
 * An implementation of the model object '<em><b>TTableSetForSynchronizeSchema</b></em>'.
 * @generated
 */
public class TTableSetForSynchronizeSchemaImpl extends EObjectImpl implements TTableSetForSynchronizeSchema {

	protected EList<SynchronizeSchemaTable> table;

	protected static final boolean CONTINUE_REPLICATION_EDEFAULT = false;

	protected boolean continueReplication = CONTINUE_REPLICATION_EDEFAULT;

	protected boolean continueReplicationESet;

	protected static final TTableSetForSynchronizeSchemaVersion VERSION_EDEFAULT = TTableSetForSynchronizeSchemaVersion.VALUES.get(0);

	protected TTableSetForSynchronizeSchemaVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected TTableSetForSynchronizeSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA;
	}

	public EList<SynchronizeSchemaTable> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<SynchronizeSchemaTable>(SynchronizeSchemaTable.class, this, 0);
		}
		return table;
	}

	public boolean isContinueReplication() {
		return continueReplication;
	}

	public void setContinueReplication(boolean newContinueReplication) {
		boolean oldContinueReplication = continueReplication;
		continueReplication = newContinueReplication;
		boolean oldContinueReplicationESet = continueReplicationESet;
		continueReplicationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldContinueReplication, continueReplication, !oldContinueReplicationESet));
	}

	public void unsetContinueReplication() {
		boolean oldContinueReplication = continueReplication;
		boolean oldContinueReplicationESet = continueReplicationESet;
		continueReplication = CONTINUE_REPLICATION_EDEFAULT;
		continueReplicationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldContinueReplication, CONTINUE_REPLICATION_EDEFAULT, oldContinueReplicationESet));
	}

	public boolean isSetContinueReplication() {
		return continueReplicationESet;
	}

	public TTableSetForSynchronizeSchemaVersion getVersion() {
		return version;
	}

	public void setVersion(TTableSetForSynchronizeSchemaVersion newVersion) {
		TTableSetForSynchronizeSchemaVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		TTableSetForSynchronizeSchemaVersion oldVersion = version;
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
				return isContinueReplication();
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
				getTable().addAll((Collection<? extends SynchronizeSchemaTable>)newValue);
				return;
			case 1:
				setContinueReplication((Boolean)newValue);
				return;
			case 2:
				setVersion((TTableSetForSynchronizeSchemaVersion)newValue);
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
				unsetContinueReplication();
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
				return isSetContinueReplication();
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //TTableSetForSynchronizeSchemaImpl
