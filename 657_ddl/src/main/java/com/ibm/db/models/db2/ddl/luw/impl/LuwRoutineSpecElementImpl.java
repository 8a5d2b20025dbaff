package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwRoutineSpecElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwRoutineSpecElement</b></em>'.
 * @generated
 */
public class LuwRoutineSpecElementImpl extends SQLObjectImpl implements LuwRoutineSpecElement {
	protected LuwTwoPartNameElement routineName;

	protected LuwTwoPartNameElement typeName;

	/**
	 * @generated
	 */
	public LuwRoutineSpecElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_ROUTINE_SPEC_ELEMENT;
	}

	public LuwTwoPartNameElement getRoutineName() {
		return routineName;
	}

	public NotificationChain basicSetRoutineName(LuwTwoPartNameElement newRoutineName, NotificationChain msgs) {
		LuwTwoPartNameElement oldRoutineName = routineName;
		routineName = newRoutineName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME, oldRoutineName, newRoutineName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRoutineName(LuwTwoPartNameElement newRoutineName) {
		if (newRoutineName != routineName) {
			NotificationChain msgs = null;
			if (routineName != null)
				msgs = ((InternalEObject)routineName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME, null, msgs);
			if (newRoutineName != null)
				msgs = ((InternalEObject)newRoutineName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME, null, msgs);
			msgs = basicSetRoutineName(newRoutineName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME, newRoutineName, newRoutineName));
	}

	public LuwTwoPartNameElement getTypeName() {
		return typeName;
	}

	public NotificationChain basicSetTypeName(LuwTwoPartNameElement newTypeName, NotificationChain msgs) {
		LuwTwoPartNameElement oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME, oldTypeName, newTypeName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTypeName(LuwTwoPartNameElement newTypeName) {
		if (newTypeName != typeName) {
			NotificationChain msgs = null;
			if (typeName != null)
				msgs = ((InternalEObject)typeName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME, null, msgs);
			if (newTypeName != null)
				msgs = ((InternalEObject)newTypeName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME, null, msgs);
			msgs = basicSetTypeName(newTypeName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME, newTypeName, newTypeName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME:
				return basicSetRoutineName(null, msgs);
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME:
				return basicSetTypeName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME:
				return getRoutineName();
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME:
				return getTypeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME:
				setRoutineName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME:
				setTypeName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME:
				setRoutineName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME:
				setTypeName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__ROUTINE_NAME:
				return routineName != null;
			case DDLLUWPackage.LUW_ROUTINE_SPEC_ELEMENT__TYPE_NAME:
				return typeName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwRoutineSpecElementImpl
