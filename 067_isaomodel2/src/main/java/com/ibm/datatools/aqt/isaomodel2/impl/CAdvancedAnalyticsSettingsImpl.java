package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsPort;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsSettings;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CAdvancedAnalyticsSettings</b></em>'.
 * @generated
 */
public class CAdvancedAnalyticsSettingsImpl extends EObjectImpl implements CAdvancedAnalyticsSettings {

	protected CAdvancedAnalyticsPort port;

	protected CAdvancedAnalyticsPort securePort;

	protected static final boolean ENABLED_EDEFAULT = false;

	protected boolean enabled = ENABLED_EDEFAULT;

	protected boolean enabledESet;

	protected CAdvancedAnalyticsSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CADVANCED_ANALYTICS_SETTINGS;
	}

	public CAdvancedAnalyticsPort getPort() {
		return port;
	}

	public NotificationChain basicSetPort(CAdvancedAnalyticsPort newPort, NotificationChain msgs) {
		CAdvancedAnalyticsPort oldPort = port;
		port = newPort;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldPort, newPort);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPort(CAdvancedAnalyticsPort newPort) {
		if (newPort != port) {
			NotificationChain msgs = null;
			if (port != null)
				msgs = ((InternalEObject)port).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newPort != null)
				msgs = ((InternalEObject)newPort).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetPort(newPort, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newPort, newPort));
	}

	public CAdvancedAnalyticsPort getSecurePort() {
		return securePort;
	}

	public NotificationChain basicSetSecurePort(CAdvancedAnalyticsPort newSecurePort, NotificationChain msgs) {
		CAdvancedAnalyticsPort oldSecurePort = securePort;
		securePort = newSecurePort;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSecurePort, newSecurePort);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurePort(CAdvancedAnalyticsPort newSecurePort) {
		if (newSecurePort != securePort) {
			NotificationChain msgs = null;
			if (securePort != null)
				msgs = ((InternalEObject)securePort).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newSecurePort != null)
				msgs = ((InternalEObject)newSecurePort).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetSecurePort(newSecurePort, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSecurePort, newSecurePort));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		boolean oldEnabledESet = enabledESet;
		enabledESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEnabled, enabled, !oldEnabledESet));
	}

	public void unsetEnabled() {
		boolean oldEnabled = enabled;
		boolean oldEnabledESet = enabledESet;
		enabled = ENABLED_EDEFAULT;
		enabledESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldEnabled, ENABLED_EDEFAULT, oldEnabledESet));
	}

	public boolean isSetEnabled() {
		return enabledESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetPort(null, msgs);
			case 1:
				return basicSetSecurePort(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPort();
			case 1:
				return getSecurePort();
			case 2:
				return isEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPort((CAdvancedAnalyticsPort)newValue);
				return;
			case 1:
				setSecurePort((CAdvancedAnalyticsPort)newValue);
				return;
			case 2:
				setEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPort((CAdvancedAnalyticsPort)null);
				return;
			case 1:
				setSecurePort((CAdvancedAnalyticsPort)null);
				return;
			case 2:
				unsetEnabled();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return port != null;
			case 1:
				return securePort != null;
			case 2:
				return isSetEnabled();
		}
		return super.eIsSet(featureID);
	}

} //CAdvancedAnalyticsSettingsImpl
