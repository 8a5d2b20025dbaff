// Stand-in for com.ibm.etools.rlogic.impl.RLExtOpt390Impl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLExtOpt390;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RLExtOpt390</b></em>'.
 * @generated
 */
public class RLExtOpt390Impl extends RLExtendedOptionsImpl implements RLExtOpt390 {
	protected static final String COLLID_EDEFAULT = null;

	protected String collid = COLLID_EDEFAULT;

	protected static final String WLM_EDEFAULT = null;

	protected String wlm = WLM_EDEFAULT;

	protected static final int ASU_TIME_LIMIT_EDEFAULT = 0;

	protected int asuTimeLimit = ASU_TIME_LIMIT_EDEFAULT;

	protected static final int EXTERNAL_SECURITY_EDEFAULT = 0;

	protected int externalSecurity = EXTERNAL_SECURITY_EDEFAULT;

	protected static final String BUILD_NAME_EDEFAULT = null;

	protected String buildName = BUILD_NAME_EDEFAULT;

	protected static final String BUILD_SCHEMA_EDEFAULT = null;

	protected String buildSchema = BUILD_SCHEMA_EDEFAULT;

	protected static final String LU_NAME_EDEFAULT = null;

	protected String LUName = LU_NAME_EDEFAULT;

	protected static final String LOAD_MODULE_EDEFAULT = null;

	protected String loadModule = LOAD_MODULE_EDEFAULT;

	protected static final String PACKAGE_OWNER_EDEFAULT = null;

	protected String packageOwner = PACKAGE_OWNER_EDEFAULT;

	protected static final String PRELINK_OPTS_EDEFAULT = null;

	protected String prelinkOpts = PRELINK_OPTS_EDEFAULT;

	protected static final String RUN_TIME_OPTS_EDEFAULT = null;

	protected String runTimeOpts = RUN_TIME_OPTS_EDEFAULT;

	protected static final boolean COMMIT_ON_RETURN_EDEFAULT = false;

	protected boolean commitOnReturn = COMMIT_ON_RETURN_EDEFAULT;

	protected static final boolean STAY_RESIDENT_EDEFAULT = false;

	protected boolean stayResident = STAY_RESIDENT_EDEFAULT;

	protected static final boolean VERBOSE_EDEFAULT = false;

	protected boolean verbose = VERBOSE_EDEFAULT;

	/**
	 * @generated
	 */
	public RLExtOpt390Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_EXT_OPT390;
	}

	public String getCollid() {
		return collid;
	}

	public void setCollid(String newCollid) {
		String oldCollid = collid;
		collid = newCollid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__COLLID, oldCollid, collid));
	}

	public String getWlm() {
		return wlm;
	}

	public void setWlm(String newWlm) {
		String oldWlm = wlm;
		wlm = newWlm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__WLM, oldWlm, wlm));
	}

	public int getAsuTimeLimit() {
		return asuTimeLimit;
	}

	public void setAsuTimeLimit(int newAsuTimeLimit) {
		int oldAsuTimeLimit = asuTimeLimit;
		asuTimeLimit = newAsuTimeLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__ASU_TIME_LIMIT, oldAsuTimeLimit, asuTimeLimit));
	}

	public int getExternalSecurity() {
		return externalSecurity;
	}

	public void setExternalSecurity(int newExternalSecurity) {
		int oldExternalSecurity = externalSecurity;
		externalSecurity = newExternalSecurity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__EXTERNAL_SECURITY, oldExternalSecurity, externalSecurity));
	}

	public String getBuildName() {
		return buildName;
	}

	public void setBuildName(String newBuildName) {
		String oldBuildName = buildName;
		buildName = newBuildName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__BUILD_NAME, oldBuildName, buildName));
	}

	public String getBuildSchema() {
		return buildSchema;
	}

	public void setBuildSchema(String newBuildSchema) {
		String oldBuildSchema = buildSchema;
		buildSchema = newBuildSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__BUILD_SCHEMA, oldBuildSchema, buildSchema));
	}

	public String getLUName() {
		return LUName;
	}

	public void setLUName(String newLUName) {
		String oldLUName = LUName;
		LUName = newLUName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__LU_NAME, oldLUName, LUName));
	}

	public String getLoadModule() {
		return loadModule;
	}

	public void setLoadModule(String newLoadModule) {
		String oldLoadModule = loadModule;
		loadModule = newLoadModule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__LOAD_MODULE, oldLoadModule, loadModule));
	}

	public String getPackageOwner() {
		return packageOwner;
	}

	public void setPackageOwner(String newPackageOwner) {
		String oldPackageOwner = packageOwner;
		packageOwner = newPackageOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__PACKAGE_OWNER, oldPackageOwner, packageOwner));
	}

	public String getPrelinkOpts() {
		return prelinkOpts;
	}

	public void setPrelinkOpts(String newPrelinkOpts) {
		String oldPrelinkOpts = prelinkOpts;
		prelinkOpts = newPrelinkOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__PRELINK_OPTS, oldPrelinkOpts, prelinkOpts));
	}

	public String getRunTimeOpts() {
		return runTimeOpts;
	}

	public void setRunTimeOpts(String newRunTimeOpts) {
		String oldRunTimeOpts = runTimeOpts;
		runTimeOpts = newRunTimeOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__RUN_TIME_OPTS, oldRunTimeOpts, runTimeOpts));
	}

	public boolean isCommitOnReturn() {
		return commitOnReturn;
	}

	public void setCommitOnReturn(boolean newCommitOnReturn) {
		boolean oldCommitOnReturn = commitOnReturn;
		commitOnReturn = newCommitOnReturn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__COMMIT_ON_RETURN, oldCommitOnReturn, commitOnReturn));
	}

	public boolean isStayResident() {
		return stayResident;
	}

	public void setStayResident(boolean newStayResident) {
		boolean oldStayResident = stayResident;
		stayResident = newStayResident;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__STAY_RESIDENT, oldStayResident, stayResident));
	}

	public boolean isVerbose() {
		return verbose;
	}

	public void setVerbose(boolean newVerbose) {
		boolean oldVerbose = verbose;
		verbose = newVerbose;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXT_OPT390__VERBOSE, oldVerbose, verbose));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				return getCollid();
			case RLogicPackage.RL_EXT_OPT390__WLM:
				return getWlm();
			case RLogicPackage.RL_EXT_OPT390__ASU_TIME_LIMIT:
				return getAsuTimeLimit();
			case RLogicPackage.RL_EXT_OPT390__EXTERNAL_SECURITY:
				return getExternalSecurity();
			case RLogicPackage.RL_EXT_OPT390__BUILD_NAME:
				return getBuildName();
			case RLogicPackage.RL_EXT_OPT390__BUILD_SCHEMA:
				return getBuildSchema();
			case RLogicPackage.RL_EXT_OPT390__LU_NAME:
				return getLUName();
			case RLogicPackage.RL_EXT_OPT390__LOAD_MODULE:
				return getLoadModule();
			case RLogicPackage.RL_EXT_OPT390__PACKAGE_OWNER:
				return getPackageOwner();
			case RLogicPackage.RL_EXT_OPT390__PRELINK_OPTS:
				return getPrelinkOpts();
			case RLogicPackage.RL_EXT_OPT390__RUN_TIME_OPTS:
				return getRunTimeOpts();
			case RLogicPackage.RL_EXT_OPT390__COMMIT_ON_RETURN:
				return isCommitOnReturn();
			case RLogicPackage.RL_EXT_OPT390__STAY_RESIDENT:
				return isStayResident();
			case RLogicPackage.RL_EXT_OPT390__VERBOSE:
				return isVerbose();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				setCollid((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__WLM:
				setWlm((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__ASU_TIME_LIMIT:
				setAsuTimeLimit((Integer)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__EXTERNAL_SECURITY:
				setExternalSecurity((Integer)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__BUILD_NAME:
				setBuildName((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__BUILD_SCHEMA:
				setBuildSchema((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__LU_NAME:
				setLUName((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__LOAD_MODULE:
				setLoadModule((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__PACKAGE_OWNER:
				setPackageOwner((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__PRELINK_OPTS:
				setPrelinkOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__RUN_TIME_OPTS:
				setRunTimeOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__COMMIT_ON_RETURN:
				setCommitOnReturn((Boolean)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__STAY_RESIDENT:
				setStayResident((Boolean)newValue);
				return;
			case RLogicPackage.RL_EXT_OPT390__VERBOSE:
				setVerbose((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				setCollid(COLLID_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__WLM:
				setWlm(WLM_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__ASU_TIME_LIMIT:
				setAsuTimeLimit(ASU_TIME_LIMIT_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__EXTERNAL_SECURITY:
				setExternalSecurity(EXTERNAL_SECURITY_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__BUILD_NAME:
				setBuildName(BUILD_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__BUILD_SCHEMA:
				setBuildSchema(BUILD_SCHEMA_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__LU_NAME:
				setLUName(LU_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__LOAD_MODULE:
				setLoadModule(LOAD_MODULE_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__PACKAGE_OWNER:
				setPackageOwner(PACKAGE_OWNER_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__PRELINK_OPTS:
				setPrelinkOpts(PRELINK_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__RUN_TIME_OPTS:
				setRunTimeOpts(RUN_TIME_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__COMMIT_ON_RETURN:
				setCommitOnReturn(COMMIT_ON_RETURN_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__STAY_RESIDENT:
				setStayResident(STAY_RESIDENT_EDEFAULT);
				return;
			case RLogicPackage.RL_EXT_OPT390__VERBOSE:
				setVerbose(VERBOSE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXT_OPT390__COLLID:
				return COLLID_EDEFAULT == null ? collid != null : !COLLID_EDEFAULT.equals(collid);
			case RLogicPackage.RL_EXT_OPT390__WLM:
				return WLM_EDEFAULT == null ? wlm != null : !WLM_EDEFAULT.equals(wlm);
			case RLogicPackage.RL_EXT_OPT390__ASU_TIME_LIMIT:
				return asuTimeLimit != ASU_TIME_LIMIT_EDEFAULT;
			case RLogicPackage.RL_EXT_OPT390__EXTERNAL_SECURITY:
				return externalSecurity != EXTERNAL_SECURITY_EDEFAULT;
			case RLogicPackage.RL_EXT_OPT390__BUILD_NAME:
				return BUILD_NAME_EDEFAULT == null ? buildName != null : !BUILD_NAME_EDEFAULT.equals(buildName);
			case RLogicPackage.RL_EXT_OPT390__BUILD_SCHEMA:
				return BUILD_SCHEMA_EDEFAULT == null ? buildSchema != null : !BUILD_SCHEMA_EDEFAULT.equals(buildSchema);
			case RLogicPackage.RL_EXT_OPT390__LU_NAME:
				return LU_NAME_EDEFAULT == null ? LUName != null : !LU_NAME_EDEFAULT.equals(LUName);
			case RLogicPackage.RL_EXT_OPT390__LOAD_MODULE:
				return LOAD_MODULE_EDEFAULT == null ? loadModule != null : !LOAD_MODULE_EDEFAULT.equals(loadModule);
			case RLogicPackage.RL_EXT_OPT390__PACKAGE_OWNER:
				return PACKAGE_OWNER_EDEFAULT == null ? packageOwner != null : !PACKAGE_OWNER_EDEFAULT.equals(packageOwner);
			case RLogicPackage.RL_EXT_OPT390__PRELINK_OPTS:
				return PRELINK_OPTS_EDEFAULT == null ? prelinkOpts != null : !PRELINK_OPTS_EDEFAULT.equals(prelinkOpts);
			case RLogicPackage.RL_EXT_OPT390__RUN_TIME_OPTS:
				return RUN_TIME_OPTS_EDEFAULT == null ? runTimeOpts != null : !RUN_TIME_OPTS_EDEFAULT.equals(runTimeOpts);
			case RLogicPackage.RL_EXT_OPT390__COMMIT_ON_RETURN:
				return commitOnReturn != COMMIT_ON_RETURN_EDEFAULT;
			case RLogicPackage.RL_EXT_OPT390__STAY_RESIDENT:
				return stayResident != STAY_RESIDENT_EDEFAULT;
			case RLogicPackage.RL_EXT_OPT390__VERBOSE:
				return verbose != VERBOSE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (collid: ");
		result.append(collid);
		result.append(", wlm: ");
		result.append(wlm);
		result.append(", asuTimeLimit: ");
		result.append(asuTimeLimit);
		result.append(", externalSecurity: ");
		result.append(externalSecurity);
		result.append(", buildName: ");
		result.append(buildName);
		result.append(", buildSchema: ");
		result.append(buildSchema);
		result.append(", LUName: ");
		result.append(LUName);
		result.append(", loadModule: ");
		result.append(loadModule);
		result.append(", packageOwner: ");
		result.append(packageOwner);
		result.append(", prelinkOpts: ");
		result.append(prelinkOpts);
		result.append(", runTimeOpts: ");
		result.append(runTimeOpts);
		result.append(", commitOnReturn: ");
		result.append(commitOnReturn);
		result.append(", stayResident: ");
		result.append(stayResident);
		result.append(", verbose: ");
		result.append(verbose);
		result.append(')');
		return result.toString();
	}

} //RLExtOpt390Impl
