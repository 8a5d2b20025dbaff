package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.Synonym;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Synonym</b></em>'.
 * @generated
 */
public class SynonymImpl extends TableImpl implements Synonym {
	protected SQLObject object;

	protected Table table;

	protected static final boolean PUBLIC_EDEFAULT = false;

	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * @generated
	 */
	public SynonymImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.SYNONYM;
	}

	public SQLObject getObject() {
		if (object != null && object.eIsProxy()) {
			InternalEObject oldObject = (InternalEObject)object;
			object = (SQLObject)eResolveProxy(oldObject);
			if (object != oldObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.SYNONYM__OBJECT, oldObject, object));
			}
		}
		return object;
	}

	public SQLObject basicGetObject() {
		return object;
	}

	public void setObject(SQLObject newObject) {
		SQLObject oldObject = object;
		object = newObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.SYNONYM__OBJECT, oldObject, object));
	}

	public Table getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (Table)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.SYNONYM__TABLE, oldTable, table));
			}
		}
		return table;
	}

	public Table basicGetTable() {
		return table;
	}

	public void setTable(Table newTable) {
		Table oldTable = table;
		table = newTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.SYNONYM__TABLE, oldTable, table));
	}

	public boolean isPublic() {
		return public_;
	}

	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.SYNONYM__PUBLIC, oldPublic, public_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.SYNONYM__OBJECT:
				if (resolve) return getObject();
				return basicGetObject();
			case OracleModelPackage.SYNONYM__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
			case OracleModelPackage.SYNONYM__PUBLIC:
				return isPublic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.SYNONYM__OBJECT:
				setObject((SQLObject)newValue);
				return;
			case OracleModelPackage.SYNONYM__TABLE:
				setTable((Table)newValue);
				return;
			case OracleModelPackage.SYNONYM__PUBLIC:
				setPublic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.SYNONYM__OBJECT:
				setObject((SQLObject)null);
				return;
			case OracleModelPackage.SYNONYM__TABLE:
				setTable((Table)null);
				return;
			case OracleModelPackage.SYNONYM__PUBLIC:
				setPublic(PUBLIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.SYNONYM__OBJECT:
				return object != null;
			case OracleModelPackage.SYNONYM__TABLE:
				return table != null;
			case OracleModelPackage.SYNONYM__PUBLIC:
				return public_ != PUBLIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (public: ");
		result.append(public_);
		result.append(')');
		return result.toString();
	}

} //SynonymImpl
