package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.ReoptType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Package</b></em>'.
 * @generated
 */
public class DB2PackageImpl extends SQLObjectImpl implements DB2Package {
	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected static final String SQL_PATH_EDEFAULT = null;

	protected String sqlPath = SQL_PATH_EDEFAULT;

	protected static final String DEFAULT_SCHEMA_EDEFAULT = null;

	protected String defaultSchema = DEFAULT_SCHEMA_EDEFAULT;

	protected static final String VALID_EDEFAULT = null;

	protected String valid = VALID_EDEFAULT;

	protected static final ReoptType REOPT_VAR_EDEFAULT = ReoptType.NONE_LITERAL;

	protected ReoptType reoptVar = REOPT_VAR_EDEFAULT;

	protected EList statements;

	/**
	 * @generated
	 */
	public DB2PackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_PACKAGE;
	}

	public DB2Schema getSchema() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_PACKAGE__SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetSchema(DB2Schema newSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSchema, DB2ModelPackage.DB2_PACKAGE__SCHEMA, msgs);
		return msgs;
	}

	public void setSchema(DB2Schema newSchema) {
		if (newSchema != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_PACKAGE__SCHEMA && newSchema != null)) {
			if (EcoreUtil.isAncestor(this, newSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__PACKAGES, DB2Schema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__SCHEMA, newSchema, newSchema));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__VERSION, oldVersion, version));
	}

	public String getSqlPath() {
		return sqlPath;
	}

	public void setSqlPath(String newSqlPath) {
		String oldSqlPath = sqlPath;
		sqlPath = newSqlPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__SQL_PATH, oldSqlPath, sqlPath));
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String newDefaultSchema) {
		String oldDefaultSchema = defaultSchema;
		defaultSchema = newDefaultSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA, oldDefaultSchema, defaultSchema));
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String newValid) {
		String oldValid = valid;
		valid = newValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__VALID, oldValid, valid));
	}

	public ReoptType getReoptVar() {
		return reoptVar;
	}

	public void setReoptVar(ReoptType newReoptVar) {
		ReoptType oldReoptVar = reoptVar;
		reoptVar = newReoptVar == null ? REOPT_VAR_EDEFAULT : newReoptVar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE__REOPT_VAR, oldReoptVar, reoptVar));
	}

	public EList getStatements() {
		if (statements == null) {
			statements = new EObjectContainmentEList<DB2PackageStatement>(DB2PackageStatement.class, this, DB2ModelPackage.DB2_PACKAGE__STATEMENTS);
		}
		return statements;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSchema((DB2Schema)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				return basicSetSchema(null, msgs);
			case DB2ModelPackage.DB2_PACKAGE__STATEMENTS:
				return ((InternalEList<?>)getStatements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__PACKAGES, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				return getSchema();
			case DB2ModelPackage.DB2_PACKAGE__VERSION:
				return getVersion();
			case DB2ModelPackage.DB2_PACKAGE__SQL_PATH:
				return getSqlPath();
			case DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA:
				return getDefaultSchema();
			case DB2ModelPackage.DB2_PACKAGE__VALID:
				return getValid();
			case DB2ModelPackage.DB2_PACKAGE__REOPT_VAR:
				return getReoptVar();
			case DB2ModelPackage.DB2_PACKAGE__STATEMENTS:
				return getStatements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				setSchema((DB2Schema)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__VERSION:
				setVersion((String)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__SQL_PATH:
				setSqlPath((String)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA:
				setDefaultSchema((String)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__VALID:
				setValid((String)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__REOPT_VAR:
				setReoptVar((ReoptType)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE__STATEMENTS:
				getStatements().clear();
				getStatements().addAll((Collection<? extends DB2PackageStatement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				setSchema((DB2Schema)null);
				return;
			case DB2ModelPackage.DB2_PACKAGE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE__SQL_PATH:
				setSqlPath(SQL_PATH_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA:
				setDefaultSchema(DEFAULT_SCHEMA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE__VALID:
				setValid(VALID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE__REOPT_VAR:
				setReoptVar(REOPT_VAR_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE__STATEMENTS:
				getStatements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE__SCHEMA:
				return getSchema() != null;
			case DB2ModelPackage.DB2_PACKAGE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DB2ModelPackage.DB2_PACKAGE__SQL_PATH:
				return SQL_PATH_EDEFAULT == null ? sqlPath != null : !SQL_PATH_EDEFAULT.equals(sqlPath);
			case DB2ModelPackage.DB2_PACKAGE__DEFAULT_SCHEMA:
				return DEFAULT_SCHEMA_EDEFAULT == null ? defaultSchema != null : !DEFAULT_SCHEMA_EDEFAULT.equals(defaultSchema);
			case DB2ModelPackage.DB2_PACKAGE__VALID:
				return VALID_EDEFAULT == null ? valid != null : !VALID_EDEFAULT.equals(valid);
			case DB2ModelPackage.DB2_PACKAGE__REOPT_VAR:
				return reoptVar != REOPT_VAR_EDEFAULT;
			case DB2ModelPackage.DB2_PACKAGE__STATEMENTS:
				return statements != null && !statements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(", sqlPath: ");
		result.append(sqlPath);
		result.append(", defaultSchema: ");
		result.append(defaultSchema);
		result.append(", valid: ");
		result.append(valid);
		result.append(", reoptVar: ");
		result.append(reoptVar);
		result.append(')');
		return result.toString();
	}

} //DB2PackageImpl
