package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Level</b></em>'.
 * @generated
 */
public class LevelImpl extends AttributeGroupImpl implements Level {
	protected static final boolean IS_MANUAL_EDEFAULT = false;

	protected boolean isManual = IS_MANUAL_EDEFAULT;

	/**
	 * @generated
	 */
	public LevelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.LEVEL;
	}

	public boolean isIsManual() {
		return isManual;
	}

	public void setIsManual(boolean newIsManual) {
		boolean oldIsManual = isManual;
		isManual = newIsManual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.LEVEL__IS_MANUAL, oldIsManual, isManual));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				return isIsManual();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual(IS_MANUAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				return isManual != IS_MANUAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isManual: ");
		result.append(isManual);
		result.append(')');
		return result.toString();
	}

} //LevelImpl
