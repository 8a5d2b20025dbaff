package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.RoleType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RoleType</b></em>'.
 * @generated
 */
public class RoleTypeImpl extends EObjectImpl implements RoleType {
	protected static final boolean INTRINSIC_EDEFAULT = false;

	protected boolean intrinsic = INTRINSIC_EDEFAULT;

	protected EList<NameType> name;

	/**
	 * @generated
	 */
	public RoleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.ROLE_TYPE;
	}

	public boolean isIntrinsic() {
		return intrinsic;
	}

	public void setIntrinsic(boolean newIntrinsic) {
		boolean oldIntrinsic = intrinsic;
		intrinsic = newIntrinsic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.ROLE_TYPE__INTRINSIC, oldIntrinsic, intrinsic));
	}

	public EList<NameType> getName() {
		if (name == null) {
			name = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.ROLE_TYPE__NAME);
		}
		return name;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.ROLE_TYPE__NAME:
				return ((InternalEList<?>)getName()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.ROLE_TYPE__INTRINSIC:
				return isIntrinsic();
			case CognosModelPackage.ROLE_TYPE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.ROLE_TYPE__INTRINSIC:
				setIntrinsic((Boolean)newValue);
				return;
			case CognosModelPackage.ROLE_TYPE__NAME:
				getName().clear();
				getName().addAll((Collection<? extends NameType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ROLE_TYPE__INTRINSIC:
				setIntrinsic(INTRINSIC_EDEFAULT);
				return;
			case CognosModelPackage.ROLE_TYPE__NAME:
				getName().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ROLE_TYPE__INTRINSIC:
				return intrinsic != INTRINSIC_EDEFAULT;
			case CognosModelPackage.ROLE_TYPE__NAME:
				return name != null && !name.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (intrinsic: ");
		result.append(intrinsic);
		result.append(')');
		return result.toString();
	}

} //RoleTypeImpl
