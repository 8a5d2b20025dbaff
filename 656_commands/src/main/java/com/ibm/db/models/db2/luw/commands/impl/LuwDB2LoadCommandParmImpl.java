package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwDB2LoadCommandParm</b></em>'.
 * @generated
 */
public class LuwDB2LoadCommandParmImpl extends SQLObjectImpl implements LuwDB2LoadCommandParm {
	protected static final LuwDB2LoadCommandParmNameEnum PARM_NAME_EDEFAULT = LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL;

	protected LuwDB2LoadCommandParmNameEnum parmName = PARM_NAME_EDEFAULT;

	protected static final String PARM_VALUE_EDEFAULT = null;

	protected String parmValue = PARM_VALUE_EDEFAULT;

	/**
	 * @generated
	 */
	public LuwDB2LoadCommandParmImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_DB2_LOAD_COMMAND_PARM;
	}

	public LuwDB2LoadCommandParmNameEnum getParmName() {
		return parmName;
	}

	public void setParmName(LuwDB2LoadCommandParmNameEnum newParmName) {
		LuwDB2LoadCommandParmNameEnum oldParmName = parmName;
		parmName = newParmName == null ? PARM_NAME_EDEFAULT : newParmName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME, oldParmName, parmName));
	}

	public String getParmValue() {
		return parmValue;
	}

	public void setParmValue(String newParmValue) {
		String oldParmValue = parmValue;
		parmValue = newParmValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE, oldParmValue, parmValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME:
				return getParmName();
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE:
				return getParmValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME:
				setParmName((LuwDB2LoadCommandParmNameEnum)newValue);
				return;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE:
				setParmValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME:
				setParmName(PARM_NAME_EDEFAULT);
				return;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE:
				setParmValue(PARM_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME:
				return parmName != PARM_NAME_EDEFAULT;
			case CommandsPackage.LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE:
				return PARM_VALUE_EDEFAULT == null ? parmValue != null : !PARM_VALUE_EDEFAULT.equals(parmValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parmName: ");
		result.append(parmName);
		result.append(", parmValue: ");
		result.append(parmValue);
		result.append(')');
		return result.toString();
	}

} //LuwDB2LoadCommandParmImpl
