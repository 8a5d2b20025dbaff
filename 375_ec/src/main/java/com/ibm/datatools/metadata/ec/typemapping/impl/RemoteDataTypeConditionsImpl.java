/*
 * Holds the conditions that describe a remote data type: a name, a minimum and maximum length, a
 * minimum and maximum scale, and a bit-data flag. Each value lives in its own field with a typed
 * getter and a setter. When listeners are attached, the setter sends a SET notification with the
 * old and new value. The reflective eGet and eSet box and unbox the int and boolean values. eUnset
 * writes the declared defaults back through the setters, and eIsSet compares each field with its
 * default. The object has no references, so no containment handling appears here.
 */
package com.ibm.datatools.metadata.ec.typemapping.impl;

import com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RemoteDataTypeConditionsImpl extends EObjectImpl implements RemoteDataTypeConditions {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getMinLength() <em>Min Length</em>}' attribute.
	 * @see #getMinLength()
	 */
	protected static final int MIN_LENGTH_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMinLength() <em>Min Length</em>}' attribute.
	 * @see #getMinLength()
	 */
	protected int minLength = MIN_LENGTH_EDEFAULT;
	/**
	 * The default value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
	 * @see #getMaxLength()
	 */
	protected static final int MAX_LENGTH_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMaxLength() <em>Max Length</em>}' attribute.
	 * @see #getMaxLength()
	 */
	protected int maxLength = MAX_LENGTH_EDEFAULT;
	/**
	 * The default value of the '{@link #getMinScale() <em>Min Scale</em>}' attribute.
	 * @see #getMinScale()
	 */
	protected static final int MIN_SCALE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMinScale() <em>Min Scale</em>}' attribute.
	 * @see #getMinScale()
	 */
	protected int minScale = MIN_SCALE_EDEFAULT;
	/**
	 * The default value of the '{@link #getMaxScale() <em>Max Scale</em>}' attribute.
	 * @see #getMaxScale()
	 */
	protected static final int MAX_SCALE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getMaxScale() <em>Max Scale</em>}' attribute.
	 * @see #getMaxScale()
	 */
	protected int maxScale = MAX_SCALE_EDEFAULT;
	/**
	 * The default value of the '{@link #isBitData() <em>Bit Data</em>}' attribute.
	 * @see #isBitData()
	 */
	protected static final boolean BIT_DATA_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isBitData() <em>Bit Data</em>}' attribute.
	 * @see #isBitData()
	 */
	protected boolean bitData = BIT_DATA_EDEFAULT;

	protected RemoteDataTypeConditionsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return TypemappingPackage.Literals.REMOTE_DATA_TYPE_CONDITIONS;
	}

	public String getName() {
		return name;
	}

	/**
	 * No comparison is made before eNotify, so a notification is sent even when the new name
	 * equals the old one.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__NAME, oldName, name));
	}

	public int getMinLength() {
		return minLength;
	}

	/**
	 * Any int is accepted. Nothing compares minLength with maxLength or rejects negative values,
	 * so callers must keep the range ordered themselves.
	 */
	public void setMinLength(int newMinLength) {
		int oldMinLength = minLength;
		minLength = newMinLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_LENGTH, oldMinLength, minLength));
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int newMaxLength) {
		int oldMaxLength = maxLength;
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_LENGTH, oldMaxLength, maxLength));
	}

	public int getMinScale() {
		return minScale;
	}

	/**
	 * As with the lengths, scale values are stored unchecked; a minScale above maxScale is kept as
	 * given.
	 */
	public void setMinScale(int newMinScale) {
		int oldMinScale = minScale;
		minScale = newMinScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_SCALE, oldMinScale, minScale));
	}

	public int getMaxScale() {
		return maxScale;
	}

	public void setMaxScale(int newMaxScale) {
		int oldMaxScale = maxScale;
		maxScale = newMaxScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_SCALE, oldMaxScale, maxScale));
	}

	public boolean isBitData() {
		return bitData;
	}

	/**
	 * Like the other setters, this notifies on every call, including a write of the value already
	 * held.
	 */
	public void setBitData(boolean newBitData) {
		boolean oldBitData = bitData;
		bitData = newBitData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__BIT_DATA, oldBitData, bitData));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__NAME:
				return getName();
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_LENGTH:
				// Each call boxes into a new Integer, so two reads of the same length are equal by
				// equals but not by ==.
				return new Integer(getMinLength());
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_LENGTH:
				return new Integer(getMaxLength());
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_SCALE:
				return new Integer(getMinScale());
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_SCALE:
				return new Integer(getMaxScale());
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__BIT_DATA:
				// Returns the shared Boolean constants instead of allocating a new object.
				return isBitData() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__NAME:
				setName((String)newValue);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_LENGTH:
				// newValue must be a non-null Integer: null fails at intValue with a
				// NullPointerException, and any other type fails at the cast with a
				// ClassCastException.
				setMinLength(((Integer)newValue).intValue());
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_LENGTH:
				setMaxLength(((Integer)newValue).intValue());
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_SCALE:
				setMinScale(((Integer)newValue).intValue());
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_SCALE:
				setMaxScale(((Integer)newValue).intValue());
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__BIT_DATA:
				// The flag likewise needs a non-null Boolean before it can be unboxed.
				setBitData(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__NAME:
				// Unset writes the default through the setter so listeners are notified: null for
				// the name, 0 for each length and scale, and false for the flag.
				setName(NAME_EDEFAULT);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_LENGTH:
				setMinLength(MIN_LENGTH_EDEFAULT);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_LENGTH:
				setMaxLength(MAX_LENGTH_EDEFAULT);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_SCALE:
				setMinScale(MIN_SCALE_EDEFAULT);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_SCALE:
				setMaxScale(MAX_SCALE_EDEFAULT);
				return;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__BIT_DATA:
				setBitData(BIT_DATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__NAME:
				// With a null default this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_LENGTH:
				// "Set" means different from the default, so a value explicitly set to 0 reports
				// as unset. For example, after setMinLength(0) eIsSet gives false for this
				// feature, and after setMinLength(4) it gives true.
				return minLength != MIN_LENGTH_EDEFAULT;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_LENGTH:
				return maxLength != MAX_LENGTH_EDEFAULT;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MIN_SCALE:
				return minScale != MIN_SCALE_EDEFAULT;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__MAX_SCALE:
				return maxScale != MAX_SCALE_EDEFAULT;
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS__BIT_DATA:
				// Likewise, bitData reports as set only while it is true.
				return bitData != BIT_DATA_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy has no loaded state, so only the base description is returned.
		if (eIsProxy()) return super.toString();

		// For example, name T1, lengths 1 and 10, both scales 0 and bitData false append " (name:
		// T1, minLength: 1, maxLength: 10, minScale: 0, maxScale: 0, bitData: false)"; a null name
		// prints as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", minLength: ");
		result.append(minLength);
		result.append(", maxLength: ");
		result.append(maxLength);
		result.append(", minScale: ");
		result.append(minScale);
		result.append(", maxScale: ");
		result.append(maxScale);
		result.append(", bitData: ");
		result.append(bitData);
		result.append(')');
		return result.toString();
	}

} //RemoteDataTypeConditionsImpl
