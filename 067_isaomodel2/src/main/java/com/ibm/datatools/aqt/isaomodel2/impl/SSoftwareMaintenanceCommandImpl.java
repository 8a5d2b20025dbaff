package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SApplyType;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageList;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.isaomodel2.SGetDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SListPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommandVersion;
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

	protected SListPackagesType listAvailablePackages;

	protected SDeployablePackageList deployPackages;

	protected SGetDeployedPackagesType getDeployedPackageInformation;

	protected SApplyType activateDeployedPackage;

	protected SDeployedPackagesListType removeDeployedPackages;

	protected static final SSoftwareMaintenanceCommandVersion VERSION_EDEFAULT = SSoftwareMaintenanceCommandVersion.VALUES.get(0);

	protected SSoftwareMaintenanceCommandVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected SSoftwareMaintenanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND;
	}

	public SListPackagesType getListAvailablePackages() {
		return listAvailablePackages;
	}

	public NotificationChain basicSetListAvailablePackages(SListPackagesType newListAvailablePackages, NotificationChain msgs) {
		SListPackagesType oldListAvailablePackages = listAvailablePackages;
		listAvailablePackages = newListAvailablePackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldListAvailablePackages, newListAvailablePackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setListAvailablePackages(SListPackagesType newListAvailablePackages) {
		if (newListAvailablePackages != listAvailablePackages) {
			NotificationChain msgs = null;
			if (listAvailablePackages != null)
				msgs = ((InternalEObject)listAvailablePackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newListAvailablePackages != null)
				msgs = ((InternalEObject)newListAvailablePackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetListAvailablePackages(newListAvailablePackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newListAvailablePackages, newListAvailablePackages));
	}

	public SDeployablePackageList getDeployPackages() {
		return deployPackages;
	}

	public NotificationChain basicSetDeployPackages(SDeployablePackageList newDeployPackages, NotificationChain msgs) {
		SDeployablePackageList oldDeployPackages = deployPackages;
		deployPackages = newDeployPackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDeployPackages, newDeployPackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeployPackages(SDeployablePackageList newDeployPackages) {
		if (newDeployPackages != deployPackages) {
			NotificationChain msgs = null;
			if (deployPackages != null)
				msgs = ((InternalEObject)deployPackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newDeployPackages != null)
				msgs = ((InternalEObject)newDeployPackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetDeployPackages(newDeployPackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDeployPackages, newDeployPackages));
	}

	public SGetDeployedPackagesType getGetDeployedPackageInformation() {
		return getDeployedPackageInformation;
	}

	public NotificationChain basicSetGetDeployedPackageInformation(SGetDeployedPackagesType newGetDeployedPackageInformation, NotificationChain msgs) {
		SGetDeployedPackagesType oldGetDeployedPackageInformation = getDeployedPackageInformation;
		getDeployedPackageInformation = newGetDeployedPackageInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldGetDeployedPackageInformation, newGetDeployedPackageInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGetDeployedPackageInformation(SGetDeployedPackagesType newGetDeployedPackageInformation) {
		if (newGetDeployedPackageInformation != getDeployedPackageInformation) {
			NotificationChain msgs = null;
			if (getDeployedPackageInformation != null)
				msgs = ((InternalEObject)getDeployedPackageInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newGetDeployedPackageInformation != null)
				msgs = ((InternalEObject)newGetDeployedPackageInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetGetDeployedPackageInformation(newGetDeployedPackageInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newGetDeployedPackageInformation, newGetDeployedPackageInformation));
	}

	public SApplyType getActivateDeployedPackage() {
		return activateDeployedPackage;
	}

	public NotificationChain basicSetActivateDeployedPackage(SApplyType newActivateDeployedPackage, NotificationChain msgs) {
		SApplyType oldActivateDeployedPackage = activateDeployedPackage;
		activateDeployedPackage = newActivateDeployedPackage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldActivateDeployedPackage, newActivateDeployedPackage);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setActivateDeployedPackage(SApplyType newActivateDeployedPackage) {
		if (newActivateDeployedPackage != activateDeployedPackage) {
			NotificationChain msgs = null;
			if (activateDeployedPackage != null)
				msgs = ((InternalEObject)activateDeployedPackage).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newActivateDeployedPackage != null)
				msgs = ((InternalEObject)newActivateDeployedPackage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetActivateDeployedPackage(newActivateDeployedPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newActivateDeployedPackage, newActivateDeployedPackage));
	}

	public SDeployedPackagesListType getRemoveDeployedPackages() {
		return removeDeployedPackages;
	}

	public NotificationChain basicSetRemoveDeployedPackages(SDeployedPackagesListType newRemoveDeployedPackages, NotificationChain msgs) {
		SDeployedPackagesListType oldRemoveDeployedPackages = removeDeployedPackages;
		removeDeployedPackages = newRemoveDeployedPackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldRemoveDeployedPackages, newRemoveDeployedPackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRemoveDeployedPackages(SDeployedPackagesListType newRemoveDeployedPackages) {
		if (newRemoveDeployedPackages != removeDeployedPackages) {
			NotificationChain msgs = null;
			if (removeDeployedPackages != null)
				msgs = ((InternalEObject)removeDeployedPackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newRemoveDeployedPackages != null)
				msgs = ((InternalEObject)newRemoveDeployedPackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetRemoveDeployedPackages(newRemoveDeployedPackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newRemoveDeployedPackages, newRemoveDeployedPackages));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		SSoftwareMaintenanceCommandVersion oldVersion = version;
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
				return basicSetListAvailablePackages(null, msgs);
			case 1:
				return basicSetDeployPackages(null, msgs);
			case 2:
				return basicSetGetDeployedPackageInformation(null, msgs);
			case 3:
				return basicSetActivateDeployedPackage(null, msgs);
			case 4:
				return basicSetRemoveDeployedPackages(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getListAvailablePackages();
			case 1:
				return getDeployPackages();
			case 2:
				return getGetDeployedPackageInformation();
			case 3:
				return getActivateDeployedPackage();
			case 4:
				return getRemoveDeployedPackages();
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
				setListAvailablePackages((SListPackagesType)newValue);
				return;
			case 1:
				setDeployPackages((SDeployablePackageList)newValue);
				return;
			case 2:
				setGetDeployedPackageInformation((SGetDeployedPackagesType)newValue);
				return;
			case 3:
				setActivateDeployedPackage((SApplyType)newValue);
				return;
			case 4:
				setRemoveDeployedPackages((SDeployedPackagesListType)newValue);
				return;
			case 5:
				setVersion((SSoftwareMaintenanceCommandVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setListAvailablePackages((SListPackagesType)null);
				return;
			case 1:
				setDeployPackages((SDeployablePackageList)null);
				return;
			case 2:
				setGetDeployedPackageInformation((SGetDeployedPackagesType)null);
				return;
			case 3:
				setActivateDeployedPackage((SApplyType)null);
				return;
			case 4:
				setRemoveDeployedPackages((SDeployedPackagesListType)null);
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
				return listAvailablePackages != null;
			case 1:
				return deployPackages != null;
			case 2:
				return getDeployedPackageInformation != null;
			case 3:
				return activateDeployedPackage != null;
			case 4:
				return removeDeployedPackages != null;
			case 5:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //SSoftwareMaintenanceCommandImpl
