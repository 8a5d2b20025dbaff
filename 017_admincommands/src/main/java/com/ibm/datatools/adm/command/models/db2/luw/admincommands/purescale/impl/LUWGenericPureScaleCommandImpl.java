package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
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
 * An implementation of the model object '<em><b>LUWGenericPureScaleCommand</b></em>'.
 * @generated
 */
public abstract class LUWGenericPureScaleCommandImpl extends AdminCommandImpl implements LUWGenericPureScaleCommand {
	protected EList<LUWMember> pureScaleNodes;

	/**
	 * @generated
	 */
	public LUWGenericPureScaleCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericPureScaleCommandPackage.Literals.LUW_GENERIC_PURE_SCALE_COMMAND;
	}

	public EList<LUWMember> getPureScaleNodes() {
		if (pureScaleNodes == null) {
			pureScaleNodes = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES);
		}
		return pureScaleNodes;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				return getPureScaleNodes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				getPureScaleNodes().addAll((Collection<? extends LUWMember>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				getPureScaleNodes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES:
				return pureScaleNodes != null && !pureScaleNodes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWGenericPureScaleCommandImpl
