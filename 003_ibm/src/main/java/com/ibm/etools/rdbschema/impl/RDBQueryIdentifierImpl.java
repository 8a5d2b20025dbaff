package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBQueryIdentifier;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>RDBQueryIdentifier</b></em>'.
 * @generated
 */
public class RDBQueryIdentifierImpl extends EObjectImpl implements RDBQueryIdentifier {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected RDBAlias alias;

	protected RDBTable table;

	/**
	 * @generated
	 */
	public RDBQueryIdentifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_QUERY_IDENTIFIER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__NAME, oldName, name));
	}

	public RDBAlias getAlias() {
		if (alias != null && alias.eIsProxy()) {
			InternalEObject oldAlias = (InternalEObject)alias;
			alias = (RDBAlias)eResolveProxy(oldAlias);
			if (alias != oldAlias) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS, oldAlias, alias));
			}
		}
		return alias;
	}

	public RDBAlias basicGetAlias() {
		return alias;
	}

	public void setAlias(RDBAlias newAlias) {
		RDBAlias oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS, oldAlias, alias));
	}

	public RDBTable getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (RDBTable)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE, oldTable, table));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(RDBTable newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__IDENTIFIES, RDBTable.class, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__IDENTIFIES, RDBTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE, newTable, newTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				if (table != null)
					msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__IDENTIFIES, RDBTable.class, msgs);
				return basicSetTable((RDBTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__NAME:
				return getName();
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS:
				if (resolve) return getAlias();
				return basicGetAlias();
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS:
				setAlias((RDBAlias)newValue);
				return;
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				setTable((RDBTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS:
				setAlias((RDBAlias)null);
				return;
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				setTable((RDBTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__ALIAS:
				return alias != null;
			case RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE:
				return table != null;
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

} //RDBQueryIdentifierImpl
