package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage;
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
 * An implementation of the model object '<em><b>LUWStopDatabaseCommand</b></em>'.
 * @generated
 */
public class LUWStopDatabaseCommandImpl extends LUWGenericCommandImpl implements LUWStopDatabaseCommand {
	protected EList<LUWMember> pureScaleNodes;

	protected static final boolean GENERATE_FORCE_OPTION_EDEFAULT = false;

	protected boolean generateForceOption = GENERATE_FORCE_OPTION_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWStopDatabaseCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWStopDatabaseCommandPackage.Literals.LUW_STOP_DATABASE_COMMAND;
	}

	public EList<LUWMember> getPureScaleNodes() {
		if (pureScaleNodes == null) {
			pureScaleNodes = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES);
		}
		return pureScaleNodes;
	}

	public boolean isGenerateForceOption() {
		return generateForceOption;
	}

	public void setGenerateForceOption(boolean newGenerateForceOption) {
		boolean oldGenerateForceOption = generateForceOption;
		generateForceOption = newGenerateForceOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION, oldGenerateForceOption, generateForceOption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES:
				return getPureScaleNodes();
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION:
				return isGenerateForceOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				getPureScaleNodes().addAll((Collection<? extends LUWMember>)newValue);
				return;
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION:
				setGenerateForceOption((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				return;
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION:
				setGenerateForceOption(GENERATE_FORCE_OPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES:
				return pureScaleNodes != null && !pureScaleNodes.isEmpty();
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION:
				return generateForceOption != GENERATE_FORCE_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (derivedFeatureID) {
				case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES: return LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (baseFeatureID) {
				case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES: return LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (generateForceOption: ");
		result.append(generateForceOption);
		result.append(')');
		return result.toString();
	}

} //LUWStopDatabaseCommandImpl
