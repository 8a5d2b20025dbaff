package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CEncryptionInMotion;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInfo;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CEncryptionInfo</b></em>'.
 * @generated
 */
public class CEncryptionInfoImpl extends EObjectImpl implements CEncryptionInfo {

	protected CEncryptionInMotion encryptionOfDataInMotion;

	protected CEncryptionInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CENCRYPTION_INFO;
	}

	public CEncryptionInMotion getEncryptionOfDataInMotion() {
		return encryptionOfDataInMotion;
	}

	public NotificationChain basicSetEncryptionOfDataInMotion(CEncryptionInMotion newEncryptionOfDataInMotion, NotificationChain msgs) {
		CEncryptionInMotion oldEncryptionOfDataInMotion = encryptionOfDataInMotion;
		encryptionOfDataInMotion = newEncryptionOfDataInMotion;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldEncryptionOfDataInMotion, newEncryptionOfDataInMotion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEncryptionOfDataInMotion(CEncryptionInMotion newEncryptionOfDataInMotion) {
		if (newEncryptionOfDataInMotion != encryptionOfDataInMotion) {
			NotificationChain msgs = null;
			if (encryptionOfDataInMotion != null)
				msgs = ((InternalEObject)encryptionOfDataInMotion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newEncryptionOfDataInMotion != null)
				msgs = ((InternalEObject)newEncryptionOfDataInMotion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetEncryptionOfDataInMotion(newEncryptionOfDataInMotion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newEncryptionOfDataInMotion, newEncryptionOfDataInMotion));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetEncryptionOfDataInMotion(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEncryptionOfDataInMotion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setEncryptionOfDataInMotion((CEncryptionInMotion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEncryptionOfDataInMotion((CEncryptionInMotion)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return encryptionOfDataInMotion != null;
		}
		return super.eIsSet(featureID);
	}

} //CEncryptionInfoImpl
