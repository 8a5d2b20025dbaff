package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SInformation;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SInformation</b></em>'.
 * @generated
 */
public class SInformationImpl extends EObjectImpl implements SInformation {

	protected com.ibm.datatools.aqt.isaomodel2.SDescription description;

	protected static final String BUILD_LABEL_EDEFAULT = null;

	protected String buildLabel = BUILD_LABEL_EDEFAULT;

	protected static final String SIMPLE_VERSION_EDEFAULT = null;

	protected String simpleVersion = SIMPLE_VERSION_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected SInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SINFORMATION;
	}

	public com.ibm.datatools.aqt.isaomodel2.SDescription getDescription() {
		return description;
	}

	public NotificationChain basicSetDescription(com.ibm.datatools.aqt.isaomodel2.SDescription newDescription, NotificationChain msgs) {
		com.ibm.datatools.aqt.isaomodel2.SDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDescription(com.ibm.datatools.aqt.isaomodel2.SDescription newDescription) {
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

	public String getBuildLabel() {
		return buildLabel;
	}

	public void setBuildLabel(String newBuildLabel) {
		String oldBuildLabel = buildLabel;
		buildLabel = newBuildLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBuildLabel, buildLabel));
	}

	public String getSimpleVersion() {
		return simpleVersion;
	}

	public void setSimpleVersion(String newSimpleVersion) {
		String oldSimpleVersion = simpleVersion;
		simpleVersion = newSimpleVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSimpleVersion, simpleVersion));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVersion, version));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDescription();
			case 1:
				return getBuildLabel();
			case 2:
				return getSimpleVersion();
			case 3:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDescription((com.ibm.datatools.aqt.isaomodel2.SDescription)newValue);
				return;
			case 1:
				setBuildLabel((String)newValue);
				return;
			case 2:
				setSimpleVersion((String)newValue);
				return;
			case 3:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDescription((com.ibm.datatools.aqt.isaomodel2.SDescription)null);
				return;
			case 1:
				setBuildLabel(BUILD_LABEL_EDEFAULT);
				return;
			case 2:
				setSimpleVersion(SIMPLE_VERSION_EDEFAULT);
				return;
			case 3:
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
				return BUILD_LABEL_EDEFAULT == null ? buildLabel != null : !BUILD_LABEL_EDEFAULT.equals(buildLabel);
			case 2:
				return SIMPLE_VERSION_EDEFAULT == null ? simpleVersion != null : !SIMPLE_VERSION_EDEFAULT.equals(simpleVersion);
			case 3:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

} //SInformationImpl
