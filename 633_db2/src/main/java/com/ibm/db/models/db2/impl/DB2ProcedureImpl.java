package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.SourceDialect;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Procedure</b></em>'.
 * @generated
 */
public class DB2ProcedureImpl extends ProcedureImpl implements DB2Procedure {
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

	protected static final boolean NULL_INPUT_EDEFAULT = false;

	protected boolean nullInput = NULL_INPUT_EDEFAULT;

	protected DB2ProcedureDeploy deploy;

	protected static final boolean MODEL_RESULT_SETS_EDEFAULT = false;

	protected boolean modelResultSets = MODEL_RESULT_SETS_EDEFAULT;

	protected IntegerDataType return_;

	/**
	 * @generated
	 */
	public DB2ProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_PROCEDURE;
	}

	public EList getExtendedOptions() {
		if (extendedOptions == null) {
			extendedOptions = new EObjectContainmentEList<DB2ExtendedOptions>(DB2ExtendedOptions.class, this, DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__FENCED, oldFenced, fenced));
	}

	public String getThreadsafe() {
		return threadsafe;
	}

	public void setThreadsafe(String newThreadsafe) {
		String oldThreadsafe = threadsafe;
		threadsafe = newThreadsafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__THREADSAFE, oldThreadsafe, threadsafe));
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__FEDERATED, oldFederated, federated));
	}

	public boolean isImplicitSchema() {
		return implicitSchema;
	}

	public void setImplicitSchema(boolean newImplicitSchema) {
		boolean oldImplicitSchema = implicitSchema;
		implicitSchema = newImplicitSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA, oldImplicitSchema, implicitSchema));
	}

	public boolean isDbInfo() {
		return dbInfo;
	}

	public void setDbInfo(boolean newDbInfo) {
		boolean oldDbInfo = dbInfo;
		dbInfo = newDbInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__DB_INFO, oldDbInfo, dbInfo));
	}

	public int getChangeState() {
		return changeState;
	}

	public void setChangeState(int newChangeState) {
		int oldChangeState = changeState;
		changeState = newChangeState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE, oldChangeState, changeState));
	}

	public String getOrigSchemaName() {
		return origSchemaName;
	}

	public void setOrigSchemaName(String newOrigSchemaName) {
		String oldOrigSchemaName = origSchemaName;
		origSchemaName = newOrigSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME, oldOrigSchemaName, origSchemaName));
	}

	public String getOrigParmSig() {
		return origParmSig;
	}

	public void setOrigParmSig(String newOrigParmSig) {
		String oldOrigParmSig = origParmSig;
		origParmSig = newOrigParmSig;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG, oldOrigParmSig, origParmSig));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__VERSION, oldVersion, version));
	}

	public DB2JavaOptions getJavaOptions() {
		return javaOptions;
	}

	public NotificationChain basicSetJavaOptions(DB2JavaOptions newJavaOptions, NotificationChain msgs) {
		DB2JavaOptions oldJavaOptions = javaOptions;
		javaOptions = newJavaOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS, oldJavaOptions, newJavaOptions);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS, newJavaOptions, newJavaOptions));
	}

	public String getSpecialRegister() {
		return specialRegister;
	}

	public void setSpecialRegister(String newSpecialRegister) {
		String oldSpecialRegister = specialRegister;
		specialRegister = newSpecialRegister;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER, oldSpecialRegister, specialRegister));
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String newProgramType) {
		String oldProgramType = programType;
		programType = newProgramType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE, oldProgramType, programType));
	}

	public String getParmCcsid() {
		return parmCcsid;
	}

	public void setParmCcsid(String newParmCcsid) {
		String oldParmCcsid = parmCcsid;
		parmCcsid = newParmCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID, oldParmCcsid, parmCcsid));
	}

	public String getDebugId() {
		return debugId;
	}

	public void setDebugId(String newDebugId) {
		String oldDebugId = debugId;
		debugId = newDebugId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID, oldDebugId, debugId));
	}

	public EList getRoutineExtensions() {
		if (routineExtensions == null) {
			routineExtensions = new EObjectContainmentEList<DB2RoutineExtension>(DB2RoutineExtension.class, this, DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__DIALECT, oldDialect, dialect));
	}

	public OriginType getOrigin() {
		return origin;
	}

	public void setOrigin(OriginType newOrigin) {
		OriginType oldOrigin = origin;
		origin = newOrigin == null ? ORIGIN_EDEFAULT : newOrigin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__ORIGIN, oldOrigin, origin));
	}

	public boolean isNullInput() {
		return nullInput;
	}

	public void setNullInput(boolean newNullInput) {
		boolean oldNullInput = nullInput;
		nullInput = newNullInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__NULL_INPUT, oldNullInput, nullInput));
	}

	public DB2ProcedureDeploy getDeploy() {
		return deploy;
	}

	public NotificationChain basicSetDeploy(DB2ProcedureDeploy newDeploy, NotificationChain msgs) {
		DB2ProcedureDeploy oldDeploy = deploy;
		deploy = newDeploy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__DEPLOY, oldDeploy, newDeploy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDeploy(DB2ProcedureDeploy newDeploy) {
		if (newDeploy != deploy) {
			NotificationChain msgs = null;
			if (deploy != null)
				msgs = ((InternalEObject)deploy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PROCEDURE__DEPLOY, null, msgs);
			if (newDeploy != null)
				msgs = ((InternalEObject)newDeploy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PROCEDURE__DEPLOY, null, msgs);
			msgs = basicSetDeploy(newDeploy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__DEPLOY, newDeploy, newDeploy));
	}

	public boolean isModelResultSets() {
		return modelResultSets;
	}

	public void setModelResultSets(boolean newModelResultSets) {
		boolean oldModelResultSets = modelResultSets;
		modelResultSets = newModelResultSets;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__MODEL_RESULT_SETS, oldModelResultSets, modelResultSets));
	}

	public IntegerDataType getReturn() {
		return return_;
	}

	public NotificationChain basicSetReturn(IntegerDataType newReturn, NotificationChain msgs) {
		IntegerDataType oldReturn = return_;
		return_ = newReturn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__RETURN, oldReturn, newReturn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReturn(IntegerDataType newReturn) {
		if (newReturn != return_) {
			NotificationChain msgs = null;
			if (return_ != null)
				msgs = ((InternalEObject)return_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PROCEDURE__RETURN, null, msgs);
			if (newReturn != null)
				msgs = ((InternalEObject)newReturn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PROCEDURE__RETURN, null, msgs);
			msgs = basicSetReturn(newReturn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PROCEDURE__RETURN, newReturn, newReturn));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				if (javaOptions != null)
					msgs = ((InternalEObject)javaOptions).eInverseRemove(this, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, DB2JavaOptions.class, msgs);
				return basicSetJavaOptions((DB2JavaOptions)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS:
				return ((InternalEList<?>)getExtendedOptions()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				return basicSetJavaOptions(null, msgs);
			case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS:
				return ((InternalEList<?>)getRoutineExtensions()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_PROCEDURE__DEPLOY:
				return basicSetDeploy(null, msgs);
			case DB2ModelPackage.DB2_PROCEDURE__RETURN:
				return basicSetReturn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS:
				return getExtendedOptions();
			case DB2ModelPackage.DB2_PROCEDURE__FENCED:
				return getFenced();
			case DB2ModelPackage.DB2_PROCEDURE__THREADSAFE:
				return getThreadsafe();
			case DB2ModelPackage.DB2_PROCEDURE__FEDERATED:
				return isFederated();
			case DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA:
				return isImplicitSchema();
			case DB2ModelPackage.DB2_PROCEDURE__DB_INFO:
				return isDbInfo();
			case DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE:
				return getChangeState();
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME:
				return getOrigSchemaName();
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG:
				return getOrigParmSig();
			case DB2ModelPackage.DB2_PROCEDURE__VERSION:
				return getVersion();
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				return getJavaOptions();
			case DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER:
				return getSpecialRegister();
			case DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE:
				return getProgramType();
			case DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID:
				return getParmCcsid();
			case DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID:
				return getDebugId();
			case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS:
				return getRoutineExtensions();
			case DB2ModelPackage.DB2_PROCEDURE__DIALECT:
				return getDialect();
			case DB2ModelPackage.DB2_PROCEDURE__ORIGIN:
				return getOrigin();
			case DB2ModelPackage.DB2_PROCEDURE__NULL_INPUT:
				return isNullInput();
			case DB2ModelPackage.DB2_PROCEDURE__DEPLOY:
				return getDeploy();
			case DB2ModelPackage.DB2_PROCEDURE__MODEL_RESULT_SETS:
				return isModelResultSets();
			case DB2ModelPackage.DB2_PROCEDURE__RETURN:
				return getReturn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				getExtendedOptions().addAll((Collection<? extends DB2ExtendedOptions>)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__FENCED:
				setFenced((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__THREADSAFE:
				setThreadsafe((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__FEDERATED:
				setFederated((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA:
				setImplicitSchema((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DB_INFO:
				setDbInfo((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE:
				setChangeState((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME:
				setOrigSchemaName((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG:
				setOrigParmSig((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__VERSION:
				setVersion((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER:
				setSpecialRegister((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE:
				setProgramType((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID:
				setParmCcsid((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID:
				setDebugId((String)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				getRoutineExtensions().addAll((Collection<? extends DB2RoutineExtension>)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DIALECT:
				setDialect((SourceDialect)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIGIN:
				setOrigin((OriginType)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__NULL_INPUT:
				setNullInput((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DEPLOY:
				setDeploy((DB2ProcedureDeploy)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__MODEL_RESULT_SETS:
				setModelResultSets((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__RETURN:
				setReturn((IntegerDataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				return;
			case DB2ModelPackage.DB2_PROCEDURE__FENCED:
				setFenced(FENCED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__THREADSAFE:
				setThreadsafe(THREADSAFE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA:
				setImplicitSchema(IMPLICIT_SCHEMA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DB_INFO:
				setDbInfo(DB_INFO_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE:
				setChangeState(CHANGE_STATE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME:
				setOrigSchemaName(ORIG_SCHEMA_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG:
				setOrigParmSig(ORIG_PARM_SIG_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)null);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER:
				setSpecialRegister(SPECIAL_REGISTER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE:
				setProgramType(PROGRAM_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID:
				setParmCcsid(PARM_CCSID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID:
				setDebugId(DEBUG_ID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DIALECT:
				setDialect(DIALECT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__ORIGIN:
				setOrigin(ORIGIN_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__NULL_INPUT:
				setNullInput(NULL_INPUT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__DEPLOY:
				setDeploy((DB2ProcedureDeploy)null);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__MODEL_RESULT_SETS:
				setModelResultSets(MODEL_RESULT_SETS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PROCEDURE__RETURN:
				setReturn((IntegerDataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS:
				return extendedOptions != null && !extendedOptions.isEmpty();
			case DB2ModelPackage.DB2_PROCEDURE__FENCED:
				return FENCED_EDEFAULT == null ? fenced != null : !FENCED_EDEFAULT.equals(fenced);
			case DB2ModelPackage.DB2_PROCEDURE__THREADSAFE:
				return THREADSAFE_EDEFAULT == null ? threadsafe != null : !THREADSAFE_EDEFAULT.equals(threadsafe);
			case DB2ModelPackage.DB2_PROCEDURE__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA:
				return implicitSchema != IMPLICIT_SCHEMA_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__DB_INFO:
				return dbInfo != DB_INFO_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE:
				return changeState != CHANGE_STATE_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME:
				return ORIG_SCHEMA_NAME_EDEFAULT == null ? origSchemaName != null : !ORIG_SCHEMA_NAME_EDEFAULT.equals(origSchemaName);
			case DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG:
				return ORIG_PARM_SIG_EDEFAULT == null ? origParmSig != null : !ORIG_PARM_SIG_EDEFAULT.equals(origParmSig);
			case DB2ModelPackage.DB2_PROCEDURE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS:
				return javaOptions != null;
			case DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER:
				return SPECIAL_REGISTER_EDEFAULT == null ? specialRegister != null : !SPECIAL_REGISTER_EDEFAULT.equals(specialRegister);
			case DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE:
				return PROGRAM_TYPE_EDEFAULT == null ? programType != null : !PROGRAM_TYPE_EDEFAULT.equals(programType);
			case DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID:
				return PARM_CCSID_EDEFAULT == null ? parmCcsid != null : !PARM_CCSID_EDEFAULT.equals(parmCcsid);
			case DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID:
				return DEBUG_ID_EDEFAULT == null ? debugId != null : !DEBUG_ID_EDEFAULT.equals(debugId);
			case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS:
				return routineExtensions != null && !routineExtensions.isEmpty();
			case DB2ModelPackage.DB2_PROCEDURE__DIALECT:
				return dialect != DIALECT_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__ORIGIN:
				return origin != ORIGIN_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__NULL_INPUT:
				return nullInput != NULL_INPUT_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__DEPLOY:
				return deploy != null;
			case DB2ModelPackage.DB2_PROCEDURE__MODEL_RESULT_SETS:
				return modelResultSets != MODEL_RESULT_SETS_EDEFAULT;
			case DB2ModelPackage.DB2_PROCEDURE__RETURN:
				return return_ != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DB2Routine.class) {
			switch (derivedFeatureID) {
				case DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS: return DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS;
				case DB2ModelPackage.DB2_PROCEDURE__FENCED: return DB2ModelPackage.DB2_ROUTINE__FENCED;
				case DB2ModelPackage.DB2_PROCEDURE__THREADSAFE: return DB2ModelPackage.DB2_ROUTINE__THREADSAFE;
				case DB2ModelPackage.DB2_PROCEDURE__FEDERATED: return DB2ModelPackage.DB2_ROUTINE__FEDERATED;
				case DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA: return DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA;
				case DB2ModelPackage.DB2_PROCEDURE__DB_INFO: return DB2ModelPackage.DB2_ROUTINE__DB_INFO;
				case DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE: return DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE;
				case DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME: return DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME;
				case DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG: return DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG;
				case DB2ModelPackage.DB2_PROCEDURE__VERSION: return DB2ModelPackage.DB2_ROUTINE__VERSION;
				case DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS: return DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS;
				case DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER: return DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER;
				case DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE: return DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE;
				case DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID: return DB2ModelPackage.DB2_ROUTINE__PARM_CCSID;
				case DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID: return DB2ModelPackage.DB2_ROUTINE__DEBUG_ID;
				case DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS: return DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS;
				case DB2ModelPackage.DB2_PROCEDURE__DIALECT: return DB2ModelPackage.DB2_ROUTINE__DIALECT;
				case DB2ModelPackage.DB2_PROCEDURE__ORIGIN: return DB2ModelPackage.DB2_ROUTINE__ORIGIN;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DB2Routine.class) {
			switch (baseFeatureID) {
				case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS: return DB2ModelPackage.DB2_PROCEDURE__EXTENDED_OPTIONS;
				case DB2ModelPackage.DB2_ROUTINE__FENCED: return DB2ModelPackage.DB2_PROCEDURE__FENCED;
				case DB2ModelPackage.DB2_ROUTINE__THREADSAFE: return DB2ModelPackage.DB2_PROCEDURE__THREADSAFE;
				case DB2ModelPackage.DB2_ROUTINE__FEDERATED: return DB2ModelPackage.DB2_PROCEDURE__FEDERATED;
				case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA: return DB2ModelPackage.DB2_PROCEDURE__IMPLICIT_SCHEMA;
				case DB2ModelPackage.DB2_ROUTINE__DB_INFO: return DB2ModelPackage.DB2_PROCEDURE__DB_INFO;
				case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE: return DB2ModelPackage.DB2_PROCEDURE__CHANGE_STATE;
				case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME: return DB2ModelPackage.DB2_PROCEDURE__ORIG_SCHEMA_NAME;
				case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG: return DB2ModelPackage.DB2_PROCEDURE__ORIG_PARM_SIG;
				case DB2ModelPackage.DB2_ROUTINE__VERSION: return DB2ModelPackage.DB2_PROCEDURE__VERSION;
				case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS: return DB2ModelPackage.DB2_PROCEDURE__JAVA_OPTIONS;
				case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER: return DB2ModelPackage.DB2_PROCEDURE__SPECIAL_REGISTER;
				case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE: return DB2ModelPackage.DB2_PROCEDURE__PROGRAM_TYPE;
				case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID: return DB2ModelPackage.DB2_PROCEDURE__PARM_CCSID;
				case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID: return DB2ModelPackage.DB2_PROCEDURE__DEBUG_ID;
				case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS: return DB2ModelPackage.DB2_PROCEDURE__ROUTINE_EXTENSIONS;
				case DB2ModelPackage.DB2_ROUTINE__DIALECT: return DB2ModelPackage.DB2_PROCEDURE__DIALECT;
				case DB2ModelPackage.DB2_ROUTINE__ORIGIN: return DB2ModelPackage.DB2_PROCEDURE__ORIGIN;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(", nullInput: ");
		result.append(nullInput);
		result.append(", modelResultSets: ");
		result.append(modelResultSets);
		result.append(')');
		return result.toString();
	}

} //DB2ProcedureImpl
