package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SImpact;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>STargetVersion</b></em>'.
 * @generated
 */
public class STargetVersionImpl extends EObjectImpl implements STargetVersion {

	protected SDescription description;

	protected SImpact impact;

	protected static final String BUILD_LABEL_EDEFAULT = null;

	protected String buildLabel = BUILD_LABEL_EDEFAULT;

	protected static final String MINIMUM_REQUIRED_VERSION_EDEFAULT = null;

	protected String minimumRequiredVersion = MINIMUM_REQUIRED_VERSION_EDEFAULT;

	protected static final String SIMPLE_VERSION_EDEFAULT = null;

	protected String simpleVersion = SIMPLE_VERSION_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected STargetVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.STARGET_VERSION;
	}

	public SDescription getDescription() {
		return description;
	}

	public NotificationChain basicSetDescription(SDescription newDescription, NotificationChain msgs) {
		SDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDescription(SDescription newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDescription, newDescription));
	}

	public SImpact getImpact() {
		return impact;
	}

	public NotificationChain basicSetImpact(SImpact newImpact, NotificationChain msgs) {
		SImpact oldImpact = impact;
		impact = newImpact;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldImpact, newImpact);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setImpact(SImpact newImpact) {
		if (newImpact != impact) {
			NotificationChain msgs = null;
			if (impact != null)
				msgs = ((InternalEObject)impact).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newImpact != null)
				msgs = ((InternalEObject)newImpact).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetImpact(newImpact, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newImpact, newImpact));
	}

	public String getBuildLabel() {
		return buildLabel;
	}

	public void setBuildLabel(String newBuildLabel) {
		String oldBuildLabel = buildLabel;
		buildLabel = newBuildLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldBuildLabel, buildLabel));
	}

	public String getMinimumRequiredVersion() {
		return minimumRequiredVersion;
	}

	public void setMinimumRequiredVersion(String newMinimumRequiredVersion) {
		String oldMinimumRequiredVersion = minimumRequiredVersion;
		minimumRequiredVersion = newMinimumRequiredVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMinimumRequiredVersion, minimumRequiredVersion));
	}

	public String getSimpleVersion() {
		return simpleVersion;
	}

	public void setSimpleVersion(String newSimpleVersion) {
		String oldSimpleVersion = simpleVersion;
		simpleVersion = newSimpleVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSimpleVersion, simpleVersion));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDescription(null, msgs);
			case 1:
				return basicSetImpact(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDescription();
			case 1:
				return getImpact();
			case 2:
				return getBuildLabel();
			case 3:
				return getMinimumRequiredVersion();
			case 4:
				return getSimpleVersion();
			case 5:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDescription((SDescription)newValue);
				return;
			case 1:
				setImpact((SImpact)newValue);
				return;
			case 2:
				setBuildLabel((String)newValue);
				return;
			case 3:
				setMinimumRequiredVersion((String)newValue);
				return;
			case 4:
				setSimpleVersion((String)newValue);
				return;
			case 5:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDescription((SDescription)null);
				return;
			case 1:
				setImpact((SImpact)null);
				return;
			case 2:
				setBuildLabel(BUILD_LABEL_EDEFAULT);
				return;
			case 3:
				setMinimumRequiredVersion(MINIMUM_REQUIRED_VERSION_EDEFAULT);
				return;
			case 4:
				setSimpleVersion(SIMPLE_VERSION_EDEFAULT);
				return;
			case 5:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return description != null;
			case 1:
				return impact != null;
			case 2:
				return BUILD_LABEL_EDEFAULT == null ? buildLabel != null : !BUILD_LABEL_EDEFAULT.equals(buildLabel);
			case 3:
				return MINIMUM_REQUIRED_VERSION_EDEFAULT == null ? minimumRequiredVersion != null : !MINIMUM_REQUIRED_VERSION_EDEFAULT.equals(minimumRequiredVersion);
			case 4:
				return SIMPLE_VERSION_EDEFAULT == null ? simpleVersion != null : !SIMPLE_VERSION_EDEFAULT.equals(simpleVersion);
			case 5:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

} //STargetVersionImpl
