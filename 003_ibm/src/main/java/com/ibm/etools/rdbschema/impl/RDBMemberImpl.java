package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBNamedGroup;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBMember</b></em>'.
 * @generated
 */
public class RDBMemberImpl extends RDBFieldImpl implements RDBMember {
	protected static final Boolean ALLOW_NULL_EDEFAULT = null;

	protected Boolean allowNull = ALLOW_NULL_EDEFAULT;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final boolean EXTERNAL_EDEFAULT = false;

	protected boolean external = EXTERNAL_EDEFAULT;

	protected RDBDefiner definer;

	protected EList group;

	protected RDBSchema schema;

	/**
	 * @generated
	 */
	public RDBMemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_MEMBER;
	}

	public Boolean getAllowNull() {
		return allowNull;
	}

	public void setAllowNull(Boolean newAllowNull) {
		Boolean oldAllowNull = allowNull;
		allowNull = newAllowNull;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__ALLOW_NULL, oldAllowNull, allowNull));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean newExternal) {
		boolean oldExternal = external;
		external = newExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__EXTERNAL, oldExternal, external));
	}

	public RDBDefiner getDefiner() {
		if (definer != null && definer.eIsProxy()) {
			InternalEObject oldDefiner = (InternalEObject)definer;
			definer = (RDBDefiner)eResolveProxy(oldDefiner);
			if (definer != oldDefiner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_MEMBER__DEFINER, oldDefiner, definer));
			}
		}
		return definer;
	}

	public RDBDefiner basicGetDefiner() {
		return definer;
	}

	public NotificationChain basicSetDefiner(RDBDefiner newDefiner, NotificationChain msgs) {
		RDBDefiner oldDefiner = definer;
		definer = newDefiner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__DEFINER, oldDefiner, newDefiner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefiner(RDBDefiner newDefiner) {
		if (newDefiner != definer) {
			NotificationChain msgs = null;
			if (definer != null)
				msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__MEMBER, RDBDefiner.class, msgs);
			if (newDefiner != null)
				msgs = ((InternalEObject)newDefiner).eInverseAdd(this, RDBSchemaPackage.RDB_DEFINER__MEMBER, RDBDefiner.class, msgs);
			msgs = basicSetDefiner(newDefiner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__DEFINER, newDefiner, newDefiner));
	}

	public EList getGroup() {
		if (group == null) {
			group = new EObjectWithInverseResolvingEList.ManyInverse<RDBNamedGroup>(RDBNamedGroup.class, this, RDBSchemaPackage.RDB_MEMBER__GROUP, RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS);
		}
		return group;
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_MEMBER__SCHEMA, oldSchema, schema));
			}
		}
		return schema;
	}

	public RDBSchema basicGetSchema() {
		return schema;
	}

	public NotificationChain basicSetSchema(RDBSchema newSchema, NotificationChain msgs) {
		RDBSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(RDBSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__MEMBERS, RDBSchema.class, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, RDBSchemaPackage.RDB_SCHEMA__MEMBERS, RDBSchema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__SCHEMA, newSchema, newSchema));
	}

	public RDBStructuredType getStructuredType() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE) return null;
		return (RDBStructuredType)eInternalContainer();
	}

	public NotificationChain basicSetStructuredType(RDBStructuredType newStructuredType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newStructuredType, RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE, msgs);
		return msgs;
	}

	public void setStructuredType(RDBStructuredType newStructuredType) {
		if (newStructuredType != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE && newStructuredType != null)) {
			if (EcoreUtil.isAncestor(this, newStructuredType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newStructuredType != null)
				msgs = ((InternalEObject)newStructuredType).eInverseAdd(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS, RDBStructuredType.class, msgs);
			msgs = basicSetStructuredType(newStructuredType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE, newStructuredType, newStructuredType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				if (definer != null)
					msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__MEMBER, RDBDefiner.class, msgs);
				return basicSetDefiner((RDBDefiner)otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				if (schema != null)
					msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__MEMBERS, RDBSchema.class, msgs);
				return basicSetSchema((RDBSchema)otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetStructuredType((RDBStructuredType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				return basicSetDefiner(null, msgs);
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				return basicSetSchema(null, msgs);
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				return basicSetStructuredType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS, RDBStructuredType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__ALLOW_NULL:
				return getAllowNull();
			case RDBSchemaPackage.RDB_MEMBER__DEFAULT_VALUE:
				return getDefaultValue();
			case RDBSchemaPackage.RDB_MEMBER__EXTERNAL:
				return isExternal();
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				if (resolve) return getDefiner();
				return basicGetDefiner();
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				return getGroup();
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				return getStructuredType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__ALLOW_NULL:
				setAllowNull((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__EXTERNAL:
				setExternal((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				setDefiner((RDBDefiner)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				getGroup().clear();
				getGroup().addAll((Collection<? extends RDBNamedGroup>)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				setStructuredType((RDBStructuredType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__ALLOW_NULL:
				setAllowNull(ALLOW_NULL_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER__EXTERNAL:
				setExternal(EXTERNAL_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				setDefiner((RDBDefiner)null);
				return;
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				getGroup().clear();
				return;
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				setStructuredType((RDBStructuredType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER__ALLOW_NULL:
				return ALLOW_NULL_EDEFAULT == null ? allowNull != null : !ALLOW_NULL_EDEFAULT.equals(allowNull);
			case RDBSchemaPackage.RDB_MEMBER__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case RDBSchemaPackage.RDB_MEMBER__EXTERNAL:
				return external != EXTERNAL_EDEFAULT;
			case RDBSchemaPackage.RDB_MEMBER__DEFINER:
				return definer != null;
			case RDBSchemaPackage.RDB_MEMBER__GROUP:
				return group != null && !group.isEmpty();
			case RDBSchemaPackage.RDB_MEMBER__SCHEMA:
				return schema != null;
			case RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE:
				return getStructuredType() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (allowNull: ");
		result.append(allowNull);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", external: ");
		result.append(external);
		result.append(')');
		return result.toString();
	}

} //RDBMemberImpl
