package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataAttributeStyle</b></em>'.
 * @generated
 */
public class DataAttributeStyleImpl extends EObjectImpl implements DataAttributeStyle {
	protected static final boolean SHOW_DATA_TYPE_EDEFAULT = false;

	protected boolean showDataType = SHOW_DATA_TYPE_EDEFAULT;

	protected static final boolean SHOW_LABEL_EDEFAULT = false;

	protected boolean showLabel = SHOW_LABEL_EDEFAULT;

	protected static final boolean SHOW_NULLABLE_EDEFAULT = false;

	protected boolean showNullable = SHOW_NULLABLE_EDEFAULT;

	protected static final boolean SHOW_FOREIGN_KEY_EDEFAULT = false;

	protected boolean showForeignKey = SHOW_FOREIGN_KEY_EDEFAULT;

	protected static final boolean SHOW_ALTERNATE_KEY_EDEFAULT = false;

	protected boolean showAlternateKey = SHOW_ALTERNATE_KEY_EDEFAULT;

	/**
	 * @generated
	 */
	public DataAttributeStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_ATTRIBUTE_STYLE;
	}

	public boolean isShowDataType() {
		return showDataType;
	}

	public void setShowDataType(boolean newShowDataType) {
		boolean oldShowDataType = showDataType;
		showDataType = newShowDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE, oldShowDataType, showDataType));
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean newShowLabel) {
		boolean oldShowLabel = showLabel;
		showLabel = newShowLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL, oldShowLabel, showLabel));
	}

	public boolean isShowNullable() {
		return showNullable;
	}

	public void setShowNullable(boolean newShowNullable) {
		boolean oldShowNullable = showNullable;
		showNullable = newShowNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE, oldShowNullable, showNullable));
	}

	public boolean isShowForeignKey() {
		return showForeignKey;
	}

	public void setShowForeignKey(boolean newShowForeignKey) {
		boolean oldShowForeignKey = showForeignKey;
		showForeignKey = newShowForeignKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY, oldShowForeignKey, showForeignKey));
	}

	public boolean isShowAlternateKey() {
		return showAlternateKey;
	}

	public void setShowAlternateKey(boolean newShowAlternateKey) {
		boolean oldShowAlternateKey = showAlternateKey;
		showAlternateKey = newShowAlternateKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY, oldShowAlternateKey, showAlternateKey));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE:
				return isShowDataType();
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL:
				return isShowLabel();
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE:
				return isShowNullable();
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY:
				return isShowForeignKey();
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY:
				return isShowAlternateKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE:
				setShowDataType((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL:
				setShowLabel((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE:
				setShowNullable((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY:
				setShowForeignKey((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY:
				setShowAlternateKey((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE:
				setShowDataType(SHOW_DATA_TYPE_EDEFAULT);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL:
				setShowLabel(SHOW_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE:
				setShowNullable(SHOW_NULLABLE_EDEFAULT);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY:
				setShowForeignKey(SHOW_FOREIGN_KEY_EDEFAULT);
				return;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY:
				setShowAlternateKey(SHOW_ALTERNATE_KEY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE:
				return showDataType != SHOW_DATA_TYPE_EDEFAULT;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL:
				return showLabel != SHOW_LABEL_EDEFAULT;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE:
				return showNullable != SHOW_NULLABLE_EDEFAULT;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY:
				return showForeignKey != SHOW_FOREIGN_KEY_EDEFAULT;
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY:
				return showAlternateKey != SHOW_ALTERNATE_KEY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showDataType: ");
		result.append(showDataType);
		result.append(", showLabel: ");
		result.append(showLabel);
		result.append(", showNullable: ");
		result.append(showNullable);
		result.append(", showForeignKey: ");
		result.append(showForeignKey);
		result.append(", showAlternateKey: ");
		result.append(showAlternateKey);
		result.append(')');
		return result.toString();
	}

} //DataAttributeStyleImpl
