package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPRankingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPRankingFunction</b></em>'.
 * @generated
 */
public class OLAPRankingFunctionImpl extends OLAPFunctionImpl implements OLAPRankingFunction {
	protected static final boolean DENSE_EDEFAULT = false;

	protected boolean dense = DENSE_EDEFAULT;

	protected OLAPWindowOrderBy windowOrderClause;

	/**
	 * @generated
	 */
	public OLAPRankingFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_RANKING_FUNCTION;
	}

	public boolean isDense() {
		return dense;
	}

	public void setDense(boolean newDense) {
		boolean oldDense = dense;
		dense = newDense;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__DENSE, oldDense, dense));
	}

	public OLAPWindowOrderBy getWindowOrderClause() {
		return windowOrderClause;
	}

	public NotificationChain basicSetWindowOrderClause(OLAPWindowOrderBy newWindowOrderClause, NotificationChain msgs) {
		OLAPWindowOrderBy oldWindowOrderClause = windowOrderClause;
		windowOrderClause = newWindowOrderClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE, oldWindowOrderClause, newWindowOrderClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWindowOrderClause(OLAPWindowOrderBy newWindowOrderClause) {
		if (newWindowOrderClause != windowOrderClause) {
			NotificationChain msgs = null;
			if (windowOrderClause != null)
				msgs = ((InternalEObject)windowOrderClause).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE, null, msgs);
			if (newWindowOrderClause != null)
				msgs = ((InternalEObject)newWindowOrderClause).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE, null, msgs);
			msgs = basicSetWindowOrderClause(newWindowOrderClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE, newWindowOrderClause, newWindowOrderClause));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE:
				return basicSetWindowOrderClause(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__DENSE:
				return isDense();
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE:
				return getWindowOrderClause();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__DENSE:
				setDense((Boolean)newValue);
				return;
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE:
				setWindowOrderClause((OLAPWindowOrderBy)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__DENSE:
				setDense(DENSE_EDEFAULT);
				return;
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE:
				setWindowOrderClause((OLAPWindowOrderBy)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__DENSE:
				return dense != DENSE_EDEFAULT;
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE:
				return windowOrderClause != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dense: ");
		result.append(dense);
		result.append(')');
		return result.toString();
	}

} //OLAPRankingFunctionImpl
