package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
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
 * An implementation of the model object '<em><b>LUWModule</b></em>'.
 * @generated
 */
public class LUWModuleImpl extends SQLObjectImpl implements LUWModule {
	protected EList moduleObjects;

	protected static final SourceDialect DIALECT_EDEFAULT = SourceDialect.DB2SQLPL_LITERAL;

	protected SourceDialect dialect = DIALECT_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_MODULE;
	}

	public DB2Schema getOwningSchema() {
		if (eContainerFeatureID() != LUWPackage.LUW_MODULE__OWNING_SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetOwningSchema(DB2Schema newOwningSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwningSchema, LUWPackage.LUW_MODULE__OWNING_SCHEMA, msgs);
		return msgs;
	}

	public void setOwningSchema(DB2Schema newOwningSchema) {
		if (newOwningSchema != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_MODULE__OWNING_SCHEMA && newOwningSchema != null)) {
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
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MODULE__OWNING_SCHEMA, newOwningSchema, newOwningSchema));
	}

	public EList getModuleObjects() {
		if (moduleObjects == null) {
			moduleObjects = new EObjectContainmentWithInverseEList<LUWModuleObject>(LUWModuleObject.class, this, LUWPackage.LUW_MODULE__MODULE_OBJECTS, LUWPackage.LUW_MODULE_OBJECT__MODULE);
		}
		return moduleObjects;
	}

	public SourceDialect getDialect() {
		return dialect;
	}

	public void setDialect(SourceDialect newDialect) {
		SourceDialect oldDialect = dialect;
		dialect = newDialect == null ? DIALECT_EDEFAULT : newDialect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MODULE__DIALECT, oldDialect, dialect));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwningSchema((DB2Schema)otherEnd, msgs);
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModuleObjects()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				return basicSetOwningSchema(null, msgs);
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				return ((InternalEList<?>)getModuleObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__MODULES, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				return getOwningSchema();
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				return getModuleObjects();
			case LUWPackage.LUW_MODULE__DIALECT:
				return getDialect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				setOwningSchema((DB2Schema)newValue);
				return;
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				getModuleObjects().clear();
				getModuleObjects().addAll((Collection<? extends LUWModuleObject>)newValue);
				return;
			case LUWPackage.LUW_MODULE__DIALECT:
				setDialect((SourceDialect)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				setOwningSchema((DB2Schema)null);
				return;
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				getModuleObjects().clear();
				return;
			case LUWPackage.LUW_MODULE__DIALECT:
				setDialect(DIALECT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE__OWNING_SCHEMA:
				return getOwningSchema() != null;
			case LUWPackage.LUW_MODULE__MODULE_OBJECTS:
				return moduleObjects != null && !moduleObjects.isEmpty();
			case LUWPackage.LUW_MODULE__DIALECT:
				return dialect != DIALECT_EDEFAULT;
		}
		return super.eIsSet(featureID);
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

} //LUWModuleImpl
