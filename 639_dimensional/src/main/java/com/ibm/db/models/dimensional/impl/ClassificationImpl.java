package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalPackage;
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
 * An implementation of the model object '<em><b>Classification</b></em>'.
 * @generated
 */
public abstract class ClassificationImpl extends EObjectImpl implements Classification {
	protected static final Boolean USER_DEFINED_EDEFAULT = Boolean.valueOf(false);

	protected Boolean userDefined = USER_DEFINED_EDEFAULT;

	/**
	 * @generated
	 */
	public ClassificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.CLASSIFICATION;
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

	public Boolean getUserDefined() {
		return userDefined;
	}

	public void setUserDefined(Boolean newUserDefined) {
		Boolean oldUserDefined = userDefined;
		userDefined = newUserDefined;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.CLASSIFICATION__USER_DEFINED, oldUserDefined, userDefined));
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
			case DimensionalPackage.CLASSIFICATION__USER_DEFINED:
				return getUserDefined();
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
			case DimensionalPackage.CLASSIFICATION__USER_DEFINED:
				setUserDefined((Boolean)newValue);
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
			case DimensionalPackage.CLASSIFICATION__USER_DEFINED:
				setUserDefined(USER_DEFINED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject() != null;
			case DimensionalPackage.CLASSIFICATION__USER_DEFINED:
				return USER_DEFINED_EDEFAULT == null ? userDefined != null : !USER_DEFINED_EDEFAULT.equals(userDefined);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (userDefined: ");
		result.append(userDefined);
		result.append(')');
		return result.toString();
	}

} //ClassificationImpl
