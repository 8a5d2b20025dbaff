package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.GrantStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwGrantStatement;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwGrantStatement</b></em>'.
 * @generated
 */
public class LuwGrantStatementImpl extends GrantStatementImpl implements LuwGrantStatement {
	protected LuwObjectNameElement objName;

	/**
	 * @generated
	 */
	public LuwGrantStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_GRANT_STATEMENT;
	}

	public LuwObjectNameElement getObjName() {
		return objName;
	}

	public NotificationChain basicSetObjName(LuwObjectNameElement newObjName, NotificationChain msgs) {
		LuwObjectNameElement oldObjName = objName;
		objName = newObjName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME, oldObjName, newObjName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setObjName(LuwObjectNameElement newObjName) {
		if (newObjName != objName) {
			NotificationChain msgs = null;
			if (objName != null)
				msgs = ((InternalEObject)objName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME, null, msgs);
			if (newObjName != null)
				msgs = ((InternalEObject)newObjName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME, null, msgs);
			msgs = basicSetObjName(newObjName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME, newObjName, newObjName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME:
				return basicSetObjName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME:
				return getObjName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME:
				setObjName((LuwObjectNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME:
				setObjName((LuwObjectNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_GRANT_STATEMENT__OBJ_NAME:
				return objName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwGrantStatementImpl
