package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.ParameterType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>FunctionParameter</b></em>'.
 * @generated
 */
public class FunctionParameterImpl extends DataItemImpl implements FunctionParameter {
	protected static final ParameterType MODE_EDEFAULT = ParameterType.IN;

	protected ParameterType mode = MODE_EDEFAULT;

	protected static final String PARAMETER_NAME_EDEFAULT = null;

	protected String parameterName = PARAMETER_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public FunctionParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.FUNCTION_PARAMETER;
	}

	public ParameterType getMode() {
		return mode;
	}

	public void setMode(ParameterType newMode) {
		ParameterType oldMode = mode;
		mode = newMode == null ? MODE_EDEFAULT : newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION_PARAMETER__MODE, oldMode, mode));
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String newParameterName) {
		String oldParameterName = parameterName;
		parameterName = newParameterName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.FUNCTION_PARAMETER__PARAMETER_NAME, oldParameterName, parameterName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__MODE:
				return getMode();
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__PARAMETER_NAME:
				return getParameterName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__MODE:
				setMode((ParameterType)newValue);
				return;
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__PARAMETER_NAME:
				setParameterName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__MODE:
				setMode(MODE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__PARAMETER_NAME:
				setParameterName(PARAMETER_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__MODE:
				return mode != MODE_EDEFAULT;
			case MultidimensionalModelPackage.FUNCTION_PARAMETER__PARAMETER_NAME:
				return PARAMETER_NAME_EDEFAULT == null ? parameterName != null : !PARAMETER_NAME_EDEFAULT.equals(parameterName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mode: ");
		result.append(mode);
		result.append(", parameterName: ");
		result.append(parameterName);
		result.append(')');
		return result.toString();
	}

} //FunctionParameterImpl
