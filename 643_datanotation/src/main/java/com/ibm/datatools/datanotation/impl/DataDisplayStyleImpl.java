package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataDisplayStyle</b></em>'.
 * @generated
 */
public class DataDisplayStyleImpl extends EObjectImpl implements DataDisplayStyle {
	protected static final boolean SHOW_DISPLAY_LABEL_EDEFAULT = false;

	protected boolean showDisplayLabel = SHOW_DISPLAY_LABEL_EDEFAULT;

	protected static final boolean SHOW_ABBREVIATION_EDEFAULT = false;

	protected boolean showAbbreviation = SHOW_ABBREVIATION_EDEFAULT;

	/**
	 * @generated
	 */
	public DataDisplayStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_DISPLAY_STYLE;
	}

	public boolean isShowDisplayLabel() {
		return showDisplayLabel;
	}

	public void setShowDisplayLabel(boolean newShowDisplayLabel) {
		boolean oldShowDisplayLabel = showDisplayLabel;
		showDisplayLabel = newShowDisplayLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL, oldShowDisplayLabel, showDisplayLabel));
	}

	public boolean isShowAbbreviation() {
		return showAbbreviation;
	}

	public void setShowAbbreviation(boolean newShowAbbreviation) {
		boolean oldShowAbbreviation = showAbbreviation;
		showAbbreviation = newShowAbbreviation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION, oldShowAbbreviation, showAbbreviation));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL:
				return isShowDisplayLabel();
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION:
				return isShowAbbreviation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL:
				setShowDisplayLabel((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION:
				setShowAbbreviation((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL:
				setShowDisplayLabel(SHOW_DISPLAY_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION:
				setShowAbbreviation(SHOW_ABBREVIATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL:
				return showDisplayLabel != SHOW_DISPLAY_LABEL_EDEFAULT;
			case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION:
				return showAbbreviation != SHOW_ABBREVIATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showDisplayLabel: ");
		result.append(showDisplayLabel);
		result.append(", showAbbreviation: ");
		result.append(showAbbreviation);
		result.append(')');
		return result.toString();
	}

} //DataDisplayStyleImpl
