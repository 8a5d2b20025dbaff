package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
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
 * An implementation of the model object '<em><b>AggregationType</b></em>'.
 * @generated
 */
public class AggregationTypeImpl extends EObjectImpl implements AggregationType {
	protected static final String FUNCTION_EDEFAULT = null;

	protected String function = FUNCTION_EDEFAULT;

	protected EList<ObjectDimensionRefType> dimensionRef;

	/**
	 * @generated
	 */
	public AggregationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.AGGREGATION_TYPE;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String newFunction) {
		String oldFunction = function;
		function = newFunction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.AGGREGATION_TYPE__FUNCTION, oldFunction, function));
	}

	public EList<ObjectDimensionRefType> getDimensionRef() {
		if (dimensionRef == null) {
			dimensionRef = new EObjectContainmentEList<ObjectDimensionRefType>(ObjectDimensionRefType.class, this, CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF);
		}
		return dimensionRef;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF:
				return ((InternalEList<?>)getDimensionRef()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.AGGREGATION_TYPE__FUNCTION:
				return getFunction();
			case CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF:
				return getDimensionRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.AGGREGATION_TYPE__FUNCTION:
				setFunction((String)newValue);
				return;
			case CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF:
				getDimensionRef().clear();
				getDimensionRef().addAll((Collection<? extends ObjectDimensionRefType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.AGGREGATION_TYPE__FUNCTION:
				setFunction(FUNCTION_EDEFAULT);
				return;
			case CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF:
				getDimensionRef().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.AGGREGATION_TYPE__FUNCTION:
				return FUNCTION_EDEFAULT == null ? function != null : !FUNCTION_EDEFAULT.equals(function);
			case CubingModelPackage.AGGREGATION_TYPE__DIMENSION_REF:
				return dimensionRef != null && !dimensionRef.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (function: ");
		result.append(function);
		result.append(')');
		return result.toString();
	}

} //AggregationTypeImpl
