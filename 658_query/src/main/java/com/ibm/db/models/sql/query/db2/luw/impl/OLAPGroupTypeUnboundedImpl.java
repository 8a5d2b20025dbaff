package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeUnbounded;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPGroupTypeUnbounded</b></em>'.
 * @generated
 */
public class OLAPGroupTypeUnboundedImpl extends OLAPGroupTypeRowsSpecificationImpl implements OLAPGroupTypeUnbounded {
	protected static final boolean FOLLOWING_EDEFAULT = false;

	protected boolean following = FOLLOWING_EDEFAULT;

	/**
	 * @generated
	 */
	public OLAPGroupTypeUnboundedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE_UNBOUNDED;
	}

	public boolean isFollowing() {
		return following;
	}

	public void setFollowing(boolean newFollowing) {
		boolean oldFollowing = following;
		following = newFollowing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING, oldFollowing, following));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING:
				return isFollowing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING:
				setFollowing((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING:
				setFollowing(FOLLOWING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING:
				return following != FOLLOWING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (following: ");
		result.append(following);
		result.append(')');
		return result.toString();
	}

} //OLAPGroupTypeUnboundedImpl
