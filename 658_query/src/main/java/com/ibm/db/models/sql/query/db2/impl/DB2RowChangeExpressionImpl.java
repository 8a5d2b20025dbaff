package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpression;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpressionType;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionAtomicImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2RowChangeExpression</b></em>'.
 * @generated
 */
public class DB2RowChangeExpressionImpl extends ValueExpressionAtomicImpl implements DB2RowChangeExpression {
	protected static final DB2RowChangeExpressionType ROW_CHANGE_TYPE_EDEFAULT = DB2RowChangeExpressionType.TOKEN_LITERAL;

	protected DB2RowChangeExpressionType rowChangeType = ROW_CHANGE_TYPE_EDEFAULT;

	protected TableExpression tableExpr;

	/**
	 * @generated
	 */
	public DB2RowChangeExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_ROW_CHANGE_EXPRESSION;
	}

	public DB2RowChangeExpressionType getRowChangeType() {
		return rowChangeType;
	}

	public void setRowChangeType(DB2RowChangeExpressionType newRowChangeType) {
		DB2RowChangeExpressionType oldRowChangeType = rowChangeType;
		rowChangeType = newRowChangeType == null ? ROW_CHANGE_TYPE_EDEFAULT : newRowChangeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE, oldRowChangeType, rowChangeType));
	}

	public TableExpression getTableExpr() {
		if (tableExpr != null && tableExpr.eIsProxy()) {
			InternalEObject oldTableExpr = (InternalEObject)tableExpr;
			tableExpr = (TableExpression)eResolveProxy(oldTableExpr);
			if (tableExpr != oldTableExpr) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR, oldTableExpr, tableExpr));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR, oldTableExpr, tableExpr));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE:
				return getRowChangeType();
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR:
				if (resolve) return getTableExpr();
				return basicGetTableExpr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE:
				setRowChangeType((DB2RowChangeExpressionType)newValue);
				return;
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR:
				setTableExpr((TableExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE:
				setRowChangeType(ROW_CHANGE_TYPE_EDEFAULT);
				return;
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR:
				setTableExpr((TableExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE:
				return rowChangeType != ROW_CHANGE_TYPE_EDEFAULT;
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR:
				return tableExpr != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rowChangeType: ");
		result.append(rowChangeType);
		result.append(')');
		return result.toString();
	}

} //DB2RowChangeExpressionImpl
