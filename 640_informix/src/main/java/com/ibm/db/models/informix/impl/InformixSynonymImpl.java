package com.ibm.db.models.informix.impl;

import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.InformixSynonymType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixSynonym</b></em>'.
 * @generated
 */
public class InformixSynonymImpl extends TableImpl implements InformixSynonym {
	protected Table table;

	protected static final InformixSynonymType TYPE_EDEFAULT = InformixSynonymType.PUBLIC_LITERAL;

	protected InformixSynonymType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixSynonymImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return InformixModelPackage.Literals.INFORMIX_SYNONYM;
	}

	public Table getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (Table)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InformixModelPackage.INFORMIX_SYNONYM__TABLE, oldTable, table));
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
			eNotify(new ENotificationImpl(this, Notification.SET, InformixModelPackage.INFORMIX_SYNONYM__TABLE, oldTable, table));
	}

	public InformixSynonymType getType() {
		return type;
	}

	public void setType(InformixSynonymType newType) {
		InformixSynonymType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InformixModelPackage.INFORMIX_SYNONYM__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InformixModelPackage.INFORMIX_SYNONYM__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
			case InformixModelPackage.INFORMIX_SYNONYM__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InformixModelPackage.INFORMIX_SYNONYM__TABLE:
				setTable((Table)newValue);
				return;
			case InformixModelPackage.INFORMIX_SYNONYM__TYPE:
				setType((InformixSynonymType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case InformixModelPackage.INFORMIX_SYNONYM__TABLE:
				setTable((Table)null);
				return;
			case InformixModelPackage.INFORMIX_SYNONYM__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InformixModelPackage.INFORMIX_SYNONYM__TABLE:
				return table != null;
			case InformixModelPackage.INFORMIX_SYNONYM__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //InformixSynonymImpl
