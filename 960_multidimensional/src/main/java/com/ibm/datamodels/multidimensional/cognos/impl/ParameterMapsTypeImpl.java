package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapsType;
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
 * An implementation of the model object '<em><b>ParameterMapsType</b></em>'.
 * @generated
 */
public class ParameterMapsTypeImpl extends EObjectImpl implements ParameterMapsType {
	protected EList<ParameterMapType> parameterMap;

	/**
	 * @generated
	 */
	public ParameterMapsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PARAMETER_MAPS_TYPE;
	}

	public EList<ParameterMapType> getParameterMap() {
		if (parameterMap == null) {
			parameterMap = new EObjectContainmentEList<ParameterMapType>(ParameterMapType.class, this, CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP);
		}
		return parameterMap;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP:
				return ((InternalEList<?>)getParameterMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP:
				return getParameterMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP:
				getParameterMap().clear();
				getParameterMap().addAll((Collection<? extends ParameterMapType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP:
				getParameterMap().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAPS_TYPE__PARAMETER_MAP:
				return parameterMap != null && !parameterMap.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ParameterMapsTypeImpl
