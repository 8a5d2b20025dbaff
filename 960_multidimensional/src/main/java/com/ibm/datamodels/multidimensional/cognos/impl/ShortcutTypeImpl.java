package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import com.ibm.datamodels.multidimensional.cognos.TreatAsType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ShortcutType</b></em>'.
 * @generated
 */
public class ShortcutTypeImpl extends ReportObjectTypeImpl implements ShortcutType {
	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected static final String TARGET_TYPE_EDEFAULT = null;

	protected String targetType = TARGET_TYPE_EDEFAULT;

	protected static final TreatAsType TREAT_AS_EDEFAULT = TreatAsType.REFERENCE;

	protected TreatAsType treatAs = TREAT_AS_EDEFAULT;

	/**
	 * @generated
	 */
	public ShortcutTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SHORTCUT_TYPE;
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SHORTCUT_TYPE__REFOBJ, oldRefobj, refobj));
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String newTargetType) {
		String oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SHORTCUT_TYPE__TARGET_TYPE, oldTargetType, targetType));
	}

	public TreatAsType getTreatAs() {
		return treatAs;
	}

	public void setTreatAs(TreatAsType newTreatAs) {
		TreatAsType oldTreatAs = treatAs;
		treatAs = newTreatAs == null ? TREAT_AS_EDEFAULT : newTreatAs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SHORTCUT_TYPE__TREAT_AS, oldTreatAs, treatAs));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SHORTCUT_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.SHORTCUT_TYPE__TARGET_TYPE:
				return getTargetType();
			case CognosModelPackage.SHORTCUT_TYPE__TREAT_AS:
				return getTreatAs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SHORTCUT_TYPE__REFOBJ:
				setRefobj((String)newValue);
				return;
			case CognosModelPackage.SHORTCUT_TYPE__TARGET_TYPE:
				setTargetType((String)newValue);
				return;
			case CognosModelPackage.SHORTCUT_TYPE__TREAT_AS:
				setTreatAs((TreatAsType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SHORTCUT_TYPE__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case CognosModelPackage.SHORTCUT_TYPE__TARGET_TYPE:
				setTargetType(TARGET_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.SHORTCUT_TYPE__TREAT_AS:
				setTreatAs(TREAT_AS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SHORTCUT_TYPE__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case CognosModelPackage.SHORTCUT_TYPE__TARGET_TYPE:
				return TARGET_TYPE_EDEFAULT == null ? targetType != null : !TARGET_TYPE_EDEFAULT.equals(targetType);
			case CognosModelPackage.SHORTCUT_TYPE__TREAT_AS:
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

} //ShortcutTypeImpl
