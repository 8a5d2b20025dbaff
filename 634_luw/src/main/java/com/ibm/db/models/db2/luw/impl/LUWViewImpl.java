package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2ViewImpl;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWView;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWView</b></em>'.
 * @generated
 */
public class LUWViewImpl extends DB2ViewImpl implements LUWView {
	protected static final boolean OPTIMIZE_QUERY_EDEFAULT = false;

	protected boolean optimizeQuery = OPTIMIZE_QUERY_EDEFAULT;

	protected static final boolean FEDERATED_EDEFAULT = false;

	protected boolean federated = FEDERATED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_VIEW;
	}

	public boolean isOptimizeQuery() {
		return optimizeQuery;
	}

	public void setOptimizeQuery(boolean newOptimizeQuery) {
		boolean oldOptimizeQuery = optimizeQuery;
		optimizeQuery = newOptimizeQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_VIEW__OPTIMIZE_QUERY, oldOptimizeQuery, optimizeQuery));
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_VIEW__FEDERATED, oldFederated, federated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_VIEW__OPTIMIZE_QUERY:
				return isOptimizeQuery();
			case LUWPackage.LUW_VIEW__FEDERATED:
				return isFederated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_VIEW__OPTIMIZE_QUERY:
				setOptimizeQuery((Boolean)newValue);
				return;
			case LUWPackage.LUW_VIEW__FEDERATED:
				setFederated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_VIEW__OPTIMIZE_QUERY:
				setOptimizeQuery(OPTIMIZE_QUERY_EDEFAULT);
				return;
			case LUWPackage.LUW_VIEW__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_VIEW__OPTIMIZE_QUERY:
				return optimizeQuery != OPTIMIZE_QUERY_EDEFAULT;
			case LUWPackage.LUW_VIEW__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (optimizeQuery: ");
		result.append(optimizeQuery);
		result.append(", federated: ");
		result.append(federated);
		result.append(')');
		return result.toString();
	}

} //LUWViewImpl
