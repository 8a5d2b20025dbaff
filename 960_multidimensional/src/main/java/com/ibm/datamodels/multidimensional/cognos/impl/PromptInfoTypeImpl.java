package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.PromptTypeValues;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PromptInfoType</b></em>'.
 * @generated
 */
public class PromptInfoTypeImpl extends EObjectImpl implements PromptInfoType {
	protected static final String PROMPT_CASCADE_ON_REF_EDEFAULT = null;

	protected String promptCascadeOnRef = PROMPT_CASCADE_ON_REF_EDEFAULT;

	protected static final String PROMPT_DISPLAY_ITEM_REF_EDEFAULT = null;

	protected String promptDisplayItemRef = PROMPT_DISPLAY_ITEM_REF_EDEFAULT;

	protected static final String PROMPT_FILTER_ITEM_REF_EDEFAULT = null;

	protected String promptFilterItemRef = PROMPT_FILTER_ITEM_REF_EDEFAULT;

	protected static final PromptTypeValues PROMPT_TYPE_EDEFAULT = PromptTypeValues.SERVER;

	protected PromptTypeValues promptType = PROMPT_TYPE_EDEFAULT;

	protected static final String PROMPT_USE_ITEM_REF_EDEFAULT = null;

	protected String promptUseItemRef = PROMPT_USE_ITEM_REF_EDEFAULT;

	/**
	 * @generated
	 */
	public PromptInfoTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PROMPT_INFO_TYPE;
	}

	public String getPromptCascadeOnRef() {
		return promptCascadeOnRef;
	}

	public void setPromptCascadeOnRef(String newPromptCascadeOnRef) {
		String oldPromptCascadeOnRef = promptCascadeOnRef;
		promptCascadeOnRef = newPromptCascadeOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF, oldPromptCascadeOnRef, promptCascadeOnRef));
	}

	public String getPromptDisplayItemRef() {
		return promptDisplayItemRef;
	}

	public void setPromptDisplayItemRef(String newPromptDisplayItemRef) {
		String oldPromptDisplayItemRef = promptDisplayItemRef;
		promptDisplayItemRef = newPromptDisplayItemRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF, oldPromptDisplayItemRef, promptDisplayItemRef));
	}

	public String getPromptFilterItemRef() {
		return promptFilterItemRef;
	}

	public void setPromptFilterItemRef(String newPromptFilterItemRef) {
		String oldPromptFilterItemRef = promptFilterItemRef;
		promptFilterItemRef = newPromptFilterItemRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF, oldPromptFilterItemRef, promptFilterItemRef));
	}

	public PromptTypeValues getPromptType() {
		return promptType;
	}

	public void setPromptType(PromptTypeValues newPromptType) {
		PromptTypeValues oldPromptType = promptType;
		promptType = newPromptType == null ? PROMPT_TYPE_EDEFAULT : newPromptType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_TYPE, oldPromptType, promptType));
	}

	public String getPromptUseItemRef() {
		return promptUseItemRef;
	}

	public void setPromptUseItemRef(String newPromptUseItemRef) {
		String oldPromptUseItemRef = promptUseItemRef;
		promptUseItemRef = newPromptUseItemRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF, oldPromptUseItemRef, promptUseItemRef));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF:
				return getPromptCascadeOnRef();
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF:
				return getPromptDisplayItemRef();
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF:
				return getPromptFilterItemRef();
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_TYPE:
				return getPromptType();
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF:
				return getPromptUseItemRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF:
				setPromptCascadeOnRef((String)newValue);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF:
				setPromptDisplayItemRef((String)newValue);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF:
				setPromptFilterItemRef((String)newValue);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_TYPE:
				setPromptType((PromptTypeValues)newValue);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF:
				setPromptUseItemRef((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF:
				setPromptCascadeOnRef(PROMPT_CASCADE_ON_REF_EDEFAULT);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF:
				setPromptDisplayItemRef(PROMPT_DISPLAY_ITEM_REF_EDEFAULT);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF:
				setPromptFilterItemRef(PROMPT_FILTER_ITEM_REF_EDEFAULT);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_TYPE:
				setPromptType(PROMPT_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF:
				setPromptUseItemRef(PROMPT_USE_ITEM_REF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF:
				return PROMPT_CASCADE_ON_REF_EDEFAULT == null ? promptCascadeOnRef != null : !PROMPT_CASCADE_ON_REF_EDEFAULT.equals(promptCascadeOnRef);
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF:
				return PROMPT_DISPLAY_ITEM_REF_EDEFAULT == null ? promptDisplayItemRef != null : !PROMPT_DISPLAY_ITEM_REF_EDEFAULT.equals(promptDisplayItemRef);
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF:
				return PROMPT_FILTER_ITEM_REF_EDEFAULT == null ? promptFilterItemRef != null : !PROMPT_FILTER_ITEM_REF_EDEFAULT.equals(promptFilterItemRef);
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_TYPE:
				return promptType != PROMPT_TYPE_EDEFAULT;
			case CognosModelPackage.PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF:
				return PROMPT_USE_ITEM_REF_EDEFAULT == null ? promptUseItemRef != null : !PROMPT_USE_ITEM_REF_EDEFAULT.equals(promptUseItemRef);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (promptCascadeOnRef: ");
		result.append(promptCascadeOnRef);
		result.append(", promptDisplayItemRef: ");
		result.append(promptDisplayItemRef);
		result.append(", promptFilterItemRef: ");
		result.append(promptFilterItemRef);
		result.append(", promptType: ");
		result.append(promptType);
		result.append(", promptUseItemRef: ");
		result.append(promptUseItemRef);
		result.append(')');
		return result.toString();
	}

} //PromptInfoTypeImpl
