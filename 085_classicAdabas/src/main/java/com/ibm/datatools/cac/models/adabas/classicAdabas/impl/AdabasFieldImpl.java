package com.ibm.datatools.cac.models.adabas.classicAdabas.impl;

import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField;
import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasPackage;
import com.ibm.datatools.cac.models.adabas.classicAdabas.KField;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Adabas Field</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getFieldName <em>Field Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getSequence <em>Sequence</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getSqlType <em>Sql Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getAdabasType <em>Adabas Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getPredictType <em>Predict Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getFdtOptions <em>Fdt Options</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getOrigOccurs <em>Orig Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getOccurs <em>Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getFdtDefType <em>Fdt Def Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isRedefines <em>Redefines</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getPrecision <em>Precision</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getScale <em>Scale</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isMapable <em>Mapable</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isMapSpecified <em>Map Specified</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getMapNumOccurs <em>Map Num Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isMapAsArray <em>Map As Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getNullValue <em>Null Value</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isNullAll <em>Null All</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isCountField <em>Count Field</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isCountFieldSet <em>Count Field Set</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#isMapGroup <em>Map Group</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getSourceFile <em>Source File</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getKFields <em>KFields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getNullColumn <em>Null Column</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getNullColumnForArray <em>Null Column For Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getMuCountField <em>Mu Count Field</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getMuElements <em>Mu Elements</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getPeCountField <em>Pe Count Field</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getPeElements <em>Pe Elements</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getAdabasFields <em>Adabas Fields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl#getParentField <em>Parent Field</em>}</li>
 * </ul>
 * </p>
 */
public class AdabasFieldImpl extends ENamedElementImpl implements AdabasField {
	/**
	 * The default value of the '{@link #getFieldName() <em>Field Name</em>}' attribute.
	 * @see #getFieldName()
	 */
	protected static final String FIELD_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFieldName() <em>Field Name</em>}' attribute.
	 * @see #getFieldName()
	 */
	protected String fieldName = FIELD_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSequence() <em>Sequence</em>}' attribute.
	 * @see #getSequence()
	 */
	protected static final int SEQUENCE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSequence() <em>Sequence</em>}' attribute.
	 * @see #getSequence()
	 */
	protected int sequence = SEQUENCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSqlType() <em>Sql Type</em>}' attribute.
	 * @see #getSqlType()
	 */
	protected static final String SQL_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSqlType() <em>Sql Type</em>}' attribute.
	 * @see #getSqlType()
	 */
	protected String sqlType = SQL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdabasType() <em>Adabas Type</em>}' attribute.
	 * @see #getAdabasType()
	 */
	protected static final String ADABAS_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAdabasType() <em>Adabas Type</em>}' attribute.
	 * @see #getAdabasType()
	 */
	protected String adabasType = ADABAS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredictType() <em>Predict Type</em>}' attribute.
	 * @see #getPredictType()
	 */
	protected static final String PREDICT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPredictType() <em>Predict Type</em>}' attribute.
	 * @see #getPredictType()
	 */
	protected String predictType = PREDICT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFdtOptions() <em>Fdt Options</em>}' attribute.
	 * @see #getFdtOptions()
	 */
	protected static final String FDT_OPTIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFdtOptions() <em>Fdt Options</em>}' attribute.
	 * @see #getFdtOptions()
	 */
	protected String fdtOptions = FDT_OPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected static final int LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected int level = LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrigOccurs() <em>Orig Occurs</em>}' attribute.
	 * @see #getOrigOccurs()
	 */
	protected static final int ORIG_OCCURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOrigOccurs() <em>Orig Occurs</em>}' attribute.
	 * @see #getOrigOccurs()
	 */
	protected int origOccurs = ORIG_OCCURS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
	 * @see #getOccurs()
	 */
	protected static final int OCCURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
	 * @see #getOccurs()
	 */
	protected int occurs = OCCURS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected static final int LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getFdtDefType() <em>Fdt Def Type</em>}' attribute.
	 * @see #getFdtDefType()
	 */
	protected static final String FDT_DEF_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFdtDefType() <em>Fdt Def Type</em>}' attribute.
	 * @see #getFdtDefType()
	 */
	protected String fdtDefType = FDT_DEF_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 */
	protected static final int OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 */
	protected int offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isRedefines() <em>Redefines</em>}' attribute.
	 * @see #isRedefines()
	 */
	protected static final boolean REDEFINES_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRedefines() <em>Redefines</em>}' attribute.
	 * @see #isRedefines()
	 */
	protected boolean redefines = REDEFINES_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @see #getPrecision()
	 */
	protected static final int PRECISION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @see #getPrecision()
	 */
	protected int precision = PRECISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @see #getScale()
	 */
	protected static final int SCALE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @see #getScale()
	 */
	protected int scale = SCALE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMapable() <em>Mapable</em>}' attribute.
	 * @see #isMapable()
	 */
	protected static final boolean MAPABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isMapable() <em>Mapable</em>}' attribute.
	 * @see #isMapable()
	 */
	protected boolean mapable = MAPABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMapSpecified() <em>Map Specified</em>}' attribute.
	 * @see #isMapSpecified()
	 */
	protected static final boolean MAP_SPECIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMapSpecified() <em>Map Specified</em>}' attribute.
	 * @see #isMapSpecified()
	 */
	protected boolean mapSpecified = MAP_SPECIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapNumOccurs() <em>Map Num Occurs</em>}' attribute.
	 * @see #getMapNumOccurs()
	 */
	protected static final int MAP_NUM_OCCURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMapNumOccurs() <em>Map Num Occurs</em>}' attribute.
	 * @see #getMapNumOccurs()
	 */
	protected int mapNumOccurs = MAP_NUM_OCCURS_EDEFAULT;

	/**
	 * The default value of the '{@link #isMapAsArray() <em>Map As Array</em>}' attribute.
	 * @see #isMapAsArray()
	 */
	protected static final boolean MAP_AS_ARRAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMapAsArray() <em>Map As Array</em>}' attribute.
	 * @see #isMapAsArray()
	 */
	protected boolean mapAsArray = MAP_AS_ARRAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getNullValue() <em>Null Value</em>}' attribute.
	 * @see #getNullValue()
	 */
	protected static final String NULL_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNullValue() <em>Null Value</em>}' attribute.
	 * @see #getNullValue()
	 */
	protected String nullValue = NULL_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isNullAll() <em>Null All</em>}' attribute.
	 * @see #isNullAll()
	 */
	protected static final boolean NULL_ALL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNullAll() <em>Null All</em>}' attribute.
	 * @see #isNullAll()
	 */
	protected boolean nullAll = NULL_ALL_EDEFAULT;

	/**
	 * The default value of the '{@link #isCountField() <em>Count Field</em>}' attribute.
	 * @see #isCountField()
	 */
	protected static final boolean COUNT_FIELD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCountField() <em>Count Field</em>}' attribute.
	 * @see #isCountField()
	 */
	protected boolean countField = COUNT_FIELD_EDEFAULT;

	/**
	 * The default value of the '{@link #isCountFieldSet() <em>Count Field Set</em>}' attribute.
	 * @see #isCountFieldSet()
	 */
	protected static final boolean COUNT_FIELD_SET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCountFieldSet() <em>Count Field Set</em>}' attribute.
	 * @see #isCountFieldSet()
	 */
	protected boolean countFieldSet = COUNT_FIELD_SET_EDEFAULT;

	/**
	 * The default value of the '{@link #isMapGroup() <em>Map Group</em>}' attribute.
	 * @see #isMapGroup()
	 */
	protected static final boolean MAP_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMapGroup() <em>Map Group</em>}' attribute.
	 * @see #isMapGroup()
	 */
	protected boolean mapGroup = MAP_GROUP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKFields() <em>KFields</em>}' containment reference list.
	 * @see #getKFields()
	 */
	protected EList kFields;

	/**
	 * The cached value of the '{@link #getNullColumn() <em>Null Column</em>}' reference.
	 * @see #getNullColumn()
	 */
	protected AdabasField nullColumn;

	/**
	 * The cached value of the '{@link #getNullColumnForArray() <em>Null Column For Array</em>}' reference list.
	 * @see #getNullColumnForArray()
	 */
	protected EList nullColumnForArray;

	/**
	 * The cached value of the '{@link #getMuCountField() <em>Mu Count Field</em>}' reference.
	 * @see #getMuCountField()
	 */
	protected AdabasField muCountField;

	/**
	 * The cached value of the '{@link #getMuElements() <em>Mu Elements</em>}' reference list.
	 * @see #getMuElements()
	 */
	protected EList muElements;

	/**
	 * The cached value of the '{@link #getPeCountField() <em>Pe Count Field</em>}' reference.
	 * @see #getPeCountField()
	 */
	protected AdabasField peCountField;

	/**
	 * The cached value of the '{@link #getPeElements() <em>Pe Elements</em>}' reference list.
	 * @see #getPeElements()
	 */
	protected EList peElements;

	/**
	 * The cached value of the '{@link #getAdabasFields() <em>Adabas Fields</em>}' containment reference list.
	 * @see #getAdabasFields()
	 */
	protected EList adabasFields;

	protected AdabasFieldImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ClassicAdabasPackage.Literals.ADABAS_FIELD;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String newFieldName) {
		String oldFieldName = fieldName;
		fieldName = newFieldName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFieldName, fieldName));
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int newSequence) {
		int oldSequence = sequence;
		sequence = newSequence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSequence, sequence));
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String newSqlType) {
		String oldSqlType = sqlType;
		sqlType = newSqlType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSqlType, sqlType));
	}

	public String getAdabasType() {
		return adabasType;
	}

	public void setAdabasType(String newAdabasType) {
		String oldAdabasType = adabasType;
		adabasType = newAdabasType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAdabasType, adabasType));
	}

	public String getPredictType() {
		return predictType;
	}

	public void setPredictType(String newPredictType) {
		String oldPredictType = predictType;
		predictType = newPredictType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPredictType, predictType));
	}

	public String getFdtOptions() {
		return fdtOptions;
	}

	public void setFdtOptions(String newFdtOptions) {
		String oldFdtOptions = fdtOptions;
		fdtOptions = newFdtOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFdtOptions, fdtOptions));
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int newLevel) {
		int oldLevel = level;
		level = newLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLevel, level));
	}

	public int getOrigOccurs() {
		return origOccurs;
	}

	public void setOrigOccurs(int newOrigOccurs) {
		int oldOrigOccurs = origOccurs;
		origOccurs = newOrigOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldOrigOccurs, origOccurs));
	}

	public int getOccurs() {
		return occurs;
	}

	public void setOccurs(int newOccurs) {
		int oldOccurs = occurs;
		occurs = newOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldOccurs, occurs));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLength, length));
	}

	public String getFdtDefType() {
		return fdtDefType;
	}

	public void setFdtDefType(String newFdtDefType) {
		String oldFdtDefType = fdtDefType;
		fdtDefType = newFdtDefType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFdtDefType, fdtDefType));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldOffset, offset));
	}

	public boolean isRedefines() {
		return redefines;
	}

	public void setRedefines(boolean newRedefines) {
		boolean oldRedefines = redefines;
		redefines = newRedefines;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRedefines, redefines));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldScale, scale));
	}

	public boolean isMapable() {
		return mapable;
	}

	public void setMapable(boolean newMapable) {
		boolean oldMapable = mapable;
		mapable = newMapable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMapable, mapable));
	}

	public boolean isMapSpecified() {
		return mapSpecified;
	}

	public void setMapSpecified(boolean newMapSpecified) {
		boolean oldMapSpecified = mapSpecified;
		mapSpecified = newMapSpecified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldMapSpecified, mapSpecified));
	}

	public int getMapNumOccurs() {
		return mapNumOccurs;
	}

	public void setMapNumOccurs(int newMapNumOccurs) {
		int oldMapNumOccurs = mapNumOccurs;
		mapNumOccurs = newMapNumOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldMapNumOccurs, mapNumOccurs));
	}

	public boolean isMapAsArray() {
		return mapAsArray;
	}

	public void setMapAsArray(boolean newMapAsArray) {
		boolean oldMapAsArray = mapAsArray;
		mapAsArray = newMapAsArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldMapAsArray, mapAsArray));
	}

	public String getNullValue() {
		return nullValue;
	}

	public void setNullValue(String newNullValue) {
		String oldNullValue = nullValue;
		nullValue = newNullValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldNullValue, nullValue));
	}

	public boolean isNullAll() {
		return nullAll;
	}

	public void setNullAll(boolean newNullAll) {
		boolean oldNullAll = nullAll;
		nullAll = newNullAll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldNullAll, nullAll));
	}

	/**
	 * Derives the count field flag from the field names on first access.
	 */
	public boolean isCountField() {
		// The lazy derivation reads getFieldName() and getName(), so the first call on a field
		// with either value still null throws a NullPointerException. Setting countFieldSet to
		// false, directly or through eUnset, makes the next call derive the flag again and
		// overwrite any value stored with setCountField(boolean).
		if (!countFieldSet)
			setCountField();
		return countField;
	}

	public void setCountField(boolean newCountField) {
		boolean oldCountField = countField;
		countField = newCountField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldCountField, countField));
	}

	public boolean isCountFieldSet() {
		return countFieldSet;
	}

	public AdabasFile getSourceFile() {
		if (eContainerFeatureID() != 26) return null;
		return (AdabasFile)eContainer();
	}

	public NotificationChain basicSetSourceFile(AdabasFile newSourceFile, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSourceFile, 26, msgs);
		return msgs;
	}

	public void setSourceFile(AdabasFile newSourceFile) {
		// Does the full move only when the container or the containing feature actually changes.
		// Setting the same file again just sends a touch notification, and setting null when there
		// is no container does nothing else.
		if (newSourceFile != eInternalContainer() || (eContainerFeatureID() != 26 && newSourceFile != null)) {
			// Rejects a new container that lies inside this field's own subtree, since that would
			// form a containment cycle.
			if (EcoreUtil.isAncestor(this, newSourceFile))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container must drop this field before the new file adds it, so the field is
			// never held by two containers. All resulting notifications are gathered in one chain
			// and dispatched at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSourceFile != null)
				msgs = ((InternalEObject)newSourceFile).eInverseAdd(this, 4, AdabasFile.class, msgs);
			msgs = basicSetSourceFile(newSourceFile, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newSourceFile, newSourceFile));
	}

	public EList getKFields() {
		if (kFields == null) {
			// KFields are contained without an inverse, so eInverseRemove has a case for 27 but
			// eInverseAdd does not.
			kFields = new EObjectContainmentEList(KField.class, this, 27);
		}
		return kFields;
	}

	public EList getAdabasFields() {
		if (adabasFields == null) {
			// Ids 34 and 35 are paired, so adding a child here sets that child's parent field, and
			// moving it away removes it from this list.
			adabasFields = new EObjectContainmentWithInverseEList(AdabasField.class, this, 34, 35);
		}
		return adabasFields;
	}

	public AdabasField getParentField() {
		if (eContainerFeatureID() != 35) return null;
		return (AdabasField)eContainer();
	}

	public NotificationChain basicSetParentField(AdabasField newParentField, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentField, 35, msgs);
		return msgs;
	}

	public void setParentField(AdabasField newParentField) {
		// Same move rule as setSourceFile. A field's container is either its file (26) or its
		// parent field (35), never both, so moving under a parent removes it from the file.
		if (newParentField != eInternalContainer() || (eContainerFeatureID() != 35 && newParentField != null)) {
			if (EcoreUtil.isAncestor(this, newParentField))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentField != null)
				msgs = ((InternalEObject)newParentField).eInverseAdd(this, 34, AdabasField.class, msgs);
			msgs = basicSetParentField(newParentField, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, newParentField, newParentField));
	}

	public AdabasField getNullColumn() {
		// Resolves a proxy lazily on read and caches the resolved object. A RESOLVE notification
		// is sent only when resolution returned a different object.
		if (nullColumn != null && ((EObject)nullColumn).eIsProxy()) {
			InternalEObject oldNullColumn = (InternalEObject)nullColumn;
			nullColumn = (AdabasField)eResolveProxy(oldNullColumn);
			if (nullColumn != oldNullColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 28, oldNullColumn, nullColumn));
			}
		}
		return nullColumn;
	}

	public AdabasField basicGetNullColumn() {
		return nullColumn;
	}

	public NotificationChain basicSetNullColumn(AdabasField newNullColumn, NotificationChain msgs) {
		AdabasField oldNullColumn = nullColumn;
		nullColumn = newNullColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldNullColumn, newNullColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNullColumn(AdabasField newNullColumn) {
		// Keeps the two-way link with nullColumnForArray (29) on the other field: it removes this
		// field from the old target's list and adds it to the new target's list before storing the
		// reference. One chain carries all the events.
		if (newNullColumn != nullColumn) {
			NotificationChain msgs = null;
			if (nullColumn != null)
				msgs = ((InternalEObject)nullColumn).eInverseRemove(this, 29, AdabasField.class, msgs);
			if (newNullColumn != null)
				msgs = ((InternalEObject)newNullColumn).eInverseAdd(this, 29, AdabasField.class, msgs);
			msgs = basicSetNullColumn(newNullColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, newNullColumn, newNullColumn));
	}

	public EList getNullColumnForArray() {
		if (nullColumnForArray == null) {
			// Inverse of nullColumn (28). Adding a field here sets that field's nullColumn to this
			// one.
			nullColumnForArray = new EObjectWithInverseResolvingEList(AdabasField.class, this, 29, 28);
		}
		return nullColumnForArray;
	}

	public AdabasField getMuCountField() {
		// Same lazy proxy resolution as getNullColumn.
		if (muCountField != null && ((EObject)muCountField).eIsProxy()) {
			InternalEObject oldMuCountField = (InternalEObject)muCountField;
			muCountField = (AdabasField)eResolveProxy(oldMuCountField);
			if (muCountField != oldMuCountField) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 30, oldMuCountField, muCountField));
			}
		}
		return muCountField;
	}

	public AdabasField basicGetMuCountField() {
		return muCountField;
	}

	public NotificationChain basicSetMuCountField(AdabasField newMuCountField, NotificationChain msgs) {
		AdabasField oldMuCountField = muCountField;
		muCountField = newMuCountField;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 30, oldMuCountField, newMuCountField);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMuCountField(AdabasField newMuCountField) {
		// Keeps the link with muElements (31) on the count field consistent, in the same way as
		// setNullColumn.
		if (newMuCountField != muCountField) {
			NotificationChain msgs = null;
			if (muCountField != null)
				msgs = ((InternalEObject)muCountField).eInverseRemove(this, 31, AdabasField.class, msgs);
			if (newMuCountField != null)
				msgs = ((InternalEObject)newMuCountField).eInverseAdd(this, 31, AdabasField.class, msgs);
			msgs = basicSetMuCountField(newMuCountField, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, newMuCountField, newMuCountField));
	}

	public EList getMuElements() {
		if (muElements == null) {
			// Inverse of muCountField (30).
			muElements = new EObjectWithInverseResolvingEList(AdabasField.class, this, 31, 30);
		}
		return muElements;
	}

	public AdabasField getPeCountField() {
		// Same lazy proxy resolution as getNullColumn.
		if (peCountField != null && ((EObject)peCountField).eIsProxy()) {
			InternalEObject oldPeCountField = (InternalEObject)peCountField;
			peCountField = (AdabasField)eResolveProxy(oldPeCountField);
			if (peCountField != oldPeCountField) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 32, oldPeCountField, peCountField));
			}
		}
		return peCountField;
	}

	public AdabasField basicGetPeCountField() {
		return peCountField;
	}

	public NotificationChain basicSetPeCountField(AdabasField newPeCountField, NotificationChain msgs) {
		AdabasField oldPeCountField = peCountField;
		peCountField = newPeCountField;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 32, oldPeCountField, newPeCountField);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPeCountField(AdabasField newPeCountField) {
		// Keeps the link with peElements (33) on the count field consistent, in the same way as
		// setNullColumn.
		if (newPeCountField != peCountField) {
			NotificationChain msgs = null;
			if (peCountField != null)
				msgs = ((InternalEObject)peCountField).eInverseRemove(this, 33, AdabasField.class, msgs);
			if (newPeCountField != null)
				msgs = ((InternalEObject)newPeCountField).eInverseAdd(this, 33, AdabasField.class, msgs);
			msgs = basicSetPeCountField(newPeCountField, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, newPeCountField, newPeCountField));
	}

	public EList getPeElements() {
		if (peElements == null) {
			// Inverse of peCountField (32).
			peElements = new EObjectWithInverseResolvingEList(AdabasField.class, this, 33, 32);
		}
		return peElements;
	}

	/**
	 * Substring test on the comma separated option string, so "PE" anywhere in the text counts. It
	 * throws on a null option string; getLongName() guards against that, other callers must not
	 * pass null.
	 */
	public boolean isPE(){
		if(getFdtOptions().indexOf("PE") > -1) return true;
		return false;
	}

	/**
	 * Same substring rule as isPE(); a null option string throws here.
	 */
	public boolean isMU(){
		if(getFdtOptions().indexOf("MU") > -1) return true;
		return false;
	}

	/**
	 * Same substring rule as isPE(); a null option string throws here.
	 */
	public boolean isDE(){
		if(getFdtOptions().indexOf("DE") > -1) return true;
		return false;
	}

	/**
	 * Same substring rule as isPE(); a null option string throws here.
	 */
	public boolean isUQ(){
		if(getFdtOptions().indexOf("UQ") > -1) return true;
		return false;
	}

	/**
	 * Same substring rule as isPE(); a null option string throws here.
	 */
	public boolean isNU(){
		if(getFdtOptions().indexOf("NU") > -1) return true;
		return false;
	}

	/**
	 * Compares the definition type with "T" using equals on the constant, so a null definition
	 * type simply yields false.
	 */
	public boolean isSuperDescriptor(){
		if("T".equals(getFdtDefType())) return true;
		return false;
	}

	/**
	 * Builds the display name: a mapable field shows its name followed by the field name in
	 * brackets, or only the bracketed field name when the name is null. A field that is not
	 * mapable gets the suffix " [REFERENCE ONLY]", and the PE and MU options are appended last,
	 * for example "ADDR [AB] - PE, MU".
	 */
	public String getLongName() {
		String longName;
		if(isMapable()) {
			if(getName() == null)
				longName = "[" + getFieldName() + "]";
			else if(getFieldName().length() > 0)
				longName = getName() + " [" + getFieldName() + "]";
			else
				longName = getName();
		}
		else
			longName = getName() + " [REFERENCE ONLY]";
		
		// Replaces a null option string with an empty one before the MU and PE checks, because
		// isMU() and isPE() call indexOf on it and would throw on null. This mutates the stored
		// attribute directly, without a notification.
		if (fdtOptions == null)
			fdtOptions = "";
		
		if(isMU() && isPE())
			longName = longName + " - PE, MU";
		else if(isMU())
			longName = longName + " - MU";
		else if (isPE())
			longName = longName + " - PE";

		// trim() drops the leading and trailing spaces, for example when the name is empty and the
		// bracket would otherwise start with a blank.
		return longName.trim();
	}

	/**
	 * Builds the comma separated option list from the two FDT option bytes.
	 */
	public void setFdtOptions(int fdtOption1, int fdtOption2) {
		// Tests each bit of the two option bytes from high to low and appends its two-letter code,
		// putting ", " before every code except the first. For example, fdtOption1 = 0x88 and
		// fdtOption2 = 0x02 produce "DE, PE, NN", and two zero bytes store an empty string, not
		// null. Only the listed bits of fdtOption2 are read; other bits are ignored.
		StringBuffer bOptions = new StringBuffer();
		if ((fdtOption1 & 0x80) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("DE");
		}
		if ((fdtOption1 & 0x40) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("FI");
		}
		if ((fdtOption1 & 0x20) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("MU");
		}
		if ((fdtOption1 & 0x10) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("NU");
		}
		if ((fdtOption1 & 8) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("PE");
		}
		if ((fdtOption1 & 4) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("PP");
		}
		if ((fdtOption1 & 2) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("PS");
		}
		if ((fdtOption1 & 1) != 0) {
			if (bOptions.length() > 0)
				bOptions.append(", ");
			bOptions.append("UQ");
		}
		if ((fdtOption2 & 0x40) != 0) {
			if (bOptions.length() > 0) {
				bOptions.append(", ");
			}
			bOptions.append("NV");
		}
		if ((fdtOption2 & 0x10) != 0) {
			if (bOptions.length() > 0) {
				bOptions.append(", ");
			}
			bOptions.append("XI");
		}
		if ((fdtOption2 & 8) != 0) {
			if (bOptions.length() > 0) {
				bOptions.append(", ");
			}
			bOptions.append("LA");
		}
		if ((fdtOption2 & 2) != 0) {
			if (bOptions.length() > 0) {
				bOptions.append(", ");
			}
			bOptions.append("NN");
		}
		if ((fdtOption2 & 1) != 0) {
			if (bOptions.length() > 0) {
				bOptions.append(", ");
			}
			bOptions.append("NC");
		}
		// Stores the result through the String setter, so listeners receive the same SET
		// notification as for a direct assignment.
		setFdtOptions(bOptions.toString());
	}

	/**
	 * Marks this field as a count field only when the trimmed field name ends with "C,2" and the
	 * trimmed name ends with "_COUNT"; both must be non-null or this throws. It always sets
	 * countFieldSet afterwards, so the derivation runs once per object unless countFieldSet is
	 * cleared again.
	 */
	public void setCountField() {
		if (getFieldName().trim().endsWith("C,2") && getName().trim().endsWith("_COUNT"))
			setCountField(true);
		else
			setCountField(false);
		setCountFieldSet(true);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the opposite end when it links to this field. For single-valued features, the
		// previous partner is detached first so it does not keep a stale inverse entry.
		switch (featureID) {
			case 26:
				// A field can have only one container, so the current one is left before the file
				// takes it.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSourceFile((AdabasFile)otherEnd, msgs);
			case 34:
				return ((InternalEList)getAdabasFields()).basicAdd(otherEnd, msgs);
			case 35:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentField((AdabasField)otherEnd, msgs);
			case 28:
				if (nullColumn != null)
					msgs = ((InternalEObject)nullColumn).eInverseRemove(this, 29, AdabasField.class, msgs);
				return basicSetNullColumn((AdabasField)otherEnd, msgs);
			case 29:
				return ((InternalEList)getNullColumnForArray()).basicAdd(otherEnd, msgs);
			case 30:
				if (muCountField != null)
					msgs = ((InternalEObject)muCountField).eInverseRemove(this, 31, AdabasField.class, msgs);
				return basicSetMuCountField((AdabasField)otherEnd, msgs);
			case 31:
				return ((InternalEList)getMuElements()).basicAdd(otherEnd, msgs);
			case 32:
				if (peCountField != null)
					msgs = ((InternalEObject)peCountField).eInverseRemove(this, 33, AdabasField.class, msgs);
				return basicSetPeCountField((AdabasField)otherEnd, msgs);
			case 33:
				return ((InternalEList)getPeElements()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 26:
				return basicSetSourceFile(null, msgs);
			case 27:
				return ((InternalEList)getKFields()).basicRemove(otherEnd, msgs);
			case 34:
				return ((InternalEList)getAdabasFields()).basicRemove(otherEnd, msgs);
			case 35:
				return basicSetParentField(null, msgs);
			case 28:
				return basicSetNullColumn(null, msgs);
			case 29:
				return ((InternalEList)getNullColumnForArray()).basicRemove(otherEnd, msgs);
			case 30:
				return basicSetMuCountField(null, msgs);
			case 31:
				return ((InternalEList)getMuElements()).basicRemove(otherEnd, msgs);
			case 32:
				return basicSetPeCountField(null, msgs);
			case 33:
				return ((InternalEList)getPeElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Tells the current container to drop this field from its matching list: feature 4 on a
		// file, or the child list (34) on a parent field.
		switch (eContainerFeatureID()) {
			case 26:
				return eInternalContainer().eInverseRemove(this, 4, AdabasFile.class, msgs);
			case 35:
				return eInternalContainer().eInverseRemove(this, 34, AdabasField.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getFieldName();
			case 3:
				return new Integer(getSequence());
			case 4:
				return getSqlType();
			case 5:
				return getAdabasType();
			case 6:
				return getPredictType();
			case 7:
				return getFdtOptions();
			case 8:
				return new Integer(getLevel());
			case 9:
				return new Integer(getOrigOccurs());
			case 10:
				return new Integer(getOccurs());
			case 11:
				return new Integer(getLength());
			case 12:
				return getFdtDefType();
			case 13:
				return new Integer(getOffset());
			case 14:
				return isRedefines() ? Boolean.TRUE : Boolean.FALSE;
			case 15:
				return new Integer(getPrecision());
			case 16:
				return new Integer(getScale());
			case 17:
				return isMapable() ? Boolean.TRUE : Boolean.FALSE;
			case 18:
				return isMapSpecified() ? Boolean.TRUE : Boolean.FALSE;
			case 19:
				return new Integer(getMapNumOccurs());
			case 20:
				return isMapAsArray() ? Boolean.TRUE : Boolean.FALSE;
			case 21:
				return getNullValue();
			case 22:
				return isNullAll() ? Boolean.TRUE : Boolean.FALSE;
			case 23:
				// Reading this feature through reflection can trigger the name-based derivation in
				// isCountField(), which changes stored state.
				return isCountField() ? Boolean.TRUE : Boolean.FALSE;
			case 24:
				return isCountFieldSet() ? Boolean.TRUE : Boolean.FALSE;
			case 25:
				return isMapGroup() ? Boolean.TRUE : Boolean.FALSE;
			case 26:
				return getSourceFile();
			case 27:
				return getKFields();
			case 34:
				return getAdabasFields();
			case 35:
				return getParentField();
			case 28:
				// With resolve set to false, the stored reference is returned as is, possibly
				// still a proxy.
				if (resolve) return getNullColumn();
				return basicGetNullColumn();
			case 29:
				return getNullColumnForArray();
			case 30:
				if (resolve) return getMuCountField();
				return basicGetMuCountField();
			case 31:
				return getMuElements();
			case 32:
				if (resolve) return getPeCountField();
				return basicGetPeCountField();
			case 33:
				return getPeElements();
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
				setSequence(((Integer)newValue).intValue());
				return;
			case 4:
				setSqlType((String)newValue);
				return;
			case 5:
				setAdabasType((String)newValue);
				return;
			case 6:
				setPredictType((String)newValue);
				return;
			case 7:
				setFdtOptions((String)newValue);
				return;
			case 8:
				setLevel(((Integer)newValue).intValue());
				return;
			case 9:
				setOrigOccurs(((Integer)newValue).intValue());
				return;
			case 10:
				setOccurs(((Integer)newValue).intValue());
				return;
			case 11:
				setLength(((Integer)newValue).intValue());
				return;
			case 12:
				setFdtDefType((String)newValue);
				return;
			case 13:
				setOffset(((Integer)newValue).intValue());
				return;
			case 14:
				setRedefines(((Boolean)newValue).booleanValue());
				return;
			case 15:
				setPrecision(((Integer)newValue).intValue());
				return;
			case 16:
				setScale(((Integer)newValue).intValue());
				return;
			case 17:
				setMapable(((Boolean)newValue).booleanValue());
				return;
			case 18:
				setMapSpecified(((Boolean)newValue).booleanValue());
				return;
			case 19:
				setMapNumOccurs(((Integer)newValue).intValue());
				return;
			case 20:
				setMapAsArray(((Boolean)newValue).booleanValue());
				return;
			case 21:
				setNullValue((String)newValue);
				return;
			case 22:
				setNullAll(((Boolean)newValue).booleanValue());
				return;
			case 23:
				setCountField(((Boolean)newValue).booleanValue());
				return;
			case 24:
				setCountFieldSet(((Boolean)newValue).booleanValue());
				return;
			case 25:
				setMapGroup(((Boolean)newValue).booleanValue());
				return;
			case 26:
				setSourceFile((AdabasFile)newValue);
				return;
			case 27:
				// Replacing a list clears it first, so every old member is unlinked from its
				// inverse before the new members are added.
				getKFields().clear();
				getKFields().addAll((Collection)newValue);
				return;
			case 34:
				getAdabasFields().clear();
				getAdabasFields().addAll((Collection)newValue);
				return;
			case 35:
				setParentField((AdabasField)newValue);
				return;
			case 28:
				setNullColumn((AdabasField)newValue);
				return;
			case 29:
				getNullColumnForArray().clear();
				getNullColumnForArray().addAll((Collection)newValue);
				return;
			case 30:
				setMuCountField((AdabasField)newValue);
				return;
			case 31:
				getMuElements().clear();
				getMuElements().addAll((Collection)newValue);
				return;
			case 32:
				setPeCountField((AdabasField)newValue);
				return;
			case 33:
				getPeElements().clear();
				getPeElements().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setFieldName(FIELD_NAME_EDEFAULT);
				return;
			case 3:
				setSequence(SEQUENCE_EDEFAULT);
				return;
			case 4:
				setSqlType(SQL_TYPE_EDEFAULT);
				return;
			case 5:
				setAdabasType(ADABAS_TYPE_EDEFAULT);
				return;
			case 6:
				setPredictType(PREDICT_TYPE_EDEFAULT);
				return;
			case 7:
				setFdtOptions(FDT_OPTIONS_EDEFAULT);
				return;
			case 8:
				setLevel(LEVEL_EDEFAULT);
				return;
			case 9:
				setOrigOccurs(ORIG_OCCURS_EDEFAULT);
				return;
			case 10:
				setOccurs(OCCURS_EDEFAULT);
				return;
			case 11:
				setLength(LENGTH_EDEFAULT);
				return;
			case 12:
				setFdtDefType(FDT_DEF_TYPE_EDEFAULT);
				return;
			case 13:
				setOffset(OFFSET_EDEFAULT);
				return;
			case 14:
				setRedefines(REDEFINES_EDEFAULT);
				return;
			case 15:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case 16:
				setScale(SCALE_EDEFAULT);
				return;
			case 17:
				setMapable(MAPABLE_EDEFAULT);
				return;
			case 18:
				setMapSpecified(MAP_SPECIFIED_EDEFAULT);
				return;
			case 19:
				setMapNumOccurs(MAP_NUM_OCCURS_EDEFAULT);
				return;
			case 20:
				setMapAsArray(MAP_AS_ARRAY_EDEFAULT);
				return;
			case 21:
				setNullValue(NULL_VALUE_EDEFAULT);
				return;
			case 22:
				setNullAll(NULL_ALL_EDEFAULT);
				return;
			case 23:
				setCountField(COUNT_FIELD_EDEFAULT);
				return;
			case 24:
				setCountFieldSet(COUNT_FIELD_SET_EDEFAULT);
				return;
			case 25:
				setMapGroup(MAP_GROUP_EDEFAULT);
				return;
			case 26:
				setSourceFile((AdabasFile)null);
				return;
			case 27:
				getKFields().clear();
				return;
			case 34:
				getAdabasFields().clear();
				return;
			case 35:
				setParentField((AdabasField)null);
				return;
			case 28:
				setNullColumn((AdabasField)null);
				return;
			case 29:
				getNullColumnForArray().clear();
				return;
			case 30:
				setMuCountField((AdabasField)null);
				return;
			case 31:
				getMuElements().clear();
				return;
			case 32:
				setPeCountField((AdabasField)null);
				return;
			case 33:
				getPeElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return FIELD_NAME_EDEFAULT == null ? fieldName != null : !FIELD_NAME_EDEFAULT.equals(fieldName);
			case 3:
				return sequence != SEQUENCE_EDEFAULT;
			case 4:
				return SQL_TYPE_EDEFAULT == null ? sqlType != null : !SQL_TYPE_EDEFAULT.equals(sqlType);
			case 5:
				return ADABAS_TYPE_EDEFAULT == null ? adabasType != null : !ADABAS_TYPE_EDEFAULT.equals(adabasType);
			case 6:
				return PREDICT_TYPE_EDEFAULT == null ? predictType != null : !PREDICT_TYPE_EDEFAULT.equals(predictType);
			case 7:
				return FDT_OPTIONS_EDEFAULT == null ? fdtOptions != null : !FDT_OPTIONS_EDEFAULT.equals(fdtOptions);
			case 8:
				return level != LEVEL_EDEFAULT;
			case 9:
				return origOccurs != ORIG_OCCURS_EDEFAULT;
			case 10:
				return occurs != OCCURS_EDEFAULT;
			case 11:
				return length != LENGTH_EDEFAULT;
			case 12:
				return FDT_DEF_TYPE_EDEFAULT == null ? fdtDefType != null : !FDT_DEF_TYPE_EDEFAULT.equals(fdtDefType);
			case 13:
				return offset != OFFSET_EDEFAULT;
			case 14:
				return redefines != REDEFINES_EDEFAULT;
			case 15:
				return precision != PRECISION_EDEFAULT;
			case 16:
				return scale != SCALE_EDEFAULT;
			case 17:
				return mapable != MAPABLE_EDEFAULT;
			case 18:
				return mapSpecified != MAP_SPECIFIED_EDEFAULT;
			case 19:
				return mapNumOccurs != MAP_NUM_OCCURS_EDEFAULT;
			case 20:
				return mapAsArray != MAP_AS_ARRAY_EDEFAULT;
			case 21:
				return NULL_VALUE_EDEFAULT == null ? nullValue != null : !NULL_VALUE_EDEFAULT.equals(nullValue);
			case 22:
				return nullAll != NULL_ALL_EDEFAULT;
			case 23:
				// Compares the stored field, not isCountField(), so checking whether it is set
				// never triggers the derivation.
				return countField != COUNT_FIELD_EDEFAULT;
			case 24:
				return countFieldSet != COUNT_FIELD_SET_EDEFAULT;
			case 25:
				return mapGroup != MAP_GROUP_EDEFAULT;
			case 26:
				// Derived from the container, so it is true only while the containing feature is
				// 26.
				return getSourceFile() != null;
			case 27:
				return kFields != null && !kFields.isEmpty();
			case 34:
				return adabasFields != null && !adabasFields.isEmpty();
			case 35:
				return getParentField() != null;
			case 28:
				return nullColumn != null;
			case 29:
				return nullColumnForArray != null && !nullColumnForArray.isEmpty();
			case 30:
				return muCountField != null;
			case 31:
				return muElements != null && !muElements.isEmpty();
			case 32:
				return peCountField != null;
			case 33:
				return peElements != null && !peElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public void setCountFieldSet(boolean newCountFieldSet) {
		boolean oldCountFieldSet = countFieldSet;
		countFieldSet = newCountFieldSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldCountFieldSet, countFieldSet));
	}

	public boolean isMapGroup() {
		return mapGroup;
	}

	public void setMapGroup(boolean newMapGroup) {
		boolean oldMapGroup = mapGroup;
		mapGroup = newMapGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMapGroup, mapGroup));
	}

	@Override
	public String toString() {
		// A proxy has no loaded attributes, so only the base text is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldName: ");
		// Prints the raw fields without the lazy count derivation or proxy resolution.
		result.append(fieldName);
		result.append(", sequence: ");
		result.append(sequence);
		result.append(", sqlType: ");
		result.append(sqlType);
		result.append(", adabasType: ");
		result.append(adabasType);
		result.append(", predictType: ");
		result.append(predictType);
		result.append(", fdtOptions: ");
		result.append(fdtOptions);
		result.append(", level: ");
		result.append(level);
		result.append(", origOccurs: ");
		result.append(origOccurs);
		result.append(", occurs: ");
		result.append(occurs);
		result.append(", length: ");
		result.append(length);
		result.append(", fdtDefType: ");
		result.append(fdtDefType);
		result.append(", offset: ");
		result.append(offset);
		result.append(", redefines: ");
		result.append(redefines);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", mapable: ");
		result.append(mapable);
		result.append(", mapSpecified: ");
		result.append(mapSpecified);
		result.append(", mapNumOccurs: ");
		result.append(mapNumOccurs);
		result.append(", mapAsArray: ");
		result.append(mapAsArray);
		result.append(", nullValue: ");
		result.append(nullValue);
		result.append(", nullAll: ");
		result.append(nullAll);
		result.append(", countField: ");
		result.append(countField);
		result.append(", countFieldSet: ");
		result.append(countFieldSet);
		result.append(", mapGroup: ");
		result.append(mapGroup);
		result.append(')');
		return result.toString();
	}

} //AdabasFieldImpl
