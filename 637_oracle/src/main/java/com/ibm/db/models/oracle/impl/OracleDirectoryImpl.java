package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleModelPackage;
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
 * An implementation of the model object '<em><b>OracleDirectory</b></em>'.
 * @generated
 */
public class OracleDirectoryImpl extends SQLObjectImpl implements OracleDirectory {
	protected static final String DATAFILE_EDEFAULT = null;

	protected String datafile = DATAFILE_EDEFAULT;

	protected EList externalTables;

	/**
	 * @generated
	 */
	public OracleDirectoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_DIRECTORY;
	}

	public String getDatafile() {
		return datafile;
	}

	public void setDatafile(String newDatafile) {
		String oldDatafile = datafile;
		datafile = newDatafile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_DIRECTORY__DATAFILE, oldDatafile, datafile));
	}

	public EList getExternalTables() {
		if (externalTables == null) {
			externalTables = new EObjectWithInverseResolvingEList<OracleExternalTable>(OracleExternalTable.class, this, OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES, OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY);
		}
		return externalTables;
	}

	public OracleDatabase getDatabase() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_DIRECTORY__DATABASE) return null;
		return (OracleDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(OracleDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, OracleModelPackage.ORACLE_DIRECTORY__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(OracleDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_DIRECTORY__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, OracleModelPackage.ORACLE_DATABASE__DIRECTORIES, OracleDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_DIRECTORY__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getExternalTables()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((OracleDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				return ((InternalEList<?>)getExternalTables()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_DATABASE__DIRECTORIES, OracleDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__DATAFILE:
				return getDatafile();
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				return getExternalTables();
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__DATAFILE:
				setDatafile((String)newValue);
				return;
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				getExternalTables().clear();
				getExternalTables().addAll((Collection<? extends OracleExternalTable>)newValue);
				return;
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				setDatabase((OracleDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__DATAFILE:
				setDatafile(DATAFILE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				getExternalTables().clear();
				return;
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				setDatabase((OracleDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DIRECTORY__DATAFILE:
				return DATAFILE_EDEFAULT == null ? datafile != null : !DATAFILE_EDEFAULT.equals(datafile);
			case OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES:
				return externalTables != null && !externalTables.isEmpty();
			case OracleModelPackage.ORACLE_DIRECTORY__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datafile: ");
		result.append(datafile);
		result.append(')');
		return result.toString();
	}

} //OracleDirectoryImpl
