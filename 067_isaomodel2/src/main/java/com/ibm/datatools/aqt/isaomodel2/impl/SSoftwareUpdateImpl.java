package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListZPackageDirectoryType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateVersion;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SSoftwareUpdate</b></em>'.
 * @generated
 */
public class SSoftwareUpdateImpl extends EObjectImpl implements SSoftwareUpdate {

	protected SDeployablePackageType deployPackage;

	protected SSoftwareUpdateListZPackageDirectoryType listZPackageDirectory;

	protected SSoftwareUpdateListDeployedPackagesType listDeployedPackages;

	protected SSoftwareUpdateRemoveDeployedPackagesType removeDeployedPackages;

	protected SSoftwareUpdateActivateDeployedPackageType activateDeployedPackage;

	protected static final SSoftwareUpdateVersion VERSION_EDEFAULT = SSoftwareUpdateVersion.VALUES.get(0);

	protected SSoftwareUpdateVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected SSoftwareUpdateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_UPDATE;
	}

	public SDeployablePackageType getDeployPackage() {
		return deployPackage;
	}

	public NotificationChain basicSetDeployPackage(SDeployablePackageType newDeployPackage, NotificationChain msgs) {
		SDeployablePackageType oldDeployPackage = deployPackage;
		deployPackage = newDeployPackage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDeployPackage, newDeployPackage);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeployPackage(SDeployablePackageType newDeployPackage) {
		if (newDeployPackage != deployPackage) {
			NotificationChain msgs = null;
			if (deployPackage != null)
				msgs = ((InternalEObject)deployPackage).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newDeployPackage != null)
				msgs = ((InternalEObject)newDeployPackage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetDeployPackage(newDeployPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDeployPackage, newDeployPackage));
	}

	public SSoftwareUpdateListZPackageDirectoryType getListZPackageDirectory() {
		return listZPackageDirectory;
	}

	public NotificationChain basicSetListZPackageDirectory(SSoftwareUpdateListZPackageDirectoryType newListZPackageDirectory, NotificationChain msgs) {
		SSoftwareUpdateListZPackageDirectoryType oldListZPackageDirectory = listZPackageDirectory;
		listZPackageDirectory = newListZPackageDirectory;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldListZPackageDirectory, newListZPackageDirectory);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setListZPackageDirectory(SSoftwareUpdateListZPackageDirectoryType newListZPackageDirectory) {
		if (newListZPackageDirectory != listZPackageDirectory) {
			NotificationChain msgs = null;
			if (listZPackageDirectory != null)
				msgs = ((InternalEObject)listZPackageDirectory).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newListZPackageDirectory != null)
				msgs = ((InternalEObject)newListZPackageDirectory).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetListZPackageDirectory(newListZPackageDirectory, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newListZPackageDirectory, newListZPackageDirectory));
	}

	public SSoftwareUpdateListDeployedPackagesType getListDeployedPackages() {
		return listDeployedPackages;
	}

	public NotificationChain basicSetListDeployedPackages(SSoftwareUpdateListDeployedPackagesType newListDeployedPackages, NotificationChain msgs) {
		SSoftwareUpdateListDeployedPackagesType oldListDeployedPackages = listDeployedPackages;
		listDeployedPackages = newListDeployedPackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldListDeployedPackages, newListDeployedPackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setListDeployedPackages(SSoftwareUpdateListDeployedPackagesType newListDeployedPackages) {
		if (newListDeployedPackages != listDeployedPackages) {
			NotificationChain msgs = null;
			if (listDeployedPackages != null)
				msgs = ((InternalEObject)listDeployedPackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newListDeployedPackages != null)
				msgs = ((InternalEObject)newListDeployedPackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetListDeployedPackages(newListDeployedPackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newListDeployedPackages, newListDeployedPackages));
	}

	public SSoftwareUpdateRemoveDeployedPackagesType getRemoveDeployedPackages() {
		return removeDeployedPackages;
	}

	public NotificationChain basicSetRemoveDeployedPackages(SSoftwareUpdateRemoveDeployedPackagesType newRemoveDeployedPackages, NotificationChain msgs) {
		SSoftwareUpdateRemoveDeployedPackagesType oldRemoveDeployedPackages = removeDeployedPackages;
		removeDeployedPackages = newRemoveDeployedPackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldRemoveDeployedPackages, newRemoveDeployedPackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRemoveDeployedPackages(SSoftwareUpdateRemoveDeployedPackagesType newRemoveDeployedPackages) {
		if (newRemoveDeployedPackages != removeDeployedPackages) {
			NotificationChain msgs = null;
			if (removeDeployedPackages != null)
				msgs = ((InternalEObject)removeDeployedPackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newRemoveDeployedPackages != null)
				msgs = ((InternalEObject)newRemoveDeployedPackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetRemoveDeployedPackages(newRemoveDeployedPackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newRemoveDeployedPackages, newRemoveDeployedPackages));
	}

	public SSoftwareUpdateActivateDeployedPackageType getActivateDeployedPackage() {
		return activateDeployedPackage;
	}

	public NotificationChain basicSetActivateDeployedPackage(SSoftwareUpdateActivateDeployedPackageType newActivateDeployedPackage, NotificationChain msgs) {
		SSoftwareUpdateActivateDeployedPackageType oldActivateDeployedPackage = activateDeployedPackage;
		activateDeployedPackage = newActivateDeployedPackage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldActivateDeployedPackage, newActivateDeployedPackage);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setActivateDeployedPackage(SSoftwareUpdateActivateDeployedPackageType newActivateDeployedPackage) {
		if (newActivateDeployedPackage != activateDeployedPackage) {
			NotificationChain msgs = null;
			if (activateDeployedPackage != null)
				msgs = ((InternalEObject)activateDeployedPackage).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newActivateDeployedPackage != null)
				msgs = ((InternalEObject)newActivateDeployedPackage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetActivateDeployedPackage(newActivateDeployedPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newActivateDeployedPackage, newActivateDeployedPackage));
	}

	public SSoftwareUpdateVersion getVersion() {
		return version;
	}

	public void setVersion(SSoftwareUpdateVersion newVersion) {
		SSoftwareUpdateVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		SSoftwareUpdateVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDeployPackage(null, msgs);
			case 1:
				return basicSetListZPackageDirectory(null, msgs);
			case 2:
				return basicSetListDeployedPackages(null, msgs);
			case 3:
				return basicSetRemoveDeployedPackages(null, msgs);
			case 4:
				return basicSetActivateDeployedPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDeployPackage();
			case 1:
				return getListZPackageDirectory();
			case 2:
				return getListDeployedPackages();
			case 3:
				return getRemoveDeployedPackages();
			case 4:
				return getActivateDeployedPackage();
			case 5:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDeployPackage((SDeployablePackageType)newValue);
				return;
			case 1:
				setListZPackageDirectory((SSoftwareUpdateListZPackageDirectoryType)newValue);
				return;
			case 2:
				setListDeployedPackages((SSoftwareUpdateListDeployedPackagesType)newValue);
				return;
			case 3:
				setRemoveDeployedPackages((SSoftwareUpdateRemoveDeployedPackagesType)newValue);
				return;
			case 4:
				setActivateDeployedPackage((SSoftwareUpdateActivateDeployedPackageType)newValue);
				return;
			case 5:
				setVersion((SSoftwareUpdateVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDeployPackage((SDeployablePackageType)null);
				return;
			case 1:
				setListZPackageDirectory((SSoftwareUpdateListZPackageDirectoryType)null);
				return;
			case 2:
				setListDeployedPackages((SSoftwareUpdateListDeployedPackagesType)null);
				return;
			case 3:
				setRemoveDeployedPackages((SSoftwareUpdateRemoveDeployedPackagesType)null);
				return;
			case 4:
				setActivateDeployedPackage((SSoftwareUpdateActivateDeployedPackageType)null);
				return;
			case 5:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return deployPackage != null;
			case 1:
				return listZPackageDirectory != null;
			case 2:
				return listDeployedPackages != null;
			case 3:
				return removeDeployedPackages != null;
			case 4:
				return activateDeployedPackage != null;
			case 5:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //SSoftwareUpdateImpl
