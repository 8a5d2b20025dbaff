package com.ibm.db.models.informix.storage.impl;

import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InformixStorageSpace</b></em>'.
 * @generated
 */
public class InformixStorageSpaceImpl extends SQLObjectImpl implements InformixStorageSpace {
	protected EList tables;

	/**
	 * @generated
	 */
	public InformixStorageSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return StoragePackage.Literals.INFORMIX_STORAGE_SPACE;
	}

	public EList getTables() {
		if (tables == null) {
			tables = new EObjectWithInverseResolvingEList<InformixTable>(InformixTable.class, this, StoragePackage.INFORMIX_STORAGE_SPACE__TABLES, TablesPackage.INFORMIX_TABLE__STORAGE_SPACE);
		}
		return tables;
	}

	public InformixDatabase getDatabase() {
		if (eContainerFeatureID() != StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE) return null;
		return (InformixDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(InformixDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(InformixDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, SchemaPackage.INFORMIX_DATABASE__DBSPACES, InformixDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((InformixDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				return eInternalContainer().eInverseRemove(this, SchemaPackage.INFORMIX_DATABASE__DBSPACES, InformixDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				return getTables();
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends InformixTable>)newValue);
				return;
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				setDatabase((InformixDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				getTables().clear();
				return;
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				setDatabase((InformixDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case StoragePackage.INFORMIX_STORAGE_SPACE__TABLES:
				return tables != null && !tables.isEmpty();
			case StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

} //InformixStorageSpaceImpl
