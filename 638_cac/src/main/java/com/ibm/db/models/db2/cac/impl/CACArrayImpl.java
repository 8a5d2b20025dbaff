package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACArray</b></em>'.
 * @generated
 */
public class CACArrayImpl extends SQLObjectImpl implements CACArray {
	protected static final int LEVEL_EDEFAULT = 0;

	protected int level = LEVEL_EDEFAULT;

	protected CACColumn nullColumn;

	protected CACColumn occursDependingOn;

	protected static final int MAX_OCCURS_EDEFAULT = 0;

	protected int maxOccurs = MAX_OCCURS_EDEFAULT;

	protected static final int OFFSET_EDEFAULT = 0;

	protected int offset = OFFSET_EDEFAULT;

	protected static final int LENGTH_EDEFAULT = 0;

	protected int length = LENGTH_EDEFAULT;

	protected static final String NULL_VALUE_EDEFAULT = null;

	protected String nullValue = NULL_VALUE_EDEFAULT;

	protected static final boolean NULL_ALL_EDEFAULT = false;

	protected boolean nullAll = NULL_ALL_EDEFAULT;

	protected static final boolean VAR_ARRAY_EDEFAULT = false;

	protected boolean varArray = VAR_ARRAY_EDEFAULT;

	protected static final boolean MAP_SPECIFIED_EDEFAULT = false;

	protected boolean mapSpecified = MAP_SPECIFIED_EDEFAULT;

	protected static final boolean MAP_ONE_ONLY_EDEFAULT = false;

	protected boolean mapOneOnly = MAP_ONE_ONLY_EDEFAULT;

	protected static final boolean MAP_AS_ARRAY_EDEFAULT = false;

	protected boolean mapAsArray = MAP_AS_ARRAY_EDEFAULT;

	protected static final int NULL_IS_RULE_EDEFAULT = 0;

	protected int nullIsRule = NULL_IS_RULE_EDEFAULT;

	protected static final int FRAGMENT_ID_EDEFAULT = 0;

	protected int fragmentID = FRAGMENT_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public CACArrayImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_ARRAY;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int newLevel) {
		int oldLevel = level;
		level = newLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__LEVEL, oldLevel, level));
	}

	public CACColumn getNullColumn() {
		if (nullColumn != null && nullColumn.eIsProxy()) {
			InternalEObject oldNullColumn = (InternalEObject)nullColumn;
			nullColumn = (CACColumn)eResolveProxy(oldNullColumn);
			if (nullColumn != oldNullColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CAC_ARRAY__NULL_COLUMN, oldNullColumn, nullColumn));
			}
		}
		return nullColumn;
	}

	public CACColumn basicGetNullColumn() {
		return nullColumn;
	}

	public void setNullColumn(CACColumn newNullColumn) {
		CACColumn oldNullColumn = nullColumn;
		nullColumn = newNullColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__NULL_COLUMN, oldNullColumn, nullColumn));
	}

	public CACColumn getOccursDependingOn() {
		if (occursDependingOn != null && occursDependingOn.eIsProxy()) {
			InternalEObject oldOccursDependingOn = (InternalEObject)occursDependingOn;
			occursDependingOn = (CACColumn)eResolveProxy(oldOccursDependingOn);
			if (occursDependingOn != oldOccursDependingOn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON, oldOccursDependingOn, occursDependingOn));
			}
		}
		return occursDependingOn;
	}

	public CACColumn basicGetOccursDependingOn() {
		return occursDependingOn;
	}

	public void setOccursDependingOn(CACColumn newOccursDependingOn) {
		CACColumn oldOccursDependingOn = occursDependingOn;
		occursDependingOn = newOccursDependingOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON, oldOccursDependingOn, occursDependingOn));
	}

	public int getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(int newMaxOccurs) {
		int oldMaxOccurs = maxOccurs;
		maxOccurs = newMaxOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__MAX_OCCURS, oldMaxOccurs, maxOccurs));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__OFFSET, oldOffset, offset));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__LENGTH, oldLength, length));
	}

	public String getNullValue() {
		return nullValue;
	}

	public void setNullValue(String newNullValue) {
		String oldNullValue = nullValue;
		nullValue = newNullValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__NULL_VALUE, oldNullValue, nullValue));
	}

	public boolean isNullAll() {
		return nullAll;
	}

	public void setNullAll(boolean newNullAll) {
		boolean oldNullAll = nullAll;
		nullAll = newNullAll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__NULL_ALL, oldNullAll, nullAll));
	}

	public boolean isVarArray() {
		return varArray;
	}

	public void setVarArray(boolean newVarArray) {
		boolean oldVarArray = varArray;
		varArray = newVarArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__VAR_ARRAY, oldVarArray, varArray));
	}

	public boolean isMapSpecified() {
		return mapSpecified;
	}

	public void setMapSpecified(boolean newMapSpecified) {
		boolean oldMapSpecified = mapSpecified;
		mapSpecified = newMapSpecified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__MAP_SPECIFIED, oldMapSpecified, mapSpecified));
	}

	public boolean isMapOneOnly() {
		return mapOneOnly;
	}

	public void setMapOneOnly(boolean newMapOneOnly) {
		boolean oldMapOneOnly = mapOneOnly;
		mapOneOnly = newMapOneOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__MAP_ONE_ONLY, oldMapOneOnly, mapOneOnly));
	}

	public boolean isMapAsArray() {
		return mapAsArray;
	}

	public void setMapAsArray(boolean newMapAsArray) {
		boolean oldMapAsArray = mapAsArray;
		mapAsArray = newMapAsArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__MAP_AS_ARRAY, oldMapAsArray, mapAsArray));
	}

	public int getNullIsRule() {
		return nullIsRule;
	}

	public void setNullIsRule(int newNullIsRule) {
		int oldNullIsRule = nullIsRule;
		nullIsRule = newNullIsRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__NULL_IS_RULE, oldNullIsRule, nullIsRule));
	}

	public int getFragmentID() {
		return fragmentID;
	}

	public void setFragmentID(int newFragmentID) {
		int oldFragmentID = fragmentID;
		fragmentID = newFragmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ARRAY__FRAGMENT_ID, oldFragmentID, fragmentID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_ARRAY__LEVEL:
				return getLevel();
			case CACModelPackage.CAC_ARRAY__NULL_COLUMN:
				if (resolve) return getNullColumn();
				return basicGetNullColumn();
			case CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON:
				if (resolve) return getOccursDependingOn();
				return basicGetOccursDependingOn();
			case CACModelPackage.CAC_ARRAY__MAX_OCCURS:
				return getMaxOccurs();
			case CACModelPackage.CAC_ARRAY__OFFSET:
				return getOffset();
			case CACModelPackage.CAC_ARRAY__LENGTH:
				return getLength();
			case CACModelPackage.CAC_ARRAY__NULL_VALUE:
				return getNullValue();
			case CACModelPackage.CAC_ARRAY__NULL_ALL:
				return isNullAll();
			case CACModelPackage.CAC_ARRAY__VAR_ARRAY:
				return isVarArray();
			case CACModelPackage.CAC_ARRAY__MAP_SPECIFIED:
				return isMapSpecified();
			case CACModelPackage.CAC_ARRAY__MAP_ONE_ONLY:
				return isMapOneOnly();
			case CACModelPackage.CAC_ARRAY__MAP_AS_ARRAY:
				return isMapAsArray();
			case CACModelPackage.CAC_ARRAY__NULL_IS_RULE:
				return getNullIsRule();
			case CACModelPackage.CAC_ARRAY__FRAGMENT_ID:
				return getFragmentID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_ARRAY__LEVEL:
				setLevel((Integer)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_COLUMN:
				setNullColumn((CACColumn)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON:
				setOccursDependingOn((CACColumn)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__MAX_OCCURS:
				setMaxOccurs((Integer)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__OFFSET:
				setOffset((Integer)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__LENGTH:
				setLength((Integer)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_VALUE:
				setNullValue((String)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_ALL:
				setNullAll((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__VAR_ARRAY:
				setVarArray((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_SPECIFIED:
				setMapSpecified((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_ONE_ONLY:
				setMapOneOnly((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_AS_ARRAY:
				setMapAsArray((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_IS_RULE:
				setNullIsRule((Integer)newValue);
				return;
			case CACModelPackage.CAC_ARRAY__FRAGMENT_ID:
				setFragmentID((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ARRAY__LEVEL:
				setLevel(LEVEL_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_COLUMN:
				setNullColumn((CACColumn)null);
				return;
			case CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON:
				setOccursDependingOn((CACColumn)null);
				return;
			case CACModelPackage.CAC_ARRAY__MAX_OCCURS:
				setMaxOccurs(MAX_OCCURS_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_VALUE:
				setNullValue(NULL_VALUE_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_ALL:
				setNullAll(NULL_ALL_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__VAR_ARRAY:
				setVarArray(VAR_ARRAY_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_SPECIFIED:
				setMapSpecified(MAP_SPECIFIED_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_ONE_ONLY:
				setMapOneOnly(MAP_ONE_ONLY_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__MAP_AS_ARRAY:
				setMapAsArray(MAP_AS_ARRAY_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__NULL_IS_RULE:
				setNullIsRule(NULL_IS_RULE_EDEFAULT);
				return;
			case CACModelPackage.CAC_ARRAY__FRAGMENT_ID:
				setFragmentID(FRAGMENT_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ARRAY__LEVEL:
				return level != LEVEL_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__NULL_COLUMN:
				return nullColumn != null;
			case CACModelPackage.CAC_ARRAY__OCCURS_DEPENDING_ON:
				return occursDependingOn != null;
			case CACModelPackage.CAC_ARRAY__MAX_OCCURS:
				return maxOccurs != MAX_OCCURS_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__LENGTH:
				return length != LENGTH_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__NULL_VALUE:
				return NULL_VALUE_EDEFAULT == null ? nullValue != null : !NULL_VALUE_EDEFAULT.equals(nullValue);
			case CACModelPackage.CAC_ARRAY__NULL_ALL:
				return nullAll != NULL_ALL_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__VAR_ARRAY:
				return varArray != VAR_ARRAY_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__MAP_SPECIFIED:
				return mapSpecified != MAP_SPECIFIED_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__MAP_ONE_ONLY:
				return mapOneOnly != MAP_ONE_ONLY_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__MAP_AS_ARRAY:
				return mapAsArray != MAP_AS_ARRAY_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__NULL_IS_RULE:
				return nullIsRule != NULL_IS_RULE_EDEFAULT;
			case CACModelPackage.CAC_ARRAY__FRAGMENT_ID:
				return fragmentID != FRAGMENT_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (level: ");
		result.append(level);
		result.append(", maxOccurs: ");
		result.append(maxOccurs);
		result.append(", offset: ");
		result.append(offset);
		result.append(", length: ");
		result.append(length);
		result.append(", nullValue: ");
		result.append(nullValue);
		result.append(", nullAll: ");
		result.append(nullAll);
		result.append(", varArray: ");
		result.append(varArray);
		result.append(", mapSpecified: ");
		result.append(mapSpecified);
		result.append(", mapOneOnly: ");
		result.append(mapOneOnly);
		result.append(", mapAsArray: ");
		result.append(mapAsArray);
		result.append(", nullIsRule: ");
		result.append(nullIsRule);
		result.append(", fragmentID: ");
		result.append(fragmentID);
		result.append(')');
		return result.toString();
	}

} //CACArrayImpl
