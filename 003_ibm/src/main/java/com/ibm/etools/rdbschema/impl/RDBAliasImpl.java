package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBAlias</b></em>'.
 * @generated
 */
public class RDBAliasImpl extends RDBDocumentRootImpl implements RDBAlias {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected RDBTable isATable;

	protected RDBTable identifies;

	protected RDBDatabase database;

	/**
	 * @generated
	 */
	public RDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_ALIAS;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__NAME, oldName, name));
	}

	public RDBTable getIsATable() {
		if (isATable != null && isATable.eIsProxy()) {
			InternalEObject oldIsATable = (InternalEObject)isATable;
			isATable = (RDBTable)eResolveProxy(oldIsATable);
			if (isATable != oldIsATable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE, oldIsATable, isATable));
			}
		}
		return isATable;
	}

	public RDBTable basicGetIsATable() {
		return isATable;
	}

	public void setIsATable(RDBTable newIsATable) {
		RDBTable oldIsATable = isATable;
		isATable = newIsATable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE, oldIsATable, isATable));
	}

	public RDBTable getIdentifies() {
		if (identifies != null && identifies.eIsProxy()) {
			InternalEObject oldIdentifies = (InternalEObject)identifies;
			identifies = (RDBTable)eResolveProxy(oldIdentifies);
			if (identifies != oldIdentifies) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, oldIdentifies, identifies));
			}
		}
		return identifies;
	}

	public RDBTable basicGetIdentifies() {
		return identifies;
	}

	public NotificationChain basicSetIdentifies(RDBTable newIdentifies, NotificationChain msgs) {
		RDBTable oldIdentifies = identifies;
		identifies = newIdentifies;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, oldIdentifies, newIdentifies);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIdentifies(RDBTable newIdentifies) {
		if (newIdentifies != identifies) {
			NotificationChain msgs = null;
			if (identifies != null)
				msgs = ((InternalEObject)identifies).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, RDBTable.class, msgs);
			if (newIdentifies != null)
				msgs = ((InternalEObject)newIdentifies).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, RDBTable.class, msgs);
			msgs = basicSetIdentifies(newIdentifies, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, newIdentifies, newIdentifies));
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ALIAS__DATABASE, oldDatabase, database));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ALIAS__DATABASE, newDatabase, newDatabase));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasIsATable() {
		// Set when it refers to one.
		return getIsATable() != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				if (identifies != null)
					msgs = ((InternalEObject)identifies).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, RDBTable.class, msgs);
				return basicSetIdentifies((RDBTable)otherEnd, msgs);
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				return basicSetIdentifies(null, msgs);
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__NAME:
				return getName();
			case RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE:
				if (resolve) return getIsATable();
				return basicGetIsATable();
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				if (resolve) return getIdentifies();
				return basicGetIdentifies();
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE:
				setIsATable((RDBTable)newValue);
				return;
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				setIdentifies((RDBTable)newValue);
				return;
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE:
				setIsATable((RDBTable)null);
				return;
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				setIdentifies((RDBTable)null);
				return;
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ALIAS__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_ALIAS__IS_A_TABLE:
				return isATable != null;
			case RDBSchemaPackage.RDB_ALIAS__IDENTIFIES:
				return identifies != null;
			case RDBSchemaPackage.RDB_ALIAS__DATABASE:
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
		result.append(')');
		return result.toString();
	}

} //RDBAliasImpl
