package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByValueExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPSortOrder;
import org.eclipse.datatools.modelbase.sql.query.impl.OrderByValueExpressionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPOrderByValueExpression</b></em>'.
 * @generated
 */
public class OLAPOrderByValueExpressionImpl extends OrderByValueExpressionImpl implements OLAPOrderByValueExpression {
	protected static final OLAPSortOrder SORT_ORDER_EDEFAULT = OLAPSortOrder.NONE_LITERAL;

	protected OLAPSortOrder sortOrder = SORT_ORDER_EDEFAULT;

	/**
	 * @generated
	 */
	public OLAPOrderByValueExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_ORDER_BY_VALUE_EXPRESSION;
	}

	public OLAPSortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(OLAPSortOrder newSortOrder) {
		OLAPSortOrder oldSortOrder = sortOrder;
		sortOrder = newSortOrder == null ? SORT_ORDER_EDEFAULT : newSortOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER, oldSortOrder, sortOrder));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER:
				return getSortOrder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER:
				setSortOrder((OLAPSortOrder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER:
				setSortOrder(SORT_ORDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER:
				return sortOrder != SORT_ORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sortOrder: ");
		result.append(sortOrder);
		result.append(')');
		return result.toString();
	}

} //OLAPOrderByValueExpressionImpl
