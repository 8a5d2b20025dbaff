package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Role;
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
 * An implementation of the model object '<em><b>Role</b></em>'.
 * @generated
 */
public class RoleImpl extends EObjectImpl implements Role {
	protected EList<Name> name;

	protected static final boolean INTRINSIC_EDEFAULT = false;

	protected boolean intrinsic = INTRINSIC_EDEFAULT;

	/**
	 * @generated
	 */
	public RoleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ROLE;
	}

	public EList<Name> getName() {
		if (name == null) {
			name = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.ROLE__NAME);
		}
		return name;
	}

	public boolean isIntrinsic() {
		return intrinsic;
	}

	public void setIntrinsic(boolean newIntrinsic) {
		boolean oldIntrinsic = intrinsic;
		intrinsic = newIntrinsic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ROLE__INTRINSIC, oldIntrinsic, intrinsic));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ROLE__NAME:
				return ((InternalEList<?>)getName()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ROLE__NAME:
				return getName();
			case MultidimensionalModelPackage.ROLE__INTRINSIC:
				return isIntrinsic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ROLE__NAME:
				getName().clear();
				getName().addAll((Collection<? extends Name>)newValue);
				return;
			case MultidimensionalModelPackage.ROLE__INTRINSIC:
				setIntrinsic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ROLE__NAME:
				getName().clear();
				return;
			case MultidimensionalModelPackage.ROLE__INTRINSIC:
				setIntrinsic(INTRINSIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ROLE__NAME:
				return name != null && !name.isEmpty();
			case MultidimensionalModelPackage.ROLE__INTRINSIC:
				return intrinsic != INTRINSIC_EDEFAULT;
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

} //RoleImpl
