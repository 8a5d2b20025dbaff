package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Shortcut;
import com.ibm.datamodels.multidimensional.ShortcutType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Shortcut</b></em>'.
 * @generated
 */
public class ShortcutImpl extends ReportObjectImpl implements Shortcut {
	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected static final String TARGET_TYPE_EDEFAULT = null;

	protected String targetType = TARGET_TYPE_EDEFAULT;

	protected static final ShortcutType TREAT_AS_EDEFAULT = ShortcutType.REFERENCE;

	protected ShortcutType treatAs = TREAT_AS_EDEFAULT;

	/**
	 * @generated
	 */
	public ShortcutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SHORTCUT;
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SHORTCUT__REFOBJ, oldRefobj, refobj));
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String newTargetType) {
		String oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SHORTCUT__TARGET_TYPE, oldTargetType, targetType));
	}

	public ShortcutType getTreatAs() {
		return treatAs;
	}

	public void setTreatAs(ShortcutType newTreatAs) {
		ShortcutType oldTreatAs = treatAs;
		treatAs = newTreatAs == null ? TREAT_AS_EDEFAULT : newTreatAs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SHORTCUT__TREAT_AS, oldTreatAs, treatAs));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SHORTCUT__REFOBJ:
				return getRefobj();
			case MultidimensionalModelPackage.SHORTCUT__TARGET_TYPE:
				return getTargetType();
			case MultidimensionalModelPackage.SHORTCUT__TREAT_AS:
				return getTreatAs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SHORTCUT__REFOBJ:
				setRefobj((String)newValue);
				return;
			case MultidimensionalModelPackage.SHORTCUT__TARGET_TYPE:
				setTargetType((String)newValue);
				return;
			case MultidimensionalModelPackage.SHORTCUT__TREAT_AS:
				setTreatAs((ShortcutType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SHORTCUT__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SHORTCUT__TARGET_TYPE:
				setTargetType(TARGET_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SHORTCUT__TREAT_AS:
				setTreatAs(TREAT_AS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SHORTCUT__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case MultidimensionalModelPackage.SHORTCUT__TARGET_TYPE:
				return TARGET_TYPE_EDEFAULT == null ? targetType != null : !TARGET_TYPE_EDEFAULT.equals(targetType);
			case MultidimensionalModelPackage.SHORTCUT__TREAT_AS:
				return treatAs != TREAT_AS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (refobj: ");
		result.append(refobj);
		result.append(", targetType: ");
		result.append(targetType);
		result.append(", treatAs: ");
		result.append(treatAs);
		result.append(')');
		return result.toString();
	}

} //ShortcutImpl
