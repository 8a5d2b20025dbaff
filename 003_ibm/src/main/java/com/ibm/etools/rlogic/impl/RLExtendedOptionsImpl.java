// Stand-in for com.ibm.etools.rlogic.impl.RLExtendedOptionsImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RLExtendedOptions</b></em>'.
 * @generated
 */
public class RLExtendedOptionsImpl extends EObjectImpl implements RLExtendedOptions {
	protected static final String BUILD_OWNER_EDEFAULT = null;

	protected String buildOwner = BUILD_OWNER_EDEFAULT;

	/**
	 * @generated
	 */
	public RLExtendedOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_EXTENDED_OPTIONS;
	}

	public String getBuildOwner() {
		return buildOwner;
	}

	public void setBuildOwner(String newBuildOwner) {
		String oldBuildOwner = buildOwner;
		buildOwner = newBuildOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER, oldBuildOwner, buildOwner));
	}

	public RLRoutine getRoutine() {
		if (eContainerFeatureID() != RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE) return null;
		return (RLRoutine)eInternalContainer();
	}

	public NotificationChain basicSetRoutine(RLRoutine newRoutine, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRoutine, RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE, msgs);
		return msgs;
	}

	public void setRoutine(RLRoutine newRoutine) {
		if (newRoutine != eInternalContainer() || (eContainerFeatureID() != RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE && newRoutine != null)) {
			if (EcoreUtil.isAncestor(this, newRoutine))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRoutine != null)
				msgs = ((InternalEObject)newRoutine).eInverseAdd(this, RLogicPackage.RL_ROUTINE__EXT_OPTIONS, RLRoutine.class, msgs);
			msgs = basicSetRoutine(newRoutine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE, newRoutine, newRoutine));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRoutine((RLRoutine)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return basicSetRoutine(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return eInternalContainer().eInverseRemove(this, RLogicPackage.RL_ROUTINE__EXT_OPTIONS, RLRoutine.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				return getBuildOwner();
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return getRoutine();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				setRoutine((RLRoutine)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner(BUILD_OWNER_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				setRoutine((RLRoutine)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				return BUILD_OWNER_EDEFAULT == null ? buildOwner != null : !BUILD_OWNER_EDEFAULT.equals(buildOwner);
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return getRoutine() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (buildOwner: ");
		result.append(buildOwner);
		result.append(')');
		return result.toString();
	}

} //RLExtendedOptionsImpl
