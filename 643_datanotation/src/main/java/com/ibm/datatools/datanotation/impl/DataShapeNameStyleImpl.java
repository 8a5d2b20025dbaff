package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataShapeNameStyle</b></em>'.
 * @generated
 */
public class DataShapeNameStyleImpl extends EObjectImpl implements DataShapeNameStyle {
	protected static final boolean SHOW_FULLY_QUALIFIED_NAME_EDEFAULT = false;

	protected boolean showFullyQualifiedName = SHOW_FULLY_QUALIFIED_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public DataShapeNameStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_SHAPE_NAME_STYLE;
	}

	public boolean isShowFullyQualifiedName() {
		return showFullyQualifiedName;
	}

	public void setShowFullyQualifiedName(boolean newShowFullyQualifiedName) {
		boolean oldShowFullyQualifiedName = showFullyQualifiedName;
		showFullyQualifiedName = newShowFullyQualifiedName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME, oldShowFullyQualifiedName, showFullyQualifiedName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				return isShowFullyQualifiedName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				setShowFullyQualifiedName((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				setShowFullyQualifiedName(SHOW_FULLY_QUALIFIED_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				return showFullyQualifiedName != SHOW_FULLY_QUALIFIED_NAME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showFullyQualifiedName: ");
		result.append(showFullyQualifiedName);
		result.append(')');
		return result.toString();
	}

} //DataShapeNameStyleImpl
