package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLConstraint;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBSchema</b></em>'.
 * @generated
 */
public class RDBSchemaImpl extends RDBDocumentRootImpl implements RDBSchema {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList triggers;

	protected RDBDatabase database;

	protected EList constraints;

	protected EList userDefinedTypes;

	protected EList routines;

	protected EList members;

	protected EList tables;

	protected EList jar;

	/**
	 * @generated
	 */
	public RDBSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_SCHEMA;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_SCHEMA__NAME, oldName, name));
	}

	public EList getTriggers() {
		if (triggers == null) {
			triggers = new EObjectWithInverseResolvingEList<RDBTrigger>(RDBTrigger.class, this, RDBSchemaPackage.RDB_SCHEMA__TRIGGERS, RDBSchemaPackage.RDB_TRIGGER__SCHEMA);
		}
		return triggers;
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_SCHEMA__DATABASE, oldDatabase, database));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_SCHEMA__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__SCHEMATA, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__SCHEMATA, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_SCHEMA__DATABASE, newDatabase, newDatabase));
	}

	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectWithInverseResolvingEList<SQLConstraint>(SQLConstraint.class, this, RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS, RDBSchemaPackage.SQL_CONSTRAINT__SCHEMA);
		}
		return constraints;
	}

	public EList getUserDefinedTypes() {
		if (userDefinedTypes == null) {
			userDefinedTypes = new EObjectWithInverseResolvingEList<RDBUserDefinedType>(RDBUserDefinedType.class, this, RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA);
		}
		return userDefinedTypes;
	}

	public EList getRoutines() {
		if (routines == null) {
			routines = new EObjectResolvingEList<EObject>(EObject.class, this, RDBSchemaPackage.RDB_SCHEMA__ROUTINES);
		}
		return routines;
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectWithInverseResolvingEList<RDBMember>(RDBMember.class, this, RDBSchemaPackage.RDB_SCHEMA__MEMBERS, RDBSchemaPackage.RDB_MEMBER__SCHEMA);
		}
		return members;
	}

	public EList getTables() {
		if (tables == null) {
			tables = new EObjectWithInverseResolvingEList<RDBAbstractTable>(RDBAbstractTable.class, this, RDBSchemaPackage.RDB_SCHEMA__TABLES, RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA);
		}
		return tables;
	}

	public EList getJar() {
		if (jar == null) {
			jar = new EObjectResolvingEList<EObject>(EObject.class, this, RDBSchemaPackage.RDB_SCHEMA__JAR);
		}
		return jar;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTriggers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__SCHEMATA, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConstraints()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getUserDefinedTypes()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMembers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				return ((InternalEList<?>)getTriggers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				return basicSetDatabase(null, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				return ((InternalEList<?>)getUserDefinedTypes()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__NAME:
				return getName();
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				return getTriggers();
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				return getConstraints();
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				return getUserDefinedTypes();
			case RDBSchemaPackage.RDB_SCHEMA__ROUTINES:
				return getRoutines();
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				return getMembers();
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				return getTables();
			case RDBSchemaPackage.RDB_SCHEMA__JAR:
				return getJar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				getTriggers().clear();
				getTriggers().addAll((Collection<? extends RDBTrigger>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection<? extends SQLConstraint>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				getUserDefinedTypes().clear();
				getUserDefinedTypes().addAll((Collection<? extends RDBUserDefinedType>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__ROUTINES:
				getRoutines().clear();
				getRoutines().addAll((Collection<? extends EObject>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends RDBMember>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends RDBAbstractTable>)newValue);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__JAR:
				getJar().clear();
				getJar().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				getTriggers().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				getConstraints().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				getUserDefinedTypes().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__ROUTINES:
				getRoutines().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				getMembers().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				getTables().clear();
				return;
			case RDBSchemaPackage.RDB_SCHEMA__JAR:
				getJar().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_SCHEMA__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_SCHEMA__TRIGGERS:
				return triggers != null && !triggers.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__DATABASE:
				return database != null;
			case RDBSchemaPackage.RDB_SCHEMA__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES:
				return userDefinedTypes != null && !userDefinedTypes.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__ROUTINES:
				return routines != null && !routines.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__MEMBERS:
				return members != null && !members.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__TABLES:
				return tables != null && !tables.isEmpty();
			case RDBSchemaPackage.RDB_SCHEMA__JAR:
				return jar != null && !jar.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //RDBSchemaImpl
