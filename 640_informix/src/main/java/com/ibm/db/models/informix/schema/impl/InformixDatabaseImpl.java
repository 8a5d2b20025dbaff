package com.ibm.db.models.informix.schema.impl;

import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StoragePackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InformixDatabase</b></em>'.
 * @generated
 */
public class InformixDatabaseImpl extends DatabaseImpl implements InformixDatabase {
	protected static final boolean LOGGING_EDEFAULT = false;

	protected boolean logging = LOGGING_EDEFAULT;

	protected EList dbspaces;

	/**
	 * @generated
	 */
	public InformixDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SchemaPackage.Literals.INFORMIX_DATABASE;
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean newLogging) {
		boolean oldLogging = logging;
		logging = newLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SchemaPackage.INFORMIX_DATABASE__LOGGING, oldLogging, logging));
	}

	public EList getDbspaces() {
		if (dbspaces == null) {
			dbspaces = new EObjectContainmentWithInverseEList<InformixStorageSpace>(InformixStorageSpace.class, this, SchemaPackage.INFORMIX_DATABASE__DBSPACES, StoragePackage.INFORMIX_STORAGE_SPACE__DATABASE);
		}
		return dbspaces;
	}

	/**
	 * @generated NOT
	 */
	public InformixStorageSpace getDbspace(String name) {
		// The database's storage space of that name, or null.
		for (Object o : getDbspaces()) {
			InformixStorageSpace space = (InformixStorageSpace)o;
			if (name != null && name.equals(space.getName())) return space;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDbspaces()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				return ((InternalEList<?>)getDbspaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__LOGGING:
				return isLogging();
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				return getDbspaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__LOGGING:
				setLogging((Boolean)newValue);
				return;
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				getDbspaces().clear();
				getDbspaces().addAll((Collection<? extends InformixStorageSpace>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__LOGGING:
				setLogging(LOGGING_EDEFAULT);
				return;
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				getDbspaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SchemaPackage.INFORMIX_DATABASE__LOGGING:
				return logging != LOGGING_EDEFAULT;
			case SchemaPackage.INFORMIX_DATABASE__DBSPACES:
				return dbspaces != null && !dbspaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (logging: ");
		result.append(logging);
		result.append(')');
		return result.toString();
	}

} //InformixDatabaseImpl
