package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBIndex;
import com.ibm.etools.rdbschema.RDBNamedGroup;
import com.ibm.etools.rdbschema.RDBQueryIdentifier;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBTable</b></em>'.
 * @generated
 */
public class RDBTableImpl extends RDBAbstractTableImpl implements RDBTable {
	protected RDBAlias RDBAlias;

	protected EList identifies;

	protected RDBColumn selfReferenceColumn;

	protected EList namedGroup;

	protected SQLReference primaryKey;

	protected EList triggers;

	protected EList constraints;

	protected EList index;

	/**
	 * @generated
	 */
	public RDBTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_TABLE;
	}

	public RDBAlias getRDBAlias() {
		if (RDBAlias != null && RDBAlias.eIsProxy()) {
			InternalEObject oldRDBAlias = (InternalEObject)RDBAlias;
			RDBAlias = (RDBAlias)eResolveProxy(oldRDBAlias);
			if (RDBAlias != oldRDBAlias) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, oldRDBAlias, RDBAlias));
			}
		}
		return RDBAlias;
	}

	public RDBAlias basicGetRDBAlias() {
		return RDBAlias;
	}

	public NotificationChain basicSetRDBAlias(RDBAlias newRDBAlias, NotificationChain msgs) {
		RDBAlias oldRDBAlias = RDBAlias;
		RDBAlias = newRDBAlias;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, oldRDBAlias, newRDBAlias);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRDBAlias(RDBAlias newRDBAlias) {
		if (newRDBAlias != RDBAlias) {
			NotificationChain msgs = null;
			if (RDBAlias != null)
				msgs = ((InternalEObject)RDBAlias).eInverseRemove(this, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, RDBAlias.class, msgs);
			if (newRDBAlias != null)
				msgs = ((InternalEObject)newRDBAlias).eInverseAdd(this, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, RDBAlias.class, msgs);
			msgs = basicSetRDBAlias(newRDBAlias, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__RDB_ALIAS, newRDBAlias, newRDBAlias));
	}

	public EList getIdentifies() {
		if (identifies == null) {
			identifies = new EObjectWithInverseResolvingEList<RDBQueryIdentifier>(RDBQueryIdentifier.class, this, RDBSchemaPackage.RDB_TABLE__IDENTIFIES, RDBSchemaPackage.RDB_QUERY_IDENTIFIER__TABLE);
		}
		return identifies;
	}

	public RDBColumn getSelfReferenceColumn() {
		if (selfReferenceColumn != null && selfReferenceColumn.eIsProxy()) {
			InternalEObject oldSelfReferenceColumn = (InternalEObject)selfReferenceColumn;
			selfReferenceColumn = (RDBColumn)eResolveProxy(oldSelfReferenceColumn);
			if (selfReferenceColumn != oldSelfReferenceColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, oldSelfReferenceColumn, selfReferenceColumn));
			}
		}
		return selfReferenceColumn;
	}

	public RDBColumn basicGetSelfReferenceColumn() {
		return selfReferenceColumn;
	}

	public NotificationChain basicSetSelfReferenceColumn(RDBColumn newSelfReferenceColumn, NotificationChain msgs) {
		RDBColumn oldSelfReferenceColumn = selfReferenceColumn;
		selfReferenceColumn = newSelfReferenceColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, oldSelfReferenceColumn, newSelfReferenceColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSelfReferenceColumn(RDBColumn newSelfReferenceColumn) {
		if (newSelfReferenceColumn != selfReferenceColumn) {
			NotificationChain msgs = null;
			if (selfReferenceColumn != null)
				msgs = ((InternalEObject)selfReferenceColumn).eInverseRemove(this, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, RDBColumn.class, msgs);
			if (newSelfReferenceColumn != null)
				msgs = ((InternalEObject)newSelfReferenceColumn).eInverseAdd(this, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, RDBColumn.class, msgs);
			msgs = basicSetSelfReferenceColumn(newSelfReferenceColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN, newSelfReferenceColumn, newSelfReferenceColumn));
	}

	public EList getNamedGroup() {
		if (namedGroup == null) {
			namedGroup = new EObjectContainmentWithInverseEList<RDBNamedGroup>(RDBNamedGroup.class, this, RDBSchemaPackage.RDB_TABLE__NAMED_GROUP, RDBSchemaPackage.RDB_NAMED_GROUP__OWNING_TABLE);
		}
		return namedGroup;
	}

	public SQLReference getPrimaryKey() {
		if (primaryKey != null && primaryKey.eIsProxy()) {
			InternalEObject oldPrimaryKey = (InternalEObject)primaryKey;
			primaryKey = (SQLReference)eResolveProxy(oldPrimaryKey);
			if (primaryKey != oldPrimaryKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, oldPrimaryKey, primaryKey));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, oldPrimaryKey, newPrimaryKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPrimaryKey(SQLReference newPrimaryKey) {
		if (newPrimaryKey != primaryKey) {
			NotificationChain msgs = null;
			if (primaryKey != null)
				msgs = ((InternalEObject)primaryKey).eInverseRemove(this, RDBSchemaPackage.SQL_REFERENCE__TABLE, SQLReference.class, msgs);
			if (newPrimaryKey != null)
				msgs = ((InternalEObject)newPrimaryKey).eInverseAdd(this, RDBSchemaPackage.SQL_REFERENCE__TABLE, SQLReference.class, msgs);
			msgs = basicSetPrimaryKey(newPrimaryKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY, newPrimaryKey, newPrimaryKey));
	}

	public EList getTriggers() {
		if (triggers == null) {
			triggers = new EObjectWithInverseResolvingEList<RDBTrigger>(RDBTrigger.class, this, RDBSchemaPackage.RDB_TABLE__TRIGGERS, RDBSchemaPackage.RDB_TRIGGER__TABLE);
		}
		return triggers;
	}

	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectContainmentWithInverseEList<SQLConstraint>(SQLConstraint.class, this, RDBSchemaPackage.RDB_TABLE__CONSTRAINTS, RDBSchemaPackage.SQL_CONSTRAINT__TABLE);
		}
		return constraints;
	}

	public EList getIndex() {
		if (index == null) {
			index = new EObjectWithInverseResolvingEList<RDBIndex>(RDBIndex.class, this, RDBSchemaPackage.RDB_TABLE__INDEX, RDBSchemaPackage.RDB_INDEX__TABLE);
		}
		return index;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				if (RDBAlias != null)
					msgs = ((InternalEObject)RDBAlias).eInverseRemove(this, RDBSchemaPackage.RDB_ALIAS__IDENTIFIES, RDBAlias.class, msgs);
				return basicSetRDBAlias((RDBAlias)otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIdentifies()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				if (selfReferenceColumn != null)
					msgs = ((InternalEObject)selfReferenceColumn).eInverseRemove(this, RDBSchemaPackage.RDB_COLUMN__SELF_REFERENCE_TABLE, RDBColumn.class, msgs);
				return basicSetSelfReferenceColumn((RDBColumn)otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getNamedGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				if (primaryKey != null)
					msgs = ((InternalEObject)primaryKey).eInverseRemove(this, RDBSchemaPackage.SQL_REFERENCE__TABLE, SQLReference.class, msgs);
				return basicSetPrimaryKey((SQLReference)otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTriggers()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConstraints()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIndex()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				return basicSetRDBAlias(null, msgs);
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				return ((InternalEList<?>)getIdentifies()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				return basicSetSelfReferenceColumn(null, msgs);
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				return ((InternalEList<?>)getNamedGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				return basicSetPrimaryKey(null, msgs);
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				return ((InternalEList<?>)getTriggers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				return ((InternalEList<?>)getIndex()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				if (resolve) return getRDBAlias();
				return basicGetRDBAlias();
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				return getIdentifies();
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				if (resolve) return getSelfReferenceColumn();
				return basicGetSelfReferenceColumn();
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				return getNamedGroup();
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				if (resolve) return getPrimaryKey();
				return basicGetPrimaryKey();
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				return getTriggers();
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				return getConstraints();
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				return getIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				setRDBAlias((RDBAlias)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				getIdentifies().clear();
				getIdentifies().addAll((Collection<? extends RDBQueryIdentifier>)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				setSelfReferenceColumn((RDBColumn)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				getNamedGroup().clear();
				getNamedGroup().addAll((Collection<? extends RDBNamedGroup>)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				setPrimaryKey((SQLReference)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				getTriggers().clear();
				getTriggers().addAll((Collection<? extends RDBTrigger>)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection<? extends SQLConstraint>)newValue);
				return;
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				getIndex().clear();
				getIndex().addAll((Collection<? extends RDBIndex>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				setRDBAlias((RDBAlias)null);
				return;
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				getIdentifies().clear();
				return;
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				setSelfReferenceColumn((RDBColumn)null);
				return;
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				getNamedGroup().clear();
				return;
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				setPrimaryKey((SQLReference)null);
				return;
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				getTriggers().clear();
				return;
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				getConstraints().clear();
				return;
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				getIndex().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_TABLE__RDB_ALIAS:
				return RDBAlias != null;
			case RDBSchemaPackage.RDB_TABLE__IDENTIFIES:
				return identifies != null && !identifies.isEmpty();
			case RDBSchemaPackage.RDB_TABLE__SELF_REFERENCE_COLUMN:
				return selfReferenceColumn != null;
			case RDBSchemaPackage.RDB_TABLE__NAMED_GROUP:
				return namedGroup != null && !namedGroup.isEmpty();
			case RDBSchemaPackage.RDB_TABLE__PRIMARY_KEY:
				return primaryKey != null;
			case RDBSchemaPackage.RDB_TABLE__TRIGGERS:
				return triggers != null && !triggers.isEmpty();
			case RDBSchemaPackage.RDB_TABLE__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case RDBSchemaPackage.RDB_TABLE__INDEX:
				return index != null && !index.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RDBTableImpl
