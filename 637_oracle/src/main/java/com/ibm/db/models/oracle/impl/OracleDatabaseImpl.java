package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablespace;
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
 * An implementation of the model object '<em><b>OracleDatabase</b></em>'.
 * @generated
 */
public class OracleDatabaseImpl extends DatabaseImpl implements OracleDatabase {
	protected EList tablespaces;

	protected EList directories;

	protected OracleTablespace defaultTableTablespace;

	/**
	 * @generated
	 */
	public OracleDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_DATABASE;
	}

	public EList getTablespaces() {
		if (tablespaces == null) {
			tablespaces = new EObjectContainmentWithInverseEList<OracleTablespace>(OracleTablespace.class, this, OracleModelPackage.ORACLE_DATABASE__TABLESPACES, OracleModelPackage.ORACLE_TABLESPACE__DATABASE);
		}
		return tablespaces;
	}

	public EList getDirectories() {
		if (directories == null) {
			directories = new EObjectContainmentWithInverseEList<OracleDirectory>(OracleDirectory.class, this, OracleModelPackage.ORACLE_DATABASE__DIRECTORIES, OracleModelPackage.ORACLE_DIRECTORY__DATABASE);
		}
		return directories;
	}

	public OracleTablespace getDefaultTableTablespace() {
		if (defaultTableTablespace != null && defaultTableTablespace.eIsProxy()) {
			InternalEObject oldDefaultTableTablespace = (InternalEObject)defaultTableTablespace;
			defaultTableTablespace = (OracleTablespace)eResolveProxy(oldDefaultTableTablespace);
			if (defaultTableTablespace != oldDefaultTableTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE, oldDefaultTableTablespace, defaultTableTablespace));
			}
		}
		return defaultTableTablespace;
	}

	public OracleTablespace basicGetDefaultTableTablespace() {
		return defaultTableTablespace;
	}

	public void setDefaultTableTablespace(OracleTablespace newDefaultTableTablespace) {
		OracleTablespace oldDefaultTableTablespace = defaultTableTablespace;
		defaultTableTablespace = newDefaultTableTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE, oldDefaultTableTablespace, defaultTableTablespace));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablespaces()).basicAdd(otherEnd, msgs);
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDirectories()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				return ((InternalEList<?>)getTablespaces()).basicRemove(otherEnd, msgs);
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				return ((InternalEList<?>)getDirectories()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				return getTablespaces();
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				return getDirectories();
			case OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE:
				if (resolve) return getDefaultTableTablespace();
				return basicGetDefaultTableTablespace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				getTablespaces().clear();
				getTablespaces().addAll((Collection<? extends OracleTablespace>)newValue);
				return;
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				getDirectories().clear();
				getDirectories().addAll((Collection<? extends OracleDirectory>)newValue);
				return;
			case OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE:
				setDefaultTableTablespace((OracleTablespace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				getTablespaces().clear();
				return;
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				getDirectories().clear();
				return;
			case OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE:
				setDefaultTableTablespace((OracleTablespace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_DATABASE__TABLESPACES:
				return tablespaces != null && !tablespaces.isEmpty();
			case OracleModelPackage.ORACLE_DATABASE__DIRECTORIES:
				return directories != null && !directories.isEmpty();
			case OracleModelPackage.ORACLE_DATABASE__DEFAULT_TABLE_TABLESPACE:
				return defaultTableTablespace != null;
		}
		return super.eIsSet(featureID);
	}

} //OracleDatabaseImpl
