package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBIndex;
import com.ibm.etools.rdbschema.RDBReferenceByKey;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLConstraint</b></em>'.
 * @generated
 */
public class SQLConstraintImpl extends EObjectImpl implements SQLConstraint {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String CHECK_TIME_EDEFAULT = null;

	protected String checkTime = CHECK_TIME_EDEFAULT;

	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	protected RDBDefiner definer;

	protected RDBReferenceByKey referenceByKey;

	protected EList members;

	protected SQLReference primaryKey;

	protected RDBSchema schema;

	protected RDBIndex index;

	/**
	 * @generated
	 */
	public SQLConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_CONSTRAINT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__NAME, oldName, name));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__TYPE, oldType, type));
	}

	public String getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(String newCheckTime) {
		String oldCheckTime = checkTime;
		checkTime = newCheckTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__CHECK_TIME, oldCheckTime, checkTime));
	}

	public String getBody() {
		return body;
	}

	public void setBody(String newBody) {
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__BODY, oldBody, body));
	}

	public RDBDefiner getDefiner() {
		if (definer != null && definer.eIsProxy()) {
			InternalEObject oldDefiner = (InternalEObject)definer;
			definer = (RDBDefiner)eResolveProxy(oldDefiner);
			if (definer != oldDefiner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CONSTRAINT__DEFINER, oldDefiner, definer));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__DEFINER, oldDefiner, newDefiner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefiner(RDBDefiner newDefiner) {
		if (newDefiner != definer) {
			NotificationChain msgs = null;
			if (definer != null)
				msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__CONSTRAINT, RDBDefiner.class, msgs);
			if (newDefiner != null)
				msgs = ((InternalEObject)newDefiner).eInverseAdd(this, RDBSchemaPackage.RDB_DEFINER__CONSTRAINT, RDBDefiner.class, msgs);
			msgs = basicSetDefiner(newDefiner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__DEFINER, newDefiner, newDefiner));
	}

	public RDBReferenceByKey getReferenceByKey() {
		if (referenceByKey != null && referenceByKey.eIsProxy()) {
			InternalEObject oldReferenceByKey = (InternalEObject)referenceByKey;
			referenceByKey = (RDBReferenceByKey)eResolveProxy(oldReferenceByKey);
			if (referenceByKey != oldReferenceByKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, oldReferenceByKey, referenceByKey));
			}
		}
		return referenceByKey;
	}

	public RDBReferenceByKey basicGetReferenceByKey() {
		return referenceByKey;
	}

	public NotificationChain basicSetReferenceByKey(RDBReferenceByKey newReferenceByKey, NotificationChain msgs) {
		RDBReferenceByKey oldReferenceByKey = referenceByKey;
		referenceByKey = newReferenceByKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, oldReferenceByKey, newReferenceByKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReferenceByKey(RDBReferenceByKey newReferenceByKey) {
		if (newReferenceByKey != referenceByKey) {
			NotificationChain msgs = null;
			if (referenceByKey != null)
				msgs = ((InternalEObject)referenceByKey).eInverseRemove(this, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, RDBReferenceByKey.class, msgs);
			if (newReferenceByKey != null)
				msgs = ((InternalEObject)newReferenceByKey).eInverseAdd(this, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, RDBReferenceByKey.class, msgs);
			msgs = basicSetReferenceByKey(newReferenceByKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY, newReferenceByKey, newReferenceByKey));
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectResolvingEList<RDBColumn>(RDBColumn.class, this, RDBSchemaPackage.SQL_CONSTRAINT__MEMBERS);
		}
		return members;
	}

	public SQLReference getPrimaryKey() {
		if (primaryKey != null && primaryKey.eIsProxy()) {
			InternalEObject oldPrimaryKey = (InternalEObject)primaryKey;
			primaryKey = (SQLReference)eResolveProxy(oldPrimaryKey);
			if (primaryKey != oldPrimaryKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, oldPrimaryKey, primaryKey));
			}
		}
		return primaryKey;
	}

	public SQLReference basicGetPrimaryKey() {
		return primaryKey;
	}

	public NotificationChain basicSetPrimaryKey(SQLReference newPrimaryKey, NotificationChain msgs) {
		SQLReference oldPrimaryKey = primaryKey;
		primaryKey = newPrimaryKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, oldPrimaryKey, newPrimaryKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPrimaryKey(SQLReference newPrimaryKey) {
		if (newPrimaryKey != primaryKey) {
			NotificationChain msgs = null;
			if (primaryKey != null)
				msgs = ((InternalEObject)primaryKey).eInverseRemove(this, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, SQLReference.class, msgs);
			if (newPrimaryKey != null)
				msgs = ((InternalEObject)newPrimaryKey).eInverseAdd(this, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, SQLReference.class, msgs);
			msgs = basicSetPrimaryKey(newPrimaryKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, newPrimaryKey, newPrimaryKey));
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA, oldSchema, schema));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(RDBSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS, RDBSchema.class, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS, RDBSchema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA, newSchema, newSchema));
	}

	public RDBIndex getIndex() {
		if (index != null && index.eIsProxy()) {
			InternalEObject oldIndex = (InternalEObject)index;
			index = (RDBIndex)eResolveProxy(oldIndex);
			if (index != oldIndex) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, oldIndex, index));
			}
		}
		return index;
	}

	public RDBIndex basicGetIndex() {
		return index;
	}

	public NotificationChain basicSetIndex(RDBIndex newIndex, NotificationChain msgs) {
		RDBIndex oldIndex = index;
		index = newIndex;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, oldIndex, newIndex);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIndex(RDBIndex newIndex) {
		if (newIndex != index) {
			NotificationChain msgs = null;
			if (index != null)
				msgs = ((InternalEObject)index).eInverseRemove(this, RDBSchemaPackage.RDB_INDEX__CONTRAINT, RDBIndex.class, msgs);
			if (newIndex != null)
				msgs = ((InternalEObject)newIndex).eInverseAdd(this, RDBSchemaPackage.RDB_INDEX__CONTRAINT, RDBIndex.class, msgs);
			msgs = basicSetIndex(newIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, newIndex, newIndex));
	}

	public RDBTable getTable() {
		if (eContainerFeatureID() != RDBSchemaPackage.SQL_CONSTRAINT__TABLE) return null;
		return (RDBTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(RDBTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, RDBSchemaPackage.SQL_CONSTRAINT__TABLE, msgs);
		return msgs;
	}

	public void setTable(RDBTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.SQL_CONSTRAINT__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__CONSTRAINTS, RDBTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CONSTRAINT__TABLE, newTable, newTable));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasPrimaryKey() {
		// Set when it refers to one.
		return getPrimaryKey() != null;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasReferenceByKey() {
		// Set when it refers to one.
		return getReferenceByKey() != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				if (definer != null)
					msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__CONSTRAINT, RDBDefiner.class, msgs);
				return basicSetDefiner((RDBDefiner)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				if (referenceByKey != null)
					msgs = ((InternalEObject)referenceByKey).eInverseRemove(this, RDBSchemaPackage.RDB_REFERENCE_BY_KEY__CONSTRAINT, RDBReferenceByKey.class, msgs);
				return basicSetReferenceByKey((RDBReferenceByKey)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				if (primaryKey != null)
					msgs = ((InternalEObject)primaryKey).eInverseRemove(this, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, SQLReference.class, msgs);
				return basicSetPrimaryKey((SQLReference)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				if (schema != null)
					msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS, RDBSchema.class, msgs);
				return basicSetSchema((RDBSchema)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				if (index != null)
					msgs = ((InternalEObject)index).eInverseRemove(this, RDBSchemaPackage.RDB_INDEX__CONTRAINT, RDBIndex.class, msgs);
				return basicSetIndex((RDBIndex)otherEnd, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((RDBTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				return basicSetDefiner(null, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				return basicSetReferenceByKey(null, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				return basicSetPrimaryKey(null, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				return basicSetSchema(null, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				return basicSetIndex(null, msgs);
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__CONSTRAINTS, RDBTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__NAME:
				return getName();
			case RDBSchemaPackage.SQL_CONSTRAINT__TYPE:
				return getType();
			case RDBSchemaPackage.SQL_CONSTRAINT__CHECK_TIME:
				return getCheckTime();
			case RDBSchemaPackage.SQL_CONSTRAINT__BODY:
				return getBody();
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				if (resolve) return getDefiner();
				return basicGetDefiner();
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				if (resolve) return getReferenceByKey();
				return basicGetReferenceByKey();
			case RDBSchemaPackage.SQL_CONSTRAINT__MEMBERS:
				return getMembers();
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				if (resolve) return getPrimaryKey();
				return basicGetPrimaryKey();
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				if (resolve) return getIndex();
				return basicGetIndex();
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__TYPE:
				setType((String)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__CHECK_TIME:
				setCheckTime((String)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__BODY:
				setBody((String)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				setDefiner((RDBDefiner)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				setReferenceByKey((RDBReferenceByKey)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends RDBColumn>)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				setPrimaryKey((SQLReference)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				setIndex((RDBIndex)newValue);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				setTable((RDBTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__CHECK_TIME:
				setCheckTime(CHECK_TIME_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__BODY:
				setBody(BODY_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				setDefiner((RDBDefiner)null);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				setReferenceByKey((RDBReferenceByKey)null);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__MEMBERS:
				getMembers().clear();
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				setPrimaryKey((SQLReference)null);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				setIndex((RDBIndex)null);
				return;
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				setTable((RDBTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CONSTRAINT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.SQL_CONSTRAINT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case RDBSchemaPackage.SQL_CONSTRAINT__CHECK_TIME:
				return CHECK_TIME_EDEFAULT == null ? checkTime != null : !CHECK_TIME_EDEFAULT.equals(checkTime);
			case RDBSchemaPackage.SQL_CONSTRAINT__BODY:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
			case RDBSchemaPackage.SQL_CONSTRAINT__DEFINER:
				return definer != null;
			case RDBSchemaPackage.SQL_CONSTRAINT__REFERENCE_BY_KEY:
				return referenceByKey != null;
			case RDBSchemaPackage.SQL_CONSTRAINT__MEMBERS:
				return members != null && !members.isEmpty();
			case RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY:
				return primaryKey != null;
			case RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA:
				return schema != null;
			case RDBSchemaPackage.SQL_CONSTRAINT__INDEX:
				return index != null;
			case RDBSchemaPackage.SQL_CONSTRAINT__TABLE:
				return getTable() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", checkTime: ");
		result.append(checkTime);
		result.append(", body: ");
		result.append(body);
		result.append(')');
		return result.toString();
	}

} //SQLConstraintImpl
