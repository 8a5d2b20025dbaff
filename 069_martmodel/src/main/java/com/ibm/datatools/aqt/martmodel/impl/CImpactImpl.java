package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CObjectType;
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
 * An implementation of the model object '<em><b>CImpact</b></em>'.
 * @generated
 */
public class CImpactImpl extends EObjectImpl implements CImpact {

	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected EList<CObjectType> object;

	protected static final boolean REBOOT_EDEFAULT = false;

	protected boolean reboot = REBOOT_EDEFAULT;

	protected boolean rebootESet;

	protected CImpactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.CIMPACT;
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

	public EList<CObjectType> getObject() {
		if (object == null) {
			object = new EObjectContainmentEList<CObjectType>(CObjectType.class, this, 1);
		}
		return object;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReboot, reboot, !oldRebootESet));
	}

	public void unsetReboot() {
		boolean oldReboot = reboot;
		boolean oldRebootESet = rebootESet;
		reboot = REBOOT_EDEFAULT;
		rebootESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldReboot, REBOOT_EDEFAULT, oldRebootESet));
	}

	public boolean isSetReboot() {
		return rebootESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getObject()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getText();
			case 1:
				return getObject();
			case 2:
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
				getObject().clear();
				getObject().addAll((Collection<? extends CObjectType>)newValue);
				return;
			case 2:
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
				getObject().clear();
				return;
			case 2:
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
				return object != null && !object.isEmpty();
			case 2:
				return isSetReboot();
		}
		return super.eIsSet(featureID);
	}

} //CImpactImpl
