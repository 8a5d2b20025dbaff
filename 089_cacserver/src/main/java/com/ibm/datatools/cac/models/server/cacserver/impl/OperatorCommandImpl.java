package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>OperatorCommand</b></em>'.
 * @generated
 */
public class OperatorCommandImpl extends EObjectImpl implements OperatorCommand {
	protected static final String ERROR_CODE_EDEFAULT = null;

	protected String errorCode = ERROR_CODE_EDEFAULT;

	protected static final String ERROR_MSG_EDEFAULT = null;

	protected String errorMsg = ERROR_MSG_EDEFAULT;

	/**
	 * @generated
	 */
	public OperatorCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.OPERATOR_COMMAND;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String newErrorCode) {
		String oldErrorCode = errorCode;
		errorCode = newErrorCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.OPERATOR_COMMAND__ERROR_CODE, oldErrorCode, errorCode));
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String newErrorMsg) {
		String oldErrorMsg = errorMsg;
		errorMsg = newErrorMsg;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.OPERATOR_COMMAND__ERROR_MSG, oldErrorMsg, errorMsg));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.OPERATOR_COMMAND__ERROR_CODE:
				return getErrorCode();
			case CACServerPackage.OPERATOR_COMMAND__ERROR_MSG:
				return getErrorMsg();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.OPERATOR_COMMAND__ERROR_CODE:
				setErrorCode((String)newValue);
				return;
			case CACServerPackage.OPERATOR_COMMAND__ERROR_MSG:
				setErrorMsg((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.OPERATOR_COMMAND__ERROR_CODE:
				setErrorCode(ERROR_CODE_EDEFAULT);
				return;
			case CACServerPackage.OPERATOR_COMMAND__ERROR_MSG:
				setErrorMsg(ERROR_MSG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.OPERATOR_COMMAND__ERROR_CODE:
				return ERROR_CODE_EDEFAULT == null ? errorCode != null : !ERROR_CODE_EDEFAULT.equals(errorCode);
			case CACServerPackage.OPERATOR_COMMAND__ERROR_MSG:
				return ERROR_MSG_EDEFAULT == null ? errorMsg != null : !ERROR_MSG_EDEFAULT.equals(errorMsg);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorCode: ");
		result.append(errorCode);
		result.append(", errorMsg: ");
		result.append(errorMsg);
		result.append(')');
		return result.toString();
	}

} //OperatorCommandImpl
