package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.SourceDialect;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.routines.impl.RoutineImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Routine</b></em>'.
 * @generated
 */
public abstract class DB2RoutineImpl extends RoutineImpl implements DB2Routine {
	protected EList extendedOptions;

	protected static final String FENCED_EDEFAULT = null;

	protected String fenced = FENCED_EDEFAULT;

	protected static final String THREADSAFE_EDEFAULT = null;

	protected String threadsafe = THREADSAFE_EDEFAULT;

	protected static final boolean FEDERATED_EDEFAULT = false;

	protected boolean federated = FEDERATED_EDEFAULT;

	protected static final boolean IMPLICIT_SCHEMA_EDEFAULT = false;

	protected boolean implicitSchema = IMPLICIT_SCHEMA_EDEFAULT;

	protected static final boolean DB_INFO_EDEFAULT = false;

	protected boolean dbInfo = DB_INFO_EDEFAULT;

	protected static final int CHANGE_STATE_EDEFAULT = 0;

	protected int changeState = CHANGE_STATE_EDEFAULT;

	protected static final String ORIG_SCHEMA_NAME_EDEFAULT = null;

	protected String origSchemaName = ORIG_SCHEMA_NAME_EDEFAULT;

	protected static final String ORIG_PARM_SIG_EDEFAULT = null;

	protected String origParmSig = ORIG_PARM_SIG_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected DB2JavaOptions javaOptions;

	protected static final String SPECIAL_REGISTER_EDEFAULT = null;

	protected String specialRegister = SPECIAL_REGISTER_EDEFAULT;

	protected static final String PROGRAM_TYPE_EDEFAULT = null;

	protected String programType = PROGRAM_TYPE_EDEFAULT;

	protected static final String PARM_CCSID_EDEFAULT = null;

	protected String parmCcsid = PARM_CCSID_EDEFAULT;

	protected static final String DEBUG_ID_EDEFAULT = null;

	protected String debugId = DEBUG_ID_EDEFAULT;

	protected EList routineExtensions;

	protected static final SourceDialect DIALECT_EDEFAULT = SourceDialect.DB2SQLPL_LITERAL;

	protected SourceDialect dialect = DIALECT_EDEFAULT;

	protected static final OriginType ORIGIN_EDEFAULT = OriginType.NONE_LITERAL;

	protected OriginType origin = ORIGIN_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2RoutineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_ROUTINE;
	}

	public EList getExtendedOptions() {
		if (extendedOptions == null) {
			extendedOptions = new EObjectContainmentEList<DB2ExtendedOptions>(DB2ExtendedOptions.class, this, DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS);
		}
		return extendedOptions;
	}

	public String getFenced() {
		return fenced;
	}

	public void setFenced(String newFenced) {
		String oldFenced = fenced;
		fenced = newFenced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__FENCED, oldFenced, fenced));
	}

	public String getThreadsafe() {
		return threadsafe;
	}

	public void setThreadsafe(String newThreadsafe) {
		String oldThreadsafe = threadsafe;
		threadsafe = newThreadsafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__THREADSAFE, oldThreadsafe, threadsafe));
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__FEDERATED, oldFederated, federated));
	}

	public boolean isImplicitSchema() {
		return implicitSchema;
	}

	public void setImplicitSchema(boolean newImplicitSchema) {
		boolean oldImplicitSchema = implicitSchema;
		implicitSchema = newImplicitSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA, oldImplicitSchema, implicitSchema));
	}

	public boolean isDbInfo() {
		return dbInfo;
	}

	public void setDbInfo(boolean newDbInfo) {
		boolean oldDbInfo = dbInfo;
		dbInfo = newDbInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__DB_INFO, oldDbInfo, dbInfo));
	}

	public int getChangeState() {
		return changeState;
	}

	public void setChangeState(int newChangeState) {
		int oldChangeState = changeState;
		changeState = newChangeState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE, oldChangeState, changeState));
	}

	public String getOrigSchemaName() {
		return origSchemaName;
	}

	public void setOrigSchemaName(String newOrigSchemaName) {
		String oldOrigSchemaName = origSchemaName;
		origSchemaName = newOrigSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME, oldOrigSchemaName, origSchemaName));
	}

	public String getOrigParmSig() {
		return origParmSig;
	}

	public void setOrigParmSig(String newOrigParmSig) {
		String oldOrigParmSig = origParmSig;
		origParmSig = newOrigParmSig;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG, oldOrigParmSig, origParmSig));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__VERSION, oldVersion, version));
	}

	public DB2JavaOptions getJavaOptions() {
		return javaOptions;
	}

	public NotificationChain basicSetJavaOptions(DB2JavaOptions newJavaOptions, NotificationChain msgs) {
		DB2JavaOptions oldJavaOptions = javaOptions;
		javaOptions = newJavaOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS, oldJavaOptions, newJavaOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setJavaOptions(DB2JavaOptions newJavaOptions) {
		if (newJavaOptions != javaOptions) {
			NotificationChain msgs = null;
			if (javaOptions != null)
				msgs = ((InternalEObject)javaOptions).eInverseRemove(this, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, DB2JavaOptions.class, msgs);
			if (newJavaOptions != null)
				msgs = ((InternalEObject)newJavaOptions).eInverseAdd(this, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, DB2JavaOptions.class, msgs);
			msgs = basicSetJavaOptions(newJavaOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS, newJavaOptions, newJavaOptions));
	}

	public String getSpecialRegister() {
		return specialRegister;
	}

	public void setSpecialRegister(String newSpecialRegister) {
		String oldSpecialRegister = specialRegister;
		specialRegister = newSpecialRegister;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER, oldSpecialRegister, specialRegister));
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String newProgramType) {
		String oldProgramType = programType;
		programType = newProgramType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE, oldProgramType, programType));
	}

	public String getParmCcsid() {
		return parmCcsid;
	}

	public void setParmCcsid(String newParmCcsid) {
		String oldParmCcsid = parmCcsid;
		parmCcsid = newParmCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__PARM_CCSID, oldParmCcsid, parmCcsid));
	}

	public String getDebugId() {
		return debugId;
	}

	public void setDebugId(String newDebugId) {
		String oldDebugId = debugId;
		debugId = newDebugId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__DEBUG_ID, oldDebugId, debugId));
	}

	public EList getRoutineExtensions() {
		if (routineExtensions == null) {
			routineExtensions = new EObjectContainmentEList<DB2RoutineExtension>(DB2RoutineExtension.class, this, DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS);
		}
		return routineExtensions;
	}

	public SourceDialect getDialect() {
		return dialect;
	}

	public void setDialect(SourceDialect newDialect) {
		SourceDialect oldDialect = dialect;
		dialect = newDialect == null ? DIALECT_EDEFAULT : newDialect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__DIALECT, oldDialect, dialect));
	}

	public OriginType getOrigin() {
		return origin;
	}

	public void setOrigin(OriginType newOrigin) {
		OriginType oldOrigin = origin;
		origin = newOrigin == null ? ORIGIN_EDEFAULT : newOrigin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ROUTINE__ORIGIN, oldOrigin, origin));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				if (javaOptions != null)
					msgs = ((InternalEObject)javaOptions).eInverseRemove(this, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, DB2JavaOptions.class, msgs);
				return basicSetJavaOptions((DB2JavaOptions)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS:
				return ((InternalEList<?>)getExtendedOptions()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				return basicSetJavaOptions(null, msgs);
			case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS:
				return ((InternalEList<?>)getRoutineExtensions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS:
				return getExtendedOptions();
			case DB2ModelPackage.DB2_ROUTINE__FENCED:
				return getFenced();
			case DB2ModelPackage.DB2_ROUTINE__THREADSAFE:
				return getThreadsafe();
			case DB2ModelPackage.DB2_ROUTINE__FEDERATED:
				return isFederated();
			case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA:
				return isImplicitSchema();
			case DB2ModelPackage.DB2_ROUTINE__DB_INFO:
				return isDbInfo();
			case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE:
				return getChangeState();
			case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME:
				return getOrigSchemaName();
			case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG:
				return getOrigParmSig();
			case DB2ModelPackage.DB2_ROUTINE__VERSION:
				return getVersion();
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				return getJavaOptions();
			case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER:
				return getSpecialRegister();
			case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE:
				return getProgramType();
			case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID:
				return getParmCcsid();
			case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID:
				return getDebugId();
			case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS:
				return getRoutineExtensions();
			case DB2ModelPackage.DB2_ROUTINE__DIALECT:
				return getDialect();
			case DB2ModelPackage.DB2_ROUTINE__ORIGIN:
				return getOrigin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				getExtendedOptions().addAll((Collection<? extends DB2ExtendedOptions>)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__FENCED:
				setFenced((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__THREADSAFE:
				setThreadsafe((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__FEDERATED:
				setFederated((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA:
				setImplicitSchema((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__DB_INFO:
				setDbInfo((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE:
				setChangeState((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME:
				setOrigSchemaName((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG:
				setOrigParmSig((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__VERSION:
				setVersion((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER:
				setSpecialRegister((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE:
				setProgramType((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID:
				setParmCcsid((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID:
				setDebugId((String)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				getRoutineExtensions().addAll((Collection<? extends DB2RoutineExtension>)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__DIALECT:
				setDialect((SourceDialect)newValue);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIGIN:
				setOrigin((OriginType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				return;
			case DB2ModelPackage.DB2_ROUTINE__FENCED:
				setFenced(FENCED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__THREADSAFE:
				setThreadsafe(THREADSAFE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA:
				setImplicitSchema(IMPLICIT_SCHEMA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__DB_INFO:
				setDbInfo(DB_INFO_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE:
				setChangeState(CHANGE_STATE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME:
				setOrigSchemaName(ORIG_SCHEMA_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG:
				setOrigParmSig(ORIG_PARM_SIG_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)null);
				return;
			case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER:
				setSpecialRegister(SPECIAL_REGISTER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE:
				setProgramType(PROGRAM_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID:
				setParmCcsid(PARM_CCSID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID:
				setDebugId(DEBUG_ID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				return;
			case DB2ModelPackage.DB2_ROUTINE__DIALECT:
				setDialect(DIALECT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_ROUTINE__ORIGIN:
				setOrigin(ORIGIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS:
				return extendedOptions != null && !extendedOptions.isEmpty();
			case DB2ModelPackage.DB2_ROUTINE__FENCED:
				return FENCED_EDEFAULT == null ? fenced != null : !FENCED_EDEFAULT.equals(fenced);
			case DB2ModelPackage.DB2_ROUTINE__THREADSAFE:
				return THREADSAFE_EDEFAULT == null ? threadsafe != null : !THREADSAFE_EDEFAULT.equals(threadsafe);
			case DB2ModelPackage.DB2_ROUTINE__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
			case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA:
				return implicitSchema != IMPLICIT_SCHEMA_EDEFAULT;
			case DB2ModelPackage.DB2_ROUTINE__DB_INFO:
				return dbInfo != DB_INFO_EDEFAULT;
			case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE:
				return changeState != CHANGE_STATE_EDEFAULT;
			case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME:
				return ORIG_SCHEMA_NAME_EDEFAULT == null ? origSchemaName != null : !ORIG_SCHEMA_NAME_EDEFAULT.equals(origSchemaName);
			case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG:
				return ORIG_PARM_SIG_EDEFAULT == null ? origParmSig != null : !ORIG_PARM_SIG_EDEFAULT.equals(origParmSig);
			case DB2ModelPackage.DB2_ROUTINE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS:
				return javaOptions != null;
			case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER:
				return SPECIAL_REGISTER_EDEFAULT == null ? specialRegister != null : !SPECIAL_REGISTER_EDEFAULT.equals(specialRegister);
			case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE:
				return PROGRAM_TYPE_EDEFAULT == null ? programType != null : !PROGRAM_TYPE_EDEFAULT.equals(programType);
			case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID:
				return PARM_CCSID_EDEFAULT == null ? parmCcsid != null : !PARM_CCSID_EDEFAULT.equals(parmCcsid);
			case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID:
				return DEBUG_ID_EDEFAULT == null ? debugId != null : !DEBUG_ID_EDEFAULT.equals(debugId);
			case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS:
				return routineExtensions != null && !routineExtensions.isEmpty();
			case DB2ModelPackage.DB2_ROUTINE__DIALECT:
				return dialect != DIALECT_EDEFAULT;
			case DB2ModelPackage.DB2_ROUTINE__ORIGIN:
				return origin != ORIGIN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fenced: ");
		result.append(fenced);
		result.append(", threadsafe: ");
		result.append(threadsafe);
		result.append(", federated: ");
		result.append(federated);
		result.append(", implicitSchema: ");
		result.append(implicitSchema);
		result.append(", dbInfo: ");
		result.append(dbInfo);
		result.append(", changeState: ");
		result.append(changeState);
		result.append(", origSchemaName: ");
		result.append(origSchemaName);
		result.append(", origParmSig: ");
		result.append(origParmSig);
		result.append(", version: ");
		result.append(version);
		result.append(", specialRegister: ");
		result.append(specialRegister);
		result.append(", programType: ");
		result.append(programType);
		result.append(", parmCcsid: ");
		result.append(parmCcsid);
		result.append(", debugId: ");
		result.append(debugId);
		result.append(", dialect: ");
		result.append(dialect);
		result.append(", origin: ");
		result.append(origin);
		result.append(')');
		return result.toString();
	}

} //DB2RoutineImpl
