package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACColumn</b></em>'.
 * @generated
 */
public class CACColumnImpl extends ColumnImpl implements CACColumn {
	protected CACArray inArray;

	protected EList arrays;

	protected static final int FIELD_OFFSET_EDEFAULT = 0;

	protected int fieldOffset = FIELD_OFFSET_EDEFAULT;

	protected CACColumn dependsOn;

	protected static final int LEVEL_EDEFAULT = 0;

	protected int level = LEVEL_EDEFAULT;

	protected static final int FIELD_LENGTH_EDEFAULT = 0;

	protected int fieldLength = FIELD_LENGTH_EDEFAULT;

	protected static final String FIELD_PROC_EDEFAULT = null;

	protected String fieldProc = FIELD_PROC_EDEFAULT;

	protected static final boolean MAP_AS_ARRAY_EDEFAULT = false;

	protected boolean mapAsArray = MAP_AS_ARRAY_EDEFAULT;

	protected static final boolean MAP_GROUP_EDEFAULT = false;

	protected boolean mapGroup = MAP_GROUP_EDEFAULT;

	protected static final boolean VAR_ARRAY_EDEFAULT = false;

	protected boolean varArray = VAR_ARRAY_EDEFAULT;

	protected static final String CLASSIC_DATATYPE_EDEFAULT = null;

	protected String classicDatatype = CLASSIC_DATATYPE_EDEFAULT;

	protected EList copybookObjects;

	protected static final String NULL_VALUE_EDEFAULT = null;

	protected String nullValue = NULL_VALUE_EDEFAULT;

	protected static final String PICTURE_CLAUSE_EDEFAULT = null;

	protected String pictureClause = PICTURE_CLAUSE_EDEFAULT;

	protected static final String ORIG_CLASSIC_DATATYPE_EDEFAULT = null;

	protected String origClassicDatatype = ORIG_CLASSIC_DATATYPE_EDEFAULT;

	protected static final char ORIG_CLASSIC_USAGE_EDEFAULT = '\u0000';

	protected char origClassicUsage = ORIG_CLASSIC_USAGE_EDEFAULT;

	protected static final String LONG_DESCRIPTION_EDEFAULT = null;

	protected String longDescription = LONG_DESCRIPTION_EDEFAULT;

	protected static final boolean UN_MAPPABLE_EDEFAULT = false;

	protected boolean unMappable = UN_MAPPABLE_EDEFAULT;

	protected static final boolean MAP_SPECIFIED_EDEFAULT = false;

	protected boolean mapSpecified = MAP_SPECIFIED_EDEFAULT;

	protected static final boolean MAP_ONE_ONLY_EDEFAULT = false;

	protected boolean mapOneOnly = MAP_ONE_ONLY_EDEFAULT;

	protected static final boolean CONTAINS88_ELEMENTS_EDEFAULT = false;

	protected boolean contains88Elements = CONTAINS88_ELEMENTS_EDEFAULT;

	protected static final boolean USE_RECORD_LENGTH_EDEFAULT = false;

	protected boolean useRecordLength = USE_RECORD_LENGTH_EDEFAULT;

	/**
	 * @generated
	 */
	public CACColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_COLUMN;
	}

	public CACArray getInArray() {
		if (inArray != null && inArray.eIsProxy()) {
			InternalEObject oldInArray = (InternalEObject)inArray;
			inArray = (CACArray)eResolveProxy(oldInArray);
			if (inArray != oldInArray) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CAC_COLUMN__IN_ARRAY, oldInArray, inArray));
			}
		}
		return inArray;
	}

	public CACArray basicGetInArray() {
		return inArray;
	}

	public void setInArray(CACArray newInArray) {
		CACArray oldInArray = inArray;
		inArray = newInArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__IN_ARRAY, oldInArray, inArray));
	}

	public EList getArrays() {
		if (arrays == null) {
			arrays = new EObjectContainmentEList<CACArray>(CACArray.class, this, CACModelPackage.CAC_COLUMN__ARRAYS);
		}
		return arrays;
	}

	public int getFieldOffset() {
		return fieldOffset;
	}

	public void setFieldOffset(int newFieldOffset) {
		int oldFieldOffset = fieldOffset;
		fieldOffset = newFieldOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__FIELD_OFFSET, oldFieldOffset, fieldOffset));
	}

	public CACColumn getDependsOn() {
		if (dependsOn != null && dependsOn.eIsProxy()) {
			InternalEObject oldDependsOn = (InternalEObject)dependsOn;
			dependsOn = (CACColumn)eResolveProxy(oldDependsOn);
			if (dependsOn != oldDependsOn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CAC_COLUMN__DEPENDS_ON, oldDependsOn, dependsOn));
			}
		}
		return dependsOn;
	}

	public CACColumn basicGetDependsOn() {
		return dependsOn;
	}

	public void setDependsOn(CACColumn newDependsOn) {
		CACColumn oldDependsOn = dependsOn;
		dependsOn = newDependsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__DEPENDS_ON, oldDependsOn, dependsOn));
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int newLevel) {
		int oldLevel = level;
		level = newLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__LEVEL, oldLevel, level));
	}

	public int getFieldLength() {
		return fieldLength;
	}

	public void setFieldLength(int newFieldLength) {
		int oldFieldLength = fieldLength;
		fieldLength = newFieldLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__FIELD_LENGTH, oldFieldLength, fieldLength));
	}

	public String getFieldProc() {
		return fieldProc;
	}

	public void setFieldProc(String newFieldProc) {
		String oldFieldProc = fieldProc;
		fieldProc = newFieldProc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__FIELD_PROC, oldFieldProc, fieldProc));
	}

	public boolean isMapAsArray() {
		return mapAsArray;
	}

	public void setMapAsArray(boolean newMapAsArray) {
		boolean oldMapAsArray = mapAsArray;
		mapAsArray = newMapAsArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__MAP_AS_ARRAY, oldMapAsArray, mapAsArray));
	}

	public boolean isMapGroup() {
		return mapGroup;
	}

	public void setMapGroup(boolean newMapGroup) {
		boolean oldMapGroup = mapGroup;
		mapGroup = newMapGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__MAP_GROUP, oldMapGroup, mapGroup));
	}

	public boolean isVarArray() {
		return varArray;
	}

	public void setVarArray(boolean newVarArray) {
		boolean oldVarArray = varArray;
		varArray = newVarArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__VAR_ARRAY, oldVarArray, varArray));
	}

	public String getClassicDatatype() {
		return classicDatatype;
	}

	public void setClassicDatatype(String newClassicDatatype) {
		String oldClassicDatatype = classicDatatype;
		classicDatatype = newClassicDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__CLASSIC_DATATYPE, oldClassicDatatype, classicDatatype));
	}

	public EList getCopybookObjects() {
		if (copybookObjects == null) {
			copybookObjects = new EDataTypeUniqueEList<String>(String.class, this, CACModelPackage.CAC_COLUMN__COPYBOOK_OBJECTS);
		}
		return copybookObjects;
	}

	public String getNullValue() {
		return nullValue;
	}

	public void setNullValue(String newNullValue) {
		String oldNullValue = nullValue;
		nullValue = newNullValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__NULL_VALUE, oldNullValue, nullValue));
	}

	public String getPictureClause() {
		return pictureClause;
	}

	public void setPictureClause(String newPictureClause) {
		String oldPictureClause = pictureClause;
		pictureClause = newPictureClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__PICTURE_CLAUSE, oldPictureClause, pictureClause));
	}

	public String getOrigClassicDatatype() {
		return origClassicDatatype;
	}

	public void setOrigClassicDatatype(String newOrigClassicDatatype) {
		String oldOrigClassicDatatype = origClassicDatatype;
		origClassicDatatype = newOrigClassicDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_DATATYPE, oldOrigClassicDatatype, origClassicDatatype));
	}

	public char getOrigClassicUsage() {
		return origClassicUsage;
	}

	public void setOrigClassicUsage(char newOrigClassicUsage) {
		char oldOrigClassicUsage = origClassicUsage;
		origClassicUsage = newOrigClassicUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_USAGE, oldOrigClassicUsage, origClassicUsage));
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String newLongDescription) {
		String oldLongDescription = longDescription;
		longDescription = newLongDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__LONG_DESCRIPTION, oldLongDescription, longDescription));
	}

	public boolean isUnMappable() {
		return unMappable;
	}

	public void setUnMappable(boolean newUnMappable) {
		boolean oldUnMappable = unMappable;
		unMappable = newUnMappable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__UN_MAPPABLE, oldUnMappable, unMappable));
	}

	public boolean isMapSpecified() {
		return mapSpecified;
	}

	public void setMapSpecified(boolean newMapSpecified) {
		boolean oldMapSpecified = mapSpecified;
		mapSpecified = newMapSpecified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__MAP_SPECIFIED, oldMapSpecified, mapSpecified));
	}

	public boolean isMapOneOnly() {
		return mapOneOnly;
	}

	public void setMapOneOnly(boolean newMapOneOnly) {
		boolean oldMapOneOnly = mapOneOnly;
		mapOneOnly = newMapOneOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__MAP_ONE_ONLY, oldMapOneOnly, mapOneOnly));
	}

	public boolean isContains88Elements() {
		return contains88Elements;
	}

	public void setContains88Elements(boolean newContains88Elements) {
		boolean oldContains88Elements = contains88Elements;
		contains88Elements = newContains88Elements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__CONTAINS88_ELEMENTS, oldContains88Elements, contains88Elements));
	}

	public boolean isUseRecordLength() {
		return useRecordLength;
	}

	public void setUseRecordLength(boolean newUseRecordLength) {
		boolean oldUseRecordLength = useRecordLength;
		useRecordLength = newUseRecordLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_COLUMN__USE_RECORD_LENGTH, oldUseRecordLength, useRecordLength));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_COLUMN__ARRAYS:
				return ((InternalEList<?>)getArrays()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_COLUMN__IN_ARRAY:
				if (resolve) return getInArray();
				return basicGetInArray();
			case CACModelPackage.CAC_COLUMN__ARRAYS:
				return getArrays();
			case CACModelPackage.CAC_COLUMN__FIELD_OFFSET:
				return getFieldOffset();
			case CACModelPackage.CAC_COLUMN__DEPENDS_ON:
				if (resolve) return getDependsOn();
				return basicGetDependsOn();
			case CACModelPackage.CAC_COLUMN__LEVEL:
				return getLevel();
			case CACModelPackage.CAC_COLUMN__FIELD_LENGTH:
				return getFieldLength();
			case CACModelPackage.CAC_COLUMN__FIELD_PROC:
				return getFieldProc();
			case CACModelPackage.CAC_COLUMN__MAP_AS_ARRAY:
				return isMapAsArray();
			case CACModelPackage.CAC_COLUMN__MAP_GROUP:
				return isMapGroup();
			case CACModelPackage.CAC_COLUMN__VAR_ARRAY:
				return isVarArray();
			case CACModelPackage.CAC_COLUMN__CLASSIC_DATATYPE:
				return getClassicDatatype();
			case CACModelPackage.CAC_COLUMN__COPYBOOK_OBJECTS:
				return getCopybookObjects();
			case CACModelPackage.CAC_COLUMN__NULL_VALUE:
				return getNullValue();
			case CACModelPackage.CAC_COLUMN__PICTURE_CLAUSE:
				return getPictureClause();
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_DATATYPE:
				return getOrigClassicDatatype();
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_USAGE:
				return getOrigClassicUsage();
			case CACModelPackage.CAC_COLUMN__LONG_DESCRIPTION:
				return getLongDescription();
			case CACModelPackage.CAC_COLUMN__UN_MAPPABLE:
				return isUnMappable();
			case CACModelPackage.CAC_COLUMN__MAP_SPECIFIED:
				return isMapSpecified();
			case CACModelPackage.CAC_COLUMN__MAP_ONE_ONLY:
				return isMapOneOnly();
			case CACModelPackage.CAC_COLUMN__CONTAINS88_ELEMENTS:
				return isContains88Elements();
			case CACModelPackage.CAC_COLUMN__USE_RECORD_LENGTH:
				return isUseRecordLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_COLUMN__IN_ARRAY:
				setInArray((CACArray)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__ARRAYS:
				getArrays().clear();
				getArrays().addAll((Collection<? extends CACArray>)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_OFFSET:
				setFieldOffset((Integer)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__DEPENDS_ON:
				setDependsOn((CACColumn)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__LEVEL:
				setLevel((Integer)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_LENGTH:
				setFieldLength((Integer)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_PROC:
				setFieldProc((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_AS_ARRAY:
				setMapAsArray((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_GROUP:
				setMapGroup((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__VAR_ARRAY:
				setVarArray((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__CLASSIC_DATATYPE:
				setClassicDatatype((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__COPYBOOK_OBJECTS:
				getCopybookObjects().clear();
				getCopybookObjects().addAll((Collection<? extends String>)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__NULL_VALUE:
				setNullValue((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__PICTURE_CLAUSE:
				setPictureClause((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_DATATYPE:
				setOrigClassicDatatype((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_USAGE:
				setOrigClassicUsage((Character)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__LONG_DESCRIPTION:
				setLongDescription((String)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__UN_MAPPABLE:
				setUnMappable((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_SPECIFIED:
				setMapSpecified((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_ONE_ONLY:
				setMapOneOnly((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__CONTAINS88_ELEMENTS:
				setContains88Elements((Boolean)newValue);
				return;
			case CACModelPackage.CAC_COLUMN__USE_RECORD_LENGTH:
				setUseRecordLength((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_COLUMN__IN_ARRAY:
				setInArray((CACArray)null);
				return;
			case CACModelPackage.CAC_COLUMN__ARRAYS:
				getArrays().clear();
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_OFFSET:
				setFieldOffset(FIELD_OFFSET_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__DEPENDS_ON:
				setDependsOn((CACColumn)null);
				return;
			case CACModelPackage.CAC_COLUMN__LEVEL:
				setLevel(LEVEL_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_LENGTH:
				setFieldLength(FIELD_LENGTH_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__FIELD_PROC:
				setFieldProc(FIELD_PROC_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_AS_ARRAY:
				setMapAsArray(MAP_AS_ARRAY_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_GROUP:
				setMapGroup(MAP_GROUP_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__VAR_ARRAY:
				setVarArray(VAR_ARRAY_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__CLASSIC_DATATYPE:
				setClassicDatatype(CLASSIC_DATATYPE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__COPYBOOK_OBJECTS:
				getCopybookObjects().clear();
				return;
			case CACModelPackage.CAC_COLUMN__NULL_VALUE:
				setNullValue(NULL_VALUE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__PICTURE_CLAUSE:
				setPictureClause(PICTURE_CLAUSE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_DATATYPE:
				setOrigClassicDatatype(ORIG_CLASSIC_DATATYPE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_USAGE:
				setOrigClassicUsage(ORIG_CLASSIC_USAGE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__LONG_DESCRIPTION:
				setLongDescription(LONG_DESCRIPTION_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__UN_MAPPABLE:
				setUnMappable(UN_MAPPABLE_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_SPECIFIED:
				setMapSpecified(MAP_SPECIFIED_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__MAP_ONE_ONLY:
				setMapOneOnly(MAP_ONE_ONLY_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__CONTAINS88_ELEMENTS:
				setContains88Elements(CONTAINS88_ELEMENTS_EDEFAULT);
				return;
			case CACModelPackage.CAC_COLUMN__USE_RECORD_LENGTH:
				setUseRecordLength(USE_RECORD_LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_COLUMN__IN_ARRAY:
				return inArray != null;
			case CACModelPackage.CAC_COLUMN__ARRAYS:
				return arrays != null && !arrays.isEmpty();
			case CACModelPackage.CAC_COLUMN__FIELD_OFFSET:
				return fieldOffset != FIELD_OFFSET_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__DEPENDS_ON:
				return dependsOn != null;
			case CACModelPackage.CAC_COLUMN__LEVEL:
				return level != LEVEL_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__FIELD_LENGTH:
				return fieldLength != FIELD_LENGTH_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__FIELD_PROC:
				return FIELD_PROC_EDEFAULT == null ? fieldProc != null : !FIELD_PROC_EDEFAULT.equals(fieldProc);
			case CACModelPackage.CAC_COLUMN__MAP_AS_ARRAY:
				return mapAsArray != MAP_AS_ARRAY_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__MAP_GROUP:
				return mapGroup != MAP_GROUP_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__VAR_ARRAY:
				return varArray != VAR_ARRAY_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__CLASSIC_DATATYPE:
				return CLASSIC_DATATYPE_EDEFAULT == null ? classicDatatype != null : !CLASSIC_DATATYPE_EDEFAULT.equals(classicDatatype);
			case CACModelPackage.CAC_COLUMN__COPYBOOK_OBJECTS:
				return copybookObjects != null && !copybookObjects.isEmpty();
			case CACModelPackage.CAC_COLUMN__NULL_VALUE:
				return NULL_VALUE_EDEFAULT == null ? nullValue != null : !NULL_VALUE_EDEFAULT.equals(nullValue);
			case CACModelPackage.CAC_COLUMN__PICTURE_CLAUSE:
				return PICTURE_CLAUSE_EDEFAULT == null ? pictureClause != null : !PICTURE_CLAUSE_EDEFAULT.equals(pictureClause);
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_DATATYPE:
				return ORIG_CLASSIC_DATATYPE_EDEFAULT == null ? origClassicDatatype != null : !ORIG_CLASSIC_DATATYPE_EDEFAULT.equals(origClassicDatatype);
			case CACModelPackage.CAC_COLUMN__ORIG_CLASSIC_USAGE:
				return origClassicUsage != ORIG_CLASSIC_USAGE_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__LONG_DESCRIPTION:
				return LONG_DESCRIPTION_EDEFAULT == null ? longDescription != null : !LONG_DESCRIPTION_EDEFAULT.equals(longDescription);
			case CACModelPackage.CAC_COLUMN__UN_MAPPABLE:
				return unMappable != UN_MAPPABLE_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__MAP_SPECIFIED:
				return mapSpecified != MAP_SPECIFIED_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__MAP_ONE_ONLY:
				return mapOneOnly != MAP_ONE_ONLY_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__CONTAINS88_ELEMENTS:
				return contains88Elements != CONTAINS88_ELEMENTS_EDEFAULT;
			case CACModelPackage.CAC_COLUMN__USE_RECORD_LENGTH:
				return useRecordLength != USE_RECORD_LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldOffset: ");
		result.append(fieldOffset);
		result.append(", level: ");
		result.append(level);
		result.append(", fieldLength: ");
		result.append(fieldLength);
		result.append(", fieldProc: ");
		result.append(fieldProc);
		result.append(", mapAsArray: ");
		result.append(mapAsArray);
		result.append(", mapGroup: ");
		result.append(mapGroup);
		result.append(", varArray: ");
		result.append(varArray);
		result.append(", classicDatatype: ");
		result.append(classicDatatype);
		result.append(", copybookObjects: ");
		result.append(copybookObjects);
		result.append(", nullValue: ");
		result.append(nullValue);
		result.append(", pictureClause: ");
		result.append(pictureClause);
		result.append(", origClassicDatatype: ");
		result.append(origClassicDatatype);
		result.append(", origClassicUsage: ");
		result.append(origClassicUsage);
		result.append(", longDescription: ");
		result.append(longDescription);
		result.append(", unMappable: ");
		result.append(unMappable);
		result.append(", mapSpecified: ");
		result.append(mapSpecified);
		result.append(", mapOneOnly: ");
		result.append(mapOneOnly);
		result.append(", contains88Elements: ");
		result.append(contains88Elements);
		result.append(", useRecordLength: ");
		result.append(useRecordLength);
		result.append(')');
		return result.toString();
	}

} //CACColumnImpl
