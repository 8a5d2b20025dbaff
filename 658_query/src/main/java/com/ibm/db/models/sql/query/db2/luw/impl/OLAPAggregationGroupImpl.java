package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupType;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPAggregationGroup</b></em>'.
 * @generated
 */
public class OLAPAggregationGroupImpl extends SQLQueryObjectImpl implements OLAPAggregationGroup {
	protected static final boolean RANGE_EDEFAULT = false;

	protected boolean range = RANGE_EDEFAULT;

	protected OLAPGroupType groupType;

	/**
	 * @generated
	 */
	public OLAPAggregationGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_AGGREGATION_GROUP;
	}

	public boolean isRange() {
		return range;
	}

	public void setRange(boolean newRange) {
		boolean oldRange = range;
		range = newRange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__RANGE, oldRange, range));
	}

	public OLAPGroupType getGroupType() {
		return groupType;
	}

	public NotificationChain basicSetGroupType(OLAPGroupType newGroupType, NotificationChain msgs) {
		OLAPGroupType oldGroupType = groupType;
		groupType = newGroupType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE, oldGroupType, newGroupType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGroupType(OLAPGroupType newGroupType) {
		if (newGroupType != groupType) {
			NotificationChain msgs = null;
			if (groupType != null)
				msgs = ((InternalEObject)groupType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE, null, msgs);
			if (newGroupType != null)
				msgs = ((InternalEObject)newGroupType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE, null, msgs);
			msgs = basicSetGroupType(newGroupType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE, newGroupType, newGroupType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE:
				return basicSetGroupType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__RANGE:
				return isRange();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE:
				return getGroupType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__RANGE:
				setRange((Boolean)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE:
				setGroupType((OLAPGroupType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__RANGE:
				setRange(RANGE_EDEFAULT);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE:
				setGroupType((OLAPGroupType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__RANGE:
				return range != RANGE_EDEFAULT;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP__GROUP_TYPE:
				return groupType != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (range: ");
		result.append(range);
		result.append(')');
		return result.toString();
	}

} //OLAPAggregationGroupImpl
