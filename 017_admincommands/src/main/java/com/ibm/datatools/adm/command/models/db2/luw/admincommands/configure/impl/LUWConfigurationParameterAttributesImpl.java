package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration Parameter Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#isSupportsAutomatic <em>Supports Automatic</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getUnits <em>Units</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#isRead_only <em>Read only</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getRange <em>Range</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#isSupportsImmediate <em>Supports Immediate</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#isDefaultImmediate <em>Default Immediate</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getDefaultValueFlags <em>Default Value Flags</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getDatatypeSize <em>Datatype Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterAttributesImpl#getUserSetDeferredValue <em>User Set Deferred Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWConfigurationParameterAttributesImpl extends EObjectImpl implements LUWConfigurationParameterAttributes {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected static final String CATEGORY_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected String category = CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = " "; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSupportsAutomatic() <em>Supports Automatic</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSupportsAutomatic()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SUPPORTS_AUTOMATIC_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isSupportsAutomatic() <em>Supports Automatic</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSupportsAutomatic()
	 * @generated
	 * @ordered
	 */
	protected boolean supportsAutomatic = SUPPORTS_AUTOMATIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getUnits() <em>Units</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnits()
	 * @generated
	 * @ordered
	 */
	protected static final String UNITS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUnits() <em>Units</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnits()
	 * @generated
	 * @ordered
	 */
	protected String units = UNITS_EDEFAULT;

	/**
	 * The default value of the '{@link #isRead_only() <em>Read only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRead_only()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READ_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRead_only() <em>Read only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRead_only()
	 * @generated
	 * @ordered
	 */
	protected boolean read_only = READ_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRange() <em>Range</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRange()
	 * @generated
	 * @ordered
	 */
	protected LUWConfigurationParameterRange range;

	/**
	 * The default value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected static final String DATATYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected String datatype = DATATYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSupportsImmediate() <em>Supports Immediate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSupportsImmediate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SUPPORTS_IMMEDIATE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSupportsImmediate() <em>Supports Immediate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSupportsImmediate()
	 * @generated
	 * @ordered
	 */
	protected boolean supportsImmediate = SUPPORTS_IMMEDIATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDefaultImmediate() <em>Default Immediate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDefaultImmediate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEFAULT_IMMEDIATE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDefaultImmediate() <em>Default Immediate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDefaultImmediate()
	 * @generated
	 * @ordered
	 */
	protected boolean defaultImmediate = DEFAULT_IMMEDIATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValueFlags() <em>Default Value Flags</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValueFlags()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_FLAGS_EDEFAULT = "\"\""; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getDefaultValueFlags() <em>Default Value Flags</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValueFlags()
	 * @generated
	 * @ordered
	 */
	protected String defaultValueFlags = DEFAULT_VALUE_FLAGS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatatypeSize() <em>Datatype Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatypeSize()
	 * @generated
	 * @ordered
	 */
	protected static final int DATATYPE_SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDatatypeSize() <em>Datatype Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatypeSize()
	 * @generated
	 * @ordered
	 */
	protected int datatypeSize = DATATYPE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserSetDeferredValue() <em>User Set Deferred Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSetDeferredValue()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_SET_DEFERRED_VALUE_EDEFAULT = " "; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getUserSetDeferredValue() <em>User Set Deferred Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSetDeferredValue()
	 * @generated
	 * @ordered
	 */
	protected String userSetDeferredValue = USER_SET_DEFERRED_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWConfigurationParameterAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURATION_PARAMETER_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCategory, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDefaultValue, defaultValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSupportsAutomatic() {
		return supportsAutomatic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSupportsAutomatic(boolean newSupportsAutomatic) {
		boolean oldSupportsAutomatic = supportsAutomatic;
		supportsAutomatic = newSupportsAutomatic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSupportsAutomatic, supportsAutomatic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUnits() {
		return units;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUnits(String newUnits) {
		String oldUnits = units;
		units = newUnits;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUnits, units));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRead_only() {
		return read_only;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRead_only(boolean newRead_only) {
		boolean oldRead_only = read_only;
		read_only = newRead_only;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRead_only, read_only));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWConfigurationParameterRange getRange() {
		if (range != null && range.eIsProxy()) {
			InternalEObject oldRange = (InternalEObject)range;
			range = (LUWConfigurationParameterRange)eResolveProxy(oldRange);
			if (range != oldRange) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldRange, range));
			}
		}
		return range;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWConfigurationParameterRange basicGetRange() {
		return range;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRange(LUWConfigurationParameterRange newRange) {
		LUWConfigurationParameterRange oldRange = range;
		range = newRange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRange, range));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDatatype() {
		return datatype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatatype(String newDatatype) {
		String oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDatatype, datatype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSupportsImmediate() {
		return supportsImmediate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSupportsImmediate(boolean newSupportsImmediate) {
		boolean oldSupportsImmediate = supportsImmediate;
		supportsImmediate = newSupportsImmediate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSupportsImmediate, supportsImmediate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDefaultImmediate() {
		return defaultImmediate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultImmediate(boolean newDefaultImmediate) {
		boolean oldDefaultImmediate = defaultImmediate;
		defaultImmediate = newDefaultImmediate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDefaultImmediate, defaultImmediate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefaultValueFlags() {
		return defaultValueFlags;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultValueFlags(String newDefaultValueFlags) {
		String oldDefaultValueFlags = defaultValueFlags;
		defaultValueFlags = newDefaultValueFlags;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDefaultValueFlags, defaultValueFlags));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getDatatypeSize() {
		return datatypeSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatatypeSize(int newDatatypeSize) {
		int oldDatatypeSize = datatypeSize;
		datatypeSize = newDatatypeSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDatatypeSize, datatypeSize));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUserSetDeferredValue() {
		return userSetDeferredValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserSetDeferredValue(String newUserSetDeferredValue) {
		String oldUserSetDeferredValue = userSetDeferredValue;
		userSetDeferredValue = newUserSetDeferredValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUserSetDeferredValue, userSetDeferredValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getCategory();
			case 2:
				return getDefaultValue();
			case 3:
				return isSupportsAutomatic();
			case 4:
				return getUnits();
			case 5:
				return isRead_only();
			case 6:
				return getDescription();
			case 7:
				if (resolve) return getRange();
				return basicGetRange();
			case 8:
				return getDatatype();
			case 9:
				return isSupportsImmediate();
			case 10:
				return isDefaultImmediate();
			case 11:
				return getDefaultValueFlags();
			case 12:
				return getDatatypeSize();
			case 13:
				return getUserSetDeferredValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setCategory((String)newValue);
				return;
			case 2:
				setDefaultValue((String)newValue);
				return;
			case 3:
				setSupportsAutomatic((Boolean)newValue);
				return;
			case 4:
				setUnits((String)newValue);
				return;
			case 5:
				setRead_only((Boolean)newValue);
				return;
			case 6:
				setDescription((String)newValue);
				return;
			case 7:
				setRange((LUWConfigurationParameterRange)newValue);
				return;
			case 8:
				setDatatype((String)newValue);
				return;
			case 9:
				setSupportsImmediate((Boolean)newValue);
				return;
			case 10:
				setDefaultImmediate((Boolean)newValue);
				return;
			case 11:
				setDefaultValueFlags((String)newValue);
				return;
			case 12:
				setDatatypeSize((Integer)newValue);
				return;
			case 13:
				setUserSetDeferredValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 2:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case 3:
				setSupportsAutomatic(SUPPORTS_AUTOMATIC_EDEFAULT);
				return;
			case 4:
				setUnits(UNITS_EDEFAULT);
				return;
			case 5:
				setRead_only(READ_ONLY_EDEFAULT);
				return;
			case 6:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 7:
				setRange((LUWConfigurationParameterRange)null);
				return;
			case 8:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case 9:
				setSupportsImmediate(SUPPORTS_IMMEDIATE_EDEFAULT);
				return;
			case 10:
				setDefaultImmediate(DEFAULT_IMMEDIATE_EDEFAULT);
				return;
			case 11:
				setDefaultValueFlags(DEFAULT_VALUE_FLAGS_EDEFAULT);
				return;
			case 12:
				setDatatypeSize(DATATYPE_SIZE_EDEFAULT);
				return;
			case 13:
				setUserSetDeferredValue(USER_SET_DEFERRED_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case 2:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case 3:
				return supportsAutomatic != SUPPORTS_AUTOMATIC_EDEFAULT;
			case 4:
				return UNITS_EDEFAULT == null ? units != null : !UNITS_EDEFAULT.equals(units);
			case 5:
				return read_only != READ_ONLY_EDEFAULT;
			case 6:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 7:
				return range != null;
			case 8:
				return DATATYPE_EDEFAULT == null ? datatype != null : !DATATYPE_EDEFAULT.equals(datatype);
			case 9:
				return supportsImmediate != SUPPORTS_IMMEDIATE_EDEFAULT;
			case 10:
				return defaultImmediate != DEFAULT_IMMEDIATE_EDEFAULT;
			case 11:
				return DEFAULT_VALUE_FLAGS_EDEFAULT == null ? defaultValueFlags != null : !DEFAULT_VALUE_FLAGS_EDEFAULT.equals(defaultValueFlags);
			case 12:
				return datatypeSize != DATATYPE_SIZE_EDEFAULT;
			case 13:
				return USER_SET_DEFERRED_VALUE_EDEFAULT == null ? userSetDeferredValue != null : !USER_SET_DEFERRED_VALUE_EDEFAULT.equals(userSetDeferredValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", category: "); //$NON-NLS-1$
		result.append(category);
		result.append(", defaultValue: "); //$NON-NLS-1$
		result.append(defaultValue);
		result.append(", supportsAutomatic: "); //$NON-NLS-1$
		result.append(supportsAutomatic);
		result.append(", units: "); //$NON-NLS-1$
		result.append(units);
		result.append(", read_only: "); //$NON-NLS-1$
		result.append(read_only);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", datatype: "); //$NON-NLS-1$
		result.append(datatype);
		result.append(", supportsImmediate: "); //$NON-NLS-1$
		result.append(supportsImmediate);
		result.append(", defaultImmediate: "); //$NON-NLS-1$
		result.append(defaultImmediate);
		result.append(", defaultValueFlags: "); //$NON-NLS-1$
		result.append(defaultValueFlags);
		result.append(", datatypeSize: "); //$NON-NLS-1$
		result.append(datatypeSize);
		result.append(", userSetDeferredValue: "); //$NON-NLS-1$
		result.append(userSetDeferredValue);
		result.append(')');
		return result.toString();
	}

} //LUWConfigurationParameterAttributesImpl
