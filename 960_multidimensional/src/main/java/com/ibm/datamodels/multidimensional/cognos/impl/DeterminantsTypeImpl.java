package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DeterminantType;
import com.ibm.datamodels.multidimensional.cognos.DeterminantsType;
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
 * An implementation of the model object '<em><b>DeterminantsType</b></em>'.
 * @generated
 */
public class DeterminantsTypeImpl extends EObjectImpl implements DeterminantsType {
	protected EList<DeterminantType> determinant;

	/**
	 * @generated
	 */
	public DeterminantsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DETERMINANTS_TYPE;
	}

	public EList<DeterminantType> getDeterminant() {
		if (determinant == null) {
			determinant = new EObjectContainmentEList<DeterminantType>(DeterminantType.class, this, CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT);
		}
		return determinant;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT:
				return ((InternalEList<?>)getDeterminant()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT:
				return getDeterminant();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT:
				getDeterminant().clear();
				getDeterminant().addAll((Collection<? extends DeterminantType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT:
				getDeterminant().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANTS_TYPE__DETERMINANT:
				return determinant != null && !determinant.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DeterminantsTypeImpl
