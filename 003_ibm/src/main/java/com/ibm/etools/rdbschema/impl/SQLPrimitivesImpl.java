package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLVendorType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLPrimitives</b></em>'.
 * @generated
 */
public class SQLPrimitivesImpl extends EObjectImpl implements SQLPrimitives {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final SQLVendorType VENDOR_EDEFAULT = SQLVendorType.SQL92_LITERAL;

	protected SQLVendorType vendor = VENDOR_EDEFAULT;

	protected EList types;

	/**
	 * @generated
	 */
	public SQLPrimitivesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_PRIMITIVES;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_PRIMITIVES__ID, oldId, id));
	}

	public SQLVendorType getVendor() {
		return vendor;
	}

	public void setVendor(SQLVendorType newVendor) {
		SQLVendorType oldVendor = vendor;
		vendor = newVendor == null ? VENDOR_EDEFAULT : newVendor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_PRIMITIVES__VENDOR, oldVendor, vendor));
	}

	public EList getTypes() {
		if (types == null) {
			types = new EObjectContainmentWithInverseEList<RDBPredefinedType>(RDBPredefinedType.class, this, RDBSchemaPackage.SQL_PRIMITIVES__TYPES, RDBSchemaPackage.RDB_PREDEFINED_TYPE__PRIMITIVES);
		}
		return types;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				return ((InternalEList<?>)getTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__ID:
				return getId();
			case RDBSchemaPackage.SQL_PRIMITIVES__VENDOR:
				return getVendor();
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				return getTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__ID:
				setId((String)newValue);
				return;
			case RDBSchemaPackage.SQL_PRIMITIVES__VENDOR:
				setVendor((SQLVendorType)newValue);
				return;
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				getTypes().clear();
				getTypes().addAll((Collection<? extends RDBPredefinedType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__ID:
				setId(ID_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_PRIMITIVES__VENDOR:
				setVendor(VENDOR_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				getTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_PRIMITIVES__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case RDBSchemaPackage.SQL_PRIMITIVES__VENDOR:
				return vendor != VENDOR_EDEFAULT;
			case RDBSchemaPackage.SQL_PRIMITIVES__TYPES:
				return types != null && !types.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", vendor: ");
		result.append(vendor);
		result.append(')');
		return result.toString();
	}

} //SQLPrimitivesImpl
