package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwRenameObjectEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwRenameStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwRenameStatement</b></em>'.
 * @generated
 */
public class LuwRenameStatementImpl extends DDLStatementImpl implements LuwRenameStatement {
	protected static final LuwRenameObjectEnumeration OBJECT_TYPE_EDEFAULT = LuwRenameObjectEnumeration.TABLE_LITERAL;

	protected LuwRenameObjectEnumeration objectType = OBJECT_TYPE_EDEFAULT;

	protected LuwTwoPartNameElement from;

	protected LuwTwoPartNameElement to;

	/**
	 * @generated
	 */
	public LuwRenameStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_RENAME_STATEMENT;
	}

	public LuwRenameObjectEnumeration getObjectType() {
		return objectType;
	}

	public void setObjectType(LuwRenameObjectEnumeration newObjectType) {
		LuwRenameObjectEnumeration oldObjectType = objectType;
		objectType = newObjectType == null ? OBJECT_TYPE_EDEFAULT : newObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RENAME_STATEMENT__OBJECT_TYPE, oldObjectType, objectType));
	}

	public LuwTwoPartNameElement getFrom() {
		return from;
	}

	public NotificationChain basicSetFrom(LuwTwoPartNameElement newFrom, NotificationChain msgs) {
		LuwTwoPartNameElement oldFrom = from;
		from = newFrom;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RENAME_STATEMENT__FROM, oldFrom, newFrom);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFrom(LuwTwoPartNameElement newFrom) {
		if (newFrom != from) {
			NotificationChain msgs = null;
			if (from != null)
				msgs = ((InternalEObject)from).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_RENAME_STATEMENT__FROM, null, msgs);
			if (newFrom != null)
				msgs = ((InternalEObject)newFrom).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_RENAME_STATEMENT__FROM, null, msgs);
			msgs = basicSetFrom(newFrom, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RENAME_STATEMENT__FROM, newFrom, newFrom));
	}

	public LuwTwoPartNameElement getTo() {
		return to;
	}

	public NotificationChain basicSetTo(LuwTwoPartNameElement newTo, NotificationChain msgs) {
		LuwTwoPartNameElement oldTo = to;
		to = newTo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RENAME_STATEMENT__TO, oldTo, newTo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTo(LuwTwoPartNameElement newTo) {
		if (newTo != to) {
			NotificationChain msgs = null;
			if (to != null)
				msgs = ((InternalEObject)to).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_RENAME_STATEMENT__TO, null, msgs);
			if (newTo != null)
				msgs = ((InternalEObject)newTo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_RENAME_STATEMENT__TO, null, msgs);
			msgs = basicSetTo(newTo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RENAME_STATEMENT__TO, newTo, newTo));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RENAME_STATEMENT__FROM:
				return basicSetFrom(null, msgs);
			case DDLLUWPackage.LUW_RENAME_STATEMENT__TO:
				return basicSetTo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RENAME_STATEMENT__OBJECT_TYPE:
				return getObjectType();
			case DDLLUWPackage.LUW_RENAME_STATEMENT__FROM:
				return getFrom();
			case DDLLUWPackage.LUW_RENAME_STATEMENT__TO:
				return getTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RENAME_STATEMENT__OBJECT_TYPE:
				setObjectType((LuwRenameObjectEnumeration)newValue);
				return;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__FROM:
				setFrom((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__TO:
				setTo((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RENAME_STATEMENT__OBJECT_TYPE:
				setObjectType(OBJECT_TYPE_EDEFAULT);
				return;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__FROM:
				setFrom((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__TO:
				setTo((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RENAME_STATEMENT__OBJECT_TYPE:
				return objectType != OBJECT_TYPE_EDEFAULT;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__FROM:
				return from != null;
			case DDLLUWPackage.LUW_RENAME_STATEMENT__TO:
				return to != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (objectType: ");
		result.append(objectType);
		result.append(')');
		return result.toString();
	}

} //LuwRenameStatementImpl
