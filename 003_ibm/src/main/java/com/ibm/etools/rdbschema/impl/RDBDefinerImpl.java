package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLConstraint;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBDefiner</b></em>'.
 * @generated
 */
public class RDBDefinerImpl extends EObjectImpl implements RDBDefiner {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList table;

	protected EList constraint;

	protected EList userDefinedType;

	protected EList member;

	/**
	 * @generated
	 */
	public RDBDefinerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_DEFINER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DEFINER__NAME, oldName, name));
	}

	public EList getTable() {
		if (table == null) {
			table = new EObjectWithInverseResolvingEList<RDBAbstractTable>(RDBAbstractTable.class, this, RDBSchemaPackage.RDB_DEFINER__TABLE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER);
		}
		return table;
	}

	public EList getConstraint() {
		if (constraint == null) {
			constraint = new EObjectWithInverseResolvingEList<SQLConstraint>(SQLConstraint.class, this, RDBSchemaPackage.RDB_DEFINER__CONSTRAINT, RDBSchemaPackage.SQL_CONSTRAINT__DEFINER);
		}
		return constraint;
	}

	public EList getUserDefinedType() {
		if (userDefinedType == null) {
			userDefinedType = new EObjectWithInverseResolvingEList<RDBUserDefinedType>(RDBUserDefinedType.class, this, RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER);
		}
		return userDefinedType;
	}

	public EList getMember() {
		if (member == null) {
			member = new EObjectWithInverseResolvingEList<RDBMember>(RDBMember.class, this, RDBSchemaPackage.RDB_DEFINER__MEMBER, RDBSchemaPackage.RDB_MEMBER__DEFINER);
		}
		return member;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTable()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConstraint()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getUserDefinedType()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMember()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				return ((InternalEList<?>)getConstraint()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				return ((InternalEList<?>)getUserDefinedType()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				return ((InternalEList<?>)getMember()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__NAME:
				return getName();
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				return getTable();
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				return getConstraint();
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				return getUserDefinedType();
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				return getMember();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				getTable().clear();
				getTable().addAll((Collection<? extends RDBAbstractTable>)newValue);
				return;
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				getConstraint().clear();
				getConstraint().addAll((Collection<? extends SQLConstraint>)newValue);
				return;
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				getUserDefinedType().clear();
				getUserDefinedType().addAll((Collection<? extends RDBUserDefinedType>)newValue);
				return;
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				getMember().clear();
				getMember().addAll((Collection<? extends RDBMember>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				getTable().clear();
				return;
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				getConstraint().clear();
				return;
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				getUserDefinedType().clear();
				return;
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				getMember().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DEFINER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_DEFINER__TABLE:
				return table != null && !table.isEmpty();
			case RDBSchemaPackage.RDB_DEFINER__CONSTRAINT:
				return constraint != null && !constraint.isEmpty();
			case RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE:
				return userDefinedType != null && !userDefinedType.isEmpty();
			case RDBSchemaPackage.RDB_DEFINER__MEMBER:
				return member != null && !member.isEmpty();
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

} //RDBDefinerImpl
