package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.SQLConstraint;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBColumn</b></em>'.
 * @generated
 */
public class RDBColumnImpl extends RDBAbstractColumnImpl implements RDBColumn {
	protected RDBTable selfReferenceTable;

	protected EList constraints;

	protected EList triggers;

	/**
	 * @generated
	 */
	public RDBColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_COLUMN;
	}

	public RDBTable getSelfReferenceTable() {
		if (selfReferenceTable != null && selfReferenceTable.eIsProxy()) {
			InternalEObject oldSelfReferenceTable = (InternalEObject)selfReferenceTable;
			selfReferenceTable = (RDBTable)eResolveProxy(oldSelfReferenceTable);
			if (selfReferenceTable != oldSelfReferenceTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, oldSelfReferenceTable, selfReferenceTable));
			}
		}
		return selfReferenceTable;
	}

	public RDBTable basicGetSelfReferenceTable() {
		return selfReferenceTable;
	}

	public NotificationChain basicSetSelfReferenceTable(RDBTable newSelfReferenceTable, NotificationChain msgs) {
		RDBTable oldSelfReferenceTable = selfReferenceTable;
		selfReferenceTable = newSelfReferenceTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, oldSelfReferenceTable, newSelfReferenceTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSelfReferenceTable(RDBTable newSelfReferenceTable) {
		if (newSelfReferenceTable != selfReferenceTable) {
			NotificationChain msgs = null;
			if (selfReferenceTable != null)
				msgs = ((InternalEObject)selfReferenceTable).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, RDBTable.class, msgs);
			if (newSelfReferenceTable != null)
				msgs = ((InternalEObject)newSelfReferenceTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, RDBTable.class, msgs);
			msgs = basicSetSelfReferenceTable(newSelfReferenceTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, newSelfReferenceTable, newSelfReferenceTable));
	}

	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectResolvingEList<SQLConstraint>(SQLConstraint.class, this, RDBSchemaPackage.RDB_COLUMN__CONSTRAINTS);
		}
		return constraints;
	}

	public EList getTriggers() {
		if (triggers == null) {
			triggers = new EObjectWithInverseResolvingEList.ManyInverse<RDBTrigger>(RDBTrigger.class, this, RDBSchemaPackage.RDB_COLUMN__TRIGGERS, RDBSchemaPackage.RDB_TRIGGER__MEMBERS);
		}
		return triggers;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				if (selfReferenceTable != null)
					msgs = ((InternalEObject)selfReferenceTable).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, RDBTable.class, msgs);
				return basicSetSelfReferenceTable((RDBTable)otherEnd, msgs);
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTriggers()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				return basicSetSelfReferenceTable(null, msgs);
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				return ((InternalEList<?>)getTriggers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				if (resolve) return getSelfReferenceTable();
				return basicGetSelfReferenceTable();
			case RDBSchemaPackage.RDB_COLUMN__CONSTRAINTS:
				return getConstraints();
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				return getTriggers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				setSelfReferenceTable((RDBTable)newValue);
				return;
			case RDBSchemaPackage.RDB_COLUMN__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection<? extends SQLConstraint>)newValue);
				return;
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				getTriggers().clear();
				getTriggers().addAll((Collection<? extends RDBTrigger>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				setSelfReferenceTable((RDBTable)null);
				return;
			case RDBSchemaPackage.RDB_COLUMN__CONSTRAINTS:
				getConstraints().clear();
				return;
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				getTriggers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE:
				return selfReferenceTable != null;
			case RDBSchemaPackage.RDB_COLUMN__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case RDBSchemaPackage.RDB_COLUMN__TRIGGERS:
				return triggers != null && !triggers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RDBColumnImpl
