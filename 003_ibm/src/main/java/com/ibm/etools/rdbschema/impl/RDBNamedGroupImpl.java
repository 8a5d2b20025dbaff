package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBMember;
import com.ibm.etools.rdbschema.RDBNamedGroup;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBNamedGroup</b></em>'.
 * @generated
 */
public class RDBNamedGroupImpl extends EObjectImpl implements RDBNamedGroup {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList members;

	/**
	 * @generated
	 */
	public RDBNamedGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_NAMED_GROUP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_NAMED_GROUP__NAME, oldName, name));
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectWithInverseResolvingEList.ManyInverse<RDBMember>(RDBMember.class, this, RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS, RDBSchemaPackage.RDB_MEMBER__GROUP);
		}
		return members;
	}

	public RDBTable getOwningTable() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE) return null;
		return (RDBTable)eInternalContainer();
	}

	public NotificationChain basicSetOwningTable(RDBTable newOwningTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwningTable, RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE, msgs);
		return msgs;
	}

	public void setOwningTable(RDBTable newOwningTable) {
		if (newOwningTable != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE && newOwningTable != null)) {
			if (EcoreUtil.isAncestor(this, newOwningTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwningTable != null)
				msgs = ((InternalEObject)newOwningTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__NAMED_GROUP, RDBTable.class, msgs);
			msgs = basicSetOwningTable(newOwningTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE, newOwningTable, newOwningTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMembers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwningTable((RDBTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				return basicSetOwningTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__NAMED_GROUP, RDBTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__NAME:
				return getName();
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				return getMembers();
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				return getOwningTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends RDBMember>)newValue);
				return;
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				setOwningTable((RDBTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				getMembers().clear();
				return;
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				setOwningTable((RDBTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_NAMED_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_NAMED_GROUP__MEMBERS:
				return members != null && !members.isEmpty();
			case RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE:
				return getOwningTable() != null;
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

} //RDBNamedGroupImpl
