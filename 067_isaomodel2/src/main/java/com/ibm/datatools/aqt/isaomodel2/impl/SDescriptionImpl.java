package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SDescription</b></em>'.
 * @generated
 */
public class SDescriptionImpl extends EObjectImpl implements SDescription {

	protected static final String SHORT_EDEFAULT = null;

	protected String short_ = SHORT_EDEFAULT;

	protected static final String LONG_EDEFAULT = null;

	protected String long_ = LONG_EDEFAULT;

	protected SDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SDESCRIPTION;
	}

	public String getShort() {
		return short_;
	}

	public void setShort(String newShort) {
		String oldShort = short_;
		short_ = newShort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldShort, short_));
	}

	public String getLong() {
		return long_;
	}

	public void setLong(String newLong) {
		String oldLong = long_;
		long_ = newLong;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLong, long_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getShort();
			case 1:
				return getLong();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setShort((String)newValue);
				return;
			case 1:
				setLong((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setShort(SHORT_EDEFAULT);
				return;
			case 1:
				setLong(LONG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return SHORT_EDEFAULT == null ? short_ != null : !SHORT_EDEFAULT.equals(short_);
			case 1:
				return LONG_EDEFAULT == null ? long_ != null : !LONG_EDEFAULT.equals(long_);
		}
		return super.eIsSet(featureID);
	}

} //SDescriptionImpl
