package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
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
 * An implementation of the model object '<em><b>ScopeType</b></em>'.
 * @generated
 */
public class ScopeTypeImpl extends EObjectImpl implements ScopeType {
	protected static final String LEVEL_REF_EDEFAULT = null;

	protected String levelRef = LEVEL_REF_EDEFAULT;

	protected EList<MeasureScopeType> measureScope;

	/**
	 * @generated
	 */
	public ScopeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SCOPE_TYPE;
	}

	public String getLevelRef() {
		return levelRef;
	}

	public void setLevelRef(String newLevelRef) {
		String oldLevelRef = levelRef;
		levelRef = newLevelRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SCOPE_TYPE__LEVEL_REF, oldLevelRef, levelRef));
	}

	public EList<MeasureScopeType> getMeasureScope() {
		if (measureScope == null) {
			measureScope = new EObjectContainmentEList<MeasureScopeType>(MeasureScopeType.class, this, CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE);
		}
		return measureScope;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE:
				return ((InternalEList<?>)getMeasureScope()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_TYPE__LEVEL_REF:
				return getLevelRef();
			case CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE:
				return getMeasureScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_TYPE__LEVEL_REF:
				setLevelRef((String)newValue);
				return;
			case CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE:
				getMeasureScope().clear();
				getMeasureScope().addAll((Collection<? extends MeasureScopeType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_TYPE__LEVEL_REF:
				setLevelRef(LEVEL_REF_EDEFAULT);
				return;
			case CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE:
				getMeasureScope().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_TYPE__LEVEL_REF:
				return LEVEL_REF_EDEFAULT == null ? levelRef != null : !LEVEL_REF_EDEFAULT.equals(levelRef);
			case CognosModelPackage.SCOPE_TYPE__MEASURE_SCOPE:
				return measureScope != null && !measureScope.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (levelRef: ");
		result.append(levelRef);
		result.append(')');
		return result.toString();
	}

} //ScopeTypeImpl
