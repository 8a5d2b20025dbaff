package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.SApplyType;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion;
import com.ibm.datatools.aqt.martmodel.STransferType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SSoftwareMaintenanceCommand</b></em>'.
 * @generated
 */
public class SSoftwareMaintenanceCommandImpl extends EObjectImpl implements SSoftwareMaintenanceCommand {

	protected SApplyType apply;

	protected STransferType transfer;

	protected static final SSoftwareMaintenanceCommandVersion VERSION_EDEFAULT = SSoftwareMaintenanceCommandVersion.VALUES.get(0);

	protected SSoftwareMaintenanceCommandVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected SSoftwareMaintenanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND;
	}

	public SApplyType getApply() {
		return apply;
	}

	public NotificationChain basicSetApply(SApplyType newApply, NotificationChain msgs) {
		SApplyType oldApply = apply;
		apply = newApply;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldApply, newApply);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setApply(SApplyType newApply) {
		if (newApply != apply) {
			NotificationChain msgs = null;
			if (apply != null)
				msgs = ((InternalEObject)apply).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newApply != null)
				msgs = ((InternalEObject)newApply).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetApply(newApply, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newApply, newApply));
	}

	public STransferType getTransfer() {
		return transfer;
	}

	public NotificationChain basicSetTransfer(STransferType newTransfer, NotificationChain msgs) {
		STransferType oldTransfer = transfer;
		transfer = newTransfer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTransfer, newTransfer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTransfer(STransferType newTransfer) {
		if (newTransfer != transfer) {
			NotificationChain msgs = null;
			if (transfer != null)
				msgs = ((InternalEObject)transfer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newTransfer != null)
				msgs = ((InternalEObject)newTransfer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetTransfer(newTransfer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newTransfer, newTransfer));
	}

	public SSoftwareMaintenanceCommandVersion getVersion() {
		return version;
	}

	public void setVersion(SSoftwareMaintenanceCommandVersion newVersion) {
		SSoftwareMaintenanceCommandVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		SSoftwareMaintenanceCommandVersion oldVersion = version;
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
				return basicSetApply(null, msgs);
			case 1:
				return basicSetTransfer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getApply();
			case 1:
				return getTransfer();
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
				setApply((SApplyType)newValue);
				return;
			case 1:
				setTransfer((STransferType)newValue);
				return;
			case 2:
				setVersion((SSoftwareMaintenanceCommandVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setApply((SApplyType)null);
				return;
			case 1:
				setTransfer((STransferType)null);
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
				return apply != null;
			case 1:
				return transfer != null;
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //SSoftwareMaintenanceCommandImpl
