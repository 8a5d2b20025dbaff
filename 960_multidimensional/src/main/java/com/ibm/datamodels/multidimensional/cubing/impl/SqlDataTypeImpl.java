package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.SqlDataType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SqlDataType</b></em>'.
 * @generated
 */
public class SqlDataTypeImpl extends EObjectImpl implements SqlDataType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final Integer LENGTH_EDEFAULT = null;

	protected Integer length = LENGTH_EDEFAULT;

	protected static final Integer SCALE_EDEFAULT = null;

	protected Integer scale = SCALE_EDEFAULT;

	/**
	 * @generated
	 */
	public SqlDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.SQL_DATA_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.SQL_DATA_TYPE__NAME, oldName, name));
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer newLength) {
		Integer oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.SQL_DATA_TYPE__LENGTH, oldLength, length));
	}

	public Integer getScale() {
		return scale;
	}

	public void setScale(Integer newScale) {
		Integer oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.SQL_DATA_TYPE__SCALE, oldScale, scale));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.SQL_DATA_TYPE__NAME:
				return getName();
			case CubingModelPackage.SQL_DATA_TYPE__LENGTH:
				return getLength();
			case CubingModelPackage.SQL_DATA_TYPE__SCALE:
				return getScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.SQL_DATA_TYPE__NAME:
				setName((String)newValue);
				return;
			case CubingModelPackage.SQL_DATA_TYPE__LENGTH:
				setLength((Integer)newValue);
				return;
			case CubingModelPackage.SQL_DATA_TYPE__SCALE:
				setScale((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.SQL_DATA_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CubingModelPackage.SQL_DATA_TYPE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case CubingModelPackage.SQL_DATA_TYPE__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.SQL_DATA_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CubingModelPackage.SQL_DATA_TYPE__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case CubingModelPackage.SQL_DATA_TYPE__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", length: ");
		result.append(length);
		result.append(", scale: ");
		result.append(scale);
		result.append(')');
		return result.toString();
	}

} //SqlDataTypeImpl
