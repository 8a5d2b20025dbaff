// Stand-in for com.ibm.nex.model.oim.distributed.impl.PointAndShootStateImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PointAndShootState</b></em>'.
 * @generated
 */
public class PointAndShootStateImpl extends EObjectImpl implements PointAndShootState {
	protected static final NoneLocalNamedChoice TYPE_EDEFAULT = NoneLocalNamedChoice.NONE;

	protected NoneLocalNamedChoice type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public PointAndShootStateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.POINT_AND_SHOOT_STATE;
	}

	public NoneLocalNamedChoice getType() {
		return type;
	}

	public void setType(NoneLocalNamedChoice newType) {
		NoneLocalNamedChoice oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.POINT_AND_SHOOT_STATE__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.POINT_AND_SHOOT_STATE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.POINT_AND_SHOOT_STATE__TYPE:
				setType((NoneLocalNamedChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.POINT_AND_SHOOT_STATE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.POINT_AND_SHOOT_STATE__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //PointAndShootStateImpl
