package com.ibm.datatools.cac.models.cobol.classicCobol.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Copybook Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getElementName <em>Element Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getPicture <em>Picture</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isSigned <em>Signed</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getPrecision <em>Precision</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getScale <em>Scale</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getRedefines <em>Redefines</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isFixedArray <em>Fixed Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isVarArray <em>Var Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getMinOccurs <em>Min Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getMaxOccurs <em>Max Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getClassicDataType <em>Classic Data Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getClassicUsage <em>Classic Usage</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getSqlDataType <em>Sql Data Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isMapSpecified <em>Map Specified</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getMapNumOccurs <em>Map Num Occurs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isMapAsArray <em>Map As Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isMapOneOnly <em>Map One Only</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isUnMappable <em>Un Mappable</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#isMapGroup <em>Map Group</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getLowerBound <em>Lower Bound</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getUpperBound <em>Upper Bound</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getDependsOn <em>Depends On</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getHasArray <em>Has Array</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getCopybookObjects <em>Copybook Objects</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl#getHas <em>Has</em>}</li>
 * </ul>
 */
public class CopybookObjectImpl extends ENamedElementImpl implements CopybookObject {
	/**
	 * The default value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * @see #getElementName()
	 */
	protected static final String ELEMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementName() <em>Element Name</em>}' attribute.
	 * @see #getElementName()
	 */
	protected String elementName = ELEMENT_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected static final String LEVEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @see #getLevel()
	 */
	protected String level = LEVEL_EDEFAULT;
	/**
	 * The default value of the '{@link #getPicture() <em>Picture</em>}' attribute.
	 * @see #getPicture()
	 */
	protected static final String PICTURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPicture() <em>Picture</em>}' attribute.
	 * @see #getPicture()
	 */
	protected String picture = PICTURE_EDEFAULT;
	/**
	 * The default value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * @see #isSigned()
	 */
	protected static final boolean SIGNED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * @see #isSigned()
	 */
	protected boolean signed = SIGNED_EDEFAULT;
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
	 * The default value of the '{@link #getRedefines() <em>Redefines</em>}' attribute.
	 * @see #getRedefines()
	 */
	protected static final String REDEFINES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRedefines() <em>Redefines</em>}' attribute.
	 * @see #getRedefines()
	 */
	protected String redefines = REDEFINES_EDEFAULT;
	/**
	 * The default value of the '{@link #isFixedArray() <em>Fixed Array</em>}' attribute.
	 * @see #isFixedArray()
	 */
	protected static final boolean FIXED_ARRAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFixedArray() <em>Fixed Array</em>}' attribute.
	 * @see #isFixedArray()
	 */
	protected boolean fixedArray = FIXED_ARRAY_EDEFAULT;
	/**
	 * The default value of the '{@link #isVarArray() <em>Var Array</em>}' attribute.
	 * @see #isVarArray()
	 */
	protected static final boolean VAR_ARRAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVarArray() <em>Var Array</em>}' attribute.
	 * @see #isVarArray()
	 */
	protected boolean varArray = VAR_ARRAY_EDEFAULT;
	/**
	 * The default value of the '{@link #getMinOccurs() <em>Min Occurs</em>}' attribute.
	 * @see #getMinOccurs()
	 */
	protected static final int MIN_OCCURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinOccurs() <em>Min Occurs</em>}' attribute.
	 * @see #getMinOccurs()
	 */
	protected int minOccurs = MIN_OCCURS_EDEFAULT;
	/**
	 * The default value of the '{@link #getMaxOccurs() <em>Max Occurs</em>}' attribute.
	 * @see #getMaxOccurs()
	 */
	protected static final int MAX_OCCURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxOccurs() <em>Max Occurs</em>}' attribute.
	 * @see #getMaxOccurs()
	 */
	protected int maxOccurs = MAX_OCCURS_EDEFAULT;
	/**
	 * The default value of the '{@link #getClassicDataType() <em>Classic Data Type</em>}' attribute.
	 * @see #getClassicDataType()
	 */
	protected static final String CLASSIC_DATA_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassicDataType() <em>Classic Data Type</em>}' attribute.
	 * @see #getClassicDataType()
	 */
	protected String classicDataType = CLASSIC_DATA_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getClassicUsage() <em>Classic Usage</em>}' attribute.
	 * @see #getClassicUsage()
	 */
	protected static final char CLASSIC_USAGE_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getClassicUsage() <em>Classic Usage</em>}' attribute.
	 * @see #getClassicUsage()
	 */
	protected char classicUsage = CLASSIC_USAGE_EDEFAULT;
	/**
	 * The default value of the '{@link #getSqlDataType() <em>Sql Data Type</em>}' attribute.
	 * @see #getSqlDataType()
	 */
	protected static final SqlDataType SQL_DATA_TYPE_EDEFAULT = SqlDataType.SQL_CHAR_LITERAL;

	/**
	 * The cached value of the '{@link #getSqlDataType() <em>Sql Data Type</em>}' attribute.
	 * @see #getSqlDataType()
	 */
	protected SqlDataType sqlDataType = SQL_DATA_TYPE_EDEFAULT;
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
	 * The default value of the '{@link #isMapOneOnly() <em>Map One Only</em>}' attribute.
	 * @see #isMapOneOnly()
	 */
	protected static final boolean MAP_ONE_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMapOneOnly() <em>Map One Only</em>}' attribute.
	 * @see #isMapOneOnly()
	 */
	protected boolean mapOneOnly = MAP_ONE_ONLY_EDEFAULT;
	/**
	 * The default value of the '{@link #isUnMappable() <em>Un Mappable</em>}' attribute.
	 * @see #isUnMappable()
	 */
	protected static final boolean UN_MAPPABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUnMappable() <em>Un Mappable</em>}' attribute.
	 * @see #isUnMappable()
	 */
	protected boolean unMappable = UN_MAPPABLE_EDEFAULT;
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
	 * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
	 * @see #getLowerBound()
	 */
	protected static final int LOWER_BOUND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
	 * @see #getLowerBound()
	 */
	protected int lowerBound = LOWER_BOUND_EDEFAULT;
	/**
	 * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
	 * @see #getUpperBound()
	 */
	protected static final int UPPER_BOUND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
	 * @see #getUpperBound()
	 */
	protected int upperBound = UPPER_BOUND_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDependsOn() <em>Depends On</em>}' reference.
	 * @see #getDependsOn()
	 */
	protected CopybookObject dependsOn;
	/**
	 * The cached value of the '{@link #getHasArray() <em>Has Array</em>}' reference list.
	 * @see #getHasArray()
	 */
	protected EList hasArray;
	/**
	 * The cached value of the '{@link #getCopybookObjects() <em>Copybook Objects</em>}' reference list.
	 * @see #getCopybookObjects()
	 */
	protected EList copybookObjects;
	/**
	 * The cached value of the '{@link #getHas() <em>Has</em>}' containment reference list.
	 * @see #getHas()
	 */
	protected EList has;

	protected CopybookObjectImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ClassicCobolPackage.Literals.COPYBOOK_OBJECT;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String newElementName) {
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__ELEMENT_NAME, oldElementName, elementName));
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String newLevel) {
		String oldLevel = level;
		level = newLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__LEVEL, oldLevel, level));
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String newPicture) {
		String oldPicture = picture;
		picture = newPicture;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__PICTURE, oldPicture, picture));
	}

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean newSigned) {
		boolean oldSigned = signed;
		signed = newSigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__SIGNED, oldSigned, signed));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__PRECISION, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__SCALE, oldScale, scale));
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__OFFSET, oldOffset, offset));
	}

	public int getLength() {
		return length;
	}

	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__LENGTH, oldLength, length));
	}

	public String getRedefines() {
		return redefines;
	}

	public void setRedefines(String newRedefines) {
		String oldRedefines = redefines;
		redefines = newRedefines;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__REDEFINES, oldRedefines, redefines));
	}

	public boolean isFixedArray() {
		return fixedArray;
	}

	public void setFixedArray(boolean newFixedArray) {
		boolean oldFixedArray = fixedArray;
		fixedArray = newFixedArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__FIXED_ARRAY, oldFixedArray, fixedArray));
	}

	public boolean isVarArray() {
		return varArray;
	}

	public void setVarArray(boolean newVarArray) {
		boolean oldVarArray = varArray;
		varArray = newVarArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__VAR_ARRAY, oldVarArray, varArray));
	}

	public int getMinOccurs() {
		return minOccurs;
	}

	public void setMinOccurs(int newMinOccurs) {
		int oldMinOccurs = minOccurs;
		minOccurs = newMinOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MIN_OCCURS, oldMinOccurs, minOccurs));
	}

	public int getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(int newMaxOccurs) {
		int oldMaxOccurs = maxOccurs;
		maxOccurs = newMaxOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAX_OCCURS, oldMaxOccurs, maxOccurs));
	}

	public String getClassicDataType() {
		return classicDataType;
	}

	public void setClassicDataType(String newClassicDataType) {
		String oldClassicDataType = classicDataType;
		classicDataType = newClassicDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_DATA_TYPE, oldClassicDataType, classicDataType));
	}

	public char getClassicUsage() {
		return classicUsage;
	}

	public void setClassicUsage(char newClassicUsage) {
		char oldClassicUsage = classicUsage;
		classicUsage = newClassicUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_USAGE, oldClassicUsage, classicUsage));
	}

	public SqlDataType getSqlDataType() {
		return sqlDataType;
	}

	public void setSqlDataType(SqlDataType newSqlDataType) {
		SqlDataType oldSqlDataType = sqlDataType;
		sqlDataType = newSqlDataType == null ? SQL_DATA_TYPE_EDEFAULT : newSqlDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__SQL_DATA_TYPE, oldSqlDataType, sqlDataType));
	}

	public boolean isMapSpecified() {
		return mapSpecified;
	}

	public void setMapSpecified(boolean newMapSpecified) {
		boolean oldMapSpecified = mapSpecified;
		mapSpecified = newMapSpecified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAP_SPECIFIED, oldMapSpecified, mapSpecified));
	}

	public int getMapNumOccurs() {
		return mapNumOccurs;
	}

	public void setMapNumOccurs(int newMapNumOccurs) {
		int oldMapNumOccurs = mapNumOccurs;
		mapNumOccurs = newMapNumOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAP_NUM_OCCURS, oldMapNumOccurs, mapNumOccurs));
	}

	public boolean isMapAsArray() {
		return mapAsArray;
	}

	public void setMapAsArray(boolean newMapAsArray) {
		boolean oldMapAsArray = mapAsArray;
		mapAsArray = newMapAsArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAP_AS_ARRAY, oldMapAsArray, mapAsArray));
	}

	public boolean isMapOneOnly() {
		return mapOneOnly;
	}

	public void setMapOneOnly(boolean newMapOneOnly) {
		boolean oldMapOneOnly = mapOneOnly;
		mapOneOnly = newMapOneOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAP_ONE_ONLY, oldMapOneOnly, mapOneOnly));
	}

	public boolean isUnMappable() {
		return unMappable;
	}

	public void setUnMappable(boolean newUnMappable) {
		boolean oldUnMappable = unMappable;
		unMappable = newUnMappable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__UN_MAPPABLE, oldUnMappable, unMappable));
	}

	public boolean isMapGroup() {
		return mapGroup;
	}

	public void setMapGroup(boolean newMapGroup) {
		boolean oldMapGroup = mapGroup;
		mapGroup = newMapGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__MAP_GROUP, oldMapGroup, mapGroup));
	}

	public int getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(int newLowerBound) {
		int oldLowerBound = lowerBound;
		lowerBound = newLowerBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__LOWER_BOUND, oldLowerBound, lowerBound));
	}

	public int getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(int newUpperBound) {
		int oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__UPPER_BOUND, oldUpperBound, upperBound));
	}

	public CopybookObject getDependsOn() {
		if (dependsOn != null && dependsOn.eIsProxy()) {
			InternalEObject oldDependsOn = (InternalEObject)dependsOn;
			dependsOn = (CopybookObject)eResolveProxy(oldDependsOn);
			if (dependsOn != oldDependsOn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON, oldDependsOn, dependsOn));
			}
		}
		return dependsOn;
	}

	public CopybookObject basicGetDependsOn() {
		return dependsOn;
	}

	public NotificationChain basicSetDependsOn(CopybookObject newDependsOn, NotificationChain msgs) {
		CopybookObject oldDependsOn = dependsOn;
		dependsOn = newDependsOn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON, oldDependsOn, newDependsOn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDependsOn(CopybookObject newDependsOn) {
		if (newDependsOn != dependsOn) {
			NotificationChain msgs = null;
			if (dependsOn != null)
				msgs = ((InternalEObject)dependsOn).eInverseRemove(this, ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY, CopybookObject.class, msgs);
			if (newDependsOn != null)
				msgs = ((InternalEObject)newDependsOn).eInverseAdd(this, ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY, CopybookObject.class, msgs);
			msgs = basicSetDependsOn(newDependsOn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON, newDependsOn, newDependsOn));
	}

	public EList getHasArray() {
		if (hasArray == null) {
			hasArray = new EObjectWithInverseResolvingEList(CopybookObject.class, this, ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY, ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON);
		}
		return hasArray;
	}

	public EList getCopybookObjects() {
		if (copybookObjects == null) {
			copybookObjects = new EObjectResolvingEList(CopybookObject.class, this, ClassicCobolPackage.COPYBOOK_OBJECT__COPYBOOK_OBJECTS);
		}
		return copybookObjects;
	}

	public EList getHas() {
		if (has == null) {
			has = new EObjectContainmentEList(Copybook88Value.class, this, ClassicCobolPackage.COPYBOOK_OBJECT__HAS);
		}
		return has;
	}

	public boolean isArray() {
		if (!isFixedArray() && !isVarArray()) {
			return false;
		}
		return true;
	}

	/**
	 * Builds a VALUE clause listing the 88-level values, ranges written as THRU.
	 */
	public String getValueClause() {
		StringBuffer sb = new StringBuffer();
		sb.append("VALUE");
		for (Iterator iterator = getHas().iterator(); iterator.hasNext();) {
			Copybook88Value val = (Copybook88Value) iterator.next();
			if (val.isRange()) {
				sb.append(" ");
				sb.append('\"');
				sb.append(val.getLowerLimit());
				sb.append('\"');
				sb.append(" THRU ");
				sb.append('\"');
				sb.append(val.getUpperLimit());
				sb.append('\"');
				sb.append(",");
			} else {
				sb.append(" ");
				sb.append('\"');
				sb.append(val.getLowerLimit());
				sb.append('\"');
				sb.append(",");
			}
		}
		// drop the trailing separator
		if (sb.charAt(sb.length() - 1) == ',') {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				if (dependsOn != null)
					msgs = ((InternalEObject)dependsOn).eInverseRemove(this, ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY, CopybookObject.class, msgs);
				return basicSetDependsOn((CopybookObject)otherEnd, msgs);
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				return ((InternalEList)getHasArray()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				return basicSetDependsOn(null, msgs);
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				return ((InternalEList)getHasArray()).basicRemove(otherEnd, msgs);
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS:
				return ((InternalEList)getHas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__ELEMENT_NAME:
				return getElementName();
			case ClassicCobolPackage.COPYBOOK_OBJECT__LEVEL:
				return getLevel();
			case ClassicCobolPackage.COPYBOOK_OBJECT__PICTURE:
				return getPicture();
			case ClassicCobolPackage.COPYBOOK_OBJECT__SIGNED:
				return isSigned() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PRECISION:
				return new Integer(getPrecision());
			case ClassicCobolPackage.COPYBOOK_OBJECT__SCALE:
				return new Integer(getScale());
			case ClassicCobolPackage.COPYBOOK_OBJECT__OFFSET:
				return new Integer(getOffset());
			case ClassicCobolPackage.COPYBOOK_OBJECT__LENGTH:
				return new Integer(getLength());
			case ClassicCobolPackage.COPYBOOK_OBJECT__REDEFINES:
				return getRedefines();
			case ClassicCobolPackage.COPYBOOK_OBJECT__FIXED_ARRAY:
				return isFixedArray() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__VAR_ARRAY:
				return isVarArray() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MIN_OCCURS:
				return new Integer(getMinOccurs());
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAX_OCCURS:
				return new Integer(getMaxOccurs());
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_DATA_TYPE:
				return getClassicDataType();
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_USAGE:
				return new Character(getClassicUsage());
			case ClassicCobolPackage.COPYBOOK_OBJECT__SQL_DATA_TYPE:
				return getSqlDataType();
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_SPECIFIED:
				return isMapSpecified() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_NUM_OCCURS:
				return new Integer(getMapNumOccurs());
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_AS_ARRAY:
				return isMapAsArray() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_ONE_ONLY:
				return isMapOneOnly() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UN_MAPPABLE:
				return isUnMappable() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_GROUP:
				return isMapGroup() ? Boolean.TRUE : Boolean.FALSE;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LOWER_BOUND:
				return new Integer(getLowerBound());
			case ClassicCobolPackage.COPYBOOK_OBJECT__UPPER_BOUND:
				return new Integer(getUpperBound());
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				if (resolve) return getDependsOn();
				return basicGetDependsOn();
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				return getHasArray();
			case ClassicCobolPackage.COPYBOOK_OBJECT__COPYBOOK_OBJECTS:
				return getCopybookObjects();
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS:
				return getHas();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__ELEMENT_NAME:
				setElementName((String)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LEVEL:
				setLevel((String)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PICTURE:
				setPicture((String)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SIGNED:
				setSigned(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PRECISION:
				setPrecision(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SCALE:
				setScale(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__OFFSET:
				setOffset(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LENGTH:
				setLength(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__REDEFINES:
				setRedefines((String)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__FIXED_ARRAY:
				setFixedArray(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__VAR_ARRAY:
				setVarArray(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MIN_OCCURS:
				setMinOccurs(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAX_OCCURS:
				setMaxOccurs(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_DATA_TYPE:
				setClassicDataType((String)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_USAGE:
				setClassicUsage(((Character)newValue).charValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SQL_DATA_TYPE:
				setSqlDataType((SqlDataType)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_SPECIFIED:
				setMapSpecified(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_NUM_OCCURS:
				setMapNumOccurs(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_AS_ARRAY:
				setMapAsArray(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_ONE_ONLY:
				setMapOneOnly(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UN_MAPPABLE:
				setUnMappable(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_GROUP:
				setMapGroup(((Boolean)newValue).booleanValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LOWER_BOUND:
				setLowerBound(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UPPER_BOUND:
				setUpperBound(((Integer)newValue).intValue());
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				setDependsOn((CopybookObject)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				getHasArray().clear();
				getHasArray().addAll((Collection)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__COPYBOOK_OBJECTS:
				getCopybookObjects().clear();
				getCopybookObjects().addAll((Collection)newValue);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS:
				getHas().clear();
				getHas().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__ELEMENT_NAME:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LEVEL:
				setLevel(LEVEL_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PICTURE:
				setPicture(PICTURE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SIGNED:
				setSigned(SIGNED_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__REDEFINES:
				setRedefines(REDEFINES_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__FIXED_ARRAY:
				setFixedArray(FIXED_ARRAY_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__VAR_ARRAY:
				setVarArray(VAR_ARRAY_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MIN_OCCURS:
				setMinOccurs(MIN_OCCURS_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAX_OCCURS:
				setMaxOccurs(MAX_OCCURS_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_DATA_TYPE:
				setClassicDataType(CLASSIC_DATA_TYPE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_USAGE:
				setClassicUsage(CLASSIC_USAGE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SQL_DATA_TYPE:
				setSqlDataType(SQL_DATA_TYPE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_SPECIFIED:
				setMapSpecified(MAP_SPECIFIED_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_NUM_OCCURS:
				setMapNumOccurs(MAP_NUM_OCCURS_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_AS_ARRAY:
				setMapAsArray(MAP_AS_ARRAY_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_ONE_ONLY:
				setMapOneOnly(MAP_ONE_ONLY_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UN_MAPPABLE:
				setUnMappable(UN_MAPPABLE_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_GROUP:
				setMapGroup(MAP_GROUP_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LOWER_BOUND:
				setLowerBound(LOWER_BOUND_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UPPER_BOUND:
				setUpperBound(UPPER_BOUND_EDEFAULT);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				setDependsOn((CopybookObject)null);
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				getHasArray().clear();
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__COPYBOOK_OBJECTS:
				getCopybookObjects().clear();
				return;
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS:
				getHas().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ClassicCobolPackage.COPYBOOK_OBJECT__ELEMENT_NAME:
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case ClassicCobolPackage.COPYBOOK_OBJECT__LEVEL:
				return LEVEL_EDEFAULT == null ? level != null : !LEVEL_EDEFAULT.equals(level);
			case ClassicCobolPackage.COPYBOOK_OBJECT__PICTURE:
				return PICTURE_EDEFAULT == null ? picture != null : !PICTURE_EDEFAULT.equals(picture);
			case ClassicCobolPackage.COPYBOOK_OBJECT__SIGNED:
				return signed != SIGNED_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SCALE:
				return scale != SCALE_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LENGTH:
				return length != LENGTH_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__REDEFINES:
				return REDEFINES_EDEFAULT == null ? redefines != null : !REDEFINES_EDEFAULT.equals(redefines);
			case ClassicCobolPackage.COPYBOOK_OBJECT__FIXED_ARRAY:
				return fixedArray != FIXED_ARRAY_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__VAR_ARRAY:
				return varArray != VAR_ARRAY_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MIN_OCCURS:
				return minOccurs != MIN_OCCURS_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAX_OCCURS:
				return maxOccurs != MAX_OCCURS_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_DATA_TYPE:
				return CLASSIC_DATA_TYPE_EDEFAULT == null ? classicDataType != null : !CLASSIC_DATA_TYPE_EDEFAULT.equals(classicDataType);
			case ClassicCobolPackage.COPYBOOK_OBJECT__CLASSIC_USAGE:
				return classicUsage != CLASSIC_USAGE_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__SQL_DATA_TYPE:
				return sqlDataType != SQL_DATA_TYPE_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_SPECIFIED:
				return mapSpecified != MAP_SPECIFIED_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_NUM_OCCURS:
				return mapNumOccurs != MAP_NUM_OCCURS_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_AS_ARRAY:
				return mapAsArray != MAP_AS_ARRAY_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_ONE_ONLY:
				return mapOneOnly != MAP_ONE_ONLY_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UN_MAPPABLE:
				return unMappable != UN_MAPPABLE_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__MAP_GROUP:
				return mapGroup != MAP_GROUP_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__LOWER_BOUND:
				return lowerBound != LOWER_BOUND_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__UPPER_BOUND:
				return upperBound != UPPER_BOUND_EDEFAULT;
			case ClassicCobolPackage.COPYBOOK_OBJECT__DEPENDS_ON:
				return dependsOn != null;
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS_ARRAY:
				return hasArray != null && !hasArray.isEmpty();
			case ClassicCobolPackage.COPYBOOK_OBJECT__COPYBOOK_OBJECTS:
				return copybookObjects != null && !copybookObjects.isEmpty();
			case ClassicCobolPackage.COPYBOOK_OBJECT__HAS:
				return has != null && !has.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementName: ");
		result.append(elementName);
		result.append(", level: ");
		result.append(level);
		result.append(", picture: ");
		result.append(picture);
		result.append(", signed: ");
		result.append(signed);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", offset: ");
		result.append(offset);
		result.append(", length: ");
		result.append(length);
		result.append(", redefines: ");
		result.append(redefines);
		result.append(", fixedArray: ");
		result.append(fixedArray);
		result.append(", varArray: ");
		result.append(varArray);
		result.append(", minOccurs: ");
		result.append(minOccurs);
		result.append(", maxOccurs: ");
		result.append(maxOccurs);
		result.append(", classicDataType: ");
		result.append(classicDataType);
		result.append(", classicUsage: ");
		result.append(classicUsage);
		result.append(", sqlDataType: ");
		result.append(sqlDataType);
		result.append(", mapSpecified: ");
		result.append(mapSpecified);
		result.append(", mapNumOccurs: ");
		result.append(mapNumOccurs);
		result.append(", mapAsArray: ");
		result.append(mapAsArray);
		result.append(", mapOneOnly: ");
		result.append(mapOneOnly);
		result.append(", unMappable: ");
		result.append(unMappable);
		result.append(", mapGroup: ");
		result.append(mapGroup);
		result.append(", lowerBound: ");
		result.append(lowerBound);
		result.append(", upperBound: ");
		result.append(upperBound);
		result.append(')');
		return result.toString();
	}

} //CopybookObjectImpl
