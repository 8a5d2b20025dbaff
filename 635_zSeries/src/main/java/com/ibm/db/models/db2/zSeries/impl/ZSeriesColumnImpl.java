package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2ColumnImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesColumn</b></em>'.
 * @generated
 */
public class ZSeriesColumnImpl extends DB2ColumnImpl implements ZSeriesColumn {
	protected static final String FIELD_PROC_NAME_EDEFAULT = null;

	protected String fieldProcName = FIELD_PROC_NAME_EDEFAULT;

	protected static final boolean AS_SECURITY_LABEL_EDEFAULT = false;

	protected boolean asSecurityLabel = AS_SECURITY_LABEL_EDEFAULT;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected static final String FIELD_PROC_PARAMETERS_EDEFAULT = null;

	protected String fieldProcParameters = FIELD_PROC_PARAMETERS_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_COLUMN;
	}

	public String getFieldProcName() {
		return fieldProcName;
	}

	public void setFieldProcName(String newFieldProcName) {
		String oldFieldProcName = fieldProcName;
		fieldProcName = newFieldProcName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_NAME, oldFieldProcName, fieldProcName));
	}

	public boolean isAsSecurityLabel() {
		return asSecurityLabel;
	}

	public void setAsSecurityLabel(boolean newAsSecurityLabel) {
		boolean oldAsSecurityLabel = asSecurityLabel;
		asSecurityLabel = newAsSecurityLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_COLUMN__AS_SECURITY_LABEL, oldAsSecurityLabel, asSecurityLabel));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_COLUMN__HIDDEN, oldHidden, hidden));
	}

	public String getFieldProcParameters() {
		return fieldProcParameters;
	}

	public void setFieldProcParameters(String newFieldProcParameters) {
		String oldFieldProcParameters = fieldProcParameters;
		fieldProcParameters = newFieldProcParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS, oldFieldProcParameters, fieldProcParameters));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_NAME:
				return getFieldProcName();
			case ZSeriesPackage.Z_SERIES_COLUMN__AS_SECURITY_LABEL:
				return isAsSecurityLabel();
			case ZSeriesPackage.Z_SERIES_COLUMN__HIDDEN:
				return isHidden();
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS:
				return getFieldProcParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_NAME:
				setFieldProcName((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__AS_SECURITY_LABEL:
				setAsSecurityLabel((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS:
				setFieldProcParameters((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_NAME:
				setFieldProcName(FIELD_PROC_NAME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__AS_SECURITY_LABEL:
				setAsSecurityLabel(AS_SECURITY_LABEL_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS:
				setFieldProcParameters(FIELD_PROC_PARAMETERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_NAME:
				return FIELD_PROC_NAME_EDEFAULT == null ? fieldProcName != null : !FIELD_PROC_NAME_EDEFAULT.equals(fieldProcName);
			case ZSeriesPackage.Z_SERIES_COLUMN__AS_SECURITY_LABEL:
				return asSecurityLabel != AS_SECURITY_LABEL_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_COLUMN__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_COLUMN__FIELD_PROC_PARAMETERS:
				return FIELD_PROC_PARAMETERS_EDEFAULT == null ? fieldProcParameters != null : !FIELD_PROC_PARAMETERS_EDEFAULT.equals(fieldProcParameters);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldProcName: ");
		result.append(fieldProcName);
		result.append(", asSecurityLabel: ");
		result.append(asSecurityLabel);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", fieldProcParameters: ");
		result.append(fieldProcParameters);
		result.append(')');
		return result.toString();
	}

} //ZSeriesColumnImpl
