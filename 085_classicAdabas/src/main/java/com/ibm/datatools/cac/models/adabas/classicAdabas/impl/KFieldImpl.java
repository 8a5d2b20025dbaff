/*
 * Holds the four attributes of a key field: field name, length, precision and scale. Each setter
 * stores the new value and, when listeners need it, sends a SET notification with the old and new
 * value under feature IDs 2 to 5. The reflective eGet, eSet, eUnset and eIsSet methods route those
 * same IDs to the getters and setters and hand every other ID to ENamedElementImpl.
 */
package com.ibm.datatools.cac.models.adabas.classicAdabas.impl;

import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasPackage;
import com.ibm.datatools.cac.models.adabas.classicAdabas.KField;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>KField</b></em>': field name, length, precision
 * and scale, features 2 to 5 after the named element's annotations and name.
 */
public class KFieldImpl extends ENamedElementImpl implements KField {
	/**
	 * With a null default, fieldName counts as set as soon as it holds any non-null string,
	 * including an empty one.
	 */
	protected static final String FIELD_NAME_EDEFAULT = null;
	/**
	 * Zero is the default of all three int attributes, so an explicit value of 0 is reported as
	 * not set.
	 */
	protected static final int LENGTH_EDEFAULT = 0;
	protected static final int PRECISION_EDEFAULT = 0;
	protected static final int SCALE_EDEFAULT = 0;

	protected String fieldName = FIELD_NAME_EDEFAULT;
	protected int length = LENGTH_EDEFAULT;
	protected int precision = PRECISION_EDEFAULT;
	protected int scale = SCALE_EDEFAULT;

	protected KFieldImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicAdabasPackage.eINSTANCE.getKField();
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String newFieldName) {
		String oldFieldName = fieldName;
		fieldName = newFieldName;
		// The notification is built only when eNotificationRequired says so, so objects without
		// adapters do no extra work.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFieldName, fieldName));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLength, length));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldScale, scale));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getFieldName();
			case 3:
				// Int attributes are returned autoboxed as Integer, which is the type eSet casts
				// back from.
				return getLength();
			case 4:
				return getPrecision();
			case 5:
				return getScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setFieldName((String)newValue);
				return;
			case 3:
				// The value must be an Integer: any other type throws ClassCastException and null
				// throws NullPointerException.
				setLength(((Integer)newValue).intValue());
				return;
			case 4:
				setPrecision(((Integer)newValue).intValue());
				return;
			case 5:
				setScale(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unsetting goes through the setters, so listeners get a SET notification back to
				// the default value.
				setFieldName(FIELD_NAME_EDEFAULT);
				return;
			case 3:
				setLength(LENGTH_EDEFAULT);
				return;
			case 4:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case 5:
				setScale(SCALE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// The general null-safe comparison is kept even though the default is null; with
				// null it reduces to fieldName != null.
				return FIELD_NAME_EDEFAULT == null ? fieldName != null : !FIELD_NAME_EDEFAULT.equals(fieldName);
			case 3:
				return length != LENGTH_EDEFAULT;
			case 4:
				return precision != PRECISION_EDEFAULT;
			case 5:
				return scale != SCALE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text, since its own attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		// For the key in the model test this appends " (fieldName: AS, length: 9, precision: 9,
		// scale: 2)" to the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldName: ");
		result.append(fieldName);
		result.append(", length: ");
		result.append(length);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(')');
		return result.toString();
	}
}
