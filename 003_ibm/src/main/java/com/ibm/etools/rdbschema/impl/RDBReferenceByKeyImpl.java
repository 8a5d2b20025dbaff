package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBReferenceByKey</b></em>'.
 * @generated
 */
public class RDBReferenceByKeyImpl extends RDBNamedGroupImpl implements RDBReferenceByKey {
	protected static final boolean DELETE_TARGET_EDEFAULT = false;

	protected boolean deleteTarget = DELETE_TARGET_EDEFAULT;

	protected static final Boolean TARGET_REQUIRED_EDEFAULT = null;

	protected Boolean targetRequired = TARGET_REQUIRED_EDEFAULT;

	protected static final String ON_DELETE_EDEFAULT = null;

	protected String onDelete = ON_DELETE_EDEFAULT;

	protected static final String ON_UPDATE_EDEFAULT = null;

	protected String onUpdate = ON_UPDATE_EDEFAULT;

	protected SQLReference target;

	protected SQLConstraint constraint;

	/**
	 * @generated
	 */
	public RDBReferenceByKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_REFERENCE_BY_KEY;
	}

	public boolean isDeleteTarget() {
		return deleteTarget;
	}

	public void setDeleteTarget(boolean newDeleteTarget) {
		boolean oldDeleteTarget = deleteTarget;
		deleteTarget = newDeleteTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__DELETE_TARGET, oldDeleteTarget, deleteTarget));
	}

	public Boolean getTargetRequired() {
		return targetRequired;
	}

	public void setTargetRequired(Boolean newTargetRequired) {
		Boolean oldTargetRequired = targetRequired;
		targetRequired = newTargetRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET_REQUIRED, oldTargetRequired, targetRequired));
	}

	public String getOnDelete() {
		return onDelete;
	}

	public void setOnDelete(String newOnDelete) {
		String oldOnDelete = onDelete;
		onDelete = newOnDelete;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_DELETE, oldOnDelete, onDelete));
	}

	public String getOnUpdate() {
		return onUpdate;
	}

	public void setOnUpdate(String newOnUpdate) {
		String oldOnUpdate = onUpdate;
		onUpdate = newOnUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_UPDATE, oldOnUpdate, onUpdate));
	}

	public SQLReference getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject)target;
			target = (SQLReference)eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET, oldTarget, target));
			}
		}
		return target;
	}

	public SQLReference basicGetTarget() {
		return target;
	}

	public void setTarget(SQLReference newTarget) {
		SQLReference oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET, oldTarget, target));
	}

	public SQLConstraint getConstraint() {
		if (constraint != null && constraint.eIsProxy()) {
			InternalEObject oldConstraint = (InternalEObject)constraint;
			constraint = (SQLConstraint)eResolveProxy(oldConstraint);
			if (constraint != oldConstraint) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, oldConstraint, constraint));
			}
		}
		return constraint;
	}

	public SQLConstraint basicGetConstraint() {
		return constraint;
	}

	public NotificationChain basicSetConstraint(SQLConstraint newConstraint, NotificationChain msgs) {
		SQLConstraint oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, oldConstraint, newConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConstraint(SQLConstraint newConstraint) {
		if (newConstraint != constraint) {
			NotificationChain msgs = null;
			if (constraint != null)
				msgs = ((InternalEObject)constraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, SQLConstraint.class, msgs);
			if (newConstraint != null)
				msgs = ((InternalEObject)newConstraint).eInverseAdd(this, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, SQLConstraint.class, msgs);
			msgs = basicSetConstraint(newConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, newConstraint, newConstraint));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasOnDelete() {
		// Set when the text holds a value.
		return onDelete != null && onDelete.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasOnUpdate() {
		// Set when the text holds a value.
		return onUpdate != null && onUpdate.trim().length() > 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				if (constraint != null)
					msgs = ((InternalEObject)constraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, SQLConstraint.class, msgs);
				return basicSetConstraint((SQLConstraint)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				return basicSetConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__DELETE_TARGET:
				return isDeleteTarget();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET_REQUIRED:
				return getTargetRequired();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_DELETE:
				return getOnDelete();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_UPDATE:
				return getOnUpdate();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET:
				if (resolve) return getTarget();
				return basicGetTarget();
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				if (resolve) return getConstraint();
				return basicGetConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__DELETE_TARGET:
				setDeleteTarget((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET_REQUIRED:
				setTargetRequired((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_DELETE:
				setOnDelete((String)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_UPDATE:
				setOnUpdate((String)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET:
				setTarget((SQLReference)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				setConstraint((SQLConstraint)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__DELETE_TARGET:
				setDeleteTarget(DELETE_TARGET_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET_REQUIRED:
				setTargetRequired(TARGET_REQUIRED_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_DELETE:
				setOnDelete(ON_DELETE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_UPDATE:
				setOnUpdate(ON_UPDATE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET:
				setTarget((SQLReference)null);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				setConstraint((SQLConstraint)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__DELETE_TARGET:
				return deleteTarget != DELETE_TARGET_EDEFAULT;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET_REQUIRED:
				return TARGET_REQUIRED_EDEFAULT == null ? targetRequired != null : !TARGET_REQUIRED_EDEFAULT.equals(targetRequired);
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_DELETE:
				return ON_DELETE_EDEFAULT == null ? onDelete != null : !ON_DELETE_EDEFAULT.equals(onDelete);
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__ON_UPDATE:
				return ON_UPDATE_EDEFAULT == null ? onUpdate != null : !ON_UPDATE_EDEFAULT.equals(onUpdate);
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__TARGET:
				return target != null;
			case RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT:
				return constraint != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deleteTarget: ");
		result.append(deleteTarget);
		result.append(", targetRequired: ");
		result.append(targetRequired);
		result.append(", onDelete: ");
		result.append(onDelete);
		result.append(", onUpdate: ");
		result.append(onUpdate);
		result.append(')');
		return result.toString();
	}

} //RDBReferenceByKeyImpl
