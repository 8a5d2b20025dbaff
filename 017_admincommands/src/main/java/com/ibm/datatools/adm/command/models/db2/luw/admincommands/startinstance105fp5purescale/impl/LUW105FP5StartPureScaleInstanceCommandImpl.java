package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl.LUW105FP5StartInstanceCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand;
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
 * An implementation of the model object '<em><b>LUW105FP5StartPureScaleInstanceCommand</b></em>'.
 * @generated
 */
public class LUW105FP5StartPureScaleInstanceCommandImpl extends LUW105FP5StartInstanceCommandImpl implements LUW105FP5StartPureScaleInstanceCommand {
	protected EList<LUWMember> pureScaleNodes;

	protected static final LUWStartInstanceScopeEnum SCOPE_ON_PURE_SCALE_EDEFAULT = LUWStartInstanceScopeEnum.START_MEMBER;

	protected LUWStartInstanceScopeEnum scopeOnPureScale = SCOPE_ON_PURE_SCALE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW105FP5StartPureScaleInstanceCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105FP5StartInstancePureScaleCommandPackage.Literals.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND;
	}

	public EList<LUWMember> getPureScaleNodes() {
		if (pureScaleNodes == null) {
			pureScaleNodes = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES);
		}
		return pureScaleNodes;
	}

	public LUWStartInstanceScopeEnum getScopeOnPureScale() {
		return scopeOnPureScale;
	}

	public void setScopeOnPureScale(LUWStartInstanceScopeEnum newScopeOnPureScale) {
		LUWStartInstanceScopeEnum oldScopeOnPureScale = scopeOnPureScale;
		scopeOnPureScale = newScopeOnPureScale == null ? SCOPE_ON_PURE_SCALE_EDEFAULT : newScopeOnPureScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE, oldScopeOnPureScale, scopeOnPureScale));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES:
				return getPureScaleNodes();
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE:
				return getScopeOnPureScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				getPureScaleNodes().addAll((Collection<? extends LUWMember>)newValue);
				return;
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE:
				setScopeOnPureScale((LUWStartInstanceScopeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				return;
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE:
				setScopeOnPureScale(SCOPE_ON_PURE_SCALE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES:
				return pureScaleNodes != null && !pureScaleNodes.isEmpty();
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE:
				return scopeOnPureScale != SCOPE_ON_PURE_SCALE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (derivedFeatureID) {
				case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES: return LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		if (baseClass == LUWStartDatabaseManagerPureScaleCommand.class) {
			switch (derivedFeatureID) {
				case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE: return LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (baseFeatureID) {
				case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES: return LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		if (baseClass == LUWStartDatabaseManagerPureScaleCommand.class) {
			switch (baseFeatureID) {
				case LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE: return LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE;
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
		result.append(')');
		return result.toString();
	}

} //LUW105FP5StartPureScaleInstanceCommandImpl
