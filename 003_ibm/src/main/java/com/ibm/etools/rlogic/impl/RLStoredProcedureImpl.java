// Stand-in for com.ibm.etools.rlogic.impl.RLStoredProcedureImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLStoredProcedure;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RLStoredProcedure</b></em>'.
 * @generated
 */
public class RLStoredProcedureImpl extends RLRoutineImpl implements RLStoredProcedure {
	protected static final int RESULT_SETS_EDEFAULT = 0;

	protected int resultSets = RESULT_SETS_EDEFAULT;

	protected static final boolean OLD_SAVEPOINT_EDEFAULT = false;

	protected boolean oldSavepoint = OLD_SAVEPOINT_EDEFAULT;

	/**
	 * @generated
	 */
	public RLStoredProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_STORED_PROCEDURE;
	}

	public int getResultSets() {
		return resultSets;
	}

	public void setResultSets(int newResultSets) {
		int oldResultSets = resultSets;
		resultSets = newResultSets;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS, oldResultSets, resultSets));
	}

	public boolean isOldSavepoint() {
		return oldSavepoint;
	}

	public void setOldSavepoint(boolean newOldSavepoint) {
		boolean oldOldSavepoint = oldSavepoint;
		oldSavepoint = newOldSavepoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT, oldOldSavepoint, oldSavepoint));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				return getResultSets();
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				return isOldSavepoint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				setResultSets((Integer)newValue);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				setOldSavepoint((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				setResultSets(RESULT_SETS_EDEFAULT);
				return;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				setOldSavepoint(OLD_SAVEPOINT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_STORED_PROCEDURE__RESULT_SETS:
				return resultSets != RESULT_SETS_EDEFAULT;
			case RLogicPackage.RL_STORED_PROCEDURE__OLD_SAVEPOINT:
				return oldSavepoint != OLD_SAVEPOINT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (resultSets: ");
		result.append(resultSets);
		result.append(", oldSavepoint: ");
		result.append(oldSavepoint);
		result.append(')');
		return result.toString();
	}

} //RLStoredProcedureImpl
