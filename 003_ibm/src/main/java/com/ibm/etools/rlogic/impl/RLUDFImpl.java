// Stand-in for com.ibm.etools.rlogic.impl.RLUDFImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLUDF;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RLUDF</b></em>'.
 * @generated
 */
public class RLUDFImpl extends RLFunctionImpl implements RLUDF {
	protected static final String PREDICATE_EDEFAULT = null;

	protected String predicate = PREDICATE_EDEFAULT;

	protected static final String RETURNS_EDEFAULT = null;

	protected String returns = RETURNS_EDEFAULT;

	protected static final boolean ALLOW_PARALLEL_EDEFAULT = false;

	protected boolean allowParallel = ALLOW_PARALLEL_EDEFAULT;

	protected static final boolean EXTERNAL_ACTION_EDEFAULT = false;

	protected boolean externalAction = EXTERNAL_ACTION_EDEFAULT;

	protected static final boolean FINAL_CALL_EDEFAULT = false;

	protected boolean finalCall = FINAL_CALL_EDEFAULT;

	protected static final boolean SCRATCH_PAD_EDEFAULT = false;

	protected boolean scratchPad = SCRATCH_PAD_EDEFAULT;

	/**
	 * @generated
	 */
	public RLUDFImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RLUDF;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__PREDICATE, oldPredicate, predicate));
	}

	public String getReturns() {
		return returns;
	}

	public void setReturns(String newReturns) {
		String oldReturns = returns;
		returns = newReturns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__RETURNS, oldReturns, returns));
	}

	public boolean isAllowParallel() {
		return allowParallel;
	}

	public void setAllowParallel(boolean newAllowParallel) {
		boolean oldAllowParallel = allowParallel;
		allowParallel = newAllowParallel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__ALLOW_PARALLEL, oldAllowParallel, allowParallel));
	}

	public boolean isExternalAction() {
		return externalAction;
	}

	public void setExternalAction(boolean newExternalAction) {
		boolean oldExternalAction = externalAction;
		externalAction = newExternalAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__EXTERNAL_ACTION, oldExternalAction, externalAction));
	}

	public boolean isFinalCall() {
		return finalCall;
	}

	public void setFinalCall(boolean newFinalCall) {
		boolean oldFinalCall = finalCall;
		finalCall = newFinalCall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__FINAL_CALL, oldFinalCall, finalCall));
	}

	public boolean isScratchPad() {
		return scratchPad;
	}

	public void setScratchPad(boolean newScratchPad) {
		boolean oldScratchPad = scratchPad;
		scratchPad = newScratchPad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLUDF__SCRATCH_PAD, oldScratchPad, scratchPad));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RLUDF__PREDICATE:
				return getPredicate();
			case RLogicPackage.RLUDF__RETURNS:
				return getReturns();
			case RLogicPackage.RLUDF__ALLOW_PARALLEL:
				return isAllowParallel();
			case RLogicPackage.RLUDF__EXTERNAL_ACTION:
				return isExternalAction();
			case RLogicPackage.RLUDF__FINAL_CALL:
				return isFinalCall();
			case RLogicPackage.RLUDF__SCRATCH_PAD:
				return isScratchPad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RLUDF__PREDICATE:
				setPredicate((String)newValue);
				return;
			case RLogicPackage.RLUDF__RETURNS:
				setReturns((String)newValue);
				return;
			case RLogicPackage.RLUDF__ALLOW_PARALLEL:
				setAllowParallel((Boolean)newValue);
				return;
			case RLogicPackage.RLUDF__EXTERNAL_ACTION:
				setExternalAction((Boolean)newValue);
				return;
			case RLogicPackage.RLUDF__FINAL_CALL:
				setFinalCall((Boolean)newValue);
				return;
			case RLogicPackage.RLUDF__SCRATCH_PAD:
				setScratchPad((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RLUDF__PREDICATE:
				setPredicate(PREDICATE_EDEFAULT);
				return;
			case RLogicPackage.RLUDF__RETURNS:
				setReturns(RETURNS_EDEFAULT);
				return;
			case RLogicPackage.RLUDF__ALLOW_PARALLEL:
				setAllowParallel(ALLOW_PARALLEL_EDEFAULT);
				return;
			case RLogicPackage.RLUDF__EXTERNAL_ACTION:
				setExternalAction(EXTERNAL_ACTION_EDEFAULT);
				return;
			case RLogicPackage.RLUDF__FINAL_CALL:
				setFinalCall(FINAL_CALL_EDEFAULT);
				return;
			case RLogicPackage.RLUDF__SCRATCH_PAD:
				setScratchPad(SCRATCH_PAD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RLUDF__PREDICATE:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
			case RLogicPackage.RLUDF__RETURNS:
				return RETURNS_EDEFAULT == null ? returns != null : !RETURNS_EDEFAULT.equals(returns);
			case RLogicPackage.RLUDF__ALLOW_PARALLEL:
				return allowParallel != ALLOW_PARALLEL_EDEFAULT;
			case RLogicPackage.RLUDF__EXTERNAL_ACTION:
				return externalAction != EXTERNAL_ACTION_EDEFAULT;
			case RLogicPackage.RLUDF__FINAL_CALL:
				return finalCall != FINAL_CALL_EDEFAULT;
			case RLogicPackage.RLUDF__SCRATCH_PAD:
				return scratchPad != SCRATCH_PAD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (predicate: ");
		result.append(predicate);
		result.append(", returns: ");
		result.append(returns);
		result.append(", allowParallel: ");
		result.append(allowParallel);
		result.append(", externalAction: ");
		result.append(externalAction);
		result.append(", finalCall: ");
		result.append(finalCall);
		result.append(", scratchPad: ");
		result.append(scratchPad);
		result.append(')');
		return result.toString();
	}

} //RLUDFImpl
