package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2View;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2View</b></em>'.
 * @generated
 */
public class DB2ViewImpl extends ViewTableImpl implements DB2View {
	protected static final boolean OPERATIVE_EDEFAULT = false;

	protected boolean operative = OPERATIVE_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2ViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_VIEW;
	}

	public boolean isOperative() {
		return operative;
	}

	public void setOperative(boolean newOperative) {
		boolean oldOperative = operative;
		operative = newOperative;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_VIEW__OPERATIVE, oldOperative, operative));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_VIEW__OPERATIVE:
				return isOperative();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_VIEW__OPERATIVE:
				setOperative((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_VIEW__OPERATIVE:
				setOperative(OPERATIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_VIEW__OPERATIVE:
				return operative != OPERATIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operative: ");
		result.append(operative);
		result.append(')');
		return result.toString();
	}

} //DB2ViewImpl
