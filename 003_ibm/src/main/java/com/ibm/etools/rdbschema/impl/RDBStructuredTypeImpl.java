package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.RDBStructuredTypeImplementation;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBStructuredType</b></em>'.
 * @generated
 */
public class RDBStructuredTypeImpl extends RDBUserDefinedTypeImpl implements RDBStructuredType {
	protected EList child;

	protected RDBStructuredType parent;

	protected EList members;

	protected RDBDatabase database;

	protected EList structuredTypeImplementation;

	protected RDBPredefinedType oidType;

	protected EList typeTable;

	/**
	 * @generated
	 */
	public RDBStructuredTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_STRUCTURED_TYPE;
	}

	public EList getChild() {
		if (child == null) {
			child = new EObjectWithInverseResolvingEList<RDBStructuredType>(RDBStructuredType.class, this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD, RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT);
		}
		return child;
	}

	public RDBStructuredType getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (RDBStructuredType)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	public RDBStructuredType basicGetParent() {
		return parent;
	}

	public NotificationChain basicSetParent(RDBStructuredType newParent, NotificationChain msgs) {
		RDBStructuredType oldParent = parent;
		parent = newParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT, oldParent, newParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParent(RDBStructuredType newParent) {
		if (newParent != parent) {
			NotificationChain msgs = null;
			if (parent != null)
				msgs = ((InternalEObject)parent).eInverseRemove(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD, RDBStructuredType.class, msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD, RDBStructuredType.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT, newParent, newParent));
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectContainmentWithInverseEList<RDBMember>(RDBMember.class, this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS, RDBSchemaPackage.RDB_MEMBER__STRUCTURED_TYPE);
		}
		return members;
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE, oldDatabase, database));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE, newDatabase, newDatabase));
	}

	public EList getStructuredTypeImplementation() {
		if (structuredTypeImplementation == null) {
			structuredTypeImplementation = new EObjectContainmentEList<RDBStructuredTypeImplementation>(RDBStructuredTypeImplementation.class, this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION);
		}
		return structuredTypeImplementation;
	}

	public RDBPredefinedType getOidType() {
		return oidType;
	}

	public NotificationChain basicSetOidType(RDBPredefinedType newOidType, NotificationChain msgs) {
		RDBPredefinedType oldOidType = oidType;
		oidType = newOidType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE, oldOidType, newOidType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOidType(RDBPredefinedType newOidType) {
		if (newOidType != oidType) {
			NotificationChain msgs = null;
			if (oidType != null)
				msgs = ((InternalEObject)oidType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE, null, msgs);
			if (newOidType != null)
				msgs = ((InternalEObject)newOidType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE, null, msgs);
			msgs = basicSetOidType(newOidType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE, newOidType, newOidType));
	}

	public EList getTypeTable() {
		if (typeTable == null) {
			typeTable = new EObjectWithInverseResolvingEList<RDBAbstractTable>(RDBAbstractTable.class, this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE);
		}
		return typeTable;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChild()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				if (parent != null)
					msgs = ((InternalEObject)parent).eInverseRemove(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD, RDBStructuredType.class, msgs);
				return basicSetParent((RDBStructuredType)otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMembers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTypeTable()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				return basicSetParent(null, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				return basicSetDatabase(null, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION:
				return ((InternalEList<?>)getStructuredTypeImplementation()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE:
				return basicSetOidType(null, msgs);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				return ((InternalEList<?>)getTypeTable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				return getChild();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				return getMembers();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION:
				return getStructuredTypeImplementation();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE:
				return getOidType();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				return getTypeTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends RDBStructuredType>)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				setParent((RDBStructuredType)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends RDBMember>)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION:
				getStructuredTypeImplementation().clear();
				getStructuredTypeImplementation().addAll((Collection<? extends RDBStructuredTypeImplementation>)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE:
				setOidType((RDBPredefinedType)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				getTypeTable().clear();
				getTypeTable().addAll((Collection<? extends RDBAbstractTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				getChild().clear();
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				setParent((RDBStructuredType)null);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				getMembers().clear();
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION:
				getStructuredTypeImplementation().clear();
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE:
				setOidType((RDBPredefinedType)null);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				getTypeTable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__CHILD:
				return child != null && !child.isEmpty();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__PARENT:
				return parent != null;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__MEMBERS:
				return members != null && !members.isEmpty();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE:
				return database != null;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__STRUCTURED_TYPE_IMPLEMENTATION:
				return structuredTypeImplementation != null && !structuredTypeImplementation.isEmpty();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__OID_TYPE:
				return oidType != null;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE:
				return typeTable != null && !typeTable.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RDBStructuredTypeImpl
