package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWQuiesceMemberChoicesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
import com.ibm.db.models.db2.luw.LUWMember;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWStopDatabaseManagerPureScaleCommand</b></em>'.
 * @generated
 */
public class LUWStopDatabaseManagerPureScaleCommandImpl extends LUWStopInstanceCommandImpl implements LUWStopDatabaseManagerPureScaleCommand {
	protected EList<LUWMember> pureScaleNodes;

	protected static final LUWStopInstanceScopeEnum SCOPE_ON_PURE_SCALE_EDEFAULT = LUWStopInstanceScopeEnum.STOP_MEMBER;

	protected LUWStopInstanceScopeEnum scopeOnPureScale = SCOPE_ON_PURE_SCALE_EDEFAULT;

	protected static final LUWQuiesceMemberChoicesEnum QUIESCE_CHOICES_EDEFAULT = LUWQuiesceMemberChoicesEnum.QUIESCE_WAIT_FOREVER;

	protected LUWQuiesceMemberChoicesEnum quiesceChoices = QUIESCE_CHOICES_EDEFAULT;

	protected static final int TIMEOUT_IN_MINUTES_EDEFAULT = 0;

	protected int timeoutInMinutes = TIMEOUT_IN_MINUTES_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWStopDatabaseManagerPureScaleCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWStopInstanceCommandPackage.Literals.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND;
	}

	public EList<LUWMember> getPureScaleNodes() {
		if (pureScaleNodes == null) {
			pureScaleNodes = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES);
		}
		return pureScaleNodes;
	}

	public LUWStopInstanceScopeEnum getScopeOnPureScale() {
		return scopeOnPureScale;
	}

	public void setScopeOnPureScale(LUWStopInstanceScopeEnum newScopeOnPureScale) {
		LUWStopInstanceScopeEnum oldScopeOnPureScale = scopeOnPureScale;
		scopeOnPureScale = newScopeOnPureScale == null ? SCOPE_ON_PURE_SCALE_EDEFAULT : newScopeOnPureScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE, oldScopeOnPureScale, scopeOnPureScale));
	}

	public LUWQuiesceMemberChoicesEnum getQuiesceChoices() {
		return quiesceChoices;
	}

	public void setQuiesceChoices(LUWQuiesceMemberChoicesEnum newQuiesceChoices) {
		LUWQuiesceMemberChoicesEnum oldQuiesceChoices = quiesceChoices;
		quiesceChoices = newQuiesceChoices == null ? QUIESCE_CHOICES_EDEFAULT : newQuiesceChoices;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES, oldQuiesceChoices, quiesceChoices));
	}

	public int getTimeoutInMinutes() {
		return timeoutInMinutes;
	}

	public void setTimeoutInMinutes(int newTimeoutInMinutes) {
		int oldTimeoutInMinutes = timeoutInMinutes;
		timeoutInMinutes = newTimeoutInMinutes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES, oldTimeoutInMinutes, timeoutInMinutes));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				return getPureScaleNodes();
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE:
				return getScopeOnPureScale();
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES:
				return getQuiesceChoices();
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES:
				return getTimeoutInMinutes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				getPureScaleNodes().addAll((Collection<? extends LUWMember>)newValue);
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE:
				setScopeOnPureScale((LUWStopInstanceScopeEnum)newValue);
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES:
				setQuiesceChoices((LUWQuiesceMemberChoicesEnum)newValue);
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES:
				setTimeoutInMinutes((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE:
				setScopeOnPureScale(SCOPE_ON_PURE_SCALE_EDEFAULT);
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES:
				setQuiesceChoices(QUIESCE_CHOICES_EDEFAULT);
				return;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES:
				setTimeoutInMinutes(TIMEOUT_IN_MINUTES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				return pureScaleNodes != null && !pureScaleNodes.isEmpty();
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE:
				return scopeOnPureScale != SCOPE_ON_PURE_SCALE_EDEFAULT;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES:
				return quiesceChoices != QUIESCE_CHOICES_EDEFAULT;
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES:
				return timeoutInMinutes != TIMEOUT_IN_MINUTES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (derivedFeatureID) {
				case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES: return LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (baseFeatureID) {
				case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES: return LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (scopeOnPureScale: ");
		result.append(scopeOnPureScale);
		result.append(", quiesceChoices: ");
		result.append(quiesceChoices);
		result.append(", timeoutInMinutes: ");
		result.append(timeoutInMinutes);
		result.append(')');
		return result.toString();
	}

} //LUWStopDatabaseManagerPureScaleCommandImpl
