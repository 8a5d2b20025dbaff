package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBDocumentRoot;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rlogic.RLMethod;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBUserDefinedType</b></em>'.
 * @generated
 */
public class RDBUserDefinedTypeImpl extends RDBMemberTypeImpl implements RDBUserDefinedType {
	protected static final Boolean DIRTY_EDEFAULT = null;

	protected Boolean dirty = DIRTY_EDEFAULT;

	protected static final String RELATIVE_PATH_EDEFAULT = null;

	protected String relativePath = RELATIVE_PATH_EDEFAULT;

	protected static final boolean INSTANTIABLE_EDEFAULT = false;

	protected boolean instantiable = INSTANTIABLE_EDEFAULT;

	protected static final String ORDERING_FORM_EDEFAULT = null;

	protected String orderingForm = ORDERING_FORM_EDEFAULT;

	protected static final String ORDERING_CATEGORY_EDEFAULT = null;

	protected String orderingCategory = ORDERING_CATEGORY_EDEFAULT;

	protected static final boolean IS_FINAL_EDEFAULT = false;

	protected boolean isFinal = IS_FINAL_EDEFAULT;

	protected RDBDefiner definer;

	protected RDBSchema schema;

	protected EList methodList;

	/**
	 * @generated
	 */
	public RDBUserDefinedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_USER_DEFINED_TYPE;
	}

	public Boolean getDirty() {
		return dirty;
	}

	public void setDirty(Boolean newDirty) {
		Boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY, oldDirty, dirty));
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String newRelativePath) {
		String oldRelativePath = relativePath;
		relativePath = newRelativePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH, oldRelativePath, relativePath));
	}

	public boolean isInstantiable() {
		return instantiable;
	}

	public void setInstantiable(boolean newInstantiable) {
		boolean oldInstantiable = instantiable;
		instantiable = newInstantiable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__INSTANTIABLE, oldInstantiable, instantiable));
	}

	public String getOrderingForm() {
		return orderingForm;
	}

	public void setOrderingForm(String newOrderingForm) {
		String oldOrderingForm = orderingForm;
		orderingForm = newOrderingForm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_FORM, oldOrderingForm, orderingForm));
	}

	public String getOrderingCategory() {
		return orderingCategory;
	}

	public void setOrderingCategory(String newOrderingCategory) {
		String oldOrderingCategory = orderingCategory;
		orderingCategory = newOrderingCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY, oldOrderingCategory, orderingCategory));
	}

	public boolean isIsFinal() {
		return isFinal;
	}

	public void setIsFinal(boolean newIsFinal) {
		boolean oldIsFinal = isFinal;
		isFinal = newIsFinal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__IS_FINAL, oldIsFinal, isFinal));
	}

	public RDBDefiner getDefiner() {
		if (definer != null && definer.eIsProxy()) {
			InternalEObject oldDefiner = (InternalEObject)definer;
			definer = (RDBDefiner)eResolveProxy(oldDefiner);
			if (definer != oldDefiner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER, oldDefiner, definer));
			}
		}
		return definer;
	}

	public RDBDefiner basicGetDefiner() {
		return definer;
	}

	public NotificationChain basicSetDefiner(RDBDefiner newDefiner, NotificationChain msgs) {
		RDBDefiner oldDefiner = definer;
		definer = newDefiner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER, oldDefiner, newDefiner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefiner(RDBDefiner newDefiner) {
		if (newDefiner != definer) {
			NotificationChain msgs = null;
			if (definer != null)
				msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE, RDBDefiner.class, msgs);
			if (newDefiner != null)
				msgs = ((InternalEObject)newDefiner).eInverseAdd(this, RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE, RDBDefiner.class, msgs);
			msgs = basicSetDefiner(newDefiner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER, newDefiner, newDefiner));
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA, oldSchema, schema));
			}
		}
		return schema;
	}

	public RDBSchema basicGetSchema() {
		return schema;
	}

	public NotificationChain basicSetSchema(RDBSchema newSchema, NotificationChain msgs) {
		RDBSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(RDBSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES, RDBSchema.class, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES, RDBSchema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA, newSchema, newSchema));
	}

	public EList getMethodList() {
		if (methodList == null) {
			methodList = new EObjectContainmentEList<RLMethod>(RLMethod.class, this, RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST);
		}
		return methodList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				if (definer != null)
					msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__USER_DEFINED_TYPE, RDBDefiner.class, msgs);
				return basicSetDefiner((RDBDefiner)otherEnd, msgs);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				if (schema != null)
					msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__USER_DEFINED_TYPES, RDBSchema.class, msgs);
				return basicSetSchema((RDBSchema)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				return basicSetDefiner(null, msgs);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				return basicSetSchema(null, msgs);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST:
				return ((InternalEList<?>)getMethodList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY:
				return getDirty();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH:
				return getRelativePath();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__INSTANTIABLE:
				return isInstantiable();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_FORM:
				return getOrderingForm();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY:
				return getOrderingCategory();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__IS_FINAL:
				return isIsFinal();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				if (resolve) return getDefiner();
				return basicGetDefiner();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST:
				return getMethodList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY:
				setDirty((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH:
				setRelativePath((String)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__INSTANTIABLE:
				setInstantiable((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_FORM:
				setOrderingForm((String)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY:
				setOrderingCategory((String)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__IS_FINAL:
				setIsFinal((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				setDefiner((RDBDefiner)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST:
				getMethodList().clear();
				getMethodList().addAll((Collection<? extends RLMethod>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH:
				setRelativePath(RELATIVE_PATH_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__INSTANTIABLE:
				setInstantiable(INSTANTIABLE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_FORM:
				setOrderingForm(ORDERING_FORM_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY:
				setOrderingCategory(ORDERING_CATEGORY_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__IS_FINAL:
				setIsFinal(IS_FINAL_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				setDefiner((RDBDefiner)null);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST:
				getMethodList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY:
				return DIRTY_EDEFAULT == null ? dirty != null : !DIRTY_EDEFAULT.equals(dirty);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH:
				return RELATIVE_PATH_EDEFAULT == null ? relativePath != null : !RELATIVE_PATH_EDEFAULT.equals(relativePath);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__INSTANTIABLE:
				return instantiable != INSTANTIABLE_EDEFAULT;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_FORM:
				return ORDERING_FORM_EDEFAULT == null ? orderingForm != null : !ORDERING_FORM_EDEFAULT.equals(orderingForm);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__ORDERING_CATEGORY:
				return ORDERING_CATEGORY_EDEFAULT == null ? orderingCategory != null : !ORDERING_CATEGORY_EDEFAULT.equals(orderingCategory);
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__IS_FINAL:
				return isFinal != IS_FINAL_EDEFAULT;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DEFINER:
				return definer != null;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__SCHEMA:
				return schema != null;
			case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__METHOD_LIST:
				return methodList != null && !methodList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == RDBDocumentRoot.class) {
			switch (derivedFeatureID) {
				case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY: return RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY;
				case RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH: return RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == RDBDocumentRoot.class) {
			switch (baseFeatureID) {
				case RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY: return RDBSchemaPackage.RDB_USER_DEFINED_TYPE__DIRTY;
				case RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH: return RDBSchemaPackage.RDB_USER_DEFINED_TYPE__RELATIVE_PATH;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dirty: ");
		result.append(dirty);
		result.append(", relativePath: ");
		result.append(relativePath);
		result.append(", instantiable: ");
		result.append(instantiable);
		result.append(", orderingForm: ");
		result.append(orderingForm);
		result.append(", orderingCategory: ");
		result.append(orderingCategory);
		result.append(", isFinal: ");
		result.append(isFinal);
		result.append(')');
		return result.toString();
	}

} //RDBUserDefinedTypeImpl
