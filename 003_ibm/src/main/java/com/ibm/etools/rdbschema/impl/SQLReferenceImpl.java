package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBReferenceByKey;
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
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLReference</b></em>'.
 * @generated
 */
public class SQLReferenceImpl extends RDBNamedGroupImpl implements SQLReference {
	protected EList referenceByKey;

	protected RDBTable table;

	protected SQLConstraint constraint;

	/**
	 * @generated
	 */
	public SQLReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_REFERENCE;
	}

	public EList getReferenceByKey() {
		if (referenceByKey == null) {
			referenceByKey = new EObjectResolvingEList<RDBReferenceByKey>(RDBReferenceByKey.class, this, RDBSchemaPackage.SQL_REFERENCE__REFERENCE_BY_KEY);
		}
		return referenceByKey;
	}

	public RDBTable getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (RDBTable)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_REFERENCE__TABLE, oldTable, table));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_REFERENCE__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(RDBTable newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, RDBTable.class, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, RDBTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_REFERENCE__TABLE, newTable, newTable));
	}

	public SQLConstraint getConstraint() {
		if (constraint != null && constraint.eIsProxy()) {
			InternalEObject oldConstraint = (InternalEObject)constraint;
			constraint = (SQLConstraint)eResolveProxy(oldConstraint);
			if (constraint != oldConstraint) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, oldConstraint, constraint));
			}
		}
		return constraint;
	}

	public SQLConstraint basicGetConstraint() {
		return constraint;
	}

	public NotificationChain basicSetConstraint(SQLConstraint newConstraint, NotificationChain msgs) {
		SQLConstraint oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, oldConstraint, newConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConstraint(SQLConstraint newConstraint) {
		if (newConstraint != constraint) {
			NotificationChain msgs = null;
			if (constraint != null)
				msgs = ((InternalEObject)constraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, SQLConstraint.class, msgs);
			if (newConstraint != null)
				msgs = ((InternalEObject)newConstraint).eInverseAdd(this, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, SQLConstraint.class, msgs);
			msgs = basicSetConstraint(newConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT, newConstraint, newConstraint));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasConstraint() {
		// Set when it refers to one.
		return getConstraint() != null;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasTable() {
		// Set when it refers to one.
		return getTable() != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				if (table != null)
					msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, RDBTable.class, msgs);
				return basicSetTable((RDBTable)otherEnd, msgs);
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				if (constraint != null)
					msgs = ((InternalEObject)constraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__PRIMARY_KEY, SQLConstraint.class, msgs);
				return basicSetConstraint((SQLConstraint)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				return basicSetTable(null, msgs);
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				return basicSetConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__REFERENCE_BY_KEY:
				return getReferenceByKey();
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				if (resolve) return getConstraint();
				return basicGetConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__REFERENCE_BY_KEY:
				getReferenceByKey().clear();
				getReferenceByKey().addAll((Collection<? extends RDBReferenceByKey>)newValue);
				return;
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				setTable((RDBTable)newValue);
				return;
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				setConstraint((SQLConstraint)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__REFERENCE_BY_KEY:
				getReferenceByKey().clear();
				return;
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				setTable((RDBTable)null);
				return;
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				setConstraint((SQLConstraint)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE__REFERENCE_BY_KEY:
				return referenceByKey != null && !referenceByKey.isEmpty();
			case RDBSchemaPackage.SQL_REFERENCE__TABLE:
				return table != null;
			case RDBSchemaPackage.SQL_REFERENCE__CONSTRAINT:
				return constraint != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLReferenceImpl
