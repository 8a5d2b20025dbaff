package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.SourceDialect;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2UserDefinedFunction</b></em>'.
 * @generated
 */
public class DB2UserDefinedFunctionImpl extends UserDefinedFunctionImpl implements DB2UserDefinedFunction {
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

	protected static final String FUNCTION_TYPE_EDEFAULT = null;

	protected String functionType = FUNCTION_TYPE_EDEFAULT;

	protected static final String PREDICATE_EDEFAULT = null;

	protected String predicate = PREDICATE_EDEFAULT;

	protected static final String RETURN_CLAUSE_EDEFAULT = null;

	protected String returnClause = RETURN_CLAUSE_EDEFAULT;

	protected static final int CARDINALITY_EDEFAULT = 0;

	protected int cardinality = CARDINALITY_EDEFAULT;

	protected static final boolean ALLOW_PARALLEL_EDEFAULT = false;

	protected boolean allowParallel = ALLOW_PARALLEL_EDEFAULT;

	protected static final boolean FINAL_CALL_EDEFAULT = false;

	protected boolean finalCall = FINAL_CALL_EDEFAULT;

	protected static final boolean SCRATCH_PAD_EDEFAULT = false;

	protected boolean scratchPad = SCRATCH_PAD_EDEFAULT;

	protected static final int SCRATCH_PAD_LENGTH_EDEFAULT = 0;

	protected int scratchPadLength = SCRATCH_PAD_LENGTH_EDEFAULT;

	protected static final boolean EXTERNAL_ACTION_EDEFAULT = false;

	protected boolean externalAction = EXTERNAL_ACTION_EDEFAULT;

	protected static final boolean INLINE_EDEFAULT = false;

	protected boolean inline = INLINE_EDEFAULT;

	protected static final boolean SECURED_EDEFAULT = false;

	protected boolean secured = SECURED_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2UserDefinedFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_USER_DEFINED_FUNCTION;
	}

	public EList getExtendedOptions() {
		if (extendedOptions == null) {
			extendedOptions = new EObjectContainmentEList<DB2ExtendedOptions>(DB2ExtendedOptions.class, this, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED, oldFenced, fenced));
	}

	public String getThreadsafe() {
		return threadsafe;
	}

	public void setThreadsafe(String newThreadsafe) {
		String oldThreadsafe = threadsafe;
		threadsafe = newThreadsafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE, oldThreadsafe, threadsafe));
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED, oldFederated, federated));
	}

	public boolean isImplicitSchema() {
		return implicitSchema;
	}

	public void setImplicitSchema(boolean newImplicitSchema) {
		boolean oldImplicitSchema = implicitSchema;
		implicitSchema = newImplicitSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA, oldImplicitSchema, implicitSchema));
	}

	public boolean isDbInfo() {
		return dbInfo;
	}

	public void setDbInfo(boolean newDbInfo) {
		boolean oldDbInfo = dbInfo;
		dbInfo = newDbInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO, oldDbInfo, dbInfo));
	}

	public int getChangeState() {
		return changeState;
	}

	public void setChangeState(int newChangeState) {
		int oldChangeState = changeState;
		changeState = newChangeState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE, oldChangeState, changeState));
	}

	public String getOrigSchemaName() {
		return origSchemaName;
	}

	public void setOrigSchemaName(String newOrigSchemaName) {
		String oldOrigSchemaName = origSchemaName;
		origSchemaName = newOrigSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME, oldOrigSchemaName, origSchemaName));
	}

	public String getOrigParmSig() {
		return origParmSig;
	}

	public void setOrigParmSig(String newOrigParmSig) {
		String oldOrigParmSig = origParmSig;
		origParmSig = newOrigParmSig;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG, oldOrigParmSig, origParmSig));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION, oldVersion, version));
	}

	public DB2JavaOptions getJavaOptions() {
		return javaOptions;
	}

	public NotificationChain basicSetJavaOptions(DB2JavaOptions newJavaOptions, NotificationChain msgs) {
		DB2JavaOptions oldJavaOptions = javaOptions;
		javaOptions = newJavaOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS, oldJavaOptions, newJavaOptions);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS, newJavaOptions, newJavaOptions));
	}

	public String getSpecialRegister() {
		return specialRegister;
	}

	public void setSpecialRegister(String newSpecialRegister) {
		String oldSpecialRegister = specialRegister;
		specialRegister = newSpecialRegister;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER, oldSpecialRegister, specialRegister));
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String newProgramType) {
		String oldProgramType = programType;
		programType = newProgramType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE, oldProgramType, programType));
	}

	public String getParmCcsid() {
		return parmCcsid;
	}

	public void setParmCcsid(String newParmCcsid) {
		String oldParmCcsid = parmCcsid;
		parmCcsid = newParmCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID, oldParmCcsid, parmCcsid));
	}

	public String getDebugId() {
		return debugId;
	}

	public void setDebugId(String newDebugId) {
		String oldDebugId = debugId;
		debugId = newDebugId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID, oldDebugId, debugId));
	}

	public EList getRoutineExtensions() {
		if (routineExtensions == null) {
			routineExtensions = new EObjectContainmentEList<DB2RoutineExtension>(DB2RoutineExtension.class, this, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS);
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
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT, oldDialect, dialect));
	}

	public OriginType getOrigin() {
		return origin;
	}

	public void setOrigin(OriginType newOrigin) {
		OriginType oldOrigin = origin;
		origin = newOrigin == null ? ORIGIN_EDEFAULT : newOrigin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN, oldOrigin, origin));
	}

	public String getFunctionType() {
		return functionType;
	}

	public void setFunctionType(String newFunctionType) {
		String oldFunctionType = functionType;
		functionType = newFunctionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE, oldFunctionType, functionType));
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE, oldPredicate, predicate));
	}

	public String getReturnClause() {
		return returnClause;
	}

	public void setReturnClause(String newReturnClause) {
		String oldReturnClause = returnClause;
		returnClause = newReturnClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE, oldReturnClause, returnClause));
	}

	public int getCardinality() {
		return cardinality;
	}

	public void setCardinality(int newCardinality) {
		int oldCardinality = cardinality;
		cardinality = newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY, oldCardinality, cardinality));
	}

	public boolean isAllowParallel() {
		return allowParallel;
	}

	public void setAllowParallel(boolean newAllowParallel) {
		boolean oldAllowParallel = allowParallel;
		allowParallel = newAllowParallel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL, oldAllowParallel, allowParallel));
	}

	public boolean isFinalCall() {
		return finalCall;
	}

	public void setFinalCall(boolean newFinalCall) {
		boolean oldFinalCall = finalCall;
		finalCall = newFinalCall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL, oldFinalCall, finalCall));
	}

	public boolean isScratchPad() {
		return scratchPad;
	}

	public void setScratchPad(boolean newScratchPad) {
		boolean oldScratchPad = scratchPad;
		scratchPad = newScratchPad;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD, oldScratchPad, scratchPad));
	}

	public int getScratchPadLength() {
		return scratchPadLength;
	}

	public void setScratchPadLength(int newScratchPadLength) {
		int oldScratchPadLength = scratchPadLength;
		scratchPadLength = newScratchPadLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH, oldScratchPadLength, scratchPadLength));
	}

	public boolean isExternalAction() {
		return externalAction;
	}

	public void setExternalAction(boolean newExternalAction) {
		boolean oldExternalAction = externalAction;
		externalAction = newExternalAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION, oldExternalAction, externalAction));
	}

	public boolean isInline() {
		return inline;
	}

	public void setInline(boolean newInline) {
		boolean oldInline = inline;
		inline = newInline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE, oldInline, inline));
	}

	public boolean isSecured() {
		return secured;
	}

	public void setSecured(boolean newSecured) {
		boolean oldSecured = secured;
		secured = newSecured;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED, oldSecured, secured));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				if (javaOptions != null)
					msgs = ((InternalEObject)javaOptions).eInverseRemove(this, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, DB2JavaOptions.class, msgs);
				return basicSetJavaOptions((DB2JavaOptions)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS:
				return ((InternalEList<?>)getExtendedOptions()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				return basicSetJavaOptions(null, msgs);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS:
				return ((InternalEList<?>)getRoutineExtensions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS:
				return getExtendedOptions();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED:
				return getFenced();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE:
				return getThreadsafe();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED:
				return isFederated();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA:
				return isImplicitSchema();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO:
				return isDbInfo();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE:
				return getChangeState();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME:
				return getOrigSchemaName();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG:
				return getOrigParmSig();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION:
				return getVersion();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				return getJavaOptions();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER:
				return getSpecialRegister();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE:
				return getProgramType();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID:
				return getParmCcsid();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID:
				return getDebugId();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS:
				return getRoutineExtensions();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT:
				return getDialect();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN:
				return getOrigin();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE:
				return getFunctionType();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE:
				return getPredicate();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE:
				return getReturnClause();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY:
				return getCardinality();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL:
				return isAllowParallel();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL:
				return isFinalCall();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD:
				return isScratchPad();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH:
				return getScratchPadLength();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION:
				return isExternalAction();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE:
				return isInline();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED:
				return isSecured();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				getExtendedOptions().addAll((Collection<? extends DB2ExtendedOptions>)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED:
				setFenced((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE:
				setThreadsafe((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED:
				setFederated((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA:
				setImplicitSchema((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO:
				setDbInfo((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE:
				setChangeState((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME:
				setOrigSchemaName((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG:
				setOrigParmSig((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION:
				setVersion((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER:
				setSpecialRegister((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE:
				setProgramType((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID:
				setParmCcsid((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID:
				setDebugId((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				getRoutineExtensions().addAll((Collection<? extends DB2RoutineExtension>)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT:
				setDialect((SourceDialect)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN:
				setOrigin((OriginType)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE:
				setFunctionType((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE:
				setPredicate((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE:
				setReturnClause((String)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY:
				setCardinality((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL:
				setAllowParallel((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL:
				setFinalCall((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD:
				setScratchPad((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH:
				setScratchPadLength((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION:
				setExternalAction((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE:
				setInline((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED:
				setSecured((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS:
				getExtendedOptions().clear();
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED:
				setFenced(FENCED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE:
				setThreadsafe(THREADSAFE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA:
				setImplicitSchema(IMPLICIT_SCHEMA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO:
				setDbInfo(DB_INFO_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE:
				setChangeState(CHANGE_STATE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME:
				setOrigSchemaName(ORIG_SCHEMA_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG:
				setOrigParmSig(ORIG_PARM_SIG_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				setJavaOptions((DB2JavaOptions)null);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER:
				setSpecialRegister(SPECIAL_REGISTER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE:
				setProgramType(PROGRAM_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID:
				setParmCcsid(PARM_CCSID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID:
				setDebugId(DEBUG_ID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS:
				getRoutineExtensions().clear();
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT:
				setDialect(DIALECT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN:
				setOrigin(ORIGIN_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE:
				setFunctionType(FUNCTION_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE:
				setPredicate(PREDICATE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE:
				setReturnClause(RETURN_CLAUSE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL:
				setAllowParallel(ALLOW_PARALLEL_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL:
				setFinalCall(FINAL_CALL_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD:
				setScratchPad(SCRATCH_PAD_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH:
				setScratchPadLength(SCRATCH_PAD_LENGTH_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION:
				setExternalAction(EXTERNAL_ACTION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE:
				setInline(INLINE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED:
				setSecured(SECURED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS:
				return extendedOptions != null && !extendedOptions.isEmpty();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED:
				return FENCED_EDEFAULT == null ? fenced != null : !FENCED_EDEFAULT.equals(fenced);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE:
				return THREADSAFE_EDEFAULT == null ? threadsafe != null : !THREADSAFE_EDEFAULT.equals(threadsafe);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA:
				return implicitSchema != IMPLICIT_SCHEMA_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO:
				return dbInfo != DB_INFO_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE:
				return changeState != CHANGE_STATE_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME:
				return ORIG_SCHEMA_NAME_EDEFAULT == null ? origSchemaName != null : !ORIG_SCHEMA_NAME_EDEFAULT.equals(origSchemaName);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG:
				return ORIG_PARM_SIG_EDEFAULT == null ? origParmSig != null : !ORIG_PARM_SIG_EDEFAULT.equals(origParmSig);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS:
				return javaOptions != null;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER:
				return SPECIAL_REGISTER_EDEFAULT == null ? specialRegister != null : !SPECIAL_REGISTER_EDEFAULT.equals(specialRegister);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE:
				return PROGRAM_TYPE_EDEFAULT == null ? programType != null : !PROGRAM_TYPE_EDEFAULT.equals(programType);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID:
				return PARM_CCSID_EDEFAULT == null ? parmCcsid != null : !PARM_CCSID_EDEFAULT.equals(parmCcsid);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID:
				return DEBUG_ID_EDEFAULT == null ? debugId != null : !DEBUG_ID_EDEFAULT.equals(debugId);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS:
				return routineExtensions != null && !routineExtensions.isEmpty();
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT:
				return dialect != DIALECT_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN:
				return origin != ORIGIN_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE:
				return FUNCTION_TYPE_EDEFAULT == null ? functionType != null : !FUNCTION_TYPE_EDEFAULT.equals(functionType);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE:
				return RETURN_CLAUSE_EDEFAULT == null ? returnClause != null : !RETURN_CLAUSE_EDEFAULT.equals(returnClause);
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY:
				return cardinality != CARDINALITY_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL:
				return allowParallel != ALLOW_PARALLEL_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL:
				return finalCall != FINAL_CALL_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD:
				return scratchPad != SCRATCH_PAD_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH:
				return scratchPadLength != SCRATCH_PAD_LENGTH_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION:
				return externalAction != EXTERNAL_ACTION_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE:
				return inline != INLINE_EDEFAULT;
			case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED:
				return secured != SECURED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DB2Routine.class) {
			switch (derivedFeatureID) {
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS: return DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED: return DB2ModelPackage.DB2_ROUTINE__FENCED;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE: return DB2ModelPackage.DB2_ROUTINE__THREADSAFE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED: return DB2ModelPackage.DB2_ROUTINE__FEDERATED;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA: return DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO: return DB2ModelPackage.DB2_ROUTINE__DB_INFO;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE: return DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME: return DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG: return DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION: return DB2ModelPackage.DB2_ROUTINE__VERSION;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS: return DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER: return DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE: return DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID: return DB2ModelPackage.DB2_ROUTINE__PARM_CCSID;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID: return DB2ModelPackage.DB2_ROUTINE__DEBUG_ID;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS: return DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT: return DB2ModelPackage.DB2_ROUTINE__DIALECT;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN: return DB2ModelPackage.DB2_ROUTINE__ORIGIN;
				default: return -1;
			}
		}
		if (baseClass == DB2Function.class) {
			switch (derivedFeatureID) {
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE: return DB2ModelPackage.DB2_FUNCTION__FUNCTION_TYPE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE: return DB2ModelPackage.DB2_FUNCTION__PREDICATE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE: return DB2ModelPackage.DB2_FUNCTION__RETURN_CLAUSE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY: return DB2ModelPackage.DB2_FUNCTION__CARDINALITY;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL: return DB2ModelPackage.DB2_FUNCTION__ALLOW_PARALLEL;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL: return DB2ModelPackage.DB2_FUNCTION__FINAL_CALL;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD: return DB2ModelPackage.DB2_FUNCTION__SCRATCH_PAD;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH: return DB2ModelPackage.DB2_FUNCTION__SCRATCH_PAD_LENGTH;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION: return DB2ModelPackage.DB2_FUNCTION__EXTERNAL_ACTION;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE: return DB2ModelPackage.DB2_FUNCTION__INLINE;
				case DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED: return DB2ModelPackage.DB2_FUNCTION__SECURED;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DB2Routine.class) {
			switch (baseFeatureID) {
				case DB2ModelPackage.DB2_ROUTINE__EXTENDED_OPTIONS: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTENDED_OPTIONS;
				case DB2ModelPackage.DB2_ROUTINE__FENCED: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FENCED;
				case DB2ModelPackage.DB2_ROUTINE__THREADSAFE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__THREADSAFE;
				case DB2ModelPackage.DB2_ROUTINE__FEDERATED: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FEDERATED;
				case DB2ModelPackage.DB2_ROUTINE__IMPLICIT_SCHEMA: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__IMPLICIT_SCHEMA;
				case DB2ModelPackage.DB2_ROUTINE__DB_INFO: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DB_INFO;
				case DB2ModelPackage.DB2_ROUTINE__CHANGE_STATE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CHANGE_STATE;
				case DB2ModelPackage.DB2_ROUTINE__ORIG_SCHEMA_NAME: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_SCHEMA_NAME;
				case DB2ModelPackage.DB2_ROUTINE__ORIG_PARM_SIG: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIG_PARM_SIG;
				case DB2ModelPackage.DB2_ROUTINE__VERSION: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__VERSION;
				case DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__JAVA_OPTIONS;
				case DB2ModelPackage.DB2_ROUTINE__SPECIAL_REGISTER: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SPECIAL_REGISTER;
				case DB2ModelPackage.DB2_ROUTINE__PROGRAM_TYPE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PROGRAM_TYPE;
				case DB2ModelPackage.DB2_ROUTINE__PARM_CCSID: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PARM_CCSID;
				case DB2ModelPackage.DB2_ROUTINE__DEBUG_ID: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DEBUG_ID;
				case DB2ModelPackage.DB2_ROUTINE__ROUTINE_EXTENSIONS: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ROUTINE_EXTENSIONS;
				case DB2ModelPackage.DB2_ROUTINE__DIALECT: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__DIALECT;
				case DB2ModelPackage.DB2_ROUTINE__ORIGIN: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ORIGIN;
				default: return -1;
			}
		}
		if (baseClass == DB2Function.class) {
			switch (baseFeatureID) {
				case DB2ModelPackage.DB2_FUNCTION__FUNCTION_TYPE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FUNCTION_TYPE;
				case DB2ModelPackage.DB2_FUNCTION__PREDICATE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__PREDICATE;
				case DB2ModelPackage.DB2_FUNCTION__RETURN_CLAUSE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__RETURN_CLAUSE;
				case DB2ModelPackage.DB2_FUNCTION__CARDINALITY: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__CARDINALITY;
				case DB2ModelPackage.DB2_FUNCTION__ALLOW_PARALLEL: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__ALLOW_PARALLEL;
				case DB2ModelPackage.DB2_FUNCTION__FINAL_CALL: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__FINAL_CALL;
				case DB2ModelPackage.DB2_FUNCTION__SCRATCH_PAD: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD;
				case DB2ModelPackage.DB2_FUNCTION__SCRATCH_PAD_LENGTH: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SCRATCH_PAD_LENGTH;
				case DB2ModelPackage.DB2_FUNCTION__EXTERNAL_ACTION: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__EXTERNAL_ACTION;
				case DB2ModelPackage.DB2_FUNCTION__INLINE: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__INLINE;
				case DB2ModelPackage.DB2_FUNCTION__SECURED: return DB2ModelPackage.DB2_USER_DEFINED_FUNCTION__SECURED;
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
		result.append(", functionType: ");
		result.append(functionType);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(", returnClause: ");
		result.append(returnClause);
		result.append(", cardinality: ");
		result.append(cardinality);
		result.append(", allowParallel: ");
		result.append(allowParallel);
		result.append(", finalCall: ");
		result.append(finalCall);
		result.append(", scratchPad: ");
		result.append(scratchPad);
		result.append(", scratchPadLength: ");
		result.append(scratchPadLength);
		result.append(", externalAction: ");
		result.append(externalAction);
		result.append(", inline: ");
		result.append(inline);
		result.append(", secured: ");
		result.append(secured);
		result.append(')');
		return result.toString();
	}

} //DB2UserDefinedFunctionImpl
