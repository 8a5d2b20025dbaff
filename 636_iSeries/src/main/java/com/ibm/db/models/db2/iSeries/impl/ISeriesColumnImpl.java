package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.impl.DB2ColumnImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ISeriesColumn</b></em>'.
 * @generated
 */
public class ISeriesColumnImpl extends DB2ColumnImpl implements ISeriesColumn {
	protected static final String LABEL_TEXT_EDEFAULT = null;

	protected String labelText = LABEL_TEXT_EDEFAULT;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected static final String SYSTEM_NAME_EDEFAULT = null;

	protected String systemName = SYSTEM_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public ISeriesColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_COLUMN;
	}

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String newLabelText) {
		String oldLabelText = labelText;
		labelText = newLabelText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_COLUMN__LABEL_TEXT, oldLabelText, labelText));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_COLUMN__HIDDEN, oldHidden, hidden));
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String newSystemName) {
		String oldSystemName = systemName;
		systemName = newSystemName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_COLUMN__SYSTEM_NAME, oldSystemName, systemName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_COLUMN__LABEL_TEXT:
				return getLabelText();
			case ISeriesPackage.I_SERIES_COLUMN__HIDDEN:
				return isHidden();
			case ISeriesPackage.I_SERIES_COLUMN__SYSTEM_NAME:
				return getSystemName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_COLUMN__LABEL_TEXT:
				setLabelText((String)newValue);
				return;
			case ISeriesPackage.I_SERIES_COLUMN__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case ISeriesPackage.I_SERIES_COLUMN__SYSTEM_NAME:
				setSystemName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_COLUMN__LABEL_TEXT:
				setLabelText(LABEL_TEXT_EDEFAULT);
				return;
			case ISeriesPackage.I_SERIES_COLUMN__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case ISeriesPackage.I_SERIES_COLUMN__SYSTEM_NAME:
				setSystemName(SYSTEM_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_COLUMN__LABEL_TEXT:
				return LABEL_TEXT_EDEFAULT == null ? labelText != null : !LABEL_TEXT_EDEFAULT.equals(labelText);
			case ISeriesPackage.I_SERIES_COLUMN__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case ISeriesPackage.I_SERIES_COLUMN__SYSTEM_NAME:
				return SYSTEM_NAME_EDEFAULT == null ? systemName != null : !SYSTEM_NAME_EDEFAULT.equals(systemName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (labelText: ");
		result.append(labelText);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", systemName: ");
		result.append(systemName);
		result.append(')');
		return result.toString();
	}

} //ISeriesColumnImpl
