package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;
import com.ibm.db.models.oracle.OracleModelPackage;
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
 * An implementation of the model object '<em><b>OracleIdentitySpecifierExtension</b></em>'.
 * @generated
 */
public class OracleIdentitySpecifierExtensionImpl extends EObjectImpl implements OracleIdentitySpecifierExtension {
	protected static final java.math.BigInteger CACHE_VALUE_EDEFAULT = null;

	protected java.math.BigInteger cacheValue = CACHE_VALUE_EDEFAULT;

	protected static final boolean ORDER_EDEFAULT = false;

	protected boolean order = ORDER_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleIdentitySpecifierExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_IDENTITY_SPECIFIER_EXTENSION;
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

	public java.math.BigInteger getCacheValue() {
		return cacheValue;
	}

	public void setCacheValue(java.math.BigInteger newCacheValue) {
		java.math.BigInteger oldCacheValue = cacheValue;
		cacheValue = newCacheValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE, oldCacheValue, cacheValue));
	}

	public boolean isOrder() {
		return order;
	}

	public void setOrder(boolean newOrder) {
		boolean oldOrder = order;
		order = newOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER, oldOrder, order));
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
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE:
				return getCacheValue();
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER:
				return isOrder();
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
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE:
				setCacheValue((java.math.BigInteger)newValue);
				return;
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER:
				setOrder((Boolean)newValue);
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
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE:
				setCacheValue(CACHE_VALUE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER:
				setOrder(ORDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject() != null;
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__CACHE_VALUE:
				return CACHE_VALUE_EDEFAULT == null ? cacheValue != null : !CACHE_VALUE_EDEFAULT.equals(cacheValue);
			case OracleModelPackage.ORACLE_IDENTITY_SPECIFIER_EXTENSION__ORDER:
				return order != ORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cacheValue: ");
		result.append(cacheValue);
		result.append(", order: ");
		result.append(order);
		result.append(')');
		return result.toString();
	}

} //OracleIdentitySpecifierExtensionImpl
