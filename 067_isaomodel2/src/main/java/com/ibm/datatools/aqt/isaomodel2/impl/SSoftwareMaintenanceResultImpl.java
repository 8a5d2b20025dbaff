package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageList;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResultVersion;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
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
 * An implementation of the model object '<em><b>SSoftwareMaintenanceResult</b></em>'.
 * @generated
 */
public class SSoftwareMaintenanceResultImpl extends EObjectImpl implements SSoftwareMaintenanceResult {

	protected SDeployablePackageList availablePackages;

	protected EList<SSourceVersion> sourceProductVersion;

	protected static final SSoftwareMaintenanceResultVersion VERSION_EDEFAULT = SSoftwareMaintenanceResultVersion.VALUES.get(0);

	protected SSoftwareMaintenanceResultVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected SSoftwareMaintenanceResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_RESULT;
	}

	public SDeployablePackageList getAvailablePackages() {
		return availablePackages;
	}

	public NotificationChain basicSetAvailablePackages(SDeployablePackageList newAvailablePackages, NotificationChain msgs) {
		SDeployablePackageList oldAvailablePackages = availablePackages;
		availablePackages = newAvailablePackages;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldAvailablePackages, newAvailablePackages);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAvailablePackages(SDeployablePackageList newAvailablePackages) {
		if (newAvailablePackages != availablePackages) {
			NotificationChain msgs = null;
			if (availablePackages != null)
				msgs = ((InternalEObject)availablePackages).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newAvailablePackages != null)
				msgs = ((InternalEObject)newAvailablePackages).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetAvailablePackages(newAvailablePackages, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newAvailablePackages, newAvailablePackages));
	}

	public EList<SSourceVersion> getSourceProductVersion() {
		if (sourceProductVersion == null) {
			sourceProductVersion = new EObjectContainmentEList<SSourceVersion>(SSourceVersion.class, this, 1);
		}
		return sourceProductVersion;
	}

	public SSoftwareMaintenanceResultVersion getVersion() {
		return version;
	}

	public void setVersion(SSoftwareMaintenanceResultVersion newVersion) {
		SSoftwareMaintenanceResultVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		SSoftwareMaintenanceResultVersion oldVersion = version;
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
				return basicSetAvailablePackages(null, msgs);
			case 1:
				return ((InternalEList<?>)getSourceProductVersion()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAvailablePackages();
			case 1:
				return getSourceProductVersion();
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
				setAvailablePackages((SDeployablePackageList)newValue);
				return;
			case 1:
				getSourceProductVersion().clear();
				getSourceProductVersion().addAll((Collection<? extends SSourceVersion>)newValue);
				return;
			case 2:
				setVersion((SSoftwareMaintenanceResultVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAvailablePackages((SDeployablePackageList)null);
				return;
			case 1:
				getSourceProductVersion().clear();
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
				return availablePackages != null;
			case 1:
				return sourceProductVersion != null && !sourceProductVersion.isEmpty();
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //SSoftwareMaintenanceResultImpl
