package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeConstant;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPGroupTypeConstant</b></em>'.
 * @generated
 */
public class OLAPGroupTypeConstantImpl extends OLAPGroupTypeRowsSpecificationImpl implements OLAPGroupTypeConstant {
	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	protected static final boolean FOLLOWING_EDEFAULT = false;

	protected boolean following = FOLLOWING_EDEFAULT;

	/**
	 * @generated
	 */
	public OLAPGroupTypeConstantImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE_CONSTANT;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int newValue) {
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__VALUE, oldValue, value));
	}

	public boolean isFollowing() {
		return following;
	}

	public void setFollowing(boolean newFollowing) {
		boolean oldFollowing = following;
		following = newFollowing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__FOLLOWING, oldFollowing, following));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__VALUE:
				return getValue();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__FOLLOWING:
				return isFollowing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__VALUE:
				setValue((Integer)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__FOLLOWING:
				setFollowing((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__FOLLOWING:
				setFollowing(FOLLOWING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__VALUE:
				return value != VALUE_EDEFAULT;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT__FOLLOWING:
				return following != FOLLOWING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", following: ");
		result.append(following);
		result.append(')');
		return result.toString();
	}

} //OLAPGroupTypeConstantImpl
