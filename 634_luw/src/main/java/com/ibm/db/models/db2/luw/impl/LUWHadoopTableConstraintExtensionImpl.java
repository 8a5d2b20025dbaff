package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopTableConstraintExtension;
import com.ibm.db.models.db2.luw.LUWPackage;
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
 * An implementation of the model object '<em><b>LUWHadoopTableConstraintExtension</b></em>'.
 * @generated
 */
public class LUWHadoopTableConstraintExtensionImpl extends EObjectImpl implements LUWHadoopTableConstraintExtension {
	protected static final Boolean QUERY_OPTIMIZATION_ENABLED_EDEFAULT = null;

	protected Boolean queryOptimizationEnabled = QUERY_OPTIMIZATION_ENABLED_EDEFAULT;

	protected static final Boolean TRUSTED_EDEFAULT = null;

	protected Boolean trusted = TRUSTED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHadoopTableConstraintExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION;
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

	public Boolean getQueryOptimizationEnabled() {
		return queryOptimizationEnabled;
	}

	public void setQueryOptimizationEnabled(Boolean newQueryOptimizationEnabled) {
		Boolean oldQueryOptimizationEnabled = queryOptimizationEnabled;
		queryOptimizationEnabled = newQueryOptimizationEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED, oldQueryOptimizationEnabled, queryOptimizationEnabled));
	}

	public Boolean getTrusted() {
		return trusted;
	}

	public void setTrusted(Boolean newTrusted) {
		Boolean oldTrusted = trusted;
		trusted = newTrusted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED, oldTrusted, trusted));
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
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED:
				return getQueryOptimizationEnabled();
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED:
				return getTrusted();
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
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED:
				setQueryOptimizationEnabled((Boolean)newValue);
				return;
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED:
				setTrusted((Boolean)newValue);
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
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED:
				setQueryOptimizationEnabled(QUERY_OPTIMIZATION_ENABLED_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED:
				setTrusted(TRUSTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject() != null;
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__QUERY_OPTIMIZATION_ENABLED:
				return QUERY_OPTIMIZATION_ENABLED_EDEFAULT == null ? queryOptimizationEnabled != null : !QUERY_OPTIMIZATION_ENABLED_EDEFAULT.equals(queryOptimizationEnabled);
			case LUWPackage.LUW_HADOOP_TABLE_CONSTRAINT_EXTENSION__TRUSTED:
				return TRUSTED_EDEFAULT == null ? trusted != null : !TRUSTED_EDEFAULT.equals(trusted);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (queryOptimizationEnabled: ");
		result.append(queryOptimizationEnabled);
		result.append(", trusted: ");
		result.append(trusted);
		result.append(')');
		return result.toString();
	}

} //LUWHadoopTableConstraintExtensionImpl
