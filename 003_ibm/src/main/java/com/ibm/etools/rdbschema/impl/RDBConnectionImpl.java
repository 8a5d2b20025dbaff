package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.JDBCDriver;
import com.ibm.etools.rdbschema.RDBConnection;
import com.ibm.etools.rdbschema.RDBConnectionFilter;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBConnection</b></em>'.
 * @generated
 */
public class RDBConnectionImpl extends RDBDocumentRootImpl implements RDBConnection {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String USERID_EDEFAULT = null;

	protected String userid = USERID_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = PASSWORD_EDEFAULT;

	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String HOST_EDEFAULT = null;

	protected String host = HOST_EDEFAULT;

	protected static final String DRIVER_EDEFAULT = null;

	protected String driver = DRIVER_EDEFAULT;

	protected static final String OTHER_DRIVER_EDEFAULT = null;

	protected String otherDriver = OTHER_DRIVER_EDEFAULT;

	protected static final String CLASS_LOCATION_EDEFAULT = null;

	protected String classLocation = CLASS_LOCATION_EDEFAULT;

	protected static final String DB_NAME_EDEFAULT = null;

	protected String dbName = DB_NAME_EDEFAULT;

	protected static final boolean LIVE_EDEFAULT = false;

	protected boolean live = LIVE_EDEFAULT;

	protected RDBDatabase database;

	protected EList filter;

	protected JDBCDriver jdbcDriver;

	/**
	 * @generated
	 */
	public RDBConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_CONNECTION;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__NAME, oldName, name));
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String newUserid) {
		String oldUserid = userid;
		userid = newUserid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__USERID, oldUserid, userid));
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__PASSWORD, oldPassword, password));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__URL, oldUrl, url));
	}

	public String getHost() {
		return host;
	}

	public void setHost(String newHost) {
		String oldHost = host;
		host = newHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__HOST, oldHost, host));
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String newDriver) {
		String oldDriver = driver;
		driver = newDriver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__DRIVER, oldDriver, driver));
	}

	public String getOtherDriver() {
		return otherDriver;
	}

	public void setOtherDriver(String newOtherDriver) {
		String oldOtherDriver = otherDriver;
		otherDriver = newOtherDriver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__OTHER_DRIVER, oldOtherDriver, otherDriver));
	}

	public String getClassLocation() {
		return classLocation;
	}

	public void setClassLocation(String newClassLocation) {
		String oldClassLocation = classLocation;
		classLocation = newClassLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__CLASS_LOCATION, oldClassLocation, classLocation));
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String newDbName) {
		String oldDbName = dbName;
		dbName = newDbName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__DB_NAME, oldDbName, dbName));
	}

	public boolean isLive() {
		return live;
	}

	public void setLive(boolean newLive) {
		boolean oldLive = live;
		live = newLive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__LIVE, oldLive, live));
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_CONNECTION__DATABASE, oldDatabase, database));
			}
		}
		return database;
	}

	public RDBDatabase basicGetDatabase() {
		return database;
	}

	public NotificationChain basicSetDatabase(RDBDatabase newDatabase, NotificationChain msgs) {
		RDBDatabase oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__CONNECTION, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__CONNECTION, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__DATABASE, newDatabase, newDatabase));
	}

	public EList getFilter() {
		if (filter == null) {
			filter = new EObjectContainmentEList<RDBConnectionFilter>(RDBConnectionFilter.class, this, RDBSchemaPackage.RDB_CONNECTION__FILTER);
		}
		return filter;
	}

	public JDBCDriver getJdbcDriver() {
		if (jdbcDriver != null && jdbcDriver.eIsProxy()) {
			InternalEObject oldJdbcDriver = (InternalEObject)jdbcDriver;
			jdbcDriver = (JDBCDriver)eResolveProxy(oldJdbcDriver);
			if (jdbcDriver != oldJdbcDriver) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER, oldJdbcDriver, jdbcDriver));
			}
		}
		return jdbcDriver;
	}

	public JDBCDriver basicGetJdbcDriver() {
		return jdbcDriver;
	}

	public void setJdbcDriver(JDBCDriver newJdbcDriver) {
		JDBCDriver oldJdbcDriver = jdbcDriver;
		jdbcDriver = newJdbcDriver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER, oldJdbcDriver, jdbcDriver));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__CONNECTION, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				return basicSetDatabase(null, msgs);
			case RDBSchemaPackage.RDB_CONNECTION__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__NAME:
				return getName();
			case RDBSchemaPackage.RDB_CONNECTION__USERID:
				return getUserid();
			case RDBSchemaPackage.RDB_CONNECTION__PASSWORD:
				return getPassword();
			case RDBSchemaPackage.RDB_CONNECTION__URL:
				return getUrl();
			case RDBSchemaPackage.RDB_CONNECTION__HOST:
				return getHost();
			case RDBSchemaPackage.RDB_CONNECTION__DRIVER:
				return getDriver();
			case RDBSchemaPackage.RDB_CONNECTION__OTHER_DRIVER:
				return getOtherDriver();
			case RDBSchemaPackage.RDB_CONNECTION__CLASS_LOCATION:
				return getClassLocation();
			case RDBSchemaPackage.RDB_CONNECTION__DB_NAME:
				return getDbName();
			case RDBSchemaPackage.RDB_CONNECTION__LIVE:
				return isLive();
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
			case RDBSchemaPackage.RDB_CONNECTION__FILTER:
				return getFilter();
			case RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER:
				if (resolve) return getJdbcDriver();
				return basicGetJdbcDriver();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__USERID:
				setUserid((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__PASSWORD:
				setPassword((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__URL:
				setUrl((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__HOST:
				setHost((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DRIVER:
				setDriver((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__OTHER_DRIVER:
				setOtherDriver((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__CLASS_LOCATION:
				setClassLocation((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DB_NAME:
				setDbName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__LIVE:
				setLive((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends RDBConnectionFilter>)newValue);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER:
				setJdbcDriver((JDBCDriver)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__USERID:
				setUserid(USERID_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__URL:
				setUrl(URL_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__HOST:
				setHost(HOST_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DRIVER:
				setDriver(DRIVER_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__OTHER_DRIVER:
				setOtherDriver(OTHER_DRIVER_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__CLASS_LOCATION:
				setClassLocation(CLASS_LOCATION_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DB_NAME:
				setDbName(DB_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__LIVE:
				setLive(LIVE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
			case RDBSchemaPackage.RDB_CONNECTION__FILTER:
				getFilter().clear();
				return;
			case RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER:
				setJdbcDriver((JDBCDriver)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_CONNECTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_CONNECTION__USERID:
				return USERID_EDEFAULT == null ? userid != null : !USERID_EDEFAULT.equals(userid);
			case RDBSchemaPackage.RDB_CONNECTION__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case RDBSchemaPackage.RDB_CONNECTION__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case RDBSchemaPackage.RDB_CONNECTION__HOST:
				return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
			case RDBSchemaPackage.RDB_CONNECTION__DRIVER:
				return DRIVER_EDEFAULT == null ? driver != null : !DRIVER_EDEFAULT.equals(driver);
			case RDBSchemaPackage.RDB_CONNECTION__OTHER_DRIVER:
				return OTHER_DRIVER_EDEFAULT == null ? otherDriver != null : !OTHER_DRIVER_EDEFAULT.equals(otherDriver);
			case RDBSchemaPackage.RDB_CONNECTION__CLASS_LOCATION:
				return CLASS_LOCATION_EDEFAULT == null ? classLocation != null : !CLASS_LOCATION_EDEFAULT.equals(classLocation);
			case RDBSchemaPackage.RDB_CONNECTION__DB_NAME:
				return DB_NAME_EDEFAULT == null ? dbName != null : !DB_NAME_EDEFAULT.equals(dbName);
			case RDBSchemaPackage.RDB_CONNECTION__LIVE:
				return live != LIVE_EDEFAULT;
			case RDBSchemaPackage.RDB_CONNECTION__DATABASE:
				return database != null;
			case RDBSchemaPackage.RDB_CONNECTION__FILTER:
				return filter != null && !filter.isEmpty();
			case RDBSchemaPackage.RDB_CONNECTION__JDBC_DRIVER:
				return jdbcDriver != null;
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
		result.append(", host: ");
		result.append(host);
		result.append(", driver: ");
		result.append(driver);
		result.append(", otherDriver: ");
		result.append(otherDriver);
		result.append(", classLocation: ");
		result.append(classLocation);
		result.append(", dbName: ");
		result.append(dbName);
		result.append(", live: ");
		result.append(live);
		result.append(')');
		return result.toString();
	}

} //RDBConnectionImpl
