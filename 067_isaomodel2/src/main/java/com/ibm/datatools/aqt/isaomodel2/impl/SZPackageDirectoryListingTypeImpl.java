package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType;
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
 * An implementation of the model object '<em><b>SZPackageDirectoryListingType</b></em>'.
 * @generated
 */
public class SZPackageDirectoryListingTypeImpl extends EObjectImpl implements SZPackageDirectoryListingType {

	protected EList<SDeployablePackageType> deployablePackage;

	protected static final String DIRECTORY_NAME_EDEFAULT = null;

	protected String directoryName = DIRECTORY_NAME_EDEFAULT;

	protected SZPackageDirectoryListingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SZ_PACKAGE_DIRECTORY_LISTING_TYPE;
	}

	public EList<SDeployablePackageType> getDeployablePackage() {
		if (deployablePackage == null) {
			deployablePackage = new EObjectContainmentEList<SDeployablePackageType>(SDeployablePackageType.class, this, 0);
		}
		return deployablePackage;
	}

	public String getDirectoryName() {
		return directoryName;
	}

	public void setDirectoryName(String newDirectoryName) {
		String oldDirectoryName = directoryName;
		directoryName = newDirectoryName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDirectoryName, directoryName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getDeployablePackage()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDeployablePackage();
			case 1:
				return getDirectoryName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getDeployablePackage().clear();
				getDeployablePackage().addAll((Collection<? extends SDeployablePackageType>)newValue);
				return;
			case 1:
				setDirectoryName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getDeployablePackage().clear();
				return;
			case 1:
				setDirectoryName(DIRECTORY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return deployablePackage != null && !deployablePackage.isEmpty();
			case 1:
				return DIRECTORY_NAME_EDEFAULT == null ? directoryName != null : !DIRECTORY_NAME_EDEFAULT.equals(directoryName);
		}
		return super.eIsSet(featureID);
	}

} //SZPackageDirectoryListingTypeImpl
