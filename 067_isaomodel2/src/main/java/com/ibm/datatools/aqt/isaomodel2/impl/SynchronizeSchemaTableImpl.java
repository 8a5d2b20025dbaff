package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SynchronizeSchemaTable</b></em>'.
 * @generated
 */
public class SynchronizeSchemaTableImpl extends TTableReferenceImpl implements SynchronizeSchemaTable {

	protected static final boolean CONTINUE_REPLICATION_EDEFAULT = false;

	protected boolean continueReplication = CONTINUE_REPLICATION_EDEFAULT;

	protected boolean continueReplicationESet;

	protected SynchronizeSchemaTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SYNCHRONIZE_SCHEMA_TABLE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldContinueReplication, continueReplication, !oldContinueReplicationESet));
	}

	public void unsetContinueReplication() {
		boolean oldContinueReplication = continueReplication;
		boolean oldContinueReplicationESet = continueReplicationESet;
		continueReplication = CONTINUE_REPLICATION_EDEFAULT;
		continueReplicationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldContinueReplication, CONTINUE_REPLICATION_EDEFAULT, oldContinueReplicationESet));
	}

	public boolean isSetContinueReplication() {
		return continueReplicationESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return isContinueReplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setContinueReplication((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				unsetContinueReplication();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return isSetContinueReplication();
		}
		return super.eIsSet(featureID);
	}

} //SynchronizeSchemaTableImpl
