package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPAggregationOrder</b></em>'.
 * @generated
 */
public class OLAPAggregationOrderImpl extends SQLQueryObjectImpl implements OLAPAggregationOrder {
	protected OLAPWindowOrderBy windowOrderClause;

	protected OLAPAggregationGroup aggregationGroup;

	/**
	 * @generated
	 */
	public OLAPAggregationOrderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_AGGREGATION_ORDER;
	}

	public OLAPWindowOrderBy getWindowOrderClause() {
		return windowOrderClause;
	}

	public NotificationChain basicSetWindowOrderClause(OLAPWindowOrderBy newWindowOrderClause, NotificationChain msgs) {
		OLAPWindowOrderBy oldWindowOrderClause = windowOrderClause;
		windowOrderClause = newWindowOrderClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE, oldWindowOrderClause, newWindowOrderClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWindowOrderClause(OLAPWindowOrderBy newWindowOrderClause) {
		if (newWindowOrderClause != windowOrderClause) {
			NotificationChain msgs = null;
			if (windowOrderClause != null)
				msgs = ((InternalEObject)windowOrderClause).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE, null, msgs);
			if (newWindowOrderClause != null)
				msgs = ((InternalEObject)newWindowOrderClause).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE, null, msgs);
			msgs = basicSetWindowOrderClause(newWindowOrderClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE, newWindowOrderClause, newWindowOrderClause));
	}

	public OLAPAggregationGroup getAggregationGroup() {
		return aggregationGroup;
	}

	public NotificationChain basicSetAggregationGroup(OLAPAggregationGroup newAggregationGroup, NotificationChain msgs) {
		OLAPAggregationGroup oldAggregationGroup = aggregationGroup;
		aggregationGroup = newAggregationGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP, oldAggregationGroup, newAggregationGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAggregationGroup(OLAPAggregationGroup newAggregationGroup) {
		if (newAggregationGroup != aggregationGroup) {
			NotificationChain msgs = null;
			if (aggregationGroup != null)
				msgs = ((InternalEObject)aggregationGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP, null, msgs);
			if (newAggregationGroup != null)
				msgs = ((InternalEObject)newAggregationGroup).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP, null, msgs);
			msgs = basicSetAggregationGroup(newAggregationGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP, newAggregationGroup, newAggregationGroup));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE:
				return basicSetWindowOrderClause(null, msgs);
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP:
				return basicSetAggregationGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE:
				return getWindowOrderClause();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP:
				return getAggregationGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE:
				setWindowOrderClause((OLAPWindowOrderBy)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP:
				setAggregationGroup((OLAPAggregationGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE:
				setWindowOrderClause((OLAPWindowOrderBy)null);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP:
				setAggregationGroup((OLAPAggregationGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE:
				return windowOrderClause != null;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP:
				return aggregationGroup != null;
		}
		return super.eIsSet(featureID);
	}

} //OLAPAggregationOrderImpl
