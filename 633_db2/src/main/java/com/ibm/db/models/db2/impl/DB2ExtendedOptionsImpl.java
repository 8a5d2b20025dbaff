package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2ExtendedOptions</b></em>'.
 * @generated
 */
public class DB2ExtendedOptionsImpl extends SQLObjectImpl implements DB2ExtendedOptions {
	protected static final boolean FOR_DEBUG_EDEFAULT = false;

	protected boolean forDebug = FOR_DEBUG_EDEFAULT;

	protected static final String COMPILE_OPTS_EDEFAULT = null;

	protected String compileOpts = COMPILE_OPTS_EDEFAULT;

	protected static final String PRE_COMPILE_OPTS_EDEFAULT = null;

	protected String preCompileOpts = PRE_COMPILE_OPTS_EDEFAULT;

	protected static final boolean BUILT_EDEFAULT = false;

	protected boolean built = BUILT_EDEFAULT;

	protected static final String BIND_OPTS_EDEFAULT = null;

	protected String bindOpts = BIND_OPTS_EDEFAULT;

	protected static final String COLID_EDEFAULT = null;

	protected String colid = COLID_EDEFAULT;

	protected static final String WLM_EDEFAULT = null;

	protected String wlm = WLM_EDEFAULT;

	protected static final String CLASSPATH_COMPILE_JARS_EDEFAULT = null;

	protected String classpathCompileJars = CLASSPATH_COMPILE_JARS_EDEFAULT;

	protected static final String LINK_OPTS_EDEFAULT = null;

	protected String linkOpts = LINK_OPTS_EDEFAULT;

	protected static final int ASU_TIME_LIMIT_EDEFAULT = 0;

	protected int asuTimeLimit = ASU_TIME_LIMIT_EDEFAULT;

	protected static final String BUILD_OWNER_EDEFAULT = null;

	protected String buildOwner = BUILD_OWNER_EDEFAULT;

	protected static final String RUN_TIME_OPTS_EDEFAULT = null;

	protected String runTimeOpts = RUN_TIME_OPTS_EDEFAULT;

	protected static final String BUILD_NAME_EDEFAULT = null;

	protected String buildName = BUILD_NAME_EDEFAULT;

	protected static final int EXTERNAL_SECURITY_EDEFAULT = 0;

	protected int externalSecurity = EXTERNAL_SECURITY_EDEFAULT;

	protected static final String BUILD_SCHEMA_EDEFAULT = null;

	protected String buildSchema = BUILD_SCHEMA_EDEFAULT;

	protected static final boolean STAY_RESIDENT_EDEFAULT = false;

	protected boolean stayResident = STAY_RESIDENT_EDEFAULT;

	protected static final String PRELINK_OPTS_EDEFAULT = null;

	protected String prelinkOpts = PRELINK_OPTS_EDEFAULT;

	protected static final String BUILD_UTILITY_EDEFAULT = null;

	protected String buildUtility = BUILD_UTILITY_EDEFAULT;

	protected static final String PACKAGE_OWNER_EDEFAULT = null;

	protected String packageOwner = PACKAGE_OWNER_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2ExtendedOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_EXTENDED_OPTIONS;
	}

	public boolean isForDebug() {
		return forDebug;
	}

	public void setForDebug(boolean newForDebug) {
		boolean oldForDebug = forDebug;
		forDebug = newForDebug;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG, oldForDebug, forDebug));
	}

	public String getCompileOpts() {
		return compileOpts;
	}

	public void setCompileOpts(String newCompileOpts) {
		String oldCompileOpts = compileOpts;
		compileOpts = newCompileOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS, oldCompileOpts, compileOpts));
	}

	public String getPreCompileOpts() {
		return preCompileOpts;
	}

	public void setPreCompileOpts(String newPreCompileOpts) {
		String oldPreCompileOpts = preCompileOpts;
		preCompileOpts = newPreCompileOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS, oldPreCompileOpts, preCompileOpts));
	}

	public boolean isBuilt() {
		return built;
	}

	public void setBuilt(boolean newBuilt) {
		boolean oldBuilt = built;
		built = newBuilt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT, oldBuilt, built));
	}

	public String getBindOpts() {
		return bindOpts;
	}

	public void setBindOpts(String newBindOpts) {
		String oldBindOpts = bindOpts;
		bindOpts = newBindOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS, oldBindOpts, bindOpts));
	}

	public String getColid() {
		return colid;
	}

	public void setColid(String newColid) {
		String oldColid = colid;
		colid = newColid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID, oldColid, colid));
	}

	public String getWlm() {
		return wlm;
	}

	public void setWlm(String newWlm) {
		String oldWlm = wlm;
		wlm = newWlm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM, oldWlm, wlm));
	}

	public String getClasspathCompileJars() {
		return classpathCompileJars;
	}

	public void setClasspathCompileJars(String newClasspathCompileJars) {
		String oldClasspathCompileJars = classpathCompileJars;
		classpathCompileJars = newClasspathCompileJars;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS, oldClasspathCompileJars, classpathCompileJars));
	}

	public String getLinkOpts() {
		return linkOpts;
	}

	public void setLinkOpts(String newLinkOpts) {
		String oldLinkOpts = linkOpts;
		linkOpts = newLinkOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS, oldLinkOpts, linkOpts));
	}

	public int getAsuTimeLimit() {
		return asuTimeLimit;
	}

	public void setAsuTimeLimit(int newAsuTimeLimit) {
		int oldAsuTimeLimit = asuTimeLimit;
		asuTimeLimit = newAsuTimeLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT, oldAsuTimeLimit, asuTimeLimit));
	}

	public String getBuildOwner() {
		return buildOwner;
	}

	public void setBuildOwner(String newBuildOwner) {
		String oldBuildOwner = buildOwner;
		buildOwner = newBuildOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER, oldBuildOwner, buildOwner));
	}

	public String getRunTimeOpts() {
		return runTimeOpts;
	}

	public void setRunTimeOpts(String newRunTimeOpts) {
		String oldRunTimeOpts = runTimeOpts;
		runTimeOpts = newRunTimeOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS, oldRunTimeOpts, runTimeOpts));
	}

	public String getBuildName() {
		return buildName;
	}

	public void setBuildName(String newBuildName) {
		String oldBuildName = buildName;
		buildName = newBuildName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME, oldBuildName, buildName));
	}

	public int getExternalSecurity() {
		return externalSecurity;
	}

	public void setExternalSecurity(int newExternalSecurity) {
		int oldExternalSecurity = externalSecurity;
		externalSecurity = newExternalSecurity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY, oldExternalSecurity, externalSecurity));
	}

	public String getBuildSchema() {
		return buildSchema;
	}

	public void setBuildSchema(String newBuildSchema) {
		String oldBuildSchema = buildSchema;
		buildSchema = newBuildSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA, oldBuildSchema, buildSchema));
	}

	public boolean isStayResident() {
		return stayResident;
	}

	public void setStayResident(boolean newStayResident) {
		boolean oldStayResident = stayResident;
		stayResident = newStayResident;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT, oldStayResident, stayResident));
	}

	public String getPrelinkOpts() {
		return prelinkOpts;
	}

	public void setPrelinkOpts(String newPrelinkOpts) {
		String oldPrelinkOpts = prelinkOpts;
		prelinkOpts = newPrelinkOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS, oldPrelinkOpts, prelinkOpts));
	}

	public String getBuildUtility() {
		return buildUtility;
	}

	public void setBuildUtility(String newBuildUtility) {
		String oldBuildUtility = buildUtility;
		buildUtility = newBuildUtility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY, oldBuildUtility, buildUtility));
	}

	public String getPackageOwner() {
		return packageOwner;
	}

	public void setPackageOwner(String newPackageOwner) {
		String oldPackageOwner = packageOwner;
		packageOwner = newPackageOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER, oldPackageOwner, packageOwner));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG:
				return isForDebug();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS:
				return getCompileOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				return getPreCompileOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT:
				return isBuilt();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS:
				return getBindOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID:
				return getColid();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM:
				return getWlm();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				return getClasspathCompileJars();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS:
				return getLinkOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT:
				return getAsuTimeLimit();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER:
				return getBuildOwner();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS:
				return getRunTimeOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME:
				return getBuildName();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY:
				return getExternalSecurity();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA:
				return getBuildSchema();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT:
				return isStayResident();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS:
				return getPrelinkOpts();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY:
				return getBuildUtility();
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER:
				return getPackageOwner();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG:
				setForDebug((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS:
				setCompileOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				setPreCompileOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT:
				setBuilt((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS:
				setBindOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID:
				setColid((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM:
				setWlm((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				setClasspathCompileJars((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS:
				setLinkOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT:
				setAsuTimeLimit((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS:
				setRunTimeOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME:
				setBuildName((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY:
				setExternalSecurity((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA:
				setBuildSchema((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT:
				setStayResident((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS:
				setPrelinkOpts((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY:
				setBuildUtility((String)newValue);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER:
				setPackageOwner((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG:
				setForDebug(FOR_DEBUG_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS:
				setCompileOpts(COMPILE_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				setPreCompileOpts(PRE_COMPILE_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT:
				setBuilt(BUILT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS:
				setBindOpts(BIND_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID:
				setColid(COLID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM:
				setWlm(WLM_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				setClasspathCompileJars(CLASSPATH_COMPILE_JARS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS:
				setLinkOpts(LINK_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT:
				setAsuTimeLimit(ASU_TIME_LIMIT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner(BUILD_OWNER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS:
				setRunTimeOpts(RUN_TIME_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME:
				setBuildName(BUILD_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY:
				setExternalSecurity(EXTERNAL_SECURITY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA:
				setBuildSchema(BUILD_SCHEMA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT:
				setStayResident(STAY_RESIDENT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS:
				setPrelinkOpts(PRELINK_OPTS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY:
				setBuildUtility(BUILD_UTILITY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER:
				setPackageOwner(PACKAGE_OWNER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__FOR_DEBUG:
				return forDebug != FOR_DEBUG_EDEFAULT;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COMPILE_OPTS:
				return COMPILE_OPTS_EDEFAULT == null ? compileOpts != null : !COMPILE_OPTS_EDEFAULT.equals(compileOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				return PRE_COMPILE_OPTS_EDEFAULT == null ? preCompileOpts != null : !PRE_COMPILE_OPTS_EDEFAULT.equals(preCompileOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILT:
				return built != BUILT_EDEFAULT;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BIND_OPTS:
				return BIND_OPTS_EDEFAULT == null ? bindOpts != null : !BIND_OPTS_EDEFAULT.equals(bindOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__COLID:
				return COLID_EDEFAULT == null ? colid != null : !COLID_EDEFAULT.equals(colid);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__WLM:
				return WLM_EDEFAULT == null ? wlm != null : !WLM_EDEFAULT.equals(wlm);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				return CLASSPATH_COMPILE_JARS_EDEFAULT == null ? classpathCompileJars != null : !CLASSPATH_COMPILE_JARS_EDEFAULT.equals(classpathCompileJars);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__LINK_OPTS:
				return LINK_OPTS_EDEFAULT == null ? linkOpts != null : !LINK_OPTS_EDEFAULT.equals(linkOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__ASU_TIME_LIMIT:
				return asuTimeLimit != ASU_TIME_LIMIT_EDEFAULT;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_OWNER:
				return BUILD_OWNER_EDEFAULT == null ? buildOwner != null : !BUILD_OWNER_EDEFAULT.equals(buildOwner);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__RUN_TIME_OPTS:
				return RUN_TIME_OPTS_EDEFAULT == null ? runTimeOpts != null : !RUN_TIME_OPTS_EDEFAULT.equals(runTimeOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_NAME:
				return BUILD_NAME_EDEFAULT == null ? buildName != null : !BUILD_NAME_EDEFAULT.equals(buildName);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__EXTERNAL_SECURITY:
				return externalSecurity != EXTERNAL_SECURITY_EDEFAULT;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_SCHEMA:
				return BUILD_SCHEMA_EDEFAULT == null ? buildSchema != null : !BUILD_SCHEMA_EDEFAULT.equals(buildSchema);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__STAY_RESIDENT:
				return stayResident != STAY_RESIDENT_EDEFAULT;
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PRELINK_OPTS:
				return PRELINK_OPTS_EDEFAULT == null ? prelinkOpts != null : !PRELINK_OPTS_EDEFAULT.equals(prelinkOpts);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__BUILD_UTILITY:
				return BUILD_UTILITY_EDEFAULT == null ? buildUtility != null : !BUILD_UTILITY_EDEFAULT.equals(buildUtility);
			case DB2ModelPackage.DB2_EXTENDED_OPTIONS__PACKAGE_OWNER:
				return PACKAGE_OWNER_EDEFAULT == null ? packageOwner != null : !PACKAGE_OWNER_EDEFAULT.equals(packageOwner);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (forDebug: ");
		result.append(forDebug);
		result.append(", compileOpts: ");
		result.append(compileOpts);
		result.append(", preCompileOpts: ");
		result.append(preCompileOpts);
		result.append(", built: ");
		result.append(built);
		result.append(", bindOpts: ");
		result.append(bindOpts);
		result.append(", colid: ");
		result.append(colid);
		result.append(", wlm: ");
		result.append(wlm);
		result.append(", classpathCompileJars: ");
		result.append(classpathCompileJars);
		result.append(", linkOpts: ");
		result.append(linkOpts);
		result.append(", asuTimeLimit: ");
		result.append(asuTimeLimit);
		result.append(", buildOwner: ");
		result.append(buildOwner);
		result.append(", runTimeOpts: ");
		result.append(runTimeOpts);
		result.append(", buildName: ");
		result.append(buildName);
		result.append(", externalSecurity: ");
		result.append(externalSecurity);
		result.append(", buildSchema: ");
		result.append(buildSchema);
		result.append(", stayResident: ");
		result.append(stayResident);
		result.append(", prelinkOpts: ");
		result.append(prelinkOpts);
		result.append(", buildUtility: ");
		result.append(buildUtility);
		result.append(", packageOwner: ");
		result.append(packageOwner);
		result.append(')');
		return result.toString();
	}

} //DB2ExtendedOptionsImpl
