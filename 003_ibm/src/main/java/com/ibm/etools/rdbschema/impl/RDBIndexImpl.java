package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBIndex;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLConstraint;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBIndex</b></em>'.
 * @generated
 */
public class RDBIndexImpl extends RDBNamedGroupImpl implements RDBIndex {
	protected SQLConstraint contraint;

	protected RDBTable table;

	/**
	 * @generated
	 */
	public RDBIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_INDEX;
	}

	public SQLConstraint getContraint() {
		if (contraint != null && contraint.eIsProxy()) {
			InternalEObject oldContraint = (InternalEObject)contraint;
			contraint = (SQLConstraint)eResolveProxy(oldContraint);
			if (contraint != oldContraint) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_INDEX__CONTRAINT, oldContraint, contraint));
			}
		}
		return contraint;
	}

	public SQLConstraint basicGetContraint() {
		return contraint;
	}

	public NotificationChain basicSetContraint(SQLConstraint newContraint, NotificationChain msgs) {
		SQLConstraint oldContraint = contraint;
		contraint = newContraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_INDEX__CONTRAINT, oldContraint, newContraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContraint(SQLConstraint newContraint) {
		if (newContraint != contraint) {
			NotificationChain msgs = null;
			if (contraint != null)
				msgs = ((InternalEObject)contraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, SQLConstraint.class, msgs);
			if (newContraint != null)
				msgs = ((InternalEObject)newContraint).eInverseAdd(this, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, SQLConstraint.class, msgs);
			msgs = basicSetContraint(newContraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_INDEX__CONTRAINT, newContraint, newContraint));
	}

	public RDBTable getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (RDBTable)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_INDEX__TABLE, oldTable, table));
			}
		}
		return table;
	}

	public RDBTable basicGetTable() {
		return table;
	}

	public NotificationChain basicSetTable(RDBTable newTable, NotificationChain msgs) {
		RDBTable oldTable = table;
		table = newTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_INDEX__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(RDBTable newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__INDEX, RDBTable.class, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, RDBSchemaPackage.RDB_TABLE__INDEX, RDBTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_INDEX__TABLE, newTable, newTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				if (contraint != null)
					msgs = ((InternalEObject)contraint).eInverseRemove(this, RDBSchemaPackage.SQL_CONSTRAINT__INDEX, SQLConstraint.class, msgs);
				return basicSetContraint((SQLConstraint)otherEnd, msgs);
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				if (table != null)
					msgs = ((InternalEObject)table).eInverseRemove(this, RDBSchemaPackage.RDB_TABLE__INDEX, RDBTable.class, msgs);
				return basicSetTable((RDBTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				return basicSetContraint(null, msgs);
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				if (resolve) return getContraint();
				return basicGetContraint();
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				setContraint((SQLConstraint)newValue);
				return;
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				setTable((RDBTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				setContraint((SQLConstraint)null);
				return;
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				setTable((RDBTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_INDEX__CONTRAINT:
				return contraint != null;
			case RDBSchemaPackage.RDB_INDEX__TABLE:
				return table != null;
		}
		return super.eIsSet(featureID);
	}

} //RDBIndexImpl
