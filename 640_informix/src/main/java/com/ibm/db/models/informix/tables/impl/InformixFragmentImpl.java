package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>InformixFragment</b></em>'.
 * @generated
 */
public class InformixFragmentImpl extends SQLObjectImpl implements InformixFragment {
	protected InformixStorageSpace dbspace;

	/**
	 * @generated
	 */
	public InformixFragmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablesPackage.Literals.INFORMIX_FRAGMENT;
	}

	public InformixStorageSpace getDbspace() {
		if (dbspace != null && dbspace.eIsProxy()) {
			InternalEObject oldDbspace = (InternalEObject)dbspace;
			dbspace = (InformixStorageSpace)eResolveProxy(oldDbspace);
			if (dbspace != oldDbspace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TablesPackage.INFORMIX_FRAGMENT__DBSPACE, oldDbspace, dbspace));
			}
		}
		return dbspace;
	}

	public InformixStorageSpace basicGetDbspace() {
		return dbspace;
	}

	public void setDbspace(InformixStorageSpace newDbspace) {
		InformixStorageSpace oldDbspace = dbspace;
		dbspace = newDbspace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_FRAGMENT__DBSPACE, oldDbspace, dbspace));
	}

	public InformixTable getTable() {
		if (eContainerFeatureID() != TablesPackage.INFORMIX_FRAGMENT__TABLE) return null;
		return (InformixTable)eInternalContainer();
	}

	public NotificationChain basicSetTable(InformixTable newTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTable, TablesPackage.INFORMIX_FRAGMENT__TABLE, msgs);
		return msgs;
	}

	public void setTable(InformixTable newTable) {
		if (newTable != eInternalContainer() || (eContainerFeatureID() != TablesPackage.INFORMIX_FRAGMENT__TABLE && newTable != null)) {
			if (EcoreUtil.isAncestor(this, newTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, TablesPackage.INFORMIX_TABLE__FRAGMENTS, InformixTable.class, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_FRAGMENT__TABLE, newTable, newTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTable((InformixTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				return eInternalContainer().eInverseRemove(this, TablesPackage.INFORMIX_TABLE__FRAGMENTS, InformixTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__DBSPACE:
				if (resolve) return getDbspace();
				return basicGetDbspace();
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__DBSPACE:
				setDbspace((InformixStorageSpace)newValue);
				return;
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				setTable((InformixTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__DBSPACE:
				setDbspace((InformixStorageSpace)null);
				return;
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				setTable((InformixTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_FRAGMENT__DBSPACE:
				return dbspace != null;
			case TablesPackage.INFORMIX_FRAGMENT__TABLE:
				return getTable() != null;
		}
		return super.eIsSet(featureID);
	}

} //InformixFragmentImpl
