package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBField;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCast;
import com.ibm.etools.rdbschema.SQLSpecificRoutine;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBMemberType</b></em>'.
 * @generated
 */
public class RDBMemberTypeImpl extends EObjectImpl implements RDBMemberType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final int JDBC_ENUM_TYPE_EDEFAULT = 0;

	protected int jdbcEnumType = JDBC_ENUM_TYPE_EDEFAULT;

	protected EList targetToCast;

	protected EList sourceToCast;

	protected RDBMemberType originatingType;

	protected EList routine;

	protected EList parm;

	/**
	 * @generated
	 */
	public RDBMemberTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_MEMBER_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__NAME, oldName, name));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public int getJdbcEnumType() {
		return jdbcEnumType;
	}

	public void setJdbcEnumType(int newJdbcEnumType) {
		int oldJdbcEnumType = jdbcEnumType;
		jdbcEnumType = newJdbcEnumType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__JDBC_ENUM_TYPE, oldJdbcEnumType, jdbcEnumType));
	}

	public EList getTargetToCast() {
		if (targetToCast == null) {
			targetToCast = new EObjectWithInverseResolvingEList<SQLCast>(SQLCast.class, this, RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST, RDBSchemaPackage.SQL_CAST__TARGET_MEMBER_TYPE);
		}
		return targetToCast;
	}

	public EList getSourceToCast() {
		if (sourceToCast == null) {
			sourceToCast = new EObjectWithInverseResolvingEList<SQLCast>(SQLCast.class, this, RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST, RDBSchemaPackage.SQL_CAST__SOURCE_MEMBER_TYPE);
		}
		return sourceToCast;
	}

	public RDBMemberType getOriginatingType() {
		if (originatingType != null && originatingType.eIsProxy()) {
			InternalEObject oldOriginatingType = (InternalEObject)originatingType;
			originatingType = (RDBMemberType)eResolveProxy(oldOriginatingType);
			if (originatingType != oldOriginatingType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE, oldOriginatingType, originatingType));
			}
		}
		return originatingType;
	}

	public RDBMemberType basicGetOriginatingType() {
		return originatingType;
	}

	public void setOriginatingType(RDBMemberType newOriginatingType) {
		RDBMemberType oldOriginatingType = originatingType;
		originatingType = newOriginatingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE, oldOriginatingType, originatingType));
	}

	public EList getRoutine() {
		if (routine == null) {
			routine = new EObjectResolvingEList<SQLSpecificRoutine>(SQLSpecificRoutine.class, this, RDBSchemaPackage.RDB_MEMBER_TYPE__ROUTINE);
		}
		return routine;
	}

	public EList getParm() {
		if (parm == null) {
			parm = new EObjectResolvingEList<RDBMemberType>(RDBMemberType.class, this, RDBSchemaPackage.RDB_MEMBER_TYPE__PARM);
		}
		return parm;
	}

	public RDBField getField() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD) return null;
		return (RDBField)eInternalContainer();
	}

	public NotificationChain basicSetField(RDBField newField, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newField, RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD, msgs);
		return msgs;
	}

	public void setField(RDBField newField) {
		if (newField != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD && newField != null)) {
			if (EcoreUtil.isAncestor(this, newField))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newField != null)
				msgs = ((InternalEObject)newField).eInverseAdd(this, RDBSchemaPackage.RDB_FIELD__TYPE, RDBField.class, msgs);
			msgs = basicSetField(newField, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD, newField, newField));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasExternalName() {
		// Set when the text holds a value.
		return externalName != null && externalName.trim().length() > 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTargetToCast()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceToCast()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetField((RDBField)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				return ((InternalEList<?>)getTargetToCast()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				return ((InternalEList<?>)getSourceToCast()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				return basicSetField(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_FIELD__TYPE, RDBField.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__NAME:
				return getName();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__EXTERNAL_NAME:
				return getExternalName();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__DEFAULT_VALUE:
				return getDefaultValue();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__JDBC_ENUM_TYPE:
				return getJdbcEnumType();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				return getTargetToCast();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				return getSourceToCast();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE:
				if (resolve) return getOriginatingType();
				return basicGetOriginatingType();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ROUTINE:
				return getRoutine();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__PARM:
				return getParm();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				return getField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__JDBC_ENUM_TYPE:
				setJdbcEnumType((Integer)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				getTargetToCast().clear();
				getTargetToCast().addAll((Collection<? extends SQLCast>)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				getSourceToCast().clear();
				getSourceToCast().addAll((Collection<? extends SQLCast>)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE:
				setOriginatingType((RDBMemberType)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ROUTINE:
				getRoutine().clear();
				getRoutine().addAll((Collection<? extends SQLSpecificRoutine>)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__PARM:
				getParm().clear();
				getParm().addAll((Collection<? extends RDBMemberType>)newValue);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				setField((RDBField)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__JDBC_ENUM_TYPE:
				setJdbcEnumType(JDBC_ENUM_TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				getTargetToCast().clear();
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				getSourceToCast().clear();
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE:
				setOriginatingType((RDBMemberType)null);
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ROUTINE:
				getRoutine().clear();
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__PARM:
				getParm().clear();
				return;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				setField((RDBField)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_MEMBER_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case RDBSchemaPackage.RDB_MEMBER_TYPE__JDBC_ENUM_TYPE:
				return jdbcEnumType != JDBC_ENUM_TYPE_EDEFAULT;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__TARGET_TO_CAST:
				return targetToCast != null && !targetToCast.isEmpty();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__SOURCE_TO_CAST:
				return sourceToCast != null && !sourceToCast.isEmpty();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ORIGINATING_TYPE:
				return originatingType != null;
			case RDBSchemaPackage.RDB_MEMBER_TYPE__ROUTINE:
				return routine != null && !routine.isEmpty();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__PARM:
				return parm != null && !parm.isEmpty();
			case RDBSchemaPackage.RDB_MEMBER_TYPE__FIELD:
				return getField() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", jdbcEnumType: ");
		result.append(jdbcEnumType);
		result.append(')');
		return result.toString();
	}

} //RDBMemberTypeImpl
