package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SListPackagesType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SListPackagesType</b></em>'.
 * @generated
 */
public class SListPackagesTypeImpl extends SPackageTargetListImpl implements SListPackagesType {

	protected static final String ACCELERATOR_INSTALL_PREFIX_EDEFAULT = null;

	protected String acceleratorInstallPrefix = ACCELERATOR_INSTALL_PREFIX_EDEFAULT;

	protected static final String HOST_PACKAGE_DIRECTORY_EDEFAULT = null;

	protected String hostPackageDirectory = HOST_PACKAGE_DIRECTORY_EDEFAULT;

	protected SListPackagesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SLIST_PACKAGES_TYPE;
	}

	public String getAcceleratorInstallPrefix() {
		return acceleratorInstallPrefix;
	}

	public void setAcceleratorInstallPrefix(String newAcceleratorInstallPrefix) {
		String oldAcceleratorInstallPrefix = acceleratorInstallPrefix;
		acceleratorInstallPrefix = newAcceleratorInstallPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAcceleratorInstallPrefix, acceleratorInstallPrefix));
	}

	public String getHostPackageDirectory() {
		return hostPackageDirectory;
	}

	public void setHostPackageDirectory(String newHostPackageDirectory) {
		String oldHostPackageDirectory = hostPackageDirectory;
		hostPackageDirectory = newHostPackageDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHostPackageDirectory, hostPackageDirectory));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getAcceleratorInstallPrefix();
			case 2:
				return getHostPackageDirectory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setAcceleratorInstallPrefix((String)newValue);
				return;
			case 2:
				setHostPackageDirectory((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setAcceleratorInstallPrefix(ACCELERATOR_INSTALL_PREFIX_EDEFAULT);
				return;
			case 2:
				setHostPackageDirectory(HOST_PACKAGE_DIRECTORY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return ACCELERATOR_INSTALL_PREFIX_EDEFAULT == null ? acceleratorInstallPrefix != null : !ACCELERATOR_INSTALL_PREFIX_EDEFAULT.equals(acceleratorInstallPrefix);
			case 2:
				return HOST_PACKAGE_DIRECTORY_EDEFAULT == null ? hostPackageDirectory != null : !HOST_PACKAGE_DIRECTORY_EDEFAULT.equals(hostPackageDirectory);
		}
		return super.eIsSet(featureID);
	}

} //SListPackagesTypeImpl
