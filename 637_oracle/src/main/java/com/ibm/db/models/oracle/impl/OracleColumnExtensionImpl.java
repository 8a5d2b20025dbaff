package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OracleColumnExtension</b></em>'.
 * @generated
 */
public class OracleColumnExtensionImpl extends EObjectImpl implements OracleColumnExtension {
	protected OracleTablespace tablespace;

	protected OracleStorageProperties properties;

	protected OracleIndexJoinCondition joinCondition;

	/**
	 * @generated
	 */
	public OracleColumnExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_COLUMN_EXTENSION;
	}

	public SQLObject getSQLObject() {
		if (eContainerFeatureID() != SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT) return null;
		return (SQLObject)eInternalContainer();
	}

	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT, msgs);
		return msgs;
	}

	public void setSQLObject(SQLObject newSQLObject) {
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT && newSQLObject != null)) {
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject, newSQLObject));
	}

	public OracleTablespace getTablespace() {
		if (tablespace != null && tablespace.eIsProxy()) {
			InternalEObject oldTablespace = (InternalEObject)tablespace;
			tablespace = (OracleTablespace)eResolveProxy(oldTablespace);
			if (tablespace != oldTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE, oldTablespace, tablespace));
			}
		}
		return tablespace;
	}

	public OracleTablespace basicGetTablespace() {
		return tablespace;
	}

	public void setTablespace(OracleTablespace newTablespace) {
		OracleTablespace oldTablespace = tablespace;
		tablespace = newTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE, oldTablespace, tablespace));
	}

	public OracleStorageProperties getProperties() {
		return properties;
	}

	public NotificationChain basicSetProperties(OracleStorageProperties newProperties, NotificationChain msgs) {
		OracleStorageProperties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(OracleStorageProperties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES, newProperties, newProperties));
	}

	public OracleIndexJoinCondition getJoinCondition() {
		if (joinCondition != null && joinCondition.eIsProxy()) {
			InternalEObject oldJoinCondition = (InternalEObject)joinCondition;
			joinCondition = (OracleIndexJoinCondition)eResolveProxy(oldJoinCondition);
			if (joinCondition != oldJoinCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION, oldJoinCondition, joinCondition));
			}
		}
		return joinCondition;
	}

	public OracleIndexJoinCondition basicGetJoinCondition() {
		return joinCondition;
	}

	public void setJoinCondition(OracleIndexJoinCondition newJoinCondition) {
		OracleIndexJoinCondition oldJoinCondition = joinCondition;
		joinCondition = newJoinCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION, oldJoinCondition, joinCondition));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return basicSetSQLObject(null, msgs);
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject();
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE:
				if (resolve) return getTablespace();
				return basicGetTablespace();
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES:
				return getProperties();
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION:
				if (resolve) return getJoinCondition();
				return basicGetJoinCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				setSQLObject((SQLObject)newValue);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE:
				setTablespace((OracleTablespace)newValue);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES:
				setProperties((OracleStorageProperties)newValue);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION:
				setJoinCondition((OracleIndexJoinCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				setSQLObject((SQLObject)null);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE:
				setTablespace((OracleTablespace)null);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES:
				setProperties((OracleStorageProperties)null);
				return;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION:
				setJoinCondition((OracleIndexJoinCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject() != null;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__TABLESPACE:
				return tablespace != null;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__PROPERTIES:
				return properties != null;
			case OracleModelPackage.ORACLE_COLUMN_EXTENSION__JOIN_CONDITION:
				return joinCondition != null;
		}
		return super.eIsSet(featureID);
	}

} //OracleColumnExtensionImpl
