package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeBetween;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeRowsSpecification;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPGroupTypeBetween</b></em>'.
 * @generated
 */
public class OLAPGroupTypeBetweenImpl extends OLAPGroupTypeImpl implements OLAPGroupTypeBetween {
	protected OLAPGroupTypeRowsSpecification bound1;

	protected OLAPGroupTypeRowsSpecification bound2;

	/**
	 * @generated
	 */
	public OLAPGroupTypeBetweenImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE_BETWEEN;
	}

	public OLAPGroupTypeRowsSpecification getBound1() {
		return bound1;
	}

	public NotificationChain basicSetBound1(OLAPGroupTypeRowsSpecification newBound1, NotificationChain msgs) {
		OLAPGroupTypeRowsSpecification oldBound1 = bound1;
		bound1 = newBound1;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1, oldBound1, newBound1);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBound1(OLAPGroupTypeRowsSpecification newBound1) {
		if (newBound1 != bound1) {
			NotificationChain msgs = null;
			if (bound1 != null)
				msgs = ((InternalEObject)bound1).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1, null, msgs);
			if (newBound1 != null)
				msgs = ((InternalEObject)newBound1).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1, null, msgs);
			msgs = basicSetBound1(newBound1, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1, newBound1, newBound1));
	}

	public OLAPGroupTypeRowsSpecification getBound2() {
		return bound2;
	}

	public NotificationChain basicSetBound2(OLAPGroupTypeRowsSpecification newBound2, NotificationChain msgs) {
		OLAPGroupTypeRowsSpecification oldBound2 = bound2;
		bound2 = newBound2;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2, oldBound2, newBound2);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBound2(OLAPGroupTypeRowsSpecification newBound2) {
		if (newBound2 != bound2) {
			NotificationChain msgs = null;
			if (bound2 != null)
				msgs = ((InternalEObject)bound2).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2, null, msgs);
			if (newBound2 != null)
				msgs = ((InternalEObject)newBound2).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2, null, msgs);
			msgs = basicSetBound2(newBound2, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2, newBound2, newBound2));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1:
				return basicSetBound1(null, msgs);
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2:
				return basicSetBound2(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1:
				return getBound1();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2:
				return getBound2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1:
				setBound1((OLAPGroupTypeRowsSpecification)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2:
				setBound2((OLAPGroupTypeRowsSpecification)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1:
				setBound1((OLAPGroupTypeRowsSpecification)null);
				return;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2:
				setBound2((OLAPGroupTypeRowsSpecification)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND1:
				return bound1 != null;
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN__BOUND2:
				return bound2 != null;
		}
		return super.eIsSet(featureID);
	}

} //OLAPGroupTypeBetweenImpl
