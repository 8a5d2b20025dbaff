package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CInfo;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CInfo</b></em>'.
 * @generated
 */
public class CInfoImpl extends EObjectImpl implements CInfo {

	protected CTraceConfig traceConfig;

	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	protected CSourceVersion sourceProductVersion;

	protected CInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CINFO;
	}

	public CTraceConfig getTraceConfig() {
		return traceConfig;
	}

	public NotificationChain basicSetTraceConfig(CTraceConfig newTraceConfig, NotificationChain msgs) {
		CTraceConfig oldTraceConfig = traceConfig;
		traceConfig = newTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldTraceConfig, newTraceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTraceConfig(CTraceConfig newTraceConfig) {
		if (newTraceConfig != traceConfig) {
			NotificationChain msgs = null;
			if (traceConfig != null)
				msgs = ((InternalEObject)traceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newTraceConfig != null)
				msgs = ((InternalEObject)newTraceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetTraceConfig(newTraceConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newTraceConfig, newTraceConfig));
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldState, state));
	}

	public CSourceVersion getSourceProductVersion() {
		return sourceProductVersion;
	}

	public NotificationChain basicSetSourceProductVersion(CSourceVersion newSourceProductVersion, NotificationChain msgs) {
		CSourceVersion oldSourceProductVersion = sourceProductVersion;
		sourceProductVersion = newSourceProductVersion;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldSourceProductVersion, newSourceProductVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSourceProductVersion(CSourceVersion newSourceProductVersion) {
		if (newSourceProductVersion != sourceProductVersion) {
			NotificationChain msgs = null;
			if (sourceProductVersion != null)
				msgs = ((InternalEObject)sourceProductVersion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newSourceProductVersion != null)
				msgs = ((InternalEObject)newSourceProductVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetSourceProductVersion(newSourceProductVersion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newSourceProductVersion, newSourceProductVersion));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetTraceConfig(null, msgs);
			case 2:
				return basicSetSourceProductVersion(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTraceConfig();
			case 1:
				return getState();
			case 2:
				return getSourceProductVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTraceConfig((CTraceConfig)newValue);
				return;
			case 1:
				setState((String)newValue);
				return;
			case 2:
				setSourceProductVersion((CSourceVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTraceConfig((CTraceConfig)null);
				return;
			case 1:
				setState(STATE_EDEFAULT);
				return;
			case 2:
				setSourceProductVersion((CSourceVersion)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return traceConfig != null;
			case 1:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case 2:
				return sourceProductVersion != null;
		}
		return super.eIsSet(featureID);
	}

} //CInfoImpl
