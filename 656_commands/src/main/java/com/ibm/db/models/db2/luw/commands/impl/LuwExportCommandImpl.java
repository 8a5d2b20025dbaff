package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwExportCommand</b></em>'.
 * @generated
 */
public class LuwExportCommandImpl extends LuwCommandImpl implements LuwExportCommand {
	protected EObject selectStatement;

	/**
	 * @generated
	 */
	public LuwExportCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommandsPackage.Literals.LUW_EXPORT_COMMAND;
	}

	public EObject getSelectStatement() {
		return selectStatement;
	}

	public NotificationChain basicSetSelectStatement(EObject newSelectStatement, NotificationChain msgs) {
		EObject oldSelectStatement = selectStatement;
		selectStatement = newSelectStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT, oldSelectStatement, newSelectStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSelectStatement(EObject newSelectStatement) {
		if (newSelectStatement != selectStatement) {
			NotificationChain msgs = null;
			if (selectStatement != null)
				msgs = ((InternalEObject)selectStatement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT, null, msgs);
			if (newSelectStatement != null)
				msgs = ((InternalEObject)newSelectStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT, null, msgs);
			msgs = basicSetSelectStatement(newSelectStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT, newSelectStatement, newSelectStatement));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				return basicSetSelectStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				return getSelectStatement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				setSelectStatement((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				setSelectStatement((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommandsPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				return selectStatement != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwExportCommandImpl
