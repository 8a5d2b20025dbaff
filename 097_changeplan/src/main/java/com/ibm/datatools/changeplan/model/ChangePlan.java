package com.ibm.datatools.changeplan.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.osgi.util.NLS;
import org.json.JSONException;
import org.json.JSONObject;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.factory.ScriptExecutionJobFactoryService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.changeplan.service.IChangePlanListener.Event;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.db.models.db2.luw.LUWServer;

/**
 * A change plan: the user's pending changes (create, alter, drop) to the objects of one source
 * database, and the DDL that carries them out. A plan is identified by its plan id and belongs to
 * the database whose connection profile instance id is its source database identifier. The
 * plan's state (name, status, options, time stamps) is written to and read from JSON.
 */
@SuppressWarnings("restriction")
public abstract class ChangePlan implements IChangePlan {
	protected static final String NAME = "name"; //$NON-NLS-1$
	protected static final String PLAN_ID = "planId"; //$NON-NLS-1$
	protected static final String SOURCE_DATABASE_ID = "sourceDatabaseIdentifier"; //$NON-NLS-1$
	protected static final String STATUS = "status"; //$NON-NLS-1$
	protected static final String CREATED = "createdTimestamp"; //$NON-NLS-1$
	protected static final String LAST_UPDATED = "lastUpdatedTimestamp"; //$NON-NLS-1$
	protected static final String DEPLOYED = "deployedTimestamp"; //$NON-NLS-1$
	protected static final String ENABLE_UNDO = "enableUNDO"; //$NON-NLS-1$
	protected static final String ENABLE_DP = "enableDataPreservation"; //$NON-NLS-1$
	protected static final String DP_PATH = "dataPreservationPath"; //$NON-NLS-1$

	protected String name;
	protected String planId;
	protected Database sourceDatabase;
	protected String sourceDatabaseIdentifier;
	protected ChangePlanOptions options;
	protected List<UserChange> userChanges = new ArrayList<UserChange>();
	private ChangePlanStatus status = ChangePlanStatus.PENDING;
	private java.sql.Date createdTimestamp;
	private java.sql.Date lastUpdatedTimestamp;
	private java.sql.Date deployedTimestamp;
	private boolean dirty;
	private boolean regenerateDDL = true;
	private boolean skipRefreshAfterChange;
	private IProject project;
	private List<String> sensitiveKeywords = new ArrayList<String>();

	protected ChangePlan(String name, Database sourceDB, String sourceDBID) {
		this.name = name;
		this.sourceDatabase = sourceDB;
		this.sourceDatabaseIdentifier = sourceDBID;
		this.planId = UUID.randomUUID().toString();
		this.options = new ChangePlanOptions(this);
		this.createdTimestamp = new java.sql.Date(System.currentTimeMillis());
		this.lastUpdatedTimestamp = this.createdTimestamp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		setDirty(true);
	}

	public String getPlanId() {
		return planId;
	}

	public Database getSourceDatabase() {
		return sourceDatabase;
	}

	public String getSourceDatabaseIdentifier() {
		return sourceDatabaseIdentifier;
	}

	public ChangePlanOptions getOptions() {
		return options;
	}

	public ChangePlanStatus getStatus() {
		return status;
	}

	public void setStatus(ChangePlanStatus status) {
		this.status = status;
	}

	public java.sql.Date getCreatedTimestamp() {
		return createdTimestamp;
	}

	public java.sql.Date getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}

	/** A new update time means the plan changed: it is marked dirty and its DDL out of date. */
	public void setLastUpdatedTimestamp(java.sql.Date lastUpdatedTimestamp) {
		this.lastUpdatedTimestamp = lastUpdatedTimestamp;
		setDirty(true);
		setRegenerateDDL(true);
	}

	public java.sql.Date getDeployedTimestamp() {
		return deployedTimestamp;
	}

	public void setDeployedTimestamp(java.sql.Date deployedTimestamp) {
		this.deployedTimestamp = deployedTimestamp;
	}

	/** True while the service holds this plan as its database's open plan. */
	public boolean isOpen() {
		return ChangePlanService.getOpenPlans().contains(this);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isRegenerateDDL() {
		return regenerateDDL;
	}

	public void setRegenerateDDL(boolean regenerateDDL) {
		this.regenerateDDL = regenerateDDL;
	}

	/** True once: the first source refresh after this plan's own change is skipped. */
	public boolean skipRefreshAfterChange() {
		boolean skip = skipRefreshAfterChange;
		skipRefreshAfterChange = false;
		return skip;
	}

	public void setSkipRefreshAfterChange(boolean skip) {
		this.skipRefreshAfterChange = skip;
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public boolean isEmpty() {
		return userChanges.isEmpty();
	}

	public List<UserChange> getUserChanges() {
		return userChanges;
	}

	public void addUserChange(UserChange change) {
		if (change != null && !userChanges.contains(change)) {
			userChanges.add(change);
			setDirty(true);
			setRegenerateDDL(true);
		}
	}

	public void removeUserChange(UserChange change) {
		if (change != null && userChanges.remove(change)) {
			setDirty(true);
			setRegenerateDDL(true);
			notifyChangePlanListeners(Event.DELCHANGE, change);
		}
	}

	public void clearUserChange() {
		userChanges.clear();
		setRegenerateDDL(true);
	}

	/** The objects the changes create or alter (after objects), and with drops, the dropped ones. */
	public List<SQLObject> getChangedObjects(boolean includeDropped) {
		List<SQLObject> objects = new ArrayList<SQLObject>();
		for (UserChange change : userChanges) {
			if (change.isDrop()) {
				if (includeDropped && change.getBeforeObject() != null)
					objects.add(change.getBeforeObject());
			} else if (change.getAfterObject() != null) {
				objects.add(change.getAfterObject());
			}
		}
		return objects;
	}

	/** The objects a change of this object impacts; a plan without impact analysis (not LUW) finds none. */
	public EObject[] getImpactedObjects(EObject sqlObj) {
		return new EObject[0];
	}

	/** Called by the service when the plan becomes its database's open plan. */
	public void open() throws ChangePlanException {
	}

	/** Called by the service once the plan is no longer its database's open plan: its listeners are told. */
	public void close(boolean closeConnection) {
		notifyChangePlanListeners(Event.CLOSE);
	}

	protected void notifyChangePlanListeners(Event event) {
		ChangePlanService.notifyChangePlanListeners(this, event, getUserChanges());
	}

	protected void notifyChangePlanListeners(Event event, UserChange change) {
		List<UserChange> changes = new ArrayList<UserChange>();
		if (change != null)
			changes.add(change);
		ChangePlanService.notifyChangePlanListeners(this, event, changes);
	}

	protected void notifyChangePlanListeners(Event event, List<UserChange> changes) {
		ChangePlanService.notifyChangePlanListeners(this, event, changes);
	}

	public UserChange getUserChange(SQLObject obj) {
		return getUserChange(obj, false);
	}

	public abstract UserChange getUserChange(SQLObject obj, boolean isLogException);

	public abstract Database getTargetDatabase();

	public abstract UserChange alterObject(SQLObject editObject) throws ChangePlanException;

	public abstract UserChange dropObject(SQLObject objectToDrop) throws ChangePlanException;

	public List<UserChange> dropObjects(List<SQLObject> objects) throws ChangePlanException {
		List<UserChange> changes = new ArrayList<UserChange>();
		for (SQLObject object : objects)
			changes.add(dropObject(object));
		return changes;
	}

	public abstract UserChange createNewObject(List<Object> parent, EClass newObjectClass);

	/** Nicknames are a DB2 federation object; plans of other databases have none. */
	public UserChange createNewNicknameObject(List<Object> parent, EClass newObjectClass, List<String> nicknameValue, LUWServer svr) {
		return null;
	}

	public abstract List<UserChange> getUndoUserChanges();

	/** The statements that carry out the changes. */
	public abstract List<String> getDDL();

	public List<String> getDDL(boolean authorized) {
		return getDDL();
	}

	/** The statements that take the changes back. */
	public abstract List<String> getUndoDDL();

	public List<String> regenerateUndoDDL() {
		return getUndoDDL();
	}

	protected List<String> getDDLToRun(boolean isUndoDDL) {
		return filterDDLToRun(isUndoDDL ? getUndoDDL() : getDDL());
	}

	/**
	 * The statements to run over the plan's own connection: the CONNECT TO / CONNECT RESET that
	 * frame a script, and empty or comment-only statements, are left out.
	 */
	public List<String> filterDDLToRun(List<String> ddl) {
		List<String> toRun = new ArrayList<String>();
		for (String statement : ddl) {
			String text = statement.replaceAll("(?m)^\\s*--.*$", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
			if (text.length() == 0 || text.toUpperCase().matches("CONNECT\\s+(TO\\s+.*|RESET)")) //$NON-NLS-1$
				continue;
			toRun.add(statement);
		}
		return toRun;
	}

	/**
	 * Statements holding any of these words (remote user ids and passwords of federation
	 * objects) are kept out of the deployment report.
	 */
	public void setSensitiveKeywords(List<String> sensitiveKeywords) {
		this.sensitiveKeywords = sensitiveKeywords;
	}

	public List<String> getSensitiveKeywords() {
		return sensitiveKeywords;
	}

	/** A job running the plan's DO (or UNDO) statements over the source database's connection. */
	public AbstractScriptExecutionJob getScriptExecutionJob(GenericScriptExecutionPreferences preferences,
			IStatementExecutionListener listener, boolean isUndoDDL) {
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByInstanceID(getSourceDatabaseIdentifier());
		return getScriptExecutionJobByConnection(getDDLToRun(isUndoDDL), profile, preferences, listener);
	}

	/** A job running the statements over the connection of the profile, through JDBC. */
	public AbstractScriptExecutionJob getScriptExecutionJobByConnection(List<String> statements, IConnectionProfile profile,
			GenericScriptExecutionPreferences preferences, IStatementExecutionListener listener) {
		IConnectionDescriptor descriptor = profile == null ? null
				: IConnectionInformationService.INSTANCE.getConnectionInformation(profile);
		AbstractScriptExecutionJob job = ScriptExecutionJobFactoryService.getScriptExecutionJobFactory(ScriptStatementFactoryService.JDBC)
				.createScriptExecutionJob(getName(), descriptor, getName(), statements, preferences);
		if (listener != null)
			job.addExecutionListener(listener);
		return job;
	}

	/**
	 * One warning for each change whose object is gone: a drop whose object is no longer in the
	 * source, or a create or alter whose object is no longer in a model.
	 */
	public List<String> getInvalidUserChangeWarnings() {
		List<String> warnings = new ArrayList<String>();
		for (UserChange change : userChanges) {
			SQLObject object = change.getEditSQLObject();
			boolean gone = object == null || (object.eContainer() == null && object.eResource() == null
					&& !(RDBCorePlugin.getDefault() != null
							&& RDBCorePlugin.getDefault().getContainmentService().getContainer(object) != null));
			if (gone)
				warnings.add(NLS.bind(IAManager.ChangePlan_InvalidChange, object == null ? "" : object.getName())); //$NON-NLS-1$
		}
		return warnings;
	}

	public boolean isDataPreservationEnabled() {
		return options.isEnableDataPreservation();
	}

	public void setDataPreservationEnabled(boolean enableDP) {
		options.setEnableDataPreservation(enableDP);
	}

	public JSONObject toJSON() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put(NAME, name);
		obj.put(PLAN_ID, planId);
		obj.put(SOURCE_DATABASE_ID, sourceDatabaseIdentifier);
		obj.put(STATUS, status.name());
		putDate(obj, CREATED, createdTimestamp);
		putDate(obj, LAST_UPDATED, lastUpdatedTimestamp);
		putDate(obj, DEPLOYED, deployedTimestamp);
		obj.put(ENABLE_UNDO, options.isEnableUNDO());
		obj.put(ENABLE_DP, options.isEnableDataPreservation());
		if (options.getDataPreservationPath() != null)
			obj.put(DP_PATH, options.getDataPreservationPath());
		return obj;
	}

	/** Restores the state toJSON wrote into this plan, which is returned. */
	public ChangePlan fromJSON(JSONObject obj) throws JSONException {
		this.name = obj.optString(NAME, name);
		this.planId = obj.optString(PLAN_ID, planId);
		this.sourceDatabaseIdentifier = obj.optString(SOURCE_DATABASE_ID, sourceDatabaseIdentifier);
		if (obj.has(STATUS))
			this.status = ChangePlanStatus.valueOf(obj.getString(STATUS));
		this.createdTimestamp = getDate(obj, CREATED, createdTimestamp);
		this.lastUpdatedTimestamp = getDate(obj, LAST_UPDATED, lastUpdatedTimestamp);
		this.deployedTimestamp = getDate(obj, DEPLOYED, deployedTimestamp);
		ChangePlanOptions restored = options.clone();
		restored.changePlan = null;
		if (obj.has(ENABLE_UNDO))
			restored.setEnableUNDO(obj.getBoolean(ENABLE_UNDO));
		if (obj.has(ENABLE_DP))
			restored.setEnableDataPreservation(obj.getBoolean(ENABLE_DP));
		if (obj.has(DP_PATH))
			restored.setDataPreservationPath(obj.getString(DP_PATH));
		restored.changePlan = this;
		this.options = restored;
		return this;
	}

	private static void putDate(JSONObject obj, String key, java.sql.Date date) throws JSONException {
		if (date != null)
			obj.put(key, date.getTime());
	}

	private static java.sql.Date getDate(JSONObject obj, String key, java.sql.Date current) throws JSONException {
		return obj.has(key) ? new java.sql.Date(obj.getLong(key)) : current;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
