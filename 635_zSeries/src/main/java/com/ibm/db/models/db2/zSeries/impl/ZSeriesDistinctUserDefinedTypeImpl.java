package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DistinctUserDefinedTypeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesDistinctUserDefinedType</b></em>'.
 * @generated
 */
public class ZSeriesDistinctUserDefinedTypeImpl extends DistinctUserDefinedTypeImpl implements ZSeriesDistinctUserDefinedType {
	protected static final boolean WITH_COMPARISONS_EDEFAULT = false;

	protected boolean withComparisons = WITH_COMPARISONS_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesDistinctUserDefinedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_DISTINCT_USER_DEFINED_TYPE;
	}

	public boolean isWithComparisons() {
		return withComparisons;
	}

	public void setWithComparisons(boolean newWithComparisons) {
		boolean oldWithComparisons = withComparisons;
		withComparisons = newWithComparisons;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS, oldWithComparisons, withComparisons));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS:
				return isWithComparisons();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS:
				setWithComparisons((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS:
				setWithComparisons(WITH_COMPARISONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DISTINCT_USER_DEFINED_TYPE__WITH_COMPARISONS:
				return withComparisons != WITH_COMPARISONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (withComparisons: ");
		result.append(withComparisons);
		result.append(')');
		return result.toString();
	}

} //ZSeriesDistinctUserDefinedTypeImpl
