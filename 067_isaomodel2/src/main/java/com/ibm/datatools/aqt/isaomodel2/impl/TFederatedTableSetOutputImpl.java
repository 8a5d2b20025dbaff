package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutputVersion;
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
 * An implementation of the model object '<em><b>TFederatedTableSetOutput</b></em>'.
 * @generated
 */
public class TFederatedTableSetOutputImpl extends EObjectImpl implements TFederatedTableSetOutput {

	protected EList<TFederatedTableOutput> table;

	protected static final TFederatedTableSetOutputVersion VERSION_EDEFAULT = TFederatedTableSetOutputVersion.VALUES.get(0);

	protected TFederatedTableSetOutputVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected TFederatedTableSetOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TFEDERATED_TABLE_SET_OUTPUT;
	}

	public EList<TFederatedTableOutput> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<TFederatedTableOutput>(TFederatedTableOutput.class, this, 0);
		}
		return table;
	}

	public TFederatedTableSetOutputVersion getVersion() {
		return version;
	}

	public void setVersion(TFederatedTableSetOutputVersion newVersion) {
		TFederatedTableSetOutputVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		TFederatedTableSetOutputVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldVersion, VERSION_EDEFAULT, oldVersionESet));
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
				getTable().addAll((Collection<? extends TFederatedTableOutput>)newValue);
				return;
			case 1:
				setVersion((TFederatedTableSetOutputVersion)newValue);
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
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //TFederatedTableSetOutputImpl
