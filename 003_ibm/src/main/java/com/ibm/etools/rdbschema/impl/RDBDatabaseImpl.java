package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBAlias;
import com.ibm.etools.rdbschema.RDBConnection;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.RDBTrigger;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLRoutine;
import java.util.Collection;
import java.util.Iterator;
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
 * An implementation of the model object '<em><b>RDBDatabase</b></em>'.
 * @generated
 */
public class RDBDatabaseImpl extends RDBDocumentRootImpl implements RDBDatabase {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	protected EList statement;

	protected EList schemata;

	protected EList tableGroup;

	protected EList aliasGroup;

	protected EList triggerGroup;

	protected EList structuredTypeGroup;

	protected EList connection;

	protected SQLVendor domain;

	protected SQLPrimitives dataTypeSet;

	protected RLDBConnection rlCon;

	protected static final String DOC_FILE_NAME_EDEFAULT = null;

	protected String docFileName = DOC_FILE_NAME_EDEFAULT;

	protected EList routines;

	/**
	 * @generated
	 */
	public RDBDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_DATABASE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__NAME, oldName, name));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__COMMENTS, oldComments, comments));
	}

	public EList getStatement() {
		if (statement == null) {
			statement = new EObjectResolvingEList<EObject>(EObject.class, this, RDBSchemaPackage.RDB_DATABASE__STATEMENT);
		}
		return statement;
	}

	public EList getSchemata() {
		if (schemata == null) {
			schemata = new EObjectWithInverseResolvingEList<RDBSchema>(RDBSchema.class, this, RDBSchemaPackage.RDB_DATABASE__SCHEMATA, RDBSchemaPackage.RDB_SCHEMA__DATABASE);
		}
		return schemata;
	}

	public EList getTableGroup() {
		if (tableGroup == null) {
			tableGroup = new EObjectWithInverseResolvingEList<RDBAbstractTable>(RDBAbstractTable.class, this, RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE);
		}
		return tableGroup;
	}

	public EList getAliasGroup() {
		if (aliasGroup == null) {
			aliasGroup = new EObjectWithInverseResolvingEList<RDBAlias>(RDBAlias.class, this, RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP, RDBSchemaPackage.RDB_ALIAS__DATABASE);
		}
		return aliasGroup;
	}

	public EList getTriggerGroup() {
		if (triggerGroup == null) {
			triggerGroup = new EObjectWithInverseResolvingEList<RDBTrigger>(RDBTrigger.class, this, RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP, RDBSchemaPackage.RDB_TRIGGER__DATABASE);
		}
		return triggerGroup;
	}

	public EList getStructuredTypeGroup() {
		if (structuredTypeGroup == null) {
			structuredTypeGroup = new EObjectWithInverseResolvingEList<RDBStructuredType>(RDBStructuredType.class, this, RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP, RDBSchemaPackage.RDB_STRUCTURED_TYPE__DATABASE);
		}
		return structuredTypeGroup;
	}

	public EList getConnection() {
		if (connection == null) {
			connection = new EObjectWithInverseResolvingEList<RDBConnection>(RDBConnection.class, this, RDBSchemaPackage.RDB_DATABASE__CONNECTION, RDBSchemaPackage.RDB_CONNECTION__DATABASE);
		}
		return connection;
	}

	public SQLVendor getDomain() {
		if (domain != null && domain.eIsProxy()) {
			InternalEObject oldDomain = (InternalEObject)domain;
			domain = (SQLVendor)eResolveProxy(oldDomain);
			if (domain != oldDomain) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_DATABASE__DOMAIN, oldDomain, domain));
			}
		}
		return domain;
	}

	public SQLVendor basicGetDomain() {
		return domain;
	}

	public void setDomain(SQLVendor newDomain) {
		SQLVendor oldDomain = domain;
		domain = newDomain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__DOMAIN, oldDomain, domain));
	}

	public SQLPrimitives getDataTypeSet() {
		if (dataTypeSet != null && dataTypeSet.eIsProxy()) {
			InternalEObject oldDataTypeSet = (InternalEObject)dataTypeSet;
			dataTypeSet = (SQLPrimitives)eResolveProxy(oldDataTypeSet);
			if (dataTypeSet != oldDataTypeSet) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET, oldDataTypeSet, dataTypeSet));
			}
		}
		return dataTypeSet;
	}

	public SQLPrimitives basicGetDataTypeSet() {
		return dataTypeSet;
	}

	public void setDataTypeSet(SQLPrimitives newDataTypeSet) {
		SQLPrimitives oldDataTypeSet = dataTypeSet;
		dataTypeSet = newDataTypeSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET, oldDataTypeSet, dataTypeSet));
	}

	public RLDBConnection getRlCon() {
		if (rlCon != null && rlCon.eIsProxy()) {
			InternalEObject oldRlCon = (InternalEObject)rlCon;
			rlCon = (RLDBConnection)eResolveProxy(oldRlCon);
			if (rlCon != oldRlCon) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_DATABASE__RL_CON, oldRlCon, rlCon));
			}
		}
		return rlCon;
	}

	public RLDBConnection basicGetRlCon() {
		return rlCon;
	}

	public void setRlCon(RLDBConnection newRlCon) {
		RLDBConnection oldRlCon = rlCon;
		rlCon = newRlCon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__RL_CON, oldRlCon, rlCon));
	}

	public String getDocFileName() {
		return docFileName;
	}

	public void setDocFileName(String newDocFileName) {
		String oldDocFileName = docFileName;
		docFileName = newDocFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DATABASE__DOC_FILE_NAME, oldDocFileName, docFileName));
	}

	public EList getRoutines() {
		if (routines == null) {
			routines = new EObjectResolvingEList<RLRoutine>(RLRoutine.class, this, RDBSchemaPackage.RDB_DATABASE__ROUTINES);
		}
		return routines;
	}

	/**
	 * @generated NOT
	 */
	public RDBSchema findSchema(String name) {
		// The database's schema of that name, or null.
		for (Iterator it = getSchemata().iterator(); it.hasNext();) {
			RDBSchema schema = (RDBSchema) it.next();
			if (name != null && name.equals(schema.getName())) return schema;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSchemata()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTableGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAliasGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTriggerGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getStructuredTypeGroup()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConnection()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				return ((InternalEList<?>)getSchemata()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				return ((InternalEList<?>)getTableGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				return ((InternalEList<?>)getAliasGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				return ((InternalEList<?>)getTriggerGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				return ((InternalEList<?>)getStructuredTypeGroup()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				return ((InternalEList<?>)getConnection()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__NAME:
				return getName();
			case RDBSchemaPackage.RDB_DATABASE__COMMENTS:
				return getComments();
			case RDBSchemaPackage.RDB_DATABASE__STATEMENT:
				return getStatement();
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				return getSchemata();
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				return getTableGroup();
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				return getAliasGroup();
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				return getTriggerGroup();
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				return getStructuredTypeGroup();
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				return getConnection();
			case RDBSchemaPackage.RDB_DATABASE__DOMAIN:
				if (resolve) return getDomain();
				return basicGetDomain();
			case RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET:
				if (resolve) return getDataTypeSet();
				return basicGetDataTypeSet();
			case RDBSchemaPackage.RDB_DATABASE__RL_CON:
				if (resolve) return getRlCon();
				return basicGetRlCon();
			case RDBSchemaPackage.RDB_DATABASE__DOC_FILE_NAME:
				return getDocFileName();
			case RDBSchemaPackage.RDB_DATABASE__ROUTINES:
				return getRoutines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__COMMENTS:
				setComments((String)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__STATEMENT:
				getStatement().clear();
				getStatement().addAll((Collection<? extends EObject>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				getSchemata().clear();
				getSchemata().addAll((Collection<? extends RDBSchema>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				getTableGroup().clear();
				getTableGroup().addAll((Collection<? extends RDBAbstractTable>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				getAliasGroup().clear();
				getAliasGroup().addAll((Collection<? extends RDBAlias>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				getTriggerGroup().clear();
				getTriggerGroup().addAll((Collection<? extends RDBTrigger>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				getStructuredTypeGroup().clear();
				getStructuredTypeGroup().addAll((Collection<? extends RDBStructuredType>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				getConnection().clear();
				getConnection().addAll((Collection<? extends RDBConnection>)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__DOMAIN:
				setDomain((SQLVendor)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET:
				setDataTypeSet((SQLPrimitives)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__RL_CON:
				setRlCon((RLDBConnection)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__DOC_FILE_NAME:
				setDocFileName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_DATABASE__ROUTINES:
				getRoutines().clear();
				getRoutines().addAll((Collection<? extends RLRoutine>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_DATABASE__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_DATABASE__STATEMENT:
				getStatement().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				getSchemata().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				getTableGroup().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				getAliasGroup().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				getTriggerGroup().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				getStructuredTypeGroup().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				getConnection().clear();
				return;
			case RDBSchemaPackage.RDB_DATABASE__DOMAIN:
				setDomain((SQLVendor)null);
				return;
			case RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET:
				setDataTypeSet((SQLPrimitives)null);
				return;
			case RDBSchemaPackage.RDB_DATABASE__RL_CON:
				setRlCon((RLDBConnection)null);
				return;
			case RDBSchemaPackage.RDB_DATABASE__DOC_FILE_NAME:
				setDocFileName(DOC_FILE_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_DATABASE__ROUTINES:
				getRoutines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DATABASE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_DATABASE__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case RDBSchemaPackage.RDB_DATABASE__STATEMENT:
				return statement != null && !statement.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__SCHEMATA:
				return schemata != null && !schemata.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP:
				return tableGroup != null && !tableGroup.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__ALIAS_GROUP:
				return aliasGroup != null && !aliasGroup.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__TRIGGER_GROUP:
				return triggerGroup != null && !triggerGroup.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__STRUCTURED_TYPE_GROUP:
				return structuredTypeGroup != null && !structuredTypeGroup.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__CONNECTION:
				return connection != null && !connection.isEmpty();
			case RDBSchemaPackage.RDB_DATABASE__DOMAIN:
				return domain != null;
			case RDBSchemaPackage.RDB_DATABASE__DATA_TYPE_SET:
				return dataTypeSet != null;
			case RDBSchemaPackage.RDB_DATABASE__RL_CON:
				return rlCon != null;
			case RDBSchemaPackage.RDB_DATABASE__DOC_FILE_NAME:
				return DOC_FILE_NAME_EDEFAULT == null ? docFileName != null : !DOC_FILE_NAME_EDEFAULT.equals(docFileName);
			case RDBSchemaPackage.RDB_DATABASE__ROUTINES:
				return routines != null && !routines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", comments: ");
		result.append(comments);
		result.append(", docFileName: ");
		result.append(docFileName);
		result.append(')');
		return result.toString();
	}

} //RDBDatabaseImpl
