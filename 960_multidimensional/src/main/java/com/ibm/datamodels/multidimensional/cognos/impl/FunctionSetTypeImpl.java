package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>FunctionSetType</b></em>'.
 * @generated
 */
public class FunctionSetTypeImpl extends EObjectImpl implements FunctionSetType {
	protected static final String FUNCTION_SET_ID_EDEFAULT = null;

	protected String functionSetID = FUNCTION_SET_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public FunctionSetTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.FUNCTION_SET_TYPE;
	}

	public String getFunctionSetID() {
		return functionSetID;
	}

	public void setFunctionSetID(String newFunctionSetID) {
		String oldFunctionSetID = functionSetID;
		functionSetID = newFunctionSetID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FUNCTION_SET_TYPE__FUNCTION_SET_ID, oldFunctionSetID, functionSetID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SET_TYPE__FUNCTION_SET_ID:
				return getFunctionSetID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SET_TYPE__FUNCTION_SET_ID:
				setFunctionSetID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SET_TYPE__FUNCTION_SET_ID:
				setFunctionSetID(FUNCTION_SET_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FUNCTION_SET_TYPE__FUNCTION_SET_ID:
				return FUNCTION_SET_ID_EDEFAULT == null ? functionSetID != null : !FUNCTION_SET_ID_EDEFAULT.equals(functionSetID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (functionSetID: ");
		result.append(functionSetID);
		result.append(')');
		return result.toString();
	}

} //FunctionSetTypeImpl
