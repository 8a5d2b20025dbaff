package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.impl.DB2RoutineImpl;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PLSQLPackage</b></em>'.
 * @generated
 */
public class PLSQLPackageImpl extends DB2RoutineImpl implements PLSQLPackage {
	protected EList moduleObjects;

	protected PLSQLPackageBody packageBody;

	/**
	 * @generated
	 */
	public PLSQLPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.PLSQL_PACKAGE;
	}

	public DB2Schema getOwningSchema() {
		if (eContainerFeatureID() != LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetOwningSchema(DB2Schema newOwningSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwningSchema, LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA, msgs);
		return msgs;
	}

	public void setOwningSchema(DB2Schema newOwningSchema) {
		if (newOwningSchema != eInternalContainer() || (eContainerFeatureID() != LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA && newOwningSchema != null)) {
			if (EcoreUtil.isAncestor(this, newOwningSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwningSchema != null)
				msgs = ((InternalEObject)newOwningSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__MODULES, DB2Schema.class, msgs);
			msgs = basicSetOwningSchema(newOwningSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA, newOwningSchema, newOwningSchema));
	}

	public EList getModuleObjects() {
		if (moduleObjects == null) {
			moduleObjects = new EObjectContainmentWithInverseEList<LUWModuleObject>(LUWModuleObject.class, this, LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS, LUWPackage.LUW_MODULE_OBJECT__MODULE);
		}
		return moduleObjects;
	}

	public PLSQLPackageBody getPackageBody() {
		return packageBody;
	}

	public NotificationChain basicSetPackageBody(PLSQLPackageBody newPackageBody, NotificationChain msgs) {
		PLSQLPackageBody oldPackageBody = packageBody;
		packageBody = newPackageBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY, oldPackageBody, newPackageBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPackageBody(PLSQLPackageBody newPackageBody) {
		if (newPackageBody != packageBody) {
			NotificationChain msgs = null;
			if (packageBody != null)
				msgs = ((InternalEObject)packageBody).eInverseRemove(this, LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE, PLSQLPackageBody.class, msgs);
			if (newPackageBody != null)
				msgs = ((InternalEObject)newPackageBody).eInverseAdd(this, LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE, PLSQLPackageBody.class, msgs);
			msgs = basicSetPackageBody(newPackageBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY, newPackageBody, newPackageBody));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwningSchema((DB2Schema)otherEnd, msgs);
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModuleObjects()).basicAdd(otherEnd, msgs);
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				if (packageBody != null)
					msgs = ((InternalEObject)packageBody).eInverseRemove(this, LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE, PLSQLPackageBody.class, msgs);
				return basicSetPackageBody((PLSQLPackageBody)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				return basicSetOwningSchema(null, msgs);
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				return ((InternalEList<?>)getModuleObjects()).basicRemove(otherEnd, msgs);
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				return basicSetPackageBody(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__MODULES, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				return getOwningSchema();
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				return getModuleObjects();
			case LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT:
				return getDialect();
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				return getPackageBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				setOwningSchema((DB2Schema)newValue);
				return;
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				getModuleObjects().clear();
				getModuleObjects().addAll((Collection<? extends LUWModuleObject>)newValue);
				return;
			case LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT:
				setDialect((SourceDialect)newValue);
				return;
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				setPackageBody((PLSQLPackageBody)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				setOwningSchema((DB2Schema)null);
				return;
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				getModuleObjects().clear();
				return;
			case LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT:
				eUnset(LUWPackage.PLSQL_PACKAGE__DIALECT);
				return;
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				setPackageBody((PLSQLPackageBody)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA:
				return getOwningSchema() != null;
			case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS:
				return moduleObjects != null && !moduleObjects.isEmpty();
			case LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT:
				return false;
			case LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY:
				return packageBody != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWModule.class) {
			switch (derivedFeatureID) {
				case LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA: return LUWPackage.LUW_MODULE__OWNING_SCHEMA;
				case LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS: return LUWPackage.LUW_MODULE__MODULE_OBJECTS;
				case LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT: return LUWPackage.LUW_MODULE__DIALECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWModule.class) {
			switch (baseFeatureID) {
				case LUWPackage.LUW_MODULE__OWNING_SCHEMA: return LUWPackage.PLSQL_PACKAGE__OWNING_SCHEMA;
				case LUWPackage.LUW_MODULE__MODULE_OBJECTS: return LUWPackage.PLSQL_PACKAGE__MODULE_OBJECTS;
				case LUWPackage.LUW_MODULE__DIALECT: return LUWPackage.PLSQL_PACKAGE__LUW_MODULE_DIALECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dialect: ");
		result.append(dialect);
		result.append(')');
		return result.toString();
	}

} //PLSQLPackageImpl
