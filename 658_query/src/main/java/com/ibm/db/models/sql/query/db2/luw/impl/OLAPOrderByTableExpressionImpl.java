package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByTableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.impl.OrderBySpecificationImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPOrderByTableExpression</b></em>'.
 * @generated
 */
public class OLAPOrderByTableExpressionImpl extends OrderBySpecificationImpl implements OLAPOrderByTableExpression {
	protected TableExpression tableExpr;

	/**
	 * @generated
	 */
	public OLAPOrderByTableExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_ORDER_BY_TABLE_EXPRESSION;
	}

	public TableExpression getTableExpr() {
		if (tableExpr != null && tableExpr.eIsProxy()) {
			InternalEObject oldTableExpr = (InternalEObject)tableExpr;
			tableExpr = (TableExpression)eResolveProxy(oldTableExpr);
			if (tableExpr != oldTableExpr) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR, oldTableExpr, tableExpr));
			}
		}
		return tableExpr;
	}

	public TableExpression basicGetTableExpr() {
		return tableExpr;
	}

	public void setTableExpr(TableExpression newTableExpr) {
		TableExpression oldTableExpr = tableExpr;
		tableExpr = newTableExpr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR, oldTableExpr, tableExpr));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR:
				if (resolve) return getTableExpr();
				return basicGetTableExpr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR:
				setTableExpr((TableExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR:
				setTableExpr((TableExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR:
				return tableExpr != null;
		}
		return super.eIsSet(featureID);
	}

} //OLAPOrderByTableExpressionImpl
