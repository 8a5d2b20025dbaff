package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CardinalityEnum;
import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CardinalityType</b></em>'.
 * @generated
 */
public class CardinalityTypeImpl extends EObjectImpl implements CardinalityType {
	protected static final CardinalityEnum MINCARD_EDEFAULT = CardinalityEnum.ZERO;

	protected CardinalityEnum mincard = MINCARD_EDEFAULT;

	protected static final CardinalityEnum MAXCARD_EDEFAULT = CardinalityEnum.ZERO;

	protected CardinalityEnum maxcard = MAXCARD_EDEFAULT;

	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	/**
	 * @generated
	 */
	public CardinalityTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.CARDINALITY_TYPE;
	}

	public CardinalityEnum getMincard() {
		return mincard;
	}

	public void setMincard(CardinalityEnum newMincard) {
		CardinalityEnum oldMincard = mincard;
		mincard = newMincard == null ? MINCARD_EDEFAULT : newMincard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CARDINALITY_TYPE__MINCARD, oldMincard, mincard));
	}

	public CardinalityEnum getMaxcard() {
		return maxcard;
	}

	public void setMaxcard(CardinalityEnum newMaxcard) {
		CardinalityEnum oldMaxcard = maxcard;
		maxcard = newMaxcard == null ? MAXCARD_EDEFAULT : newMaxcard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CARDINALITY_TYPE__MAXCARD, oldMaxcard, maxcard));
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CARDINALITY_TYPE__REFOBJ, oldRefobj, refobj));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.CARDINALITY_TYPE__MINCARD:
				return getMincard();
			case CognosModelPackage.CARDINALITY_TYPE__MAXCARD:
				return getMaxcard();
			case CognosModelPackage.CARDINALITY_TYPE__REFOBJ:
				return getRefobj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.CARDINALITY_TYPE__MINCARD:
				setMincard((CardinalityEnum)newValue);
				return;
			case CognosModelPackage.CARDINALITY_TYPE__MAXCARD:
				setMaxcard((CardinalityEnum)newValue);
				return;
			case CognosModelPackage.CARDINALITY_TYPE__REFOBJ:
				setRefobj((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.CARDINALITY_TYPE__MINCARD:
				setMincard(MINCARD_EDEFAULT);
				return;
			case CognosModelPackage.CARDINALITY_TYPE__MAXCARD:
				setMaxcard(MAXCARD_EDEFAULT);
				return;
			case CognosModelPackage.CARDINALITY_TYPE__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.CARDINALITY_TYPE__MINCARD:
				return mincard != MINCARD_EDEFAULT;
			case CognosModelPackage.CARDINALITY_TYPE__MAXCARD:
				return maxcard != MAXCARD_EDEFAULT;
			case CognosModelPackage.CARDINALITY_TYPE__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mincard: ");
		result.append(mincard);
		result.append(", maxcard: ");
		result.append(maxcard);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(')');
		return result.toString();
	}

} //CardinalityTypeImpl
