package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;
import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionAtomicImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OLAPFunction</b></em>'.
 * @generated
 */
public abstract class OLAPFunctionImpl extends ValueExpressionAtomicImpl implements OLAPFunction {
	protected OLAPWindowPartition windowPartitionClause;

	/**
	 * @generated
	 */
	public OLAPFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_FUNCTION;
	}

	public OLAPWindowPartition getWindowPartitionClause() {
		return windowPartitionClause;
	}

	public NotificationChain basicSetWindowPartitionClause(OLAPWindowPartition newWindowPartitionClause, NotificationChain msgs) {
		OLAPWindowPartition oldWindowPartitionClause = windowPartitionClause;
		windowPartitionClause = newWindowPartitionClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE, oldWindowPartitionClause, newWindowPartitionClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWindowPartitionClause(OLAPWindowPartition newWindowPartitionClause) {
		if (newWindowPartitionClause != windowPartitionClause) {
			NotificationChain msgs = null;
			if (windowPartitionClause != null)
				msgs = ((InternalEObject)windowPartitionClause).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE, null, msgs);
			if (newWindowPartitionClause != null)
				msgs = ((InternalEObject)newWindowPartitionClause).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE, null, msgs);
			msgs = basicSetWindowPartitionClause(newWindowPartitionClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE, newWindowPartitionClause, newWindowPartitionClause));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE:
				return basicSetWindowPartitionClause(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE:
				return getWindowPartitionClause();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE:
				setWindowPartitionClause((OLAPWindowPartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE:
				setWindowPartitionClause((OLAPWindowPartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE:
				return windowPartitionClause != null;
		}
		return super.eIsSet(featureID);
	}

} //OLAPFunctionImpl
