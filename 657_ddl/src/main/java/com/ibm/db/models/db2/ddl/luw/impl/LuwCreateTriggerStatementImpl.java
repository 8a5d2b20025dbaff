package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwCreateTriggerStatement</b></em>'.
 * @generated
 */
public class LuwCreateTriggerStatementImpl extends CreateStatementImpl implements LuwCreateTriggerStatement {
	protected LuwTwoPartNameElement triggerName;

	/**
	 * @generated
	 */
	public LuwCreateTriggerStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_TRIGGER_STATEMENT;
	}

	public LuwTwoPartNameElement getTriggerName() {
		return triggerName;
	}

	public NotificationChain basicSetTriggerName(LuwTwoPartNameElement newTriggerName, NotificationChain msgs) {
		LuwTwoPartNameElement oldTriggerName = triggerName;
		triggerName = newTriggerName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME, oldTriggerName, newTriggerName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTriggerName(LuwTwoPartNameElement newTriggerName) {
		if (newTriggerName != triggerName) {
			NotificationChain msgs = null;
			if (triggerName != null)
				msgs = ((InternalEObject)triggerName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME, null, msgs);
			if (newTriggerName != null)
				msgs = ((InternalEObject)newTriggerName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME, null, msgs);
			msgs = basicSetTriggerName(newTriggerName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME, newTriggerName, newTriggerName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME:
				return basicSetTriggerName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME:
				return getTriggerName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME:
				setTriggerName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME:
				setTriggerName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TRIGGER_STATEMENT__TRIGGER_NAME:
				return triggerName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateTriggerStatementImpl
