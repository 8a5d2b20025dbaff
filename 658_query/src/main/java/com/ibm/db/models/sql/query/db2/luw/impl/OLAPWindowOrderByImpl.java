package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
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
 * An implementation of the model object '<em><b>OLAPWindowOrderBy</b></em>'.
 * @generated
 */
public class OLAPWindowOrderByImpl extends SQLQueryObjectImpl implements OLAPWindowOrderBy {
	protected EList orderBySpecificationList;

	/**
	 * @generated
	 */
	public OLAPWindowOrderByImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_WINDOW_ORDER_BY;
	}

	public EList getOrderBySpecificationList() {
		if (orderBySpecificationList == null) {
			orderBySpecificationList = new EObjectContainmentEList<OrderBySpecification>(OrderBySpecification.class, this, DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST);
		}
		return orderBySpecificationList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST:
				return ((InternalEList<?>)getOrderBySpecificationList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST:
				return getOrderBySpecificationList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST:
				getOrderBySpecificationList().clear();
				getOrderBySpecificationList().addAll((Collection<? extends OrderBySpecification>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST:
				getOrderBySpecificationList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST:
				return orderBySpecificationList != null && !orderBySpecificationList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OLAPWindowOrderByImpl
