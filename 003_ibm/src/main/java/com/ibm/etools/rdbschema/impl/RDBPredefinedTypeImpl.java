package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLVendorType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RDBPredefinedType</b></em>'.
 * @generated
 */
public class RDBPredefinedTypeImpl extends RDBMemberTypeImpl implements RDBPredefinedType {
	protected static final SQLVendorType DOMAIN_TYPE_EDEFAULT = SQLVendorType.SQL92_LITERAL;

	protected SQLVendorType domainType = DOMAIN_TYPE_EDEFAULT;

	protected static final boolean REQUIRED_UNIQUE_INSTANCE_EDEFAULT = false;

	protected boolean requiredUniqueInstance = REQUIRED_UNIQUE_INSTANCE_EDEFAULT;

	protected static final String RENDERED_STRING_EDEFAULT = null;

	protected String renderedString = RENDERED_STRING_EDEFAULT;

	protected static final SQLDefinedType TYPE_ENUM_EDEFAULT = SQLDefinedType.CHARACTER_LITERAL;

	protected SQLDefinedType typeEnum = TYPE_ENUM_EDEFAULT;

	protected static final String FORMATTER_CLASS_NAME_EDEFAULT = null;

	protected String formatterClassName = FORMATTER_CLASS_NAME_EDEFAULT;

	protected static final boolean KEYABLE_EDEFAULT = false;

	protected boolean keyable = KEYABLE_EDEFAULT;

	protected static final boolean WHEREABLE_EDEFAULT = false;

	protected boolean whereable = WHEREABLE_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBPredefinedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_PREDEFINED_TYPE;
	}

	public SQLVendorType getDomainType() {
		return domainType;
	}

	public void setDomainType(SQLVendorType newDomainType) {
		SQLVendorType oldDomainType = domainType;
		domainType = newDomainType == null ? DOMAIN_TYPE_EDEFAULT : newDomainType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__DOMAIN_TYPE, oldDomainType, domainType));
	}

	public boolean isRequiredUniqueInstance() {
		return requiredUniqueInstance;
	}

	public void setRequiredUniqueInstance(boolean newRequiredUniqueInstance) {
		boolean oldRequiredUniqueInstance = requiredUniqueInstance;
		requiredUniqueInstance = newRequiredUniqueInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE, oldRequiredUniqueInstance, requiredUniqueInstance));
	}

	public String getRenderedString() {
		return renderedString;
	}

	public void setRenderedString(String newRenderedString) {
		String oldRenderedString = renderedString;
		renderedString = newRenderedString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__RENDERED_STRING, oldRenderedString, renderedString));
	}

	public SQLDefinedType getTypeEnum() {
		return typeEnum;
	}

	public void setTypeEnum(SQLDefinedType newTypeEnum) {
		SQLDefinedType oldTypeEnum = typeEnum;
		typeEnum = newTypeEnum == null ? TYPE_ENUM_EDEFAULT : newTypeEnum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__TYPE_ENUM, oldTypeEnum, typeEnum));
	}

	public String getFormatterClassName() {
		return formatterClassName;
	}

	public void setFormatterClassName(String newFormatterClassName) {
		String oldFormatterClassName = formatterClassName;
		formatterClassName = newFormatterClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME, oldFormatterClassName, formatterClassName));
	}

	public boolean isKeyable() {
		return keyable;
	}

	public void setKeyable(boolean newKeyable) {
		boolean oldKeyable = keyable;
		keyable = newKeyable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__KEYABLE, oldKeyable, keyable));
	}

	public boolean isWhereable() {
		return whereable;
	}

	public void setWhereable(boolean newWhereable) {
		boolean oldWhereable = whereable;
		whereable = newWhereable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__WHEREABLE, oldWhereable, whereable));
	}

	public SQLPrimitives getPrimitives() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES) return null;
		return (SQLPrimitives)eInternalContainer();
	}

	public NotificationChain basicSetPrimitives(SQLPrimitives newPrimitives, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPrimitives, RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES, msgs);
		return msgs;
	}

	public void setPrimitives(SQLPrimitives newPrimitives) {
		if (newPrimitives != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES && newPrimitives != null)) {
			if (EcoreUtil.isAncestor(this, newPrimitives))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPrimitives != null)
				msgs = ((InternalEObject)newPrimitives).eInverseAdd(this, RDBSchemaPackage.SQL_PRIMITIVES__TYPES, SQLPrimitives.class, msgs);
			msgs = basicSetPrimitives(newPrimitives, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES, newPrimitives, newPrimitives));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPrimitives((SQLPrimitives)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				return basicSetPrimitives(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.SQL_PRIMITIVES__TYPES, SQLPrimitives.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__DOMAIN_TYPE:
				return getDomainType();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE:
				return isRequiredUniqueInstance();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__RENDERED_STRING:
				return getRenderedString();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__TYPE_ENUM:
				return getTypeEnum();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME:
				return getFormatterClassName();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__KEYABLE:
				return isKeyable();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__WHEREABLE:
				return isWhereable();
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				return getPrimitives();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__DOMAIN_TYPE:
				setDomainType((SQLVendorType)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE:
				setRequiredUniqueInstance((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__RENDERED_STRING:
				setRenderedString((String)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__TYPE_ENUM:
				setTypeEnum((SQLDefinedType)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME:
				setFormatterClassName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__KEYABLE:
				setKeyable((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__WHEREABLE:
				setWhereable((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				setPrimitives((SQLPrimitives)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__DOMAIN_TYPE:
				setDomainType(DOMAIN_TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE:
				setRequiredUniqueInstance(REQUIRED_UNIQUE_INSTANCE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__RENDERED_STRING:
				setRenderedString(RENDERED_STRING_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__TYPE_ENUM:
				setTypeEnum(TYPE_ENUM_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME:
				setFormatterClassName(FORMATTER_CLASS_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__KEYABLE:
				setKeyable(KEYABLE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__WHEREABLE:
				setWhereable(WHEREABLE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				setPrimitives((SQLPrimitives)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__DOMAIN_TYPE:
				return domainType != DOMAIN_TYPE_EDEFAULT;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__REQUIRED_UNIQUE_INSTANCE:
				return requiredUniqueInstance != REQUIRED_UNIQUE_INSTANCE_EDEFAULT;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__RENDERED_STRING:
				return RENDERED_STRING_EDEFAULT == null ? renderedString != null : !RENDERED_STRING_EDEFAULT.equals(renderedString);
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__TYPE_ENUM:
				return typeEnum != TYPE_ENUM_EDEFAULT;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__FORMATTER_CLASS_NAME:
				return FORMATTER_CLASS_NAME_EDEFAULT == null ? formatterClassName != null : !FORMATTER_CLASS_NAME_EDEFAULT.equals(formatterClassName);
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__KEYABLE:
				return keyable != KEYABLE_EDEFAULT;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__WHEREABLE:
				return whereable != WHEREABLE_EDEFAULT;
			case RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES:
				return getPrimitives() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (domainType: ");
		result.append(domainType);
		result.append(", requiredUniqueInstance: ");
		result.append(requiredUniqueInstance);
		result.append(", renderedString: ");
		result.append(renderedString);
		result.append(", typeEnum: ");
		result.append(typeEnum);
		result.append(", formatterClassName: ");
		result.append(formatterClassName);
		result.append(", keyable: ");
		result.append(keyable);
		result.append(", whereable: ");
		result.append(whereable);
		result.append(')');
		return result.toString();
	}

} //RDBPredefinedTypeImpl
