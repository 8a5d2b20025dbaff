package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCast;
import com.ibm.etools.rdbschema.SQLSpecificRoutine;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLCast</b></em>'.
 * @generated
 */
public class SQLCastImpl extends EObjectImpl implements SQLCast {
	protected RDBMemberType targetMemberType;

	protected RDBMemberType sourceMemberType;

	protected SQLSpecificRoutine castFunction;

	/**
	 * @generated
	 */
	public SQLCastImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_CAST;
	}

	public RDBMemberType getTargetMemberType() {
		if (targetMemberType != null && targetMemberType.eIsProxy()) {
			InternalEObject oldTargetMemberType = (InternalEObject)targetMemberType;
			targetMemberType = (RDBMemberType)eResolveProxy(oldTargetMemberType);
			if (targetMemberType != oldTargetMemberType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE, oldTargetMemberType, targetMemberType));
			}
		}
		return targetMemberType;
	}

	public RDBMemberType basicGetTargetMemberType() {
		return targetMemberType;
	}

	public NotificationChain basicSetTargetMemberType(RDBMemberType newTargetMemberType, NotificationChain msgs) {
		RDBMemberType oldTargetMemberType = targetMemberType;
		targetMemberType = newTargetMemberType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE, oldTargetMemberType, newTargetMemberType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTargetMemberType(RDBMemberType newTargetMemberType) {
		if (newTargetMemberType != targetMemberType) {
			NotificationChain msgs = null;
			if (targetMemberType != null)
				msgs = ((InternalEObject)targetMemberType).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST, RDBMemberType.class, msgs);
			if (newTargetMemberType != null)
				msgs = ((InternalEObject)newTargetMemberType).eInverseAdd(this, RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST, RDBMemberType.class, msgs);
			msgs = basicSetTargetMemberType(newTargetMemberType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE, newTargetMemberType, newTargetMemberType));
	}

	public RDBMemberType getSourceMemberType() {
		if (sourceMemberType != null && sourceMemberType.eIsProxy()) {
			InternalEObject oldSourceMemberType = (InternalEObject)sourceMemberType;
			sourceMemberType = (RDBMemberType)eResolveProxy(oldSourceMemberType);
			if (sourceMemberType != oldSourceMemberType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE, oldSourceMemberType, sourceMemberType));
			}
		}
		return sourceMemberType;
	}

	public RDBMemberType basicGetSourceMemberType() {
		return sourceMemberType;
	}

	public NotificationChain basicSetSourceMemberType(RDBMemberType newSourceMemberType, NotificationChain msgs) {
		RDBMemberType oldSourceMemberType = sourceMemberType;
		sourceMemberType = newSourceMemberType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE, oldSourceMemberType, newSourceMemberType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSourceMemberType(RDBMemberType newSourceMemberType) {
		if (newSourceMemberType != sourceMemberType) {
			NotificationChain msgs = null;
			if (sourceMemberType != null)
				msgs = ((InternalEObject)sourceMemberType).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST, RDBMemberType.class, msgs);
			if (newSourceMemberType != null)
				msgs = ((InternalEObject)newSourceMemberType).eInverseAdd(this, RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST, RDBMemberType.class, msgs);
			msgs = basicSetSourceMemberType(newSourceMemberType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE, newSourceMemberType, newSourceMemberType));
	}

	public SQLSpecificRoutine getCastFunction() {
		if (castFunction != null && castFunction.eIsProxy()) {
			InternalEObject oldCastFunction = (InternalEObject)castFunction;
			castFunction = (SQLSpecificRoutine)eResolveProxy(oldCastFunction);
			if (castFunction != oldCastFunction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, oldCastFunction, castFunction));
			}
		}
		return castFunction;
	}

	public SQLSpecificRoutine basicGetCastFunction() {
		return castFunction;
	}

	public NotificationChain basicSetCastFunction(SQLSpecificRoutine newCastFunction, NotificationChain msgs) {
		SQLSpecificRoutine oldCastFunction = castFunction;
		castFunction = newCastFunction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, oldCastFunction, newCastFunction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCastFunction(SQLSpecificRoutine newCastFunction) {
		if (newCastFunction != castFunction) {
			NotificationChain msgs = null;
			if (castFunction != null)
				msgs = ((InternalEObject)castFunction).eInverseRemove(this, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, SQLSpecificRoutine.class, msgs);
			if (newCastFunction != null)
				msgs = ((InternalEObject)newCastFunction).eInverseAdd(this, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, SQLSpecificRoutine.class, msgs);
			msgs = basicSetCastFunction(newCastFunction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, newCastFunction, newCastFunction));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				if (targetMemberType != null)
					msgs = ((InternalEObject)targetMemberType).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST, RDBMemberType.class, msgs);
				return basicSetTargetMemberType((RDBMemberType)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				if (sourceMemberType != null)
					msgs = ((InternalEObject)sourceMemberType).eInverseRemove(this, RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST, RDBMemberType.class, msgs);
				return basicSetSourceMemberType((RDBMemberType)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				if (castFunction != null)
					msgs = ((InternalEObject)castFunction).eInverseRemove(this, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, SQLSpecificRoutine.class, msgs);
				return basicSetCastFunction((SQLSpecificRoutine)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				return basicSetTargetMemberType(null, msgs);
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				return basicSetSourceMemberType(null, msgs);
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				return basicSetCastFunction(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				if (resolve) return getTargetMemberType();
				return basicGetTargetMemberType();
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				if (resolve) return getSourceMemberType();
				return basicGetSourceMemberType();
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				if (resolve) return getCastFunction();
				return basicGetCastFunction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				setTargetMemberType((RDBMemberType)newValue);
				return;
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				setSourceMemberType((RDBMemberType)newValue);
				return;
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				setCastFunction((SQLSpecificRoutine)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				setTargetMemberType((RDBMemberType)null);
				return;
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				setSourceMemberType((RDBMemberType)null);
				return;
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				setCastFunction((SQLSpecificRoutine)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE:
				return targetMemberType != null;
			case RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE:
				return sourceMemberType != null;
			case RDBSchemaPackage.SQL_CAST__CAST_FUNCTION:
				return castFunction != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLCastImpl
