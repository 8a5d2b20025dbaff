package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Schema Field</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getField
 *          <em>Field</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#isRequired
 *          <em>Required</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#isOpaque
 *          <em>Opaque</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getDataType
 *          <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getLength
 *          <em>Length</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getMinValue
 *          <em>Min Value</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getMaxValue
 *          <em>Max Value</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getDefault
 *          <em>Default</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#isList
 *          <em>List</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SchemaFieldImpl#getConfigSchema
 *          <em>Config Schema</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SchemaFieldImpl extends CACObjectImpl implements SchemaField {
	/**
	 * The default value of the '{@link #getField() <em>Field</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getField()
	 * @generated
	 * @ordered
	 */
	protected static final String FIELD_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getField() <em>Field</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getField()
	 * @generated
	 * @ordered
	 */
	protected String field = FIELD_EDEFAULT;
	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected boolean required = REQUIRED_EDEFAULT;
	/**
	 * The default value of the '{@link #isOpaque() <em>Opaque</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isOpaque()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OPAQUE_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isOpaque() <em>Opaque</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isOpaque()
	 * @generated
	 * @ordered
	 */
	protected boolean opaque = OPAQUE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final DataNameType DATA_TYPE_EDEFAULT = DataNameType.INT_LITERAL;
	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected DataNameType dataType = DATA_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final int LENGTH_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected int length = LENGTH_EDEFAULT;
	/**
	 * The default value of the '{@link #getMinValue() <em>Min Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMinValue()
	 * @generated
	 * @ordered
	 */
	protected static final long MIN_VALUE_EDEFAULT = 0L;
	/**
	 * The cached value of the '{@link #getMinValue() <em>Min Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMinValue()
	 * @generated
	 * @ordered
	 */
	protected long minValue = MIN_VALUE_EDEFAULT;
	/**
	 * The default value of the '{@link #getMaxValue() <em>Max Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaxValue()
	 * @generated
	 * @ordered
	 */
	protected static final long MAX_VALUE_EDEFAULT = 0L;
	/**
	 * The cached value of the '{@link #getMaxValue() <em>Max Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMaxValue()
	 * @generated
	 * @ordered
	 */
	protected long maxValue = MAX_VALUE_EDEFAULT;
	/**
	 * The default value of the '{@link #getDefault() <em>Default</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDefault() <em>Default</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected String default_ = DEFAULT_EDEFAULT;
	/**
	 * The default value of the '{@link #isList() <em>List</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isList()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LIST_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isList() <em>List</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #isList()
	 * @generated
	 * @ordered
	 */
	protected boolean list = LIST_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SchemaFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SCHEMA_FIELD;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getField() {
		return field;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setField(String newField) {
		String oldField = field;
		field = newField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldField, field));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRequired, required));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOpaque() {
		return opaque;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setOpaque(boolean newOpaque) {
		boolean oldOpaque = opaque;
		opaque = newOpaque;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOpaque, opaque));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DataNameType getDataType() {
		return dataType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataType(DataNameType newDataType) {
		DataNameType oldDataType = dataType;
		dataType = newDataType == null ? DATA_TYPE_EDEFAULT : newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getLength() {
		return length;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLength, length));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public long getMinValue() {
		return minValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setMinValue(long newMinValue) {
		long oldMinValue = minValue;
		minValue = newMinValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMinValue, minValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public long getMaxValue() {
		return maxValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaxValue(long newMaxValue) {
		long oldMaxValue = maxValue;
		maxValue = newMaxValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaxValue, maxValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefault() {
		return default_;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefault(String newDefault) {
		String oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDefault, default_));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isList() {
		return list;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setList(boolean newList) {
		boolean oldList = list;
		list = newList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldList, list));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigSchema getConfigSchema() {
		if (eContainerFeatureID() != 12)
			return null;
		return (ConfigSchema)eContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConfigSchema(ConfigSchema newConfigSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newConfigSchema,
				12, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigSchema(ConfigSchema newConfigSchema) {
		if (newConfigSchema != eInternalContainer()
				|| (eContainerFeatureID() != 12 && newConfigSchema != null)) {
			if (EcoreUtil.isAncestor(this, newConfigSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 8 is the schema field list feature on the ConfigSchema side
			if (newConfigSchema != null)
				msgs = ((InternalEObject)newConfigSchema).eInverseAdd(this, 8, ConfigSchema.class, msgs);
			msgs = basicSetConfigSchema(newConfigSchema, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newConfigSchema, newConfigSchema));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 12:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetConfigSchema((ConfigSchema)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 12:
				return basicSetConfigSchema(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 12:
				return eInternalContainer().eInverseRemove(this, 8, ConfigSchema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 3-12 are this class's own features; all others belong to the superclass
		switch (featureID) {
			case 3:
				return getField();
			case 4:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isOpaque() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return getDataType();
			case 7:
				return new Integer(getLength());
			case 8:
				return new Long(getMinValue());
			case 9:
				return new Long(getMaxValue());
			case 10:
				return getDefault();
			case 11:
				return isList() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getConfigSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setField((String)newValue);
				return;
			case 4:
				setRequired(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setOpaque(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setDataType((DataNameType)newValue);
				return;
			case 7:
				setLength(((Integer)newValue).intValue());
				return;
			case 8:
				setMinValue(((Long)newValue).longValue());
				return;
			case 9:
				setMaxValue(((Long)newValue).longValue());
				return;
			case 10:
				setDefault((String)newValue);
				return;
			case 11:
				setList(((Boolean)newValue).booleanValue());
				return;
			case 12:
				setConfigSchema((ConfigSchema)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setField(FIELD_EDEFAULT);
				return;
			case 4:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case 5:
				setOpaque(OPAQUE_EDEFAULT);
				return;
			case 6:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case 7:
				setLength(LENGTH_EDEFAULT);
				return;
			case 8:
				setMinValue(MIN_VALUE_EDEFAULT);
				return;
			case 9:
				setMaxValue(MAX_VALUE_EDEFAULT);
				return;
			case 10:
				setDefault(DEFAULT_EDEFAULT);
				return;
			case 11:
				setList(LIST_EDEFAULT);
				return;
			case 12:
				setConfigSchema((ConfigSchema)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return FIELD_EDEFAULT == null ? field != null : !FIELD_EDEFAULT.equals(field);
			case 4:
				return required != REQUIRED_EDEFAULT;
			case 5:
				return opaque != OPAQUE_EDEFAULT;
			case 6:
				return dataType != DATA_TYPE_EDEFAULT;
			case 7:
				return length != LENGTH_EDEFAULT;
			case 8:
				return minValue != MIN_VALUE_EDEFAULT;
			case 9:
				return maxValue != MAX_VALUE_EDEFAULT;
			case 10:
				return DEFAULT_EDEFAULT == null ? default_ != null : !DEFAULT_EDEFAULT.equals(default_);
			case 11:
				return list != LIST_EDEFAULT;
			case 12:
				return getConfigSchema() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (field: "); //$NON-NLS-1$
		result.append(field);
		result.append(", required: "); //$NON-NLS-1$
		result.append(required);
		result.append(", opaque: "); //$NON-NLS-1$
		result.append(opaque);
		result.append(", dataType: "); //$NON-NLS-1$
		result.append(dataType);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		result.append(", minValue: "); //$NON-NLS-1$
		result.append(minValue);
		result.append(", maxValue: "); //$NON-NLS-1$
		result.append(maxValue);
		result.append(", default: "); //$NON-NLS-1$
		result.append(default_);
		result.append(", list: "); //$NON-NLS-1$
		result.append(list);
		result.append(')');
		return result.toString();
	}

} //SchemaFieldImpl
