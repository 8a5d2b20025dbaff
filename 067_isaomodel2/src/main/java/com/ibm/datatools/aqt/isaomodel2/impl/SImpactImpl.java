package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SImpact;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SImpact</b></em>'.
 * @generated
 */
public class SImpactImpl extends EObjectImpl implements SImpact {

	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected static final boolean REBOOT_EDEFAULT = false;

	protected boolean reboot = REBOOT_EDEFAULT;

	protected boolean rebootESet;

	protected SImpactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SIMPACT;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldText, text));
	}

	public boolean isReboot() {
		return reboot;
	}

	public void setReboot(boolean newReboot) {
		boolean oldReboot = reboot;
		reboot = newReboot;
		boolean oldRebootESet = rebootESet;
		rebootESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldReboot, reboot, !oldRebootESet));
	}

	public void unsetReboot() {
		boolean oldReboot = reboot;
		boolean oldRebootESet = rebootESet;
		reboot = REBOOT_EDEFAULT;
		rebootESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldReboot, REBOOT_EDEFAULT, oldRebootESet));
	}

	public boolean isSetReboot() {
		return rebootESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getText();
			case 1:
				return isReboot();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setText((String)newValue);
				return;
			case 1:
				setReboot((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setText(TEXT_EDEFAULT);
				return;
			case 1:
				unsetReboot();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case 1:
				return isSetReboot();
		}
		return super.eIsSet(featureID);
	}

} //SImpactImpl
