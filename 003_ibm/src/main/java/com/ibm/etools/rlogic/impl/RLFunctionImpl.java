// Stand-in for com.ibm.etools.rlogic.impl.RLFunctionImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rlogic.RLFunction;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RLFunction</b></em>'.
 * @generated
 */
public class RLFunctionImpl extends RLRoutineImpl implements RLFunction {
	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String TRANSFORM_GROUP_EDEFAULT = null;

	protected String transformGroup = TRANSFORM_GROUP_EDEFAULT;

	protected static final boolean STATIC_DISPATCH_EDEFAULT = false;

	protected boolean staticDispatch = STATIC_DISPATCH_EDEFAULT;

	protected static final boolean NULL_CALL_EDEFAULT = false;

	protected boolean nullCall = NULL_CALL_EDEFAULT;

	protected static final String CARDINALITY_EDEFAULT = null;

	protected String cardinality = CARDINALITY_EDEFAULT;

	protected static final String SCRATCH_PAD_LENGTH_EDEFAULT = null;

	protected String scratchPadLength = SCRATCH_PAD_LENGTH_EDEFAULT;

	protected RDBMemberType rtnType;

	protected RDBTable rtnTable;

	/**
	 * @generated
	 */
	public RLFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_FUNCTION;
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__TYPE, oldType, type));
	}

	public String getTransformGroup() {
		return transformGroup;
	}

	public void setTransformGroup(String newTransformGroup) {
		String oldTransformGroup = transformGroup;
		transformGroup = newTransformGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP, oldTransformGroup, transformGroup));
	}

	public boolean isStaticDispatch() {
		return staticDispatch;
	}

	public void setStaticDispatch(boolean newStaticDispatch) {
		boolean oldStaticDispatch = staticDispatch;
		staticDispatch = newStaticDispatch;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__STATIC_DISPATCH, oldStaticDispatch, staticDispatch));
	}

	public boolean isNullCall() {
		return nullCall;
	}

	public void setNullCall(boolean newNullCall) {
		boolean oldNullCall = nullCall;
		nullCall = newNullCall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__NULL_CALL, oldNullCall, nullCall));
	}

	public String getCardinality() {
		return cardinality;
	}

	public void setCardinality(String newCardinality) {
		String oldCardinality = cardinality;
		cardinality = newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__CARDINALITY, oldCardinality, cardinality));
	}

	public String getScratchPadLength() {
		return scratchPadLength;
	}

	public void setScratchPadLength(String newScratchPadLength) {
		String oldScratchPadLength = scratchPadLength;
		scratchPadLength = newScratchPadLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH, oldScratchPadLength, scratchPadLength));
	}

	public RDBMemberType getRtnType() {
		return rtnType;
	}

	public NotificationChain basicSetRtnType(RDBMemberType newRtnType, NotificationChain msgs) {
		RDBMemberType oldRtnType = rtnType;
		rtnType = newRtnType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__RTN_TYPE, oldRtnType, newRtnType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRtnType(RDBMemberType newRtnType) {
		if (newRtnType != rtnType) {
			NotificationChain msgs = null;
			if (rtnType != null)
				msgs = ((InternalEObject)rtnType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_FUNCTION__RTN_TYPE, null, msgs);
			if (newRtnType != null)
				msgs = ((InternalEObject)newRtnType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_FUNCTION__RTN_TYPE, null, msgs);
			msgs = basicSetRtnType(newRtnType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__RTN_TYPE, newRtnType, newRtnType));
	}

	public RDBTable getRtnTable() {
		return rtnTable;
	}

	public NotificationChain basicSetRtnTable(RDBTable newRtnTable, NotificationChain msgs) {
		RDBTable oldRtnTable = rtnTable;
		rtnTable = newRtnTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__RTN_TABLE, oldRtnTable, newRtnTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRtnTable(RDBTable newRtnTable) {
		if (newRtnTable != rtnTable) {
			NotificationChain msgs = null;
			if (rtnTable != null)
				msgs = ((InternalEObject)rtnTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_FUNCTION__RTN_TABLE, null, msgs);
			if (newRtnTable != null)
				msgs = ((InternalEObject)newRtnTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_FUNCTION__RTN_TABLE, null, msgs);
			msgs = basicSetRtnTable(newRtnTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_FUNCTION__RTN_TABLE, newRtnTable, newRtnTable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_FUNCTION__RTN_TYPE:
				return basicSetRtnType(null, msgs);
			case RLogicPackage.RL_FUNCTION__RTN_TABLE:
				return basicSetRtnTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_FUNCTION__TYPE:
				return getType();
			case RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP:
				return getTransformGroup();
			case RLogicPackage.RL_FUNCTION__STATIC_DISPATCH:
				return isStaticDispatch();
			case RLogicPackage.RL_FUNCTION__NULL_CALL:
				return isNullCall();
			case RLogicPackage.RL_FUNCTION__CARDINALITY:
				return getCardinality();
			case RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH:
				return getScratchPadLength();
			case RLogicPackage.RL_FUNCTION__RTN_TYPE:
				return getRtnType();
			case RLogicPackage.RL_FUNCTION__RTN_TABLE:
				return getRtnTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_FUNCTION__TYPE:
				setType((String)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP:
				setTransformGroup((String)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__STATIC_DISPATCH:
				setStaticDispatch((Boolean)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__NULL_CALL:
				setNullCall((Boolean)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__CARDINALITY:
				setCardinality((String)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH:
				setScratchPadLength((String)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__RTN_TYPE:
				setRtnType((RDBMemberType)newValue);
				return;
			case RLogicPackage.RL_FUNCTION__RTN_TABLE:
				setRtnTable((RDBTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_FUNCTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP:
				setTransformGroup(TRANSFORM_GROUP_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__STATIC_DISPATCH:
				setStaticDispatch(STATIC_DISPATCH_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__NULL_CALL:
				setNullCall(NULL_CALL_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH:
				setScratchPadLength(SCRATCH_PAD_LENGTH_EDEFAULT);
				return;
			case RLogicPackage.RL_FUNCTION__RTN_TYPE:
				setRtnType((RDBMemberType)null);
				return;
			case RLogicPackage.RL_FUNCTION__RTN_TABLE:
				setRtnTable((RDBTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_FUNCTION__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case RLogicPackage.RL_FUNCTION__TRANSFORM_GROUP:
				return TRANSFORM_GROUP_EDEFAULT == null ? transformGroup != null : !TRANSFORM_GROUP_EDEFAULT.equals(transformGroup);
			case RLogicPackage.RL_FUNCTION__STATIC_DISPATCH:
				return staticDispatch != STATIC_DISPATCH_EDEFAULT;
			case RLogicPackage.RL_FUNCTION__NULL_CALL:
				return nullCall != NULL_CALL_EDEFAULT;
			case RLogicPackage.RL_FUNCTION__CARDINALITY:
				return CARDINALITY_EDEFAULT == null ? cardinality != null : !CARDINALITY_EDEFAULT.equals(cardinality);
			case RLogicPackage.RL_FUNCTION__SCRATCH_PAD_LENGTH:
				return SCRATCH_PAD_LENGTH_EDEFAULT == null ? scratchPadLength != null : !SCRATCH_PAD_LENGTH_EDEFAULT.equals(scratchPadLength);
			case RLogicPackage.RL_FUNCTION__RTN_TYPE:
				return rtnType != null;
			case RLogicPackage.RL_FUNCTION__RTN_TABLE:
				return rtnTable != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", transformGroup: ");
		result.append(transformGroup);
		result.append(", staticDispatch: ");
		result.append(staticDispatch);
		result.append(", nullCall: ");
		result.append(nullCall);
		result.append(", cardinality: ");
		result.append(cardinality);
		result.append(", scratchPadLength: ");
		result.append(scratchPadLength);
		result.append(')');
		return result.toString();
	}

} //RLFunctionImpl
