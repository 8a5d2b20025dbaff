package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageControlVersion;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>MMessageControl</b></em>'.
 * @generated
 */
public class MMessageControlImpl extends EObjectImpl implements MMessageControl {

	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	protected static final String TRACE_EDEFAULT = null;

	protected String trace = TRACE_EDEFAULT;

	protected MSpTraceConfig traceConfig;

	protected static final MMessageControlVersion VERSION_EDEFAULT = MMessageControlVersion.VALUES.get(0);

	protected MMessageControlVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected static final boolean VERSION_ONLY_EDEFAULT = false;

	protected boolean versionOnly = VERSION_ONLY_EDEFAULT;

	protected boolean versionOnlyESet;

	protected MMessageControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.MMESSAGE_CONTROL;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLanguage, language));
	}

	public String getTrace() {
		return trace;
	}

	public void setTrace(String newTrace) {
		String oldTrace = trace;
		trace = newTrace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTrace, trace));
	}

	public MSpTraceConfig getTraceConfig() {
		return traceConfig;
	}

	public NotificationChain basicSetTraceConfig(MSpTraceConfig newTraceConfig, NotificationChain msgs) {
		MSpTraceConfig oldTraceConfig = traceConfig;
		traceConfig = newTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldTraceConfig, newTraceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTraceConfig(MSpTraceConfig newTraceConfig) {
		if (newTraceConfig != traceConfig) {
			NotificationChain msgs = null;
			if (traceConfig != null)
				msgs = ((InternalEObject)traceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newTraceConfig != null)
				msgs = ((InternalEObject)newTraceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetTraceConfig(newTraceConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newTraceConfig, newTraceConfig));
	}

	public MMessageControlVersion getVersion() {
		return version;
	}

	public void setVersion(MMessageControlVersion newVersion) {
		MMessageControlVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		MMessageControlVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	public boolean isVersionOnly() {
		return versionOnly;
	}

	public void setVersionOnly(boolean newVersionOnly) {
		boolean oldVersionOnly = versionOnly;
		versionOnly = newVersionOnly;
		boolean oldVersionOnlyESet = versionOnlyESet;
		versionOnlyESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVersionOnly, versionOnly, !oldVersionOnlyESet));
	}

	public void unsetVersionOnly() {
		boolean oldVersionOnly = versionOnly;
		boolean oldVersionOnlyESet = versionOnlyESet;
		versionOnly = VERSION_ONLY_EDEFAULT;
		versionOnlyESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldVersionOnly, VERSION_ONLY_EDEFAULT, oldVersionOnlyESet));
	}

	public boolean isSetVersionOnly() {
		return versionOnlyESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetTraceConfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLanguage();
			case 1:
				return getTrace();
			case 2:
				return getTraceConfig();
			case 3:
				return getVersion();
			case 4:
				return isVersionOnly();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLanguage((String)newValue);
				return;
			case 1:
				setTrace((String)newValue);
				return;
			case 2:
				setTraceConfig((MSpTraceConfig)newValue);
				return;
			case 3:
				setVersion((MMessageControlVersion)newValue);
				return;
			case 4:
				setVersionOnly((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 1:
				setTrace(TRACE_EDEFAULT);
				return;
			case 2:
				setTraceConfig((MSpTraceConfig)null);
				return;
			case 3:
				unsetVersion();
				return;
			case 4:
				unsetVersionOnly();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case 1:
				return TRACE_EDEFAULT == null ? trace != null : !TRACE_EDEFAULT.equals(trace);
			case 2:
				return traceConfig != null;
			case 3:
				return isSetVersion();
			case 4:
				return isSetVersionOnly();
		}
		return super.eIsSet(featureID);
	}

} //MMessageControlImpl
