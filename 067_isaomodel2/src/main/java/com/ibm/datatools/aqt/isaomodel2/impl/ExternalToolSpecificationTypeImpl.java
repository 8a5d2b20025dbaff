package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.ExternalToolCallbackType;
import com.ibm.datatools.aqt.isaomodel2.ExternalToolSpecificationType;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ExternalToolSpecificationType</b></em>'.
 * @generated
 */
public class ExternalToolSpecificationTypeImpl extends EObjectImpl implements ExternalToolSpecificationType {

	protected ExternalToolCallbackType callback;

	protected static final boolean ENFORCE_TABLE_LOAD_SEQUENCE_EDEFAULT = false;

	protected boolean enforceTableLoadSequence = ENFORCE_TABLE_LOAD_SEQUENCE_EDEFAULT;

	protected boolean enforceTableLoadSequenceESet;

	protected static final boolean LOAD_APPEND_EDEFAULT = false;

	protected boolean loadAppend = LOAD_APPEND_EDEFAULT;

	protected boolean loadAppendESet;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String UTILITY_NAME_PREFIX_EDEFAULT = null;

	protected String utilityNamePrefix = UTILITY_NAME_PREFIX_EDEFAULT;

	protected ExternalToolSpecificationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.EXTERNAL_TOOL_SPECIFICATION_TYPE;
	}

	public ExternalToolCallbackType getCallback() {
		return callback;
	}

	public NotificationChain basicSetCallback(ExternalToolCallbackType newCallback, NotificationChain msgs) {
		ExternalToolCallbackType oldCallback = callback;
		callback = newCallback;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldCallback, newCallback);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCallback(ExternalToolCallbackType newCallback) {
		if (newCallback != callback) {
			NotificationChain msgs = null;
			if (callback != null)
				msgs = ((InternalEObject)callback).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newCallback != null)
				msgs = ((InternalEObject)newCallback).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetCallback(newCallback, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newCallback, newCallback));
	}

	public boolean isEnforceTableLoadSequence() {
		return enforceTableLoadSequence;
	}

	public void setEnforceTableLoadSequence(boolean newEnforceTableLoadSequence) {
		boolean oldEnforceTableLoadSequence = enforceTableLoadSequence;
		enforceTableLoadSequence = newEnforceTableLoadSequence;
		boolean oldEnforceTableLoadSequenceESet = enforceTableLoadSequenceESet;
		enforceTableLoadSequenceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEnforceTableLoadSequence, enforceTableLoadSequence, !oldEnforceTableLoadSequenceESet));
	}

	public void unsetEnforceTableLoadSequence() {
		boolean oldEnforceTableLoadSequence = enforceTableLoadSequence;
		boolean oldEnforceTableLoadSequenceESet = enforceTableLoadSequenceESet;
		enforceTableLoadSequence = ENFORCE_TABLE_LOAD_SEQUENCE_EDEFAULT;
		enforceTableLoadSequenceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldEnforceTableLoadSequence, ENFORCE_TABLE_LOAD_SEQUENCE_EDEFAULT, oldEnforceTableLoadSequenceESet));
	}

	public boolean isSetEnforceTableLoadSequence() {
		return enforceTableLoadSequenceESet;
	}

	public boolean isLoadAppend() {
		return loadAppend;
	}

	public void setLoadAppend(boolean newLoadAppend) {
		boolean oldLoadAppend = loadAppend;
		loadAppend = newLoadAppend;
		boolean oldLoadAppendESet = loadAppendESet;
		loadAppendESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLoadAppend, loadAppend, !oldLoadAppendESet));
	}

	public void unsetLoadAppend() {
		boolean oldLoadAppend = loadAppend;
		boolean oldLoadAppendESet = loadAppendESet;
		loadAppend = LOAD_APPEND_EDEFAULT;
		loadAppendESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldLoadAppend, LOAD_APPEND_EDEFAULT, oldLoadAppendESet));
	}

	public boolean isSetLoadAppend() {
		return loadAppendESet;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	public String getUtilityNamePrefix() {
		return utilityNamePrefix;
	}

	public void setUtilityNamePrefix(String newUtilityNamePrefix) {
		String oldUtilityNamePrefix = utilityNamePrefix;
		utilityNamePrefix = newUtilityNamePrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUtilityNamePrefix, utilityNamePrefix));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetCallback(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCallback();
			case 1:
				return isEnforceTableLoadSequence();
			case 2:
				return isLoadAppend();
			case 3:
				return getName();
			case 4:
				return getUtilityNamePrefix();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCallback((ExternalToolCallbackType)newValue);
				return;
			case 1:
				setEnforceTableLoadSequence((Boolean)newValue);
				return;
			case 2:
				setLoadAppend((Boolean)newValue);
				return;
			case 3:
				setName((String)newValue);
				return;
			case 4:
				setUtilityNamePrefix((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCallback((ExternalToolCallbackType)null);
				return;
			case 1:
				unsetEnforceTableLoadSequence();
				return;
			case 2:
				unsetLoadAppend();
				return;
			case 3:
				setName(NAME_EDEFAULT);
				return;
			case 4:
				setUtilityNamePrefix(UTILITY_NAME_PREFIX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return callback != null;
			case 1:
				return isSetEnforceTableLoadSequence();
			case 2:
				return isSetLoadAppend();
			case 3:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				return UTILITY_NAME_PREFIX_EDEFAULT == null ? utilityNamePrefix != null : !UTILITY_NAME_PREFIX_EDEFAULT.equals(utilityNamePrefix);
		}
		return super.eIsSet(featureID);
	}

} //ExternalToolSpecificationTypeImpl
