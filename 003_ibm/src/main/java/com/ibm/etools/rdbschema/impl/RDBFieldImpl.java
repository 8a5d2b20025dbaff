package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBField;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBRowType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RDBField</b></em>'.
 * @generated
 */
public class RDBFieldImpl extends EObjectImpl implements RDBField {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected RDBMemberType type;

	/**
	 * @generated
	 */
	public RDBFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_FIELD;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FIELD__NAME, oldName, name));
	}

	public RDBMemberType getType() {
		return type;
	}

	public NotificationChain basicSetType(RDBMemberType newType, NotificationChain msgs) {
		RDBMemberType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FIELD__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setType(RDBMemberType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD, RDBMemberType.class, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD, RDBMemberType.class, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FIELD__TYPE, newType, newType));
	}

	public RDBRowType getRowType() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_FIELD__ROW_TYPE) return null;
		return (RDBRowType)eInternalContainer();
	}

	public NotificationChain basicSetRowType(RDBRowType newRowType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRowType, RDBSchemaPackage.RDB_FIELD__ROW_TYPE, msgs);
		return msgs;
	}

	public void setRowType(RDBRowType newRowType) {
		if (newRowType != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_FIELD__ROW_TYPE && newRowType != null)) {
			if (EcoreUtil.isAncestor(this, newRowType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRowType != null)
				msgs = ((InternalEObject)newRowType).eInverseAdd(this, RDBSchemaPackage.RDB_ROW_TYPE__FIELDS, RDBRowType.class, msgs);
			msgs = basicSetRowType(newRowType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FIELD__ROW_TYPE, newRowType, newRowType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				if (type != null)
					msgs = ((InternalEObject)type).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD, RDBMemberType.class, msgs);
				return basicSetType((RDBMemberType)otherEnd, msgs);
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRowType((RDBRowType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				return basicSetType(null, msgs);
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				return basicSetRowType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_ROW_TYPE__FIELDS, RDBRowType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__NAME:
				return getName();
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				return getType();
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				return getRowType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				setType((RDBMemberType)newValue);
				return;
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				setRowType((RDBRowType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				setType((RDBMemberType)null);
				return;
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				setRowType((RDBRowType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FIELD__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_FIELD__TYPE:
				return type != null;
			case RDBSchemaPackage.RDB_FIELD__ROW_TYPE:
				return getRowType() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //RDBFieldImpl
