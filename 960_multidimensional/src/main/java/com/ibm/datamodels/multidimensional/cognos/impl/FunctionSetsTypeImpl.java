package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetsType;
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
 * An implementation of the model object '<em><b>FunctionSetsType</b></em>'.
 * @generated
 */
public class FunctionSetsTypeImpl extends EObjectImpl implements FunctionSetsType {
	protected EList<FunctionSetType> functionSet;

	/**
	 * @generated
	 */
	public FunctionSetsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.FUNCTION_SETS_TYPE;
	}

	public EList<FunctionSetType> getFunctionSet() {
		if (functionSet == null) {
			functionSet = new EObjectContainmentEList<FunctionSetType>(FunctionSetType.class, this, CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET);
		}
		return functionSet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET:
				return ((InternalEList<?>)getFunctionSet()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET:
				return getFunctionSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET:
				getFunctionSet().clear();
				getFunctionSet().addAll((Collection<? extends FunctionSetType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET:
				getFunctionSet().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SETS_TYPE__FUNCTION_SET:
				return functionSet != null && !functionSet.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FunctionSetsTypeImpl
