// Stand-in for com.ibm.etools.rlogic.impl.RLDBConnectionImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rdbschema.RDBConnection;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLProject;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLogicPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RLDBConnection</b></em>'.
 * @generated
 */
public class RLDBConnectionImpl extends EObjectImpl implements RLDBConnection {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String USERID_EDEFAULT = null;

	protected String userid = USERID_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = PASSWORD_EDEFAULT;

	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String DRIVER_EDEFAULT = null;

	protected String driver = DRIVER_EDEFAULT;

	protected static final String DB_PRODUCT_NAME_EDEFAULT = null;

	protected String dbProductName = DB_PRODUCT_NAME_EDEFAULT;

	protected static final String DB_PRODUCT_VERSION_EDEFAULT = null;

	protected String dbProductVersion = DB_PRODUCT_VERSION_EDEFAULT;

	protected static final String DOC_FILE_NAME_EDEFAULT = null;

	protected String docFileName = DOC_FILE_NAME_EDEFAULT;

	protected static final String JDBC_URL_EDEFAULT = null;

	protected String JDBCUrl = JDBC_URL_EDEFAULT;

	protected EList routines;

	protected RDBDatabase rdbDb;

	protected RDBConnection RDBConnection;

	/**
	 * @generated
	 */
	public RLDBConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RLDB_CONNECTION;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__NAME, oldName, name));
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String newUserid) {
		String oldUserid = userid;
		userid = newUserid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__USERID, oldUserid, userid));
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__PASSWORD, oldPassword, password));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__URL, oldUrl, url));
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String newDriver) {
		String oldDriver = driver;
		driver = newDriver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__DRIVER, oldDriver, driver));
	}

	public String getDbProductName() {
		return dbProductName;
	}

	public void setDbProductName(String newDbProductName) {
		String oldDbProductName = dbProductName;
		dbProductName = newDbProductName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_NAME, oldDbProductName, dbProductName));
	}

	public String getDbProductVersion() {
		return dbProductVersion;
	}

	public void setDbProductVersion(String newDbProductVersion) {
		String oldDbProductVersion = dbProductVersion;
		dbProductVersion = newDbProductVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_VERSION, oldDbProductVersion, dbProductVersion));
	}

	public String getDocFileName() {
		return docFileName;
	}

	public void setDocFileName(String newDocFileName) {
		String oldDocFileName = docFileName;
		docFileName = newDocFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__DOC_FILE_NAME, oldDocFileName, docFileName));
	}

	public String getJDBCUrl() {
		return JDBCUrl;
	}

	public void setJDBCUrl(String newJDBCUrl) {
		String oldJDBCUrl = JDBCUrl;
		JDBCUrl = newJDBCUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__JDBC_URL, oldJDBCUrl, JDBCUrl));
	}

	public EList getRoutines() {
		if (routines == null) {
			routines = new EObjectResolvingEList<RLRoutine>(RLRoutine.class, this, RLogicPackage.RLDB_CONNECTION__ROUTINES);
		}
		return routines;
	}

	public RDBDatabase getRdbDb() {
		if (rdbDb != null && rdbDb.eIsProxy()) {
			InternalEObject oldRdbDb = (InternalEObject)rdbDb;
			rdbDb = (RDBDatabase)eResolveProxy(oldRdbDb);
			if (rdbDb != oldRdbDb) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RLogicPackage.RLDB_CONNECTION__RDB_DB, oldRdbDb, rdbDb));
			}
		}
		return rdbDb;
	}

	public RDBDatabase basicGetRdbDb() {
		return rdbDb;
	}

	public void setRdbDb(RDBDatabase newRdbDb) {
		RDBDatabase oldRdbDb = rdbDb;
		rdbDb = newRdbDb;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__RDB_DB, oldRdbDb, rdbDb));
	}

	public RDBConnection getRDBConnection() {
		if (RDBConnection != null && RDBConnection.eIsProxy()) {
			InternalEObject oldRDBConnection = (InternalEObject)RDBConnection;
			RDBConnection = (RDBConnection)eResolveProxy(oldRDBConnection);
			if (RDBConnection != oldRDBConnection) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION, oldRDBConnection, RDBConnection));
			}
		}
		return RDBConnection;
	}

	public RDBConnection basicGetRDBConnection() {
		return RDBConnection;
	}

	public void setRDBConnection(RDBConnection newRDBConnection) {
		RDBConnection oldRDBConnection = RDBConnection;
		RDBConnection = newRDBConnection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION, oldRDBConnection, RDBConnection));
	}

	public RLProject getProject() {
		if (eContainerFeatureID() != RLogicPackage.RLDB_CONNECTION__PROJECT) return null;
		return (RLProject)eInternalContainer();
	}

	public NotificationChain basicSetProject(RLProject newProject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newProject, RLogicPackage.RLDB_CONNECTION__PROJECT, msgs);
		return msgs;
	}

	public void setProject(RLProject newProject) {
		if (newProject != eInternalContainer() || (eContainerFeatureID() != RLogicPackage.RLDB_CONNECTION__PROJECT && newProject != null)) {
			if (EcoreUtil.isAncestor(this, newProject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProject != null)
				msgs = ((InternalEObject)newProject).eInverseAdd(this, RLogicPackage.RL_PROJECT__CONNECTION, RLProject.class, msgs);
			msgs = basicSetProject(newProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RLDB_CONNECTION__PROJECT, newProject, newProject));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetProject((RLProject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				return basicSetProject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				return eInternalContainer().eInverseRemove(this, RLogicPackage.RL_PROJECT__CONNECTION, RLProject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__NAME:
				return getName();
			case RLogicPackage.RLDB_CONNECTION__USERID:
				return getUserid();
			case RLogicPackage.RLDB_CONNECTION__PASSWORD:
				return getPassword();
			case RLogicPackage.RLDB_CONNECTION__URL:
				return getUrl();
			case RLogicPackage.RLDB_CONNECTION__DRIVER:
				return getDriver();
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_NAME:
				return getDbProductName();
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_VERSION:
				return getDbProductVersion();
			case RLogicPackage.RLDB_CONNECTION__DOC_FILE_NAME:
				return getDocFileName();
			case RLogicPackage.RLDB_CONNECTION__JDBC_URL:
				return getJDBCUrl();
			case RLogicPackage.RLDB_CONNECTION__ROUTINES:
				return getRoutines();
			case RLogicPackage.RLDB_CONNECTION__RDB_DB:
				if (resolve) return getRdbDb();
				return basicGetRdbDb();
			case RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION:
				if (resolve) return getRDBConnection();
				return basicGetRDBConnection();
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__NAME:
				setName((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__USERID:
				setUserid((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__PASSWORD:
				setPassword((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__URL:
				setUrl((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__DRIVER:
				setDriver((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_NAME:
				setDbProductName((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_VERSION:
				setDbProductVersion((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__DOC_FILE_NAME:
				setDocFileName((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__JDBC_URL:
				setJDBCUrl((String)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__ROUTINES:
				getRoutines().clear();
				getRoutines().addAll((Collection<? extends RLRoutine>)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__RDB_DB:
				setRdbDb((RDBDatabase)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION:
				setRDBConnection((RDBConnection)newValue);
				return;
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				setProject((RLProject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__USERID:
				setUserid(USERID_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__URL:
				setUrl(URL_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__DRIVER:
				setDriver(DRIVER_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_NAME:
				setDbProductName(DB_PRODUCT_NAME_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_VERSION:
				setDbProductVersion(DB_PRODUCT_VERSION_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__DOC_FILE_NAME:
				setDocFileName(DOC_FILE_NAME_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__JDBC_URL:
				setJDBCUrl(JDBC_URL_EDEFAULT);
				return;
			case RLogicPackage.RLDB_CONNECTION__ROUTINES:
				getRoutines().clear();
				return;
			case RLogicPackage.RLDB_CONNECTION__RDB_DB:
				setRdbDb((RDBDatabase)null);
				return;
			case RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION:
				setRDBConnection((RDBConnection)null);
				return;
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				setProject((RLProject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RLDB_CONNECTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RLogicPackage.RLDB_CONNECTION__USERID:
				return USERID_EDEFAULT == null ? userid != null : !USERID_EDEFAULT.equals(userid);
			case RLogicPackage.RLDB_CONNECTION__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case RLogicPackage.RLDB_CONNECTION__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case RLogicPackage.RLDB_CONNECTION__DRIVER:
				return DRIVER_EDEFAULT == null ? driver != null : !DRIVER_EDEFAULT.equals(driver);
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_NAME:
				return DB_PRODUCT_NAME_EDEFAULT == null ? dbProductName != null : !DB_PRODUCT_NAME_EDEFAULT.equals(dbProductName);
			case RLogicPackage.RLDB_CONNECTION__DB_PRODUCT_VERSION:
				return DB_PRODUCT_VERSION_EDEFAULT == null ? dbProductVersion != null : !DB_PRODUCT_VERSION_EDEFAULT.equals(dbProductVersion);
			case RLogicPackage.RLDB_CONNECTION__DOC_FILE_NAME:
				return DOC_FILE_NAME_EDEFAULT == null ? docFileName != null : !DOC_FILE_NAME_EDEFAULT.equals(docFileName);
			case RLogicPackage.RLDB_CONNECTION__JDBC_URL:
				return JDBC_URL_EDEFAULT == null ? JDBCUrl != null : !JDBC_URL_EDEFAULT.equals(JDBCUrl);
			case RLogicPackage.RLDB_CONNECTION__ROUTINES:
				return routines != null && !routines.isEmpty();
			case RLogicPackage.RLDB_CONNECTION__RDB_DB:
				return rdbDb != null;
			case RLogicPackage.RLDB_CONNECTION__RDB_CONNECTION:
				return RDBConnection != null;
			case RLogicPackage.RLDB_CONNECTION__PROJECT:
				return getProject() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", userid: ");
		result.append(userid);
		result.append(", password: ");
		result.append(password);
		result.append(", url: ");
		result.append(url);
		result.append(", driver: ");
		result.append(driver);
		result.append(", dbProductName: ");
		result.append(dbProductName);
		result.append(", dbProductVersion: ");
		result.append(dbProductVersion);
		result.append(", docFileName: ");
		result.append(docFileName);
		result.append(", JDBCUrl: ");
		result.append(JDBCUrl);
		result.append(')');
		return result.toString();
	}

} //RLDBConnectionImpl
