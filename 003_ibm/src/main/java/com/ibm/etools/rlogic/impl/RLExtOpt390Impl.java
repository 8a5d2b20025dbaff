// Stand-in for com.ibm.etools.rlogic.impl.RLExtOpt390Impl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLExtOpt390;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RLExtOpt390</b></em>'.
 * @generated
 */
public class RLExtOpt390Impl extends RLExtendedOptionsImpl implements RLExtOpt390 {
	protected static final String COLLID_EDEFAULT = null;

	protected String collid = COLLID_EDEFAULT;

	protected static final String WLM_EDEFAULT = null;

	protected String wlm = WLM_EDEFAULT;

	/**
	 * @generated
	 */
	public RLExtOpt390Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_EXT_OPT390;
	}

	public String getCollid() {
		return collid;
	}

	public void setCollid(String newCollid) {
		String oldCollid = collid;
		collid = newCollid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__COLLID, oldCollid, collid));
	}

	public String getWlm() {
		return wlm;
	}

	public void setWlm(String newWlm) {
		String oldWlm = wlm;
		wlm = newWlm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__WLM, oldWlm, wlm));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				return getCollid();
			case RLogicPackage.RL_EXT_OPT390__WLM:
				return getWlm();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				setCollid((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__WLM:
				setWlm((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				setCollid(COLLID_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__WLM:
				setWlm(WLM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				return COLLID_EDEFAULT == null ? collid != null : !COLLID_EDEFAULT.equals(collid);
			case RLogicPackage.RL_EXT_OPT390__WLM:
				return WLM_EDEFAULT == null ? wlm != null : !WLM_EDEFAULT.equals(wlm);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (collid: ");
		result.append(collid);
		result.append(", wlm: ");
		result.append(wlm);
		result.append(')');
		return result.toString();
	}

} //RLExtOpt390Impl
