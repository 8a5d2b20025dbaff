package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationOrder;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPAggregationFunction</b></em>'.
 * @generated
 */
public class OLAPAggregationFunctionImpl extends OLAPFunctionImpl implements OLAPAggregationFunction {
	protected ValueExpressionFunction columnFunction;

	protected OLAPAggregationOrder aggregationOrder;

	/**
	 * @generated
	 */
	public OLAPAggregationFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_AGGREGATION_FUNCTION;
	}

	public ValueExpressionFunction getColumnFunction() {
		return columnFunction;
	}

	public NotificationChain basicSetColumnFunction(ValueExpressionFunction newColumnFunction, NotificationChain msgs) {
		ValueExpressionFunction oldColumnFunction = columnFunction;
		columnFunction = newColumnFunction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION, oldColumnFunction, newColumnFunction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setColumnFunction(ValueExpressionFunction newColumnFunction) {
		if (newColumnFunction != columnFunction) {
			NotificationChain msgs = null;
			if (columnFunction != null)
				msgs = ((InternalEObject)columnFunction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION, null, msgs);
			if (newColumnFunction != null)
				msgs = ((InternalEObject)newColumnFunction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION, null, msgs);
			msgs = basicSetColumnFunction(newColumnFunction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION, newColumnFunction, newColumnFunction));
	}

	public OLAPAggregationOrder getAggregationOrder() {
		return aggregationOrder;
	}

	public NotificationChain basicSetAggregationOrder(OLAPAggregationOrder newAggregationOrder, NotificationChain msgs) {
		OLAPAggregationOrder oldAggregationOrder = aggregationOrder;
		aggregationOrder = newAggregationOrder;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER, oldAggregationOrder, newAggregationOrder);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAggregationOrder(OLAPAggregationOrder newAggregationOrder) {
		if (newAggregationOrder != aggregationOrder) {
			NotificationChain msgs = null;
			if (aggregationOrder != null)
				msgs = ((InternalEObject)aggregationOrder).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER, null, msgs);
			if (newAggregationOrder != null)
				msgs = ((InternalEObject)newAggregationOrder).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER, null, msgs);
			msgs = basicSetAggregationOrder(newAggregationOrder, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER, newAggregationOrder, newAggregationOrder));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION:
				return basicSetColumnFunction(null, msgs);
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER:
				return basicSetAggregationOrder(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION:
				return getColumnFunction();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER:
				return getAggregationOrder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION:
				setColumnFunction((ValueExpressionFunction)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER:
				setAggregationOrder((OLAPAggregationOrder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION:
				setColumnFunction((ValueExpressionFunction)null);
				return;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER:
				setAggregationOrder((OLAPAggregationOrder)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION:
				return columnFunction != null;
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER:
				return aggregationOrder != null;
		}
		return super.eIsSet(featureID);
	}

} //OLAPAggregationFunctionImpl
