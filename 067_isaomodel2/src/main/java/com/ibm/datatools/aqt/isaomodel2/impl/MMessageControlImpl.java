package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageControlVersion;
import com.ibm.datatools.aqt.isaomodel2.MSpEnvironment;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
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

	protected static final String COMPATIBILITY_LEVEL_EDEFAULT = null;

	protected String compatibilityLevel = COMPATIBILITY_LEVEL_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = "en_US";

	protected String language = LANGUAGE_EDEFAULT;

	protected boolean languageESet;

	protected MSpTraceConfig traceConfig;

	protected MSpEnvironment environment;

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
		return IsaoModelPackage.Literals.MMESSAGE_CONTROL;
	}

	public String getCompatibilityLevel() {
		return compatibilityLevel;
	}

	public void setCompatibilityLevel(String newCompatibilityLevel) {
		String oldCompatibilityLevel = compatibilityLevel;
		compatibilityLevel = newCompatibilityLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCompatibilityLevel, compatibilityLevel));
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		boolean oldLanguageESet = languageESet;
		languageESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLanguage, language, !oldLanguageESet));
	}

	public void unsetLanguage() {
		String oldLanguage = language;
		boolean oldLanguageESet = languageESet;
		language = LANGUAGE_EDEFAULT;
		languageESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldLanguage, LANGUAGE_EDEFAULT, oldLanguageESet));
	}

	public boolean isSetLanguage() {
		return languageESet;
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

	public MSpEnvironment getEnvironment() {
		return environment;
	}

	public NotificationChain basicSetEnvironment(MSpEnvironment newEnvironment, NotificationChain msgs) {
		MSpEnvironment oldEnvironment = environment;
		environment = newEnvironment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldEnvironment, newEnvironment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEnvironment(MSpEnvironment newEnvironment) {
		if (newEnvironment != environment) {
			NotificationChain msgs = null;
			if (environment != null)
				msgs = ((InternalEObject)environment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newEnvironment != null)
				msgs = ((InternalEObject)newEnvironment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetEnvironment(newEnvironment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newEnvironment, newEnvironment));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		MMessageControlVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldVersion, VERSION_EDEFAULT, oldVersionESet));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersionOnly, versionOnly, !oldVersionOnlyESet));
	}

	public void unsetVersionOnly() {
		boolean oldVersionOnly = versionOnly;
		boolean oldVersionOnlyESet = versionOnlyESet;
		versionOnly = VERSION_ONLY_EDEFAULT;
		versionOnlyESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldVersionOnly, VERSION_ONLY_EDEFAULT, oldVersionOnlyESet));
	}

	public boolean isSetVersionOnly() {
		return versionOnlyESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetTraceConfig(null, msgs);
			case 3:
				return basicSetEnvironment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCompatibilityLevel();
			case 1:
				return getLanguage();
			case 2:
				return getTraceConfig();
			case 3:
				return getEnvironment();
			case 4:
				return getVersion();
			case 5:
				return isVersionOnly();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCompatibilityLevel((String)newValue);
				return;
			case 1:
				setLanguage((String)newValue);
				return;
			case 2:
				setTraceConfig((MSpTraceConfig)newValue);
				return;
			case 3:
				setEnvironment((MSpEnvironment)newValue);
				return;
			case 4:
				setVersion((MMessageControlVersion)newValue);
				return;
			case 5:
				setVersionOnly((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCompatibilityLevel(COMPATIBILITY_LEVEL_EDEFAULT);
				return;
			case 1:
				unsetLanguage();
				return;
			case 2:
				setTraceConfig((MSpTraceConfig)null);
				return;
			case 3:
				setEnvironment((MSpEnvironment)null);
				return;
			case 4:
				unsetVersion();
				return;
			case 5:
				unsetVersionOnly();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return COMPATIBILITY_LEVEL_EDEFAULT == null ? compatibilityLevel != null : !COMPATIBILITY_LEVEL_EDEFAULT.equals(compatibilityLevel);
			case 1:
				return isSetLanguage();
			case 2:
				return traceConfig != null;
			case 3:
				return environment != null;
			case 4:
				return isSetVersion();
			case 5:
				return isSetVersionOnly();
		}
		return super.eIsSet(featureID);
	}

} //MMessageControlImpl
