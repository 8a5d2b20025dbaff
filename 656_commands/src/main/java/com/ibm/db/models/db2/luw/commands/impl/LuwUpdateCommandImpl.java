package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LuwUpdateCommand</b></em>'.
 * @generated
 */
public class LuwUpdateCommandImpl extends LuwCommandImpl implements LuwUpdateCommand {
	protected EList updateCommandOptions;

	/**
	 * @generated
	 */
	public LuwUpdateCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_UPDATE_COMMAND;
	}

	public EList getUpdateCommandOptions() {
		if (updateCommandOptions == null) {
			updateCommandOptions = new EObjectContainmentEList<UpdateCommandOption>(UpdateCommandOption.class, this, CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS);
		}
		return updateCommandOptions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS:
				return ((InternalEList<?>)getUpdateCommandOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS:
				return getUpdateCommandOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS:
				getUpdateCommandOptions().clear();
				getUpdateCommandOptions().addAll((Collection<? extends UpdateCommandOption>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS:
				getUpdateCommandOptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS:
				return updateCommandOptions != null && !updateCommandOptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LuwUpdateCommandImpl
