package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionOptimizeFor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2RowExpressionOptimizeFor</b></em>'.
 * @generated
 */
public class DB2RowExpressionOptimizeForImpl extends DB2RowExpressionImpl implements DB2RowExpressionOptimizeFor {
	protected static final int ROW_COUNT_EDEFAULT = 0;

	protected int rowCount = ROW_COUNT_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2RowExpressionOptimizeForImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_ROW_EXPRESSION_OPTIMIZE_FOR;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int newRowCount) {
		int oldRowCount = rowCount;
		rowCount = newRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT, oldRowCount, rowCount));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT:
				return getRowCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT:
				setRowCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT:
				setRowCount(ROW_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT:
				return rowCount != ROW_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rowCount: ");
		result.append(rowCount);
		result.append(')');
		return result.toString();
	}

} //DB2RowExpressionOptimizeForImpl
