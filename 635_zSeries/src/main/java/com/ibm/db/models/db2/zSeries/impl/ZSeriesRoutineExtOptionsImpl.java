package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2ExtendedOptionsImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesRoutineExtOptions</b></em>'.
 * @generated
 */
public class ZSeriesRoutineExtOptionsImpl extends DB2ExtendedOptionsImpl implements ZSeriesRoutineExtOptions {
	protected static final boolean COMMIT_ON_RETURN_EDEFAULT = false;

	protected boolean commitOnReturn = COMMIT_ON_RETURN_EDEFAULT;

	protected static final boolean VERBOSE_EDEFAULT = false;

	protected boolean verbose = VERBOSE_EDEFAULT;

	protected static final String PACKAGE_VERSION_EDEFAULT = null;

	protected String packageVersion = PACKAGE_VERSION_EDEFAULT;

	protected static final String PACKAGE_LOCATION_EDEFAULT = null;

	protected String packageLocation = PACKAGE_LOCATION_EDEFAULT;

	protected static final boolean ONLINE_CHECK_EDEFAULT = false;

	protected boolean onlineCheck = ONLINE_CHECK_EDEFAULT;

	protected static final String LOAD_MODULE_EDEFAULT = null;

	protected String loadModule = LOAD_MODULE_EDEFAULT;

	protected static final String LU_NAME_EDEFAULT = null;

	protected String LUName = LU_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesRoutineExtOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_ROUTINE_EXT_OPTIONS;
	}

	public boolean isCommitOnReturn() {
		return commitOnReturn;
	}

	public void setCommitOnReturn(boolean newCommitOnReturn) {
		boolean oldCommitOnReturn = commitOnReturn;
		commitOnReturn = newCommitOnReturn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN, oldCommitOnReturn, commitOnReturn));
	}

	public boolean isVerbose() {
		return verbose;
	}

	public void setVerbose(boolean newVerbose) {
		boolean oldVerbose = verbose;
		verbose = newVerbose;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE, oldVerbose, verbose));
	}

	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String newPackageVersion) {
		String oldPackageVersion = packageVersion;
		packageVersion = newPackageVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION, oldPackageVersion, packageVersion));
	}

	public String getPackageLocation() {
		return packageLocation;
	}

	public void setPackageLocation(String newPackageLocation) {
		String oldPackageLocation = packageLocation;
		packageLocation = newPackageLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION, oldPackageLocation, packageLocation));
	}

	public boolean isOnlineCheck() {
		return onlineCheck;
	}

	public void setOnlineCheck(boolean newOnlineCheck) {
		boolean oldOnlineCheck = onlineCheck;
		onlineCheck = newOnlineCheck;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK, oldOnlineCheck, onlineCheck));
	}

	public String getLoadModule() {
		return loadModule;
	}

	public void setLoadModule(String newLoadModule) {
		String oldLoadModule = loadModule;
		loadModule = newLoadModule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE, oldLoadModule, loadModule));
	}

	public String getLUName() {
		return LUName;
	}

	public void setLUName(String newLUName) {
		String oldLUName = LUName;
		LUName = newLUName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME, oldLUName, LUName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN:
				return isCommitOnReturn();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE:
				return isVerbose();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION:
				return getPackageVersion();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION:
				return getPackageLocation();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK:
				return isOnlineCheck();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE:
				return getLoadModule();
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME:
				return getLUName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN:
				setCommitOnReturn((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE:
				setVerbose((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION:
				setPackageVersion((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION:
				setPackageLocation((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK:
				setOnlineCheck((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE:
				setLoadModule((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME:
				setLUName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN:
				setCommitOnReturn(COMMIT_ON_RETURN_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE:
				setVerbose(VERBOSE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION:
				setPackageVersion(PACKAGE_VERSION_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION:
				setPackageLocation(PACKAGE_LOCATION_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK:
				setOnlineCheck(ONLINE_CHECK_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE:
				setLoadModule(LOAD_MODULE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME:
				setLUName(LU_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__COMMIT_ON_RETURN:
				return commitOnReturn != COMMIT_ON_RETURN_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__VERBOSE:
				return verbose != VERBOSE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_VERSION:
				return PACKAGE_VERSION_EDEFAULT == null ? packageVersion != null : !PACKAGE_VERSION_EDEFAULT.equals(packageVersion);
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__PACKAGE_LOCATION:
				return PACKAGE_LOCATION_EDEFAULT == null ? packageLocation != null : !PACKAGE_LOCATION_EDEFAULT.equals(packageLocation);
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__ONLINE_CHECK:
				return onlineCheck != ONLINE_CHECK_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LOAD_MODULE:
				return LOAD_MODULE_EDEFAULT == null ? loadModule != null : !LOAD_MODULE_EDEFAULT.equals(loadModule);
			case ZSeriesPackage.Z_SERIES_ROUTINE_EXT_OPTIONS__LU_NAME:
				return LU_NAME_EDEFAULT == null ? LUName != null : !LU_NAME_EDEFAULT.equals(LUName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (commitOnReturn: ");
		result.append(commitOnReturn);
		result.append(", verbose: ");
		result.append(verbose);
		result.append(", packageVersion: ");
		result.append(packageVersion);
		result.append(", packageLocation: ");
		result.append(packageLocation);
		result.append(", onlineCheck: ");
		result.append(onlineCheck);
		result.append(", loadModule: ");
		result.append(loadModule);
		result.append(", LUName: ");
		result.append(LUName);
		result.append(')');
		return result.toString();
	}

} //ZSeriesRoutineExtOptionsImpl
