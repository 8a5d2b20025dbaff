package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowExpression;
import com.ibm.db.models.sql.query.db2.DB2SelectStatement;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.query.impl.QuerySelectStatementImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2SelectStatement</b></em>'.
 * @generated
 */
public class DB2SelectStatementImpl extends QuerySelectStatementImpl implements DB2SelectStatement {
	protected EList rowExprList;

	/**
	 * @generated
	 */
	public DB2SelectStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_SELECT_STATEMENT;
	}

	public EList getRowExprList() {
		if (rowExprList == null) {
			rowExprList = new EObjectContainmentEList<DB2RowExpression>(DB2RowExpression.class, this, DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST);
		}
		return rowExprList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST:
				return ((InternalEList<?>)getRowExprList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST:
				return getRowExprList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST:
				getRowExprList().clear();
				getRowExprList().addAll((Collection<? extends DB2RowExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST:
				getRowExprList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT__ROW_EXPR_LIST:
				return rowExprList != null && !rowExprList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DB2SelectStatementImpl
