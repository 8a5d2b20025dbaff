package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
import com.ibm.datatools.aqt.martmodel.CTraceProfileName;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CTraceConfig</b></em>'.
 * @generated
 */
public class CTraceConfigImpl extends EObjectImpl implements CTraceConfig {

	protected CTraceProfileName activeTraceProfile;

	protected CTraceProfileName defaultTraceProfile;

	protected EList<CTraceProfile> traceProfile;

	protected EList<CTraceProfileName> removeTraceProfile;

	protected CTraceConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CTRACE_CONFIG;
	}

	public CTraceProfileName getActiveTraceProfile() {
		return activeTraceProfile;
	}

	public NotificationChain basicSetActiveTraceProfile(CTraceProfileName newActiveTraceProfile, NotificationChain msgs) {
		CTraceProfileName oldActiveTraceProfile = activeTraceProfile;
		activeTraceProfile = newActiveTraceProfile;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldActiveTraceProfile, newActiveTraceProfile);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setActiveTraceProfile(CTraceProfileName newActiveTraceProfile) {
		if (newActiveTraceProfile != activeTraceProfile) {
			NotificationChain msgs = null;
			if (activeTraceProfile != null)
				msgs = ((InternalEObject)activeTraceProfile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newActiveTraceProfile != null)
				msgs = ((InternalEObject)newActiveTraceProfile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetActiveTraceProfile(newActiveTraceProfile, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newActiveTraceProfile, newActiveTraceProfile));
	}

	public CTraceProfileName getDefaultTraceProfile() {
		return defaultTraceProfile;
	}

	public NotificationChain basicSetDefaultTraceProfile(CTraceProfileName newDefaultTraceProfile, NotificationChain msgs) {
		CTraceProfileName oldDefaultTraceProfile = defaultTraceProfile;
		defaultTraceProfile = newDefaultTraceProfile;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldDefaultTraceProfile, newDefaultTraceProfile);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultTraceProfile(CTraceProfileName newDefaultTraceProfile) {
		if (newDefaultTraceProfile != defaultTraceProfile) {
			NotificationChain msgs = null;
			if (defaultTraceProfile != null)
				msgs = ((InternalEObject)defaultTraceProfile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newDefaultTraceProfile != null)
				msgs = ((InternalEObject)newDefaultTraceProfile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetDefaultTraceProfile(newDefaultTraceProfile, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newDefaultTraceProfile, newDefaultTraceProfile));
	}

	public EList<CTraceProfile> getTraceProfile() {
		if (traceProfile == null) {
			traceProfile = new EObjectContainmentEList<CTraceProfile>(CTraceProfile.class, this, 2);
		}
		return traceProfile;
	}

	public EList<CTraceProfileName> getRemoveTraceProfile() {
		if (removeTraceProfile == null) {
			removeTraceProfile = new EObjectContainmentEList<CTraceProfileName>(CTraceProfileName.class, this, 3);
		}
		return removeTraceProfile;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetActiveTraceProfile(null, msgs);
			case 1:
				return basicSetDefaultTraceProfile(null, msgs);
			case 2:
				return ((InternalEList<?>)getTraceProfile()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getRemoveTraceProfile()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getActiveTraceProfile();
			case 1:
				return getDefaultTraceProfile();
			case 2:
				return getTraceProfile();
			case 3:
				return getRemoveTraceProfile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setActiveTraceProfile((CTraceProfileName)newValue);
				return;
			case 1:
				setDefaultTraceProfile((CTraceProfileName)newValue);
				return;
			case 2:
				getTraceProfile().clear();
				getTraceProfile().addAll((Collection<? extends CTraceProfile>)newValue);
				return;
			case 3:
				getRemoveTraceProfile().clear();
				getRemoveTraceProfile().addAll((Collection<? extends CTraceProfileName>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setActiveTraceProfile((CTraceProfileName)null);
				return;
			case 1:
				setDefaultTraceProfile((CTraceProfileName)null);
				return;
			case 2:
				getTraceProfile().clear();
				return;
			case 3:
				getRemoveTraceProfile().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return activeTraceProfile != null;
			case 1:
				return defaultTraceProfile != null;
			case 2:
				return traceProfile != null && !traceProfile.isEmpty();
			case 3:
				return removeTraceProfile != null && !removeTraceProfile.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CTraceConfigImpl
