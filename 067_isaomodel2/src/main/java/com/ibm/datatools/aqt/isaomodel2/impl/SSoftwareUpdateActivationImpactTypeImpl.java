package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;
import java.math.BigInteger;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>SSoftwareUpdateActivationImpactType</b></em>'.
 * @generated
 */
public class SSoftwareUpdateActivationImpactTypeImpl extends EObjectImpl implements SSoftwareUpdateActivationImpactType {

	protected EList<String> impactDescription;

	protected static final BigInteger ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES_EDEFAULT = null;

	protected BigInteger estimatedTimeForActivationInMinutes = ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES_EDEFAULT;

	protected SSoftwareUpdateActivationImpactTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE;
	}

	public EList<String> getImpactDescription() {
		if (impactDescription == null) {
			impactDescription = new EDataTypeEList<String>(String.class, this, 0);
		}
		return impactDescription;
	}

	public BigInteger getEstimatedTimeForActivationInMinutes() {
		return estimatedTimeForActivationInMinutes;
	}

	public void setEstimatedTimeForActivationInMinutes(BigInteger newEstimatedTimeForActivationInMinutes) {
		BigInteger oldEstimatedTimeForActivationInMinutes = estimatedTimeForActivationInMinutes;
		estimatedTimeForActivationInMinutes = newEstimatedTimeForActivationInMinutes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEstimatedTimeForActivationInMinutes, estimatedTimeForActivationInMinutes));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getImpactDescription();
			case 1:
				return getEstimatedTimeForActivationInMinutes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getImpactDescription().clear();
				getImpactDescription().addAll((Collection<? extends String>)newValue);
				return;
			case 1:
				setEstimatedTimeForActivationInMinutes((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getImpactDescription().clear();
				return;
			case 1:
				setEstimatedTimeForActivationInMinutes(ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return impactDescription != null && !impactDescription.isEmpty();
			case 1:
				return ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES_EDEFAULT == null ? estimatedTimeForActivationInMinutes != null : !ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES_EDEFAULT.equals(estimatedTimeForActivationInMinutes);
		}
		return super.eIsSet(featureID);
	}

} //SSoftwareUpdateActivationImpactTypeImpl
