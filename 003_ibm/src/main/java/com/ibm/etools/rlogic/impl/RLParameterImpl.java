// Stand-in for com.ibm.etools.rlogic.impl.RLParameterImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rlogic.RLParameter;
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
 * An implementation of the model object '<em><b>RLParameter</b></em>'.
 * @generated
 */
public class RLParameterImpl extends EObjectImpl implements RLParameter {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final int MODE_EDEFAULT = 0;

	protected int mode = MODE_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final boolean AS_LOCATOR_EDEFAULT = false;

	protected boolean asLocator = AS_LOCATOR_EDEFAULT;

	protected RDBMemberType type;

	/**
	 * @generated
	 */
	public RLParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_PARAMETER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__NAME, oldName, name));
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int newMode) {
		int oldMode = mode;
		mode = newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__MODE, oldMode, mode));
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__COMMENT, oldComment, comment));
	}

	public boolean isAsLocator() {
		return asLocator;
	}

	public void setAsLocator(boolean newAsLocator) {
		boolean oldAsLocator = asLocator;
		asLocator = newAsLocator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__AS_LOCATOR, oldAsLocator, asLocator));
	}

	public RDBMemberType getType() {
		return type;
	}

	public NotificationChain basicSetType(RDBMemberType newType, NotificationChain msgs) {
		RDBMemberType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setType(RDBMemberType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_PARAMETER__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RLogicPackage.RL_PARAMETER__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__TYPE, newType, newType));
	}

	public RLRoutine getRoutine() {
		if (eContainerFeatureID() != RLogicPackage.RL_PARAMETER__ROUTINE) return null;
		return (RLRoutine)eInternalContainer();
	}

	public NotificationChain basicSetRoutine(RLRoutine newRoutine, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRoutine, RLogicPackage.RL_PARAMETER__ROUTINE, msgs);
		return msgs;
	}

	public void setRoutine(RLRoutine newRoutine) {
		if (newRoutine != eInternalContainer() || (eContainerFeatureID() != RLogicPackage.RL_PARAMETER__ROUTINE && newRoutine != null)) {
			if (EcoreUtil.isAncestor(this, newRoutine))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRoutine != null)
				msgs = ((InternalEObject)newRoutine).eInverseAdd(this, RLogicPackage.RL_ROUTINE__PARMS, RLRoutine.class, msgs);
			msgs = basicSetRoutine(newRoutine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_PARAMETER__ROUTINE, newRoutine, newRoutine));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRoutine((RLRoutine)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__TYPE:
				return basicSetType(null, msgs);
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				return basicSetRoutine(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				return eInternalContainer().eInverseRemove(this, RLogicPackage.RL_ROUTINE__PARMS, RLRoutine.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__NAME:
				return getName();
			case RLogicPackage.RL_PARAMETER__MODE:
				return getMode();
			case RLogicPackage.RL_PARAMETER__COMMENT:
				return getComment();
			case RLogicPackage.RL_PARAMETER__AS_LOCATOR:
				return isAsLocator();
			case RLogicPackage.RL_PARAMETER__TYPE:
				return getType();
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				return getRoutine();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__NAME:
				setName((String)newValue);
				return;
			case RLogicPackage.RL_PARAMETER__MODE:
				setMode((Integer)newValue);
				return;
			case RLogicPackage.RL_PARAMETER__COMMENT:
				setComment((String)newValue);
				return;
			case RLogicPackage.RL_PARAMETER__AS_LOCATOR:
				setAsLocator((Boolean)newValue);
				return;
			case RLogicPackage.RL_PARAMETER__TYPE:
				setType((RDBMemberType)newValue);
				return;
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				setRoutine((RLRoutine)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_PARAMETER__MODE:
				setMode(MODE_EDEFAULT);
				return;
			case RLogicPackage.RL_PARAMETER__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case RLogicPackage.RL_PARAMETER__AS_LOCATOR:
				setAsLocator(AS_LOCATOR_EDEFAULT);
				return;
			case RLogicPackage.RL_PARAMETER__TYPE:
				setType((RDBMemberType)null);
				return;
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				setRoutine((RLRoutine)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_PARAMETER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RLogicPackage.RL_PARAMETER__MODE:
				return mode != MODE_EDEFAULT;
			case RLogicPackage.RL_PARAMETER__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case RLogicPackage.RL_PARAMETER__AS_LOCATOR:
				return asLocator != AS_LOCATOR_EDEFAULT;
			case RLogicPackage.RL_PARAMETER__TYPE:
				return type != null;
			case RLogicPackage.RL_PARAMETER__ROUTINE:
				return getRoutine() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", mode: ");
		result.append(mode);
		result.append(", comment: ");
		result.append(comment);
		result.append(", asLocator: ");
		result.append(asLocator);
		result.append(')');
		return result.toString();
	}

} //RLParameterImpl
