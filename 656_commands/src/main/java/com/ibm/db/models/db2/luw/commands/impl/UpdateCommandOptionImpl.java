package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>UpdateCommandOption</b></em>'.
 * @generated
 */
public class UpdateCommandOptionImpl extends SQLObjectImpl implements UpdateCommandOption {
	protected static final String OPTION_LETTER_EDEFAULT = null;

	protected String optionLetter = OPTION_LETTER_EDEFAULT;

	protected static final String ON_OFF_STATUS_EDEFAULT = null;

	protected String onOffStatus = ON_OFF_STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public UpdateCommandOptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.UPDATE_COMMAND_OPTION;
	}

	public String getOptionLetter() {
		return optionLetter;
	}

	public void setOptionLetter(String newOptionLetter) {
		String oldOptionLetter = optionLetter;
		optionLetter = newOptionLetter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.UPDATE_COMMAND_OPTION__OPTION_LETTER, oldOptionLetter, optionLetter));
	}

	public String getOnOffStatus() {
		return onOffStatus;
	}

	public void setOnOffStatus(String newOnOffStatus) {
		String oldOnOffStatus = onOffStatus;
		onOffStatus = newOnOffStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.UPDATE_COMMAND_OPTION__ON_OFF_STATUS, oldOnOffStatus, onOffStatus));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.UPDATE_COMMAND_OPTION__OPTION_LETTER:
				return getOptionLetter();
			case CommandsPackage.UPDATE_COMMAND_OPTION__ON_OFF_STATUS:
				return getOnOffStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.UPDATE_COMMAND_OPTION__OPTION_LETTER:
				setOptionLetter((String)newValue);
				return;
			case CommandsPackage.UPDATE_COMMAND_OPTION__ON_OFF_STATUS:
				setOnOffStatus((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.UPDATE_COMMAND_OPTION__OPTION_LETTER:
				setOptionLetter(OPTION_LETTER_EDEFAULT);
				return;
			case CommandsPackage.UPDATE_COMMAND_OPTION__ON_OFF_STATUS:
				setOnOffStatus(ON_OFF_STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.UPDATE_COMMAND_OPTION__OPTION_LETTER:
				return OPTION_LETTER_EDEFAULT == null ? optionLetter != null : !OPTION_LETTER_EDEFAULT.equals(optionLetter);
			case CommandsPackage.UPDATE_COMMAND_OPTION__ON_OFF_STATUS:
				return ON_OFF_STATUS_EDEFAULT == null ? onOffStatus != null : !ON_OFF_STATUS_EDEFAULT.equals(onOffStatus);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (optionLetter: ");
		result.append(optionLetter);
		result.append(", onOffStatus: ");
		result.append(onOffStatus);
		result.append(')');
		return result.toString();
	}

} //UpdateCommandOptionImpl
