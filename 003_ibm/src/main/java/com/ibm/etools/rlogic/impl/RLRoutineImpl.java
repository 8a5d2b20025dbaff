// Stand-in for com.ibm.etools.rlogic.impl.RLRoutineImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLJar;
import com.ibm.etools.rlogic.RLParameter;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.rlogic.RLogicPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RLRoutine</b></em>'.
 * @generated
 */
public class RLRoutineImpl extends EObjectImpl implements RLRoutine {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SPECIFIC_NAME_EDEFAULT = null;

	protected String specificName = SPECIFIC_NAME_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	protected static final String PARM_STYLE_EDEFAULT = null;

	protected String parmStyle = PARM_STYLE_EDEFAULT;

	protected static final String SQL_DATA_ACCESS_EDEFAULT = null;

	protected String sqlDataAccess = SQL_DATA_ACCESS_EDEFAULT;

	protected static final boolean DETERMINISTIC_EDEFAULT = false;

	protected boolean deterministic = DETERMINISTIC_EDEFAULT;

	protected static final String CLASS_NAME_EDEFAULT = null;

	protected String className = CLASS_NAME_EDEFAULT;

	protected static final Boolean DIRTY_EDEFAULT = null;

	protected Boolean dirty = DIRTY_EDEFAULT;

	protected static final String FENCED_EDEFAULT = null;

	protected String fenced = FENCED_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String ORIG_PARM_SIG_EDEFAULT = null;

	protected String origParmSig = ORIG_PARM_SIG_EDEFAULT;

	protected static final String ORIG_SCHEMA_NAME_EDEFAULT = null;

	protected String origSchemaName = ORIG_SCHEMA_NAME_EDEFAULT;

	protected static final String PARM_CCSID_EDEFAULT = null;

	protected String parmCcsid = PARM_CCSID_EDEFAULT;

	protected static final String PROGRAM_TYPE_EDEFAULT = null;

	protected String programType = PROGRAM_TYPE_EDEFAULT;

	protected static final String SPECIAL_REGISTER_EDEFAULT = null;

	protected String specialRegister = SPECIAL_REGISTER_EDEFAULT;

	protected static final String THREADSAFE_EDEFAULT = null;

	protected String threadsafe = THREADSAFE_EDEFAULT;

	protected static final boolean DB_INFO_EDEFAULT = false;

	protected boolean dbInfo = DB_INFO_EDEFAULT;

	protected static final boolean DIRTY_DDL_EDEFAULT = false;

	protected boolean dirtyDDL = DIRTY_DDL_EDEFAULT;

	protected static final boolean FEDERATED_EDEFAULT = false;

	protected boolean federated = FEDERATED_EDEFAULT;

	protected static final boolean IMPLICIT_SCHEMA_EDEFAULT = false;

	protected boolean implicitSchema = IMPLICIT_SCHEMA_EDEFAULT;

	protected RDBSchema schema;

	protected EList source;

	protected EList parms;

	protected EList extOptions;

	protected RLJar jar;

	/**
	 * @generated
	 */
	public RLRoutineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_ROUTINE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__NAME, oldName, name));
	}

	public String getSpecificName() {
		return specificName;
	}

	public void setSpecificName(String newSpecificName) {
		String oldSpecificName = specificName;
		specificName = newSpecificName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__SPECIFIC_NAME, oldSpecificName, specificName));
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__COMMENT, oldComment, comment));
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__LANGUAGE, oldLanguage, language));
	}

	public String getParmStyle() {
		return parmStyle;
	}

	public void setParmStyle(String newParmStyle) {
		String oldParmStyle = parmStyle;
		parmStyle = newParmStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__PARM_STYLE, oldParmStyle, parmStyle));
	}

	public String getSqlDataAccess() {
		return sqlDataAccess;
	}

	public void setSqlDataAccess(String newSqlDataAccess) {
		String oldSqlDataAccess = sqlDataAccess;
		sqlDataAccess = newSqlDataAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS, oldSqlDataAccess, sqlDataAccess));
	}

	public boolean isDeterministic() {
		return deterministic;
	}

	public void setDeterministic(boolean newDeterministic) {
		boolean oldDeterministic = deterministic;
		deterministic = newDeterministic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__DETERMINISTIC, oldDeterministic, deterministic));
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String newClassName) {
		String oldClassName = className;
		className = newClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__CLASS_NAME, oldClassName, className));
	}

	public Boolean getDirty() {
		return dirty;
	}

	public void setDirty(Boolean newDirty) {
		Boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__DIRTY, oldDirty, dirty));
	}

	public String getFenced() {
		return fenced;
	}

	public void setFenced(String newFenced) {
		String oldFenced = fenced;
		fenced = newFenced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__FENCED, oldFenced, fenced));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__ID, oldId, id));
	}

	public String getOrigParmSig() {
		return origParmSig;
	}

	public void setOrigParmSig(String newOrigParmSig) {
		String oldOrigParmSig = origParmSig;
		origParmSig = newOrigParmSig;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG, oldOrigParmSig, origParmSig));
	}

	public String getOrigSchemaName() {
		return origSchemaName;
	}

	public void setOrigSchemaName(String newOrigSchemaName) {
		String oldOrigSchemaName = origSchemaName;
		origSchemaName = newOrigSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME, oldOrigSchemaName, origSchemaName));
	}

	public String getParmCcsid() {
		return parmCcsid;
	}

	public void setParmCcsid(String newParmCcsid) {
		String oldParmCcsid = parmCcsid;
		parmCcsid = newParmCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__PARM_CCSID, oldParmCcsid, parmCcsid));
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String newProgramType) {
		String oldProgramType = programType;
		programType = newProgramType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__PROGRAM_TYPE, oldProgramType, programType));
	}

	public String getSpecialRegister() {
		return specialRegister;
	}

	public void setSpecialRegister(String newSpecialRegister) {
		String oldSpecialRegister = specialRegister;
		specialRegister = newSpecialRegister;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER, oldSpecialRegister, specialRegister));
	}

	public String getThreadsafe() {
		return threadsafe;
	}

	public void setThreadsafe(String newThreadsafe) {
		String oldThreadsafe = threadsafe;
		threadsafe = newThreadsafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__THREADSAFE, oldThreadsafe, threadsafe));
	}

	public boolean isDbInfo() {
		return dbInfo;
	}

	public void setDbInfo(boolean newDbInfo) {
		boolean oldDbInfo = dbInfo;
		dbInfo = newDbInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__DB_INFO, oldDbInfo, dbInfo));
	}

	public boolean isDirtyDDL() {
		return dirtyDDL;
	}

	public void setDirtyDDL(boolean newDirtyDDL) {
		boolean oldDirtyDDL = dirtyDDL;
		dirtyDDL = newDirtyDDL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__DIRTY_DDL, oldDirtyDDL, dirtyDDL));
	}

	public boolean isFederated() {
		return federated;
	}

	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__FEDERATED, oldFederated, federated));
	}

	public boolean isImplicitSchema() {
		return implicitSchema;
	}

	public void setImplicitSchema(boolean newImplicitSchema) {
		boolean oldImplicitSchema = implicitSchema;
		implicitSchema = newImplicitSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA, oldImplicitSchema, implicitSchema));
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RLogicPackage.RL_ROUTINE__SCHEMA, oldSchema, schema));
			}
		}
		return schema;
	}

	public RDBSchema basicGetSchema() {
		return schema;
	}

	public void setSchema(RDBSchema newSchema) {
		RDBSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__SCHEMA, oldSchema, schema));
	}

	public EList getSource() {
		if (source == null) {
			source = new EObjectContainmentWithInverseEList<RLSource>(RLSource.class, this, RLogicPackage.RL_ROUTINE__SOURCE, RLogicPackage.RL_SOURCE__ROUTINE);
		}
		return source;
	}

	public EList getParms() {
		if (parms == null) {
			parms = new EObjectContainmentWithInverseEList<RLParameter>(RLParameter.class, this, RLogicPackage.RL_ROUTINE__PARMS, RLogicPackage.RL_PARAMETER__ROUTINE);
		}
		return parms;
	}

	public EList getExtOptions() {
		if (extOptions == null) {
			extOptions = new EObjectContainmentWithInverseEList<RLExtendedOptions>(RLExtendedOptions.class, this, RLogicPackage.RL_ROUTINE__EXT_OPTIONS, RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE);
		}
		return extOptions;
	}

	public RLJar getJar() {
		if (jar != null && jar.eIsProxy()) {
			InternalEObject oldJar = (InternalEObject)jar;
			jar = (RLJar)eResolveProxy(oldJar);
			if (jar != oldJar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RLogicPackage.RL_ROUTINE__JAR, oldJar, jar));
			}
		}
		return jar;
	}

	public RLJar basicGetJar() {
		return jar;
	}

	public void setJar(RLJar newJar) {
		RLJar oldJar = jar;
		jar = newJar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_ROUTINE__JAR, oldJar, jar));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__SOURCE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSource()).basicAdd(otherEnd, msgs);
			case RLogicPackage.RL_ROUTINE__PARMS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getParms()).basicAdd(otherEnd, msgs);
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getExtOptions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__SOURCE:
				return ((InternalEList<?>)getSource()).basicRemove(otherEnd, msgs);
			case RLogicPackage.RL_ROUTINE__PARMS:
				return ((InternalEList<?>)getParms()).basicRemove(otherEnd, msgs);
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				return ((InternalEList<?>)getExtOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__NAME:
				return getName();
			case RLogicPackage.RL_ROUTINE__SPECIFIC_NAME:
				return getSpecificName();
			case RLogicPackage.RL_ROUTINE__COMMENT:
				return getComment();
			case RLogicPackage.RL_ROUTINE__LANGUAGE:
				return getLanguage();
			case RLogicPackage.RL_ROUTINE__PARM_STYLE:
				return getParmStyle();
			case RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS:
				return getSqlDataAccess();
			case RLogicPackage.RL_ROUTINE__DETERMINISTIC:
				return isDeterministic();
			case RLogicPackage.RL_ROUTINE__CLASS_NAME:
				return getClassName();
			case RLogicPackage.RL_ROUTINE__DIRTY:
				return getDirty();
			case RLogicPackage.RL_ROUTINE__FENCED:
				return getFenced();
			case RLogicPackage.RL_ROUTINE__ID:
				return getId();
			case RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG:
				return getOrigParmSig();
			case RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME:
				return getOrigSchemaName();
			case RLogicPackage.RL_ROUTINE__PARM_CCSID:
				return getParmCcsid();
			case RLogicPackage.RL_ROUTINE__PROGRAM_TYPE:
				return getProgramType();
			case RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER:
				return getSpecialRegister();
			case RLogicPackage.RL_ROUTINE__THREADSAFE:
				return getThreadsafe();
			case RLogicPackage.RL_ROUTINE__DB_INFO:
				return isDbInfo();
			case RLogicPackage.RL_ROUTINE__DIRTY_DDL:
				return isDirtyDDL();
			case RLogicPackage.RL_ROUTINE__FEDERATED:
				return isFederated();
			case RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA:
				return isImplicitSchema();
			case RLogicPackage.RL_ROUTINE__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RLogicPackage.RL_ROUTINE__SOURCE:
				return getSource();
			case RLogicPackage.RL_ROUTINE__PARMS:
				return getParms();
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				return getExtOptions();
			case RLogicPackage.RL_ROUTINE__JAR:
				if (resolve) return getJar();
				return basicGetJar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__NAME:
				setName((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__SPECIFIC_NAME:
				setSpecificName((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__COMMENT:
				setComment((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__LANGUAGE:
				setLanguage((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__PARM_STYLE:
				setParmStyle((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS:
				setSqlDataAccess((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__DETERMINISTIC:
				setDeterministic((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__CLASS_NAME:
				setClassName((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__DIRTY:
				setDirty((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__FENCED:
				setFenced((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__ID:
				setId((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG:
				setOrigParmSig((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME:
				setOrigSchemaName((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__PARM_CCSID:
				setParmCcsid((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__PROGRAM_TYPE:
				setProgramType((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER:
				setSpecialRegister((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__THREADSAFE:
				setThreadsafe((String)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__DB_INFO:
				setDbInfo((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__DIRTY_DDL:
				setDirtyDDL((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__FEDERATED:
				setFederated((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA:
				setImplicitSchema((Boolean)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__SOURCE:
				getSource().clear();
				getSource().addAll((Collection<? extends RLSource>)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__PARMS:
				getParms().clear();
				getParms().addAll((Collection<? extends RLParameter>)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				getExtOptions().clear();
				getExtOptions().addAll((Collection<? extends RLExtendedOptions>)newValue);
				return;
			case RLogicPackage.RL_ROUTINE__JAR:
				setJar((RLJar)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__SPECIFIC_NAME:
				setSpecificName(SPECIFIC_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__PARM_STYLE:
				setParmStyle(PARM_STYLE_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS:
				setSqlDataAccess(SQL_DATA_ACCESS_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__DETERMINISTIC:
				setDeterministic(DETERMINISTIC_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__CLASS_NAME:
				setClassName(CLASS_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__FENCED:
				setFenced(FENCED_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__ID:
				setId(ID_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG:
				setOrigParmSig(ORIG_PARM_SIG_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME:
				setOrigSchemaName(ORIG_SCHEMA_NAME_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__PARM_CCSID:
				setParmCcsid(PARM_CCSID_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__PROGRAM_TYPE:
				setProgramType(PROGRAM_TYPE_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER:
				setSpecialRegister(SPECIAL_REGISTER_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__THREADSAFE:
				setThreadsafe(THREADSAFE_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__DB_INFO:
				setDbInfo(DB_INFO_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__DIRTY_DDL:
				setDirtyDDL(DIRTY_DDL_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__FEDERATED:
				setFederated(FEDERATED_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA:
				setImplicitSchema(IMPLICIT_SCHEMA_EDEFAULT);
				return;
			case RLogicPackage.RL_ROUTINE__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RLogicPackage.RL_ROUTINE__SOURCE:
				getSource().clear();
				return;
			case RLogicPackage.RL_ROUTINE__PARMS:
				getParms().clear();
				return;
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				getExtOptions().clear();
				return;
			case RLogicPackage.RL_ROUTINE__JAR:
				setJar((RLJar)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_ROUTINE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RLogicPackage.RL_ROUTINE__SPECIFIC_NAME:
				return SPECIFIC_NAME_EDEFAULT == null ? specificName != null : !SPECIFIC_NAME_EDEFAULT.equals(specificName);
			case RLogicPackage.RL_ROUTINE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case RLogicPackage.RL_ROUTINE__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case RLogicPackage.RL_ROUTINE__PARM_STYLE:
				return PARM_STYLE_EDEFAULT == null ? parmStyle != null : !PARM_STYLE_EDEFAULT.equals(parmStyle);
			case RLogicPackage.RL_ROUTINE__SQL_DATA_ACCESS:
				return SQL_DATA_ACCESS_EDEFAULT == null ? sqlDataAccess != null : !SQL_DATA_ACCESS_EDEFAULT.equals(sqlDataAccess);
			case RLogicPackage.RL_ROUTINE__DETERMINISTIC:
				return deterministic != DETERMINISTIC_EDEFAULT;
			case RLogicPackage.RL_ROUTINE__CLASS_NAME:
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
			case RLogicPackage.RL_ROUTINE__DIRTY:
				return DIRTY_EDEFAULT == null ? dirty != null : !DIRTY_EDEFAULT.equals(dirty);
			case RLogicPackage.RL_ROUTINE__FENCED:
				return FENCED_EDEFAULT == null ? fenced != null : !FENCED_EDEFAULT.equals(fenced);
			case RLogicPackage.RL_ROUTINE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case RLogicPackage.RL_ROUTINE__ORIG_PARM_SIG:
				return ORIG_PARM_SIG_EDEFAULT == null ? origParmSig != null : !ORIG_PARM_SIG_EDEFAULT.equals(origParmSig);
			case RLogicPackage.RL_ROUTINE__ORIG_SCHEMA_NAME:
				return ORIG_SCHEMA_NAME_EDEFAULT == null ? origSchemaName != null : !ORIG_SCHEMA_NAME_EDEFAULT.equals(origSchemaName);
			case RLogicPackage.RL_ROUTINE__PARM_CCSID:
				return PARM_CCSID_EDEFAULT == null ? parmCcsid != null : !PARM_CCSID_EDEFAULT.equals(parmCcsid);
			case RLogicPackage.RL_ROUTINE__PROGRAM_TYPE:
				return PROGRAM_TYPE_EDEFAULT == null ? programType != null : !PROGRAM_TYPE_EDEFAULT.equals(programType);
			case RLogicPackage.RL_ROUTINE__SPECIAL_REGISTER:
				return SPECIAL_REGISTER_EDEFAULT == null ? specialRegister != null : !SPECIAL_REGISTER_EDEFAULT.equals(specialRegister);
			case RLogicPackage.RL_ROUTINE__THREADSAFE:
				return THREADSAFE_EDEFAULT == null ? threadsafe != null : !THREADSAFE_EDEFAULT.equals(threadsafe);
			case RLogicPackage.RL_ROUTINE__DB_INFO:
				return dbInfo != DB_INFO_EDEFAULT;
			case RLogicPackage.RL_ROUTINE__DIRTY_DDL:
				return dirtyDDL != DIRTY_DDL_EDEFAULT;
			case RLogicPackage.RL_ROUTINE__FEDERATED:
				return federated != FEDERATED_EDEFAULT;
			case RLogicPackage.RL_ROUTINE__IMPLICIT_SCHEMA:
				return implicitSchema != IMPLICIT_SCHEMA_EDEFAULT;
			case RLogicPackage.RL_ROUTINE__SCHEMA:
				return schema != null;
			case RLogicPackage.RL_ROUTINE__SOURCE:
				return source != null && !source.isEmpty();
			case RLogicPackage.RL_ROUTINE__PARMS:
				return parms != null && !parms.isEmpty();
			case RLogicPackage.RL_ROUTINE__EXT_OPTIONS:
				return extOptions != null && !extOptions.isEmpty();
			case RLogicPackage.RL_ROUTINE__JAR:
				return jar != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", specificName: ");
		result.append(specificName);
		result.append(", comment: ");
		result.append(comment);
		result.append(", language: ");
		result.append(language);
		result.append(", parmStyle: ");
		result.append(parmStyle);
		result.append(", sqlDataAccess: ");
		result.append(sqlDataAccess);
		result.append(", deterministic: ");
		result.append(deterministic);
		result.append(", className: ");
		result.append(className);
		result.append(", dirty: ");
		result.append(dirty);
		result.append(", fenced: ");
		result.append(fenced);
		result.append(", id: ");
		result.append(id);
		result.append(", origParmSig: ");
		result.append(origParmSig);
		result.append(", origSchemaName: ");
		result.append(origSchemaName);
		result.append(", parmCcsid: ");
		result.append(parmCcsid);
		result.append(", programType: ");
		result.append(programType);
		result.append(", specialRegister: ");
		result.append(specialRegister);
		result.append(", threadsafe: ");
		result.append(threadsafe);
		result.append(", dbInfo: ");
		result.append(dbInfo);
		result.append(", dirtyDDL: ");
		result.append(dirtyDDL);
		result.append(", federated: ");
		result.append(federated);
		result.append(", implicitSchema: ");
		result.append(implicitSchema);
		result.append(')');
		return result.toString();
	}

} //RLRoutineImpl
