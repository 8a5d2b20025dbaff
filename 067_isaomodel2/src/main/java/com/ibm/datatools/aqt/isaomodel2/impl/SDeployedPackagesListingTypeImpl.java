package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListingType;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SDeployedPackagesListingType</b></em>'.
 * @generated
 */
public class SDeployedPackagesListingTypeImpl extends EObjectImpl implements SDeployedPackagesListingType {

	protected EList<SDeployedPackageType> deployedPackage;

	protected SDeployedPackagesListingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SDEPLOYED_PACKAGES_LISTING_TYPE;
	}

	public EList<SDeployedPackageType> getDeployedPackage() {
		if (deployedPackage == null) {
			deployedPackage = new EObjectContainmentEList<SDeployedPackageType>(SDeployedPackageType.class, this, 0);
		}
		return deployedPackage;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getDeployedPackage()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDeployedPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getDeployedPackage().clear();
				getDeployedPackage().addAll((Collection<? extends SDeployedPackageType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getDeployedPackage().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return deployedPackage != null && !deployedPackage.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SDeployedPackagesListingTypeImpl
