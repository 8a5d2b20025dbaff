package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.TemporaryTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesGlobalTemporaryTable</b></em>'.
 * @generated
 */
public class ZSeriesGlobalTemporaryTableImpl extends TemporaryTableImpl implements ZSeriesGlobalTemporaryTable {
	protected static final CCSIDType ENCODING_EDEFAULT = CCSIDType.NONE_LITERAL;

	protected CCSIDType encoding = ENCODING_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesGlobalTemporaryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_GLOBAL_TEMPORARY_TABLE;
	}

	public CCSIDType getEncoding() {
		return encoding;
	}

	public void setEncoding(CCSIDType newEncoding) {
		CCSIDType oldEncoding = encoding;
		encoding = newEncoding == null ? ENCODING_EDEFAULT : newEncoding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING, oldEncoding, encoding));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING:
				return getEncoding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING:
				setEncoding((CCSIDType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING:
				setEncoding(ENCODING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_GLOBAL_TEMPORARY_TABLE__ENCODING:
				return encoding != ENCODING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encoding: ");
		result.append(encoding);
		result.append(')');
		return result.toString();
	}

} //ZSeriesGlobalTemporaryTableImpl
