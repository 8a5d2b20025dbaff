package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Level</b></em>'.
 * @generated
 */
public class LevelImpl extends AttributeGroupImpl implements Level {
	protected EList<Name> names;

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

	public EList<Name> getNames() {
		if (names == null) {
			names = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.LEVEL__NAMES);
		}
		return names;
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
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__NAMES:
				return ((InternalEList<?>)getNames()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__NAMES:
				return getNames();
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				return isIsManual();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__NAMES:
				getNames().clear();
				getNames().addAll((Collection<? extends Name>)newValue);
				return;
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__NAMES:
				getNames().clear();
				return;
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual(IS_MANUAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__NAMES:
				return names != null && !names.isEmpty();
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
