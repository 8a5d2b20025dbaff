package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterSetImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ISeriesCharacterSet</b></em>'.
 * @generated
 */
public class ISeriesCharacterSetImpl extends CharacterSetImpl implements ISeriesCharacterSet {
	protected static final ISeriesCharacterSetSubtype SUBTYPE_EDEFAULT = ISeriesCharacterSetSubtype.UNDEFINED_LITERAL;

	protected ISeriesCharacterSetSubtype subtype = SUBTYPE_EDEFAULT;

	protected static final String CCSID_EDEFAULT = null;

	protected String ccsid = CCSID_EDEFAULT;

	/**
	 * @generated
	 */
	public ISeriesCharacterSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_CHARACTER_SET;
	}

	public ISeriesCharacterSetSubtype getSubtype() {
		return subtype;
	}

	public void setSubtype(ISeriesCharacterSetSubtype newSubtype) {
		ISeriesCharacterSetSubtype oldSubtype = subtype;
		subtype = newSubtype == null ? SUBTYPE_EDEFAULT : newSubtype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_CHARACTER_SET__SUBTYPE, oldSubtype, subtype));
	}

	public String getCcsid() {
		return ccsid;
	}

	public void setCcsid(String newCcsid) {
		String oldCcsid = ccsid;
		ccsid = newCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_CHARACTER_SET__CCSID, oldCcsid, ccsid));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET__SUBTYPE:
				return getSubtype();
			case ISeriesPackage.I_SERIES_CHARACTER_SET__CCSID:
				return getCcsid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET__SUBTYPE:
				setSubtype((ISeriesCharacterSetSubtype)newValue);
				return;
			case ISeriesPackage.I_SERIES_CHARACTER_SET__CCSID:
				setCcsid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET__SUBTYPE:
				setSubtype(SUBTYPE_EDEFAULT);
				return;
			case ISeriesPackage.I_SERIES_CHARACTER_SET__CCSID:
				setCcsid(CCSID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET__SUBTYPE:
				return subtype != SUBTYPE_EDEFAULT;
			case ISeriesPackage.I_SERIES_CHARACTER_SET__CCSID:
				return CCSID_EDEFAULT == null ? ccsid != null : !CCSID_EDEFAULT.equals(ccsid);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (subtype: ");
		result.append(subtype);
		result.append(", ccsid: ");
		result.append(ccsid);
		result.append(')');
		return result.toString();
	}

} //ISeriesCharacterSetImpl
