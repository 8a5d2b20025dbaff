package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OLAPWindowPartition</b></em>'.
 * @generated
 */
public class OLAPWindowPartitionImpl extends SQLQueryObjectImpl implements OLAPWindowPartition {
	protected EList valueExprList;

	/**
	 * @generated
	 */
	public OLAPWindowPartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_WINDOW_PARTITION;
	}

	public EList getValueExprList() {
		if (valueExprList == null) {
			valueExprList = new EObjectContainmentEList<QueryValueExpression>(QueryValueExpression.class, this, DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST);
		}
		return valueExprList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST:
				return ((InternalEList<?>)getValueExprList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST:
				return getValueExprList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST:
				getValueExprList().clear();
				getValueExprList().addAll((Collection<? extends QueryValueExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST:
				getValueExprList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST:
				return valueExprList != null && !valueExprList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OLAPWindowPartitionImpl
