package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBTriggerActivationTime;
import com.ibm.etools.rdbschema.RDBTriggerEventType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBTrigger</b></em>'.
 * @generated
 */
public class RDBTriggerImpl extends RDBDocumentRootImpl implements RDBTrigger {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final RDBTriggerEventType TYPE_EDEFAULT = RDBTriggerEventType.INSERT_LITERAL;

	protected RDBTriggerEventType type = TYPE_EDEFAULT;

	protected static final RDBTriggerActivationTime ACTIVATION_TIME_EDEFAULT = RDBTriggerActivationTime.BEFORE_LITERAL;

	protected RDBTriggerActivationTime activationTime = ACTIVATION_TIME_EDEFAULT;

	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	protected RDBTable table;

	protected EList members;

	protected RDBSchema schema;

	protected RDBDatabase database;

	/**
	 * @generated
	 */
	public RDBTriggerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_TRIGGER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__NAME, oldName, name));
	}

	public RDBTriggerEventType getType() {
		return type;
	}

	public void setType(RDBTriggerEventType newType) {
		RDBTriggerEventType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__TYPE, oldType, type));
	}

	public RDBTriggerActivationTime getActivationTime() {
		return activationTime;
	}

	public void setActivationTime(RDBTriggerActivationTime newActivationTime) {
		RDBTriggerActivationTime oldActivationTime = activationTime;
		activationTime = newActivationTime == null ? ACTIVATION_TIME_EDEFAULT : newActivationTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__ACTIVATION_TIME, oldActivationTime, activationTime));
	}

	public String getBody() {
		return body;
	}

	public void setBody(String newBody) {
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__BODY, oldBody, body));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__COMMENTS, oldComments, comments));
	}

	public RDBTable getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (RDBTable)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TRIGGER__TABLE, oldTable, table));
			}
		}
		return table;
	}

	public RDBTable basicGetTable() {
		return table;
	}

	public NotificationChain basicSetTable(RDBTable newTable, NotificationChain msgs) {
		RDBTable oldTable = table;
		table = newTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(RDBTable newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__TRIGGERS, RDBTable.class, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__TRIGGERS, RDBTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__TABLE, newTable, newTable));
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectWithInverseResolvingEList.ManyInverse<RDBColumn>(RDBColumn.class, this, RDBSchemaPackage.RDB_TRIGGER__MEMBERS, RDBSchemaPackage.RDB_COLUMN__TRIGGERS);
		}
		return members;
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TRIGGER__SCHEMA, oldSchema, schema));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(RDBSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__TRIGGERS, RDBSchema.class, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, RDBSchemaPackage.RDB_SCHEMA__TRIGGERS, RDBSchema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__SCHEMA, newSchema, newSchema));
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TRIGGER__DATABASE, oldDatabase, database));
			}
		}
		return database;
	}

	public RDBDatabase basicGetDatabase() {
		return database;
	}

	public NotificationChain basicSetDatabase(RDBDatabase newDatabase, NotificationChain msgs) {
		RDBDatabase oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TRIGGER__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				if (table != null)
					msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__TRIGGERS, RDBTable.class, msgs);
				return basicSetTable((RDBTable)otherEnd, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMembers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				if (schema != null)
					msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__TRIGGERS, RDBSchema.class, msgs);
				return basicSetSchema((RDBSchema)otherEnd, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				return basicSetTable(null, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				return basicSetSchema(null, msgs);
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__NAME:
				return getName();
			case RDBSchemaPackage.RDB_TRIGGER__TYPE:
				return getType();
			case RDBSchemaPackage.RDB_TRIGGER__ACTIVATION_TIME:
				return getActivationTime();
			case RDBSchemaPackage.RDB_TRIGGER__BODY:
				return getBody();
			case RDBSchemaPackage.RDB_TRIGGER__COMMENTS:
				return getComments();
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				return getMembers();
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__TYPE:
				setType((RDBTriggerEventType)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__ACTIVATION_TIME:
				setActivationTime((RDBTriggerActivationTime)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__BODY:
				setBody((String)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__COMMENTS:
				setComments((String)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				setTable((RDBTable)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends RDBColumn>)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__ACTIVATION_TIME:
				setActivationTime(ACTIVATION_TIME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__BODY:
				setBody(BODY_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				setTable((RDBTable)null);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				getMembers().clear();
				return;
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TRIGGER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_TRIGGER__TYPE:
				return type != TYPE_EDEFAULT;
			case RDBSchemaPackage.RDB_TRIGGER__ACTIVATION_TIME:
				return activationTime != ACTIVATION_TIME_EDEFAULT;
			case RDBSchemaPackage.RDB_TRIGGER__BODY:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
			case RDBSchemaPackage.RDB_TRIGGER__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case RDBSchemaPackage.RDB_TRIGGER__TABLE:
				return table != null;
			case RDBSchemaPackage.RDB_TRIGGER__MEMBERS:
				return members != null && !members.isEmpty();
			case RDBSchemaPackage.RDB_TRIGGER__SCHEMA:
				return schema != null;
			case RDBSchemaPackage.RDB_TRIGGER__DATABASE:
				return database != null;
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
		result.append(", activationTime: ");
		result.append(activationTime);
		result.append(", body: ");
		result.append(body);
		result.append(", comments: ");
		result.append(comments);
		result.append(')');
		return result.toString();
	}

} //RDBTriggerImpl
