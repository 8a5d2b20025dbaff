package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWStopInstanceCommand</b></em>'.
 * @generated
 */
public class LUWStopInstanceCommandImpl extends LUWGenericCommandImpl implements LUWStopInstanceCommand {
	protected static final boolean GENERATE_FORCE_OPTION_EDEFAULT = false;

	protected boolean generateForceOption = GENERATE_FORCE_OPTION_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWStopInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWStopInstanceCommandPackage.Literals.LUW_STOP_INSTANCE_COMMAND;
	}

	public boolean isGenerateForceOption() {
		return generateForceOption;
	}

	public void setGenerateForceOption(boolean newGenerateForceOption) {
		boolean oldGenerateForceOption = generateForceOption;
		generateForceOption = newGenerateForceOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION, oldGenerateForceOption, generateForceOption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION:
				return isGenerateForceOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION:
				setGenerateForceOption((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION:
				setGenerateForceOption(GENERATE_FORCE_OPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION:
				return generateForceOption != GENERATE_FORCE_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateForceOption: ");
		result.append(generateForceOption);
		result.append(')');
		return result.toString();
	}

} //LUWStopInstanceCommandImpl
