package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwHPUCommand</b></em>'.
 * @generated
 */
public class LuwHPUCommandImpl extends LuwCommandImpl implements LuwHPUCommand {
	protected EObject selectStatement;

	protected static final boolean IS_UNIX_OS_EDEFAULT = false;

	protected boolean isUnixOS = IS_UNIX_OS_EDEFAULT;

	protected static final String FILENAME_EDEFAULT = null;

	protected String filename = FILENAME_EDEFAULT;

	/**
	 * @generated
	 */
	public LuwHPUCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_HPU_COMMAND;
	}

	public EObject getSelectStatement() {
		return selectStatement;
	}

	public NotificationChain basicSetSelectStatement(EObject newSelectStatement, NotificationChain msgs) {
		EObject oldSelectStatement = selectStatement;
		selectStatement = newSelectStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT, oldSelectStatement, newSelectStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSelectStatement(EObject newSelectStatement) {
		if (newSelectStatement != selectStatement) {
			NotificationChain msgs = null;
			if (selectStatement != null)
				msgs = ((InternalEObject)selectStatement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT, null, msgs);
			if (newSelectStatement != null)
				msgs = ((InternalEObject)newSelectStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT, null, msgs);
			msgs = basicSetSelectStatement(newSelectStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT, newSelectStatement, newSelectStatement));
	}

	public boolean isIsUnixOS() {
		return isUnixOS;
	}

	public void setIsUnixOS(boolean newIsUnixOS) {
		boolean oldIsUnixOS = isUnixOS;
		isUnixOS = newIsUnixOS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_HPU_COMMAND__IS_UNIX_OS, oldIsUnixOS, isUnixOS));
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String newFilename) {
		String oldFilename = filename;
		filename = newFilename;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_HPU_COMMAND__FILENAME, oldFilename, filename));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT:
				return basicSetSelectStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT:
				return getSelectStatement();
			case CommandsPackage.LUW_HPU_COMMAND__IS_UNIX_OS:
				return isIsUnixOS();
			case CommandsPackage.LUW_HPU_COMMAND__FILENAME:
				return getFilename();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT:
				setSelectStatement((EObject)newValue);
				return;
			case CommandsPackage.LUW_HPU_COMMAND__IS_UNIX_OS:
				setIsUnixOS((Boolean)newValue);
				return;
			case CommandsPackage.LUW_HPU_COMMAND__FILENAME:
				setFilename((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT:
				setSelectStatement((EObject)null);
				return;
			case CommandsPackage.LUW_HPU_COMMAND__IS_UNIX_OS:
				setIsUnixOS(IS_UNIX_OS_EDEFAULT);
				return;
			case CommandsPackage.LUW_HPU_COMMAND__FILENAME:
				setFilename(FILENAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_HPU_COMMAND__SELECT_STATEMENT:
				return selectStatement != null;
			case CommandsPackage.LUW_HPU_COMMAND__IS_UNIX_OS:
				return isUnixOS != IS_UNIX_OS_EDEFAULT;
			case CommandsPackage.LUW_HPU_COMMAND__FILENAME:
				return FILENAME_EDEFAULT == null ? filename != null : !FILENAME_EDEFAULT.equals(filename);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isUnixOS: ");
		result.append(isUnixOS);
		result.append(", filename: ");
		result.append(filename);
		result.append(')');
		return result.toString();
	}

} //LuwHPUCommandImpl
